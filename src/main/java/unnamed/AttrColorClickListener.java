package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Opens a dialog with an attribute's colour as hex; a valid colour entered there is stored in the
 * edited theme and its row is rebound.
 */
public final class AttrColorClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter<?> adapter;
    public final SparseIntArray values;
    public final int attr;
    public final int position;

    public AttrColorClickListener(RecyclerView.Adapter<?> adapter, SparseIntArray values, int attr, int position) {
        this.adapter = adapter;
        this.values = values;
        this.attr = attr;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        askColor(v.getContext(), v.getResources().getResourceEntryName(attr),
                Integer.toHexString(values.get(attr, ThemeAttrs.resolveColor(attr))), color -> {
                    values.put(attr, color);
                    // Rebinds only this row, so it shows the stored value.
                    adapter.notifyItemChanged(position);
                });
    }

    /** Asks for a colour as hex (RRGGBB or AARRGGBB); a valid one goes to onColor, other text does nothing. */
    public static void askColor(Context context, CharSequence title, String hex, ExceptionHandler<Integer> onColor) {
        EditText input = new EditText(context);
        input.setText(hex);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int color;
                    try {
                        // parseColor accepts #RRGGBB and #AARRGGBB and throws
                        // IllegalArgumentException for anything else.
                        color = Color.parseColor("#" + input.getText());
                    } catch (IllegalArgumentException e) {
                        // Invalid text is ignored; the dialog still closes, as the positive button
                        // dismisses it.
                        return;
                    }
                    onColor.accept(color);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
