package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

import java.util.Collections;
import java.util.List;

import ru.quavorio.cupertinolib.actionsheet.ActionSheetSwipeComponent;
import ua.solmemex.reedit.R;

/**
 * An action sheet of menu items over a dimming backdrop. Its content is an ActionSheetSwipeComponent
 * (backdrop child 0, sheet child 1), so dragging the sheet down closes it. Colours, items and the
 * click handler are set before create().
 */
public class MenuDialog extends AppCompatDialog {
    /** The spring that brings a released sheet back into place. */
    public static final SpringConfig SPRING_CONFIG = SpringConfig.fromOrigamiTensionAndFriction(95.0, 13.0);

    public final SpringSystem springSystem = SpringSystem.create();
    public int textColor;
    public int accentColor;
    public int backgroundColor;
    public int translucentBackgroundColor;
    /**
     * Empty until set, so a dialog with no items shows an empty sheet.
     */
    public List<Item> items = Collections.emptyList();
    /** What a chosen item acts on; the row's click handler reads it. */
    public Object onItemClick;
    public View backdrop;
    public View sheetView;
    public boolean created;

    public MenuDialog(Context context, int theme) {
        super(context, theme);
    }

    public static int withAlpha(int color, int alpha) {
        // Replaces the alpha byte: withAlpha(0xFF2196F3, 64) gives 0x402196F3. alpha is expected
        // in 0..255.
        return (color & 0xFFFFFF) | (alpha << 24);
    }

    /**
     * Guards values that onCreate reads; throws once onCreate has run.
     */
    public final void checkNotCreated() {
        if (created) {
            throw new IllegalStateException("The dialog is already created");
        }
    }

    /** The navigation bar takes the sheet's colour, so the sheet runs on to the screen's edge. */
    public final void applyColors() {
        getWindow().setNavigationBarColor(backgroundColor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the views are built, so any later checkNotCreated throws.
        created = true;
        // Inflated with no parent; setContentView below attaches it.
        ActionSheetSwipeComponent content = (ActionSheetSwipeComponent) LayoutInflater.from(getContext()).inflate(R.layout.menu_sheet, null);
        content.actionSheet = this;
        // The child order in menu_sheet is fixed: 0 is the backdrop, 1 the sheet.
        backdrop = content.getChildAt(0);
        sheetView = content.getChildAt(1);
        // A tap outside the sheet closes the dialog.
        backdrop.setOnClickListener(v -> dismiss());
        // 12dp in pixels, e.g. 36 px at density 3.
        float radius = 12 * getContext().getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(translucentBackgroundColor);
        // Only the top corners are rounded. The radii pairs run top-left, top-right, bottom-right,
        // bottom-left.
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        sheetView.setBackground(background);
        RecyclerView list = sheetView.findViewById(R.id.menu_sheet_items);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new OptionsAdapter(this));
        setContentView(content);
    }

    public static final class Item {
        public final int id;
        public final int titleRes;

        public Item(int id, int titleRes) {
            this.id = id;
            this.titleRes = titleRes;
        }
    }

    /** One row per item, labelled in the text colour, with the item's id as the row's id. */
    public static final class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final MenuDialog dialog;

        public OptionsAdapter(MenuDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_sheet_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Item item = dialog.items.get(position);
            TextView row = (TextView) holder.itemView;
            // The row's view id is the item's id, so the click handler can read it from the view.
            row.setId(item.id);
            row.setText(item.titleRes);
            row.setTextColor(dialog.textColor);
            // The ripple uses the accent colour at alpha 64. The white drawable only masks the
            // ripple's bounds and is not drawn itself.
            row.setBackground(new RippleDrawable(ColorStateList.valueOf(withAlpha(dialog.accentColor, 64)), null, new ColorDrawable(Color.WHITE)));
            row.setOnClickListener(new ThemeActionClickListener(this, item));
        }

        @Override
        public int getItemCount() {
            return dialog.items.size();
        }
    }
}
