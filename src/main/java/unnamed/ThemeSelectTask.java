package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;

import ua.solmemex.reedit.R;

/**
 * Given the host app's account name, shows the dialog asking for the new theme's id, name and
 * author (prefilled with id, name and the account name); OK hands the three to then.
 */
public final class ThemeSelectTask implements ExceptionHandler<String> {
    public final ThemeViewModel viewModel;
    public final String id;
    public final String name;
    public final Function1 then;

    public ThemeSelectTask(ThemeViewModel viewModel, String id, String name, Function1 then) {
        this.viewModel = viewModel;
        this.id = id;
        this.name = name;
        this.then = then;
    }

    @Override
    public void accept(String accountName) {
        // Runs on the service thread; the dialog is shown on the main thread.
        MainThreadExecutor.handler.post(() -> {
            Activity activity = viewModel.getActivity();
            // Inflated without a parent because the dialog supplies the container, so the root's
            // layout params are dropped.
            View view = LayoutInflater.from(activity).inflate(R.layout.theme_info_dialog, null);
            TextInputEditText idField = view.findViewById(R.id.theme_info_id);
            TextInputEditText nameField = view.findViewById(R.id.theme_info_name);
            TextInputEditText authorField = view.findViewById(R.id.theme_info_author);
            idField.setText(id);
            nameField.setText(name);
            // The account name only prefills the field; the user may change it before pressing OK.
            authorField.setText(accountName);
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.core_new_theme)
                    .setView(view)
                    .setPositiveButton(android.R.string.ok, new SubmitClickListener(then, idField, nameField, authorField))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        });
    }
}
