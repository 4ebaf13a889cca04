package unnamed;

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
        EditText input = new EditText(v.getContext());
        input.setText(Integer.toHexString(values.get(attr, ThemeAttrs.resolveColor(attr))));
        new AlertDialog.Builder(v.getContext())
                .setTitle(v.getResources().getResourceEntryName(attr))
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    try {
                        values.put(attr, Color.parseColor("#" + input.getText()));
                        adapter.notifyItemChanged(position);
                    } catch (IllegalArgumentException e) {
                        // Not a colour: the attribute keeps its value.
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
