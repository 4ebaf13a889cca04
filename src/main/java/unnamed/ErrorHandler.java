package unnamed;

import android.graphics.Color;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.quamevan.view.ColorPreviewView;
import ua.solmemex.reedit.R;
import ua.solmemex.reedit.SRApplication;
import ua.solmemex.reedit.db.objects.DeclaredAttribute;
import ua.solmemex.reedit.db.objects.EditorUiCategory;
import ua.solmemex.reedit.db.objects.theme.SVTheme;

/**
 * The theme editor: the bundled editor categories, each followed by its attributes with a swatch
 * of the theme's colour. A tap asks for a new colour as hex; the theme is then written back to the
 * host app. The toolbar's menu button opens the freeze menu.
 */
public final class ErrorHandler extends BaseFragment {
    public final SVTheme model;
    public final ThemeViewModel home;
    /** The window style of the editor's menu: a transparent full-screen window for the action sheet. */
    public final int dialogStyle = R.style.ContextMenuDialog;
    /** Each EditorUiCategory followed by its attribute keys. */
    public final List<Object> rows = new ArrayList<>();
    public RecyclerView list;

    public ErrorHandler(SVTheme model, ThemeViewModel home) {
        this.model = model;
        this.home = home;
        // Rows are built here from the bundled categories: each category, then its attribute keys.
        // A String row is therefore an attribute, and any other row is a category.
        for (EditorUiCategory category : SRApplication.db.editorUi.uiCategories) {
            rows.add(category);
            rows.addAll(category.attrs);
        }
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return inflateView(R.layout.editor_attr_list, parent, false);
    }

    @Override
    public void onViewCreated(View view) {
        // The inflated layout's root is the RecyclerView itself.
        list = (RecyclerView) view;
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new AttributeAdapter());
    }

    @Override
    public CharSequence getTitle() {
        return model.name;
    }

    @Override
    public View onCreateTabView(ViewGroup parent) {
        View tab = inflateView(R.layout.editor_tab, parent, false);
        ((TextView) tab.findViewById(R.id.title)).setText(model.name);
        tab.findViewById(R.id.editor_menu).setOnClickListener(new ThemeDialogClickListener(this));
        return tab;
    }

    /** Writes the theme to the host app, then the home list reloads. Does no UI work, so any thread may call it. */
    public final void updateTheme() {
        // While the host is unbound the write is dropped, not queued. On a RemoteException the
        // stack trace is printed and the home list does not reload.
        Dispatcher.execute(new DispatchTask(new ThemeUpdateRequest(model, new DeferredRunner(home)), model.id, RemoteException::printStackTrace));
    }

    /** Asks for the attribute's colour as hex; a valid one is stored and the theme saved. */
    public final void editColor(String key, int position) {
        AttrColorClickListener.askColor(context, SRApplication.db.attributes.attrs.get(key).title, model.colors.get(key), color -> {
            // Stored as hex without '#', so 0xFF2196F3 becomes "ff2196f3". The swatch adds the '#'
            // back before parsing.
            model.colors.put(key, Integer.toHexString(color));
            // Only the edited row is rebound.
            list.getAdapter().notifyItemChanged(position);
            updateTheme();
        });
    }

    public final class AttributeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // Type 1 is an attribute row keyed by a String, and 0 is a category header.
            return rows.get(position) instanceof String ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Must match getItemViewType: 1 inflates an attribute row, 0 a category header.
            return new RecyclerView.ViewHolder(inflateView(viewType == 1 ? R.layout.theme_editor_row : R.layout.theme_editor_category, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (!(row instanceof String)) {
                ((TextView) holder.itemView).setText(((EditorUiCategory) row).name);
                return;
            }
            String key = (String) row;
            DeclaredAttribute attribute = SRApplication.db.attributes.attrs.get(key);
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(attribute.title);
            ((TextView) holder.itemView.findViewById(R.id.description)).setText(attribute.description);
            String value = model.colors.get(key);
            // An attribute the theme does not set shows the empty (checkerboard) swatch.
            ((ColorPreviewView) holder.itemView.findViewById(R.id.editor_swatch)).setColor(value == null ? Color.TRANSPARENT : Color.parseColor("#" + value));
            // The position captured at bind time is the one editColor refreshes.
            holder.itemView.setOnClickListener(v -> editColor(key, position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
