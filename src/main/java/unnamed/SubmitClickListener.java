package unnamed;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;

/**
 * Dialog button handler that reads three text fields and passes them to $then as one Triple, in
 * id, name, author order.
 */
public final class SubmitClickListener implements DialogInterface.OnClickListener {

    public SubmitClickListener(Function1 $then, TextInputEditText $idv, TextInputEditText $namev, TextInputEditText $author) {
        this.$then = $then;
        this.$idv = $idv;
        this.$namev = $namev;
        this.$author = $author;
    }

    public final Function1 $then;
    public final TextInputEditText $idv;
    public final TextInputEditText $namev;
    public final TextInputEditText $author;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Function1 $then = this.$then;
        TextInputEditText $idv = this.$idv;
        TextInputEditText $namev = this.$namev;
        TextInputEditText $author = this.$author;
        // String.valueOf turns a null getText() into the text "null" instead of throwing.
        String id = String.valueOf($idv.getText());
        String name = String.valueOf($namev.getText());
        String author = String.valueOf($author.getText());
        $then.invoke(new Triple(id, name, author));
    }
}
