/*
 * Collects a dialog's text fields and passes them to a callback when a dialog button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;

/**
 * Dialog button handler that reads three text fields and passes them to onSubmit as one Triple, in
 * id, name, author order.
 */
public final class SubmitClickListener implements DialogInterface.OnClickListener {

    public SubmitClickListener(Function1 onSubmit, TextInputEditText idField, TextInputEditText nameField, TextInputEditText authorField) {
        this.onSubmit = onSubmit;
        this.idField = idField;
        this.nameField = nameField;
        this.authorField = authorField;
    }

    public final Function1 onSubmit;
    public final TextInputEditText idField;
    public final TextInputEditText nameField;
    public final TextInputEditText authorField;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // String.valueOf turns a null text into the four-letter string "null"; an empty field
        // gives "".
        String id = String.valueOf(idField.getText());
        String name = String.valueOf(nameField.getText());
        String author = String.valueOf(authorField.getText());
        // The callback runs for whichever button fired, since the which argument is not checked.
        onSubmit.invoke(new Triple(id, name, author));
    }
}
