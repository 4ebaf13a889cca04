package unnamed;

import android.content.DialogInterface;

/**
 * Dialog click listener that notifies its handler without an argument.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ExceptionHandler owner;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Which button was pressed is ignored; the handler always receives null.
        owner.accept(null);
    }

    public ConfirmClickListener(ExceptionHandler handler) {
        this.owner = handler;
    }
}
