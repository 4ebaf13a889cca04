/*
 * Inflates the templates sheet once and looks up its views, so callers reach the two option rows
 * and the template list as fields. Each option row is bound through SheetOptionBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ua.solmemex.reedit.R;

/**
 * View binding of layout templates_sheet.
 */
public final class TemplatesSheetBinding {
    public final LinearLayout rootLayout;
    public final SheetOptionBinding primaryOption;
    public final SheetOptionBinding secondaryOption;
    public final RecyclerView templateList;

    private TemplatesSheetBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
        // Both option rows are included sheet_option layouts, found by their include ids.
        this.primaryOption = SheetOptionBinding.bind(rootLayout.findViewById(R.id.primary_option));
        this.secondaryOption = SheetOptionBinding.bind(rootLayout.findViewById(R.id.secondary_option));
        // findViewById gives null if the id is missing; the field is stored without a check.
        this.templateList = rootLayout.findViewById(R.id.template_list);
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    /** Inflates the sheet with parent's layout params, not attached to it. */
    public static TemplatesSheetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The inflated root is cast to LinearLayout, which throws if the layout's top element is
        // of another type.
        return new TemplatesSheetBinding((LinearLayout) inflater.inflate(R.layout.templates_sheet, parent, false));
    }
}
