/*
 * Registers, once when the class is first loaded, how each colour or tint attribute is applied to
 * a view: addFactory calls pass an attribute id, a view class and a setter, while addListener
 * calls pass only an attribute id and a setter. The static block also stores ViewTintFactory under
 * a fixed key in the shared actionsById table. Instances carry a view id and a list of integer
 * pairs, and the nested interfaces hold the shared lookup tables.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import ua.solmemex.reedit.R;

@SuppressLint("PrivateResource")
public class ViewTintBinder {
	
	public static final int NONE = 0;
	
	static {
		ViewFactoryRegistry.addFactory(
			android.R.attr.textColor,
			TextView.class,
			TextView::setTextColor
		);
		ViewFactoryRegistry.addFactory(
			android.R.attr.textColorHint,
			TextView.class,
			TextView::setHintTextColor
		);
		ViewFactoryRegistry.addFactory(
			android.R.attr.textColorLink,
			TextView.class,
			TextView::setLinkTextColor
		);
		ViewFactoryRegistry.addFactory(
			android.R.attr.textColorHighlight,
			TextView.class,
			TextView::setHighlightColor
		);
		// Background colour is registered with no view class, unlike the text colour entries
		// above.
		ViewFactoryRegistry.addListener(
			android.R.attr.background,
			View::setBackgroundColor
		);
		// These bindings are keyed on app-local attributes (R.attr) rather than platform ones.
		ViewFactoryRegistry.addFactory(
			R.attr.titleTextColor,
			Toolbar.class,
			Toolbar::setTitleTextColor
		);
		ViewFactoryRegistry.addFactory(
			R.attr.subtitleTextColor,
			Toolbar.class,
			Toolbar::setSubtitleTextColor
		);
		ViewFactoryRegistry.addFactory(
			R.attr.trackTint,
			SwitchCompat.class,
			SwitchTrackTintSetter.INSTANCE
		);
		ViewFactoryRegistry.addFactory(
			R.attr.thumbTint,
			SwitchCompat.class,
			SwitchThumbTintSetter.INSTANCE
		);
		ViewFactoryRegistry.addFactory(
			R.attr.strokeColor,
			MaterialCardView.class,
			MaterialCardView::setStrokeColor
		);
		ViewFactoryRegistry.addFactory(
			R.attr.cardBackgroundColor,
			CardView.class,
			CardView::setCardBackgroundColor
		);
		ViewFactoryRegistry.addFactory(
			R.attr.chipBackgroundColor,
			Chip.class,
			ChipTintSetter.INSTANCE
		);
		ViewFactoryRegistry.addFactory(
			R.attr.chipStrokeColor,
			Chip.class,
			ChipStrokeTintSetter.INSTANCE
		);
		// The background-tint and tint entries likewise go through addListener, with no view
		// class.
		ViewFactoryRegistry.addListener(
			android.R.attr.backgroundTint,
			BackgroundTintSetter.INSTANCE
		);
		ViewFactoryRegistry.addListener(
			R.attr.backgroundTint,
			ViewBackgroundTintSetter.INSTANCE
		);
		ViewFactoryRegistry.addListener(
			android.R.attr.tint,
			ViewTintSetter.INSTANCE
		);
		// This is the only attribute here bound to ExtendedFloatingActionButton.
		ViewFactoryRegistry.addFactory(R.attr.iconTint, ExtendedFloatingActionButton.class, IconTintSetter.INSTANCE);
		ViewFactoryRegistry.addFactory(
			android.R.attr.indeterminateTint,
			ProgressBar.class,
			IndeterminateTintSetter.INSTANCE
		);
		ViewFactoryRegistry.addFactory(
			android.R.attr.progressTint,
			ProgressBar.class,
			ProgressTintSetter.INSTANCE
		);
		ViewFactoryRegistry.addFactory(
			android.R.attr.progressBackgroundTint,
			ProgressBar.class,
			ProgressBackgroundTintSetter.INSTANCE
		);
		ViewFactoryRegistry.addFactory(
			android.R.attr.secondaryProgressTint,
			ProgressBar.class,
			SecondaryProgressTintSetter.INSTANCE
		);
		
		// Unlike the int attribute ids above, this entry is stored in a long-keyed table; because
		// it runs in the static initializer, it is in place before any instance is created.
		ViewTintFactory factory = ViewTintFactory.INSTANCE;
		ViewUpdateListener.actionsById.put(1077215232, factory);
	}
	
	/**
	 * The id of the bound view, the key of its binder in a layout's styles; starts at 0.
	 */
	public int viewId;
	/**
	 * Starts empty for each instance; the list is public and mutable, so callers may change it
	 * directly.
	 */
	public List<IntPair> entries = new ArrayList<>();
	
	public interface ViewConsumer<T extends View> {
		void accept(T view);
	}
	
	public interface ViewUpdateListener<T extends View> {
		/**
		 * Interface fields are implicitly public static final, so these two tables are shared by
		 * every implementation across the process; SparseArray and LongSparseArray are not
		 * synchronized.
		 */
		SparseArray<List<ViewUpdateListener>> listenersBySlot = new SparseArray<>();
		LongSparseArray<ViewConsumer> actionsById = new LongSparseArray<>();
		
		void onViewStateChanged(T view, int state);
	}
	
	/**
	 * A mutable public pair of ints; equals and hashCode are not overridden, so two pairs compare
	 * by identity.
	 */
	public static class IntPair {
		public int first;
		public int second;
		
		public IntPair(int first, int second) {
			this.first = first;
			this.second = second;
		}
	}
}
