/*
 * Shows the themes from ThemeAttrs as radio rows in a RecyclerView and checks the row whose
 * themeName matches the current theme. A tap applies that theme through ThemeAttrs and then
 * recolours the activity's system bars. A long press opens a dialog: its first item hands the
 * theme to ThemeSelectCallback, and its second, offered only for themes in savedThemes, runs
 * DeleteThemeFileTask. onThemeChanged fetches the list again and rebinds every row, so the check
 * mark and any added or removed themes show after a theme change.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.quavorio.liquidnavigation.view.NoTouchRadioButton;
import ua.solmemex.reedit.MainActivity;
import ua.solmemex.reedit.R;

/**
 * The app theme list: the built-in themes, then the saved ones, the current one checked. A tap
 * applies a theme; a long press offers to edit it or, for a saved one, to delete it.
 */
public final class ThemeListPresenter extends BaseFragment {
    /**
     * Fetched once at construction and replaced by onThemeChanged; the adapter reads it for both
     * the item count and each row, so the two always agree.
     */
    public List<ThemeData> themes = ThemeAttrs.getThemes();
    public RecyclerView list;

    @Override
    public View onCreateView(ViewGroup parent) {
        // Kept in a field so onThemeChanged can reach the adapter; it stays null until the view is
        // created.
        list = ViewInflater.inflate(parent, R.layout.editor_attr_list, parent, false);
        list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        list.setAdapter(new ThemeAdapter());
        return list;
    }

    @Override
    public CharSequence getTitle() {
        return context.getString(R.string.settings_app_theme);
    }

    @Override
    public void onThemeChanged() {
        super.onThemeChanged();
        // A reload may have added or removed saved themes, and the checked row may have moved.
        themes = ThemeAttrs.getThemes();
        // Skipped while the view does not exist yet; the adapter set in onCreateView reads the new
        // list when it is first created.
        if (list != null) list.getAdapter().notifyDataSetChanged();
    }

    public void showMenu(View row, ThemeData theme) {
        // Membership in savedThemes decides the menu: a built-in theme gets only Edit, and a saved
        // one gets Edit and then Delete.
        boolean saved = ThemeAttrs.savedThemes.contains(theme);
        String[] items = saved
                ? new String[]{context.getString(R.string.apptheme_edit), context.getString(R.string.menu_delete)}
                : new String[]{context.getString(R.string.apptheme_edit)};
        new AlertDialog.Builder(row.getContext())
                .setTitle(theme.themeTitle)
                .setItems(items, (dialog, which) -> {
                    // Index 0 is Edit in both arrays, so any other index can only be Delete, which
                    // exists only for saved themes.
                    if (which == 0) new ThemeSelectCallback(this, ThemeAttrs.currentConfig, row).accept(theme);
                    else new DeleteThemeFileTask(theme).run();
                })
                .show();
    }

    public final class ThemeHolder extends RecyclerView.ViewHolder {
        public final NoTouchRadioButton radio;
        public final TextView name, author;

        public ThemeHolder(ViewGroup parent) {
            super(ViewInflater.inflate(parent, R.layout.apptheme_row, parent, false));
            radio = itemView.findViewById(R.id.apptheme_radio);
            name = itemView.findViewById(R.id.apptheme_name);
            author = itemView.findViewById(R.id.apptheme_author);
        }
    }

    public final class ThemeAdapter extends RecyclerView.Adapter<ThemeHolder> {
        @NonNull
        @Override
        public ThemeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ThemeHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ThemeHolder holder, int position) {
            ThemeData theme = themes.get(position);
            // Matched by themeName, not by object, so the row is still checked when the list holds
            // a different ThemeData with the same name.
            holder.radio.setChecked(theme.themeName.equals(ThemeAttrs.current.themeName));
            holder.name.setText(theme.themeTitle);
            holder.author.setText(theme.authorName);
            holder.itemView.setOnClickListener(v -> {
                ThemeAttrs.apply(theme);
                // Runs after apply so the bars take the colours of the newly applied theme;
                // getActivity must not be null when the row is tapped.
                MainActivity.applySystemBarColors(getActivity().getWindow());
            });
            holder.itemView.setOnLongClickListener(v -> {
                showMenu(v, theme);
                // Returning true consumes the long press, so the tap handler does not also apply
                // the theme.
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return themes.size();
        }
    }
}
