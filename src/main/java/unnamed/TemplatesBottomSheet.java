package unnamed;

import android.content.Context;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ua.solmemex.reedit.R;
import ua.solmemex.reedit.db.objects.PrebuiltTemplate;

/**
 * The sheet that starts a new theme: a blank light or dark one, or one from a bundled template.
 */
public final class TemplatesBottomSheet extends AbstractOverlay<SheetModel> {
    public final ThemeViewModel viewModel;
    /**
     * One signal for the sheet's whole life, returned by getScope.
     */
    public final CancellationSignal scope = new CancellationSignal();
    public final ViewBinder viewBinder = new ViewBinder();

    public TemplatesBottomSheet(ThemeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public ViewBinder getViewBinder() {
        return viewBinder;
    }

    @Override
    public CancellationSignal getScope() {
        return scope;
    }

    /**
     * Inflates the sheet's layout and keeps its binding.
     */
    public static final class ViewBinder {
        /**
         * Null until inflate has run.
         */
        private TemplatesSheetBinding binding;

        public TemplatesSheetBinding inflate(Context context, ViewGroup parent) {
            // Each call replaces the binding kept from any earlier inflate.
            binding = TemplatesSheetBinding.inflate(LayoutInflater.from(context), parent);
            return binding;
        }

        public TemplatesSheetBinding getBinding() {
            return binding;
        }
    }

    /**
     * Rows of the bundled templates; a tap closes the sheet and asks for the new theme's id, name
     * and author, then builds the theme from the template.
     */
    public final class TemplatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<PrebuiltTemplate> templates;

        public TemplatesAdapter(List<PrebuiltTemplate> templates) {
            this.templates = templates;
        }

        @Override
        public int getItemCount() {
            return templates.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_item, parent, false);
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Captured on each bind, so a recycled row's click always uses the template bound to
            // it last.
            final PrebuiltTemplate template = templates.get(position);
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(template.name);
            ((TextView) holder.itemView.findViewById(R.id.subtitle)).setText(template.description);
            holder.itemView.setOnClickListener(view -> {
                // The sheet closes before the theme work starts.
                dismissWithAnimation();
                // Same call shape as the secondary option, with ThemeBuilder building from this
                // template.
                ThemeViewModel.loadThenRun(viewModel, null, null, new ThemeBuilder(template, viewModel), 3);
            });
        }
    }
}
