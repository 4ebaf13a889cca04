/*
 * Binds the context menu dialog's items to rows, colouring each row's title and icon with the
 * dialog's item text colour and enabling the row according to its item. A click is ignored while
 * the dialog is dismissing; otherwise the item goes to the dialog's menu listener and the dialog
 * then closes through onBackPressed.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The context menu's rows: title and icon of each item. A tap tells the dialog's listener which
 * item was picked, then closes the menu.
 */
public final class MenuAdapter extends RecyclerView.Adapter<ContextMenuDialog.ItemViewHolder> {
    public final ContextMenuDialog dialog;

    public MenuAdapter(ContextMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public ContextMenuDialog.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return dialog.new ItemViewHolder(parent, null);
    }

    @Override
    public void onBindViewHolder(ContextMenuDialog.ItemViewHolder holder, int position) {
        ContextMenuDialog.MenuItem item = dialog.items.get(position);
        holder.titleView.setText(item.titleRes);
        holder.titleView.setTextColor(dialog.itemTextColor);
        holder.iconView.setImageResource(item.iconRes);
        holder.iconView.setImageTintList(ColorStateList.valueOf(dialog.itemTextColor));
        holder.itemView.setEnabled(item.enabled);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive once closing has begun are dropped, so only one item can be
                // reported per opening.
                if (dialog.dismissing) return;
                dialog.menuListener.onMenuItemClick(item);
                dialog.onBackPressed();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dialog.items.size();
    }
}
