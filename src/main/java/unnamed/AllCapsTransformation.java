/*
 * Shows any text upper-cased, using the locale read from the context's configuration when the
 * object is built; focus changes are ignored.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class AllCapsTransformation
implements TransformationMethod {
	
	public Locale locale;
	
	public AllCapsTransformation(Context ctx) {
		// The locale is read only here, so a later configuration change is not picked up unless
		// the public field is reassigned.
		locale = ctx
		.getResources()
		.getConfiguration()
		.locale;
	}
	
	@Override
	public CharSequence getTransformation(
		CharSequence source,
		View view
	) {
		// A null source stays null; toString drops any spans the text carried.
		return source != null ?
		source.toString()
		.toUpperCase(locale) : null;
	}
	
	@Override
	public void onFocusChanged(
		View view,
		CharSequence sourceText,
		boolean focused,
		int direction,
		Rect previouslyFocusedRect
	) {
	}
}
