package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.facebook.rebound.SpringSystem;

/**
 * Opens a TemplatesBottomSheet for the host activity. A focused EditText loses focus and the soft
 * keyboard is hidden first. The sheet is then given the activity and a new spring system, and the
 * activity is told about it if it listens for sheets. The sheet's lifecycle callbacks are
 * registered with the application before the sheet is shown.
 */
public final class OpenPanelClickListener implements View.OnClickListener {

    public OpenPanelClickListener(ThemeViewModel host) {
        this.host = host;
    }

    public final ThemeViewModel host;

    @Override
    public final void onClick(View clicked) {
        BottomSheet sheet = new TemplatesBottomSheet(this.host);
        Activity activity = this.host.getActivity();
        View view = activity.getWindow().getDecorView().findFocus();
        if (view instanceof EditText) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            view.clearFocus();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        sheet.hostActivity = activity;
        sheet.springSystem = SpringSystem.create();
        // Only activities implementing SheetListener hear about the new sheet; others skip this
        // step.
        if (sheet.hostActivity instanceof BottomSheet.SheetListener) {
            ((BottomSheet.SheetListener) sheet.hostActivity).onSheetCreated(sheet);
        }

        Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(sheet.lifecycleCallbacks);
        sheet.showSheet();
    }
}
