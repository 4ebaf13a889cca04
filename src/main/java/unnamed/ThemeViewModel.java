package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ua.solmemex.reedit.R;
import ua.solmemex.reedit.SRApplication;
import ua.solmemex.reedit.db.objects.theme.SVTheme;

/**
 * Screen that lists themes in a RecyclerView. The list shows one placeholder page when there are
 * no cards to show.
 */
public final class ThemeViewModel extends BaseFragment {
    /**
     * Starts as the shared empty list, so the adapter's isEmpty and size calls work before any
     * load has finished.
     */
    public List<SVTheme> themes = Collections.emptyList();
    public RecyclerView themesView;

    public static void loadThenRun(ThemeViewModel themeViewModel, String str, String str2, Function1 then, int i) {
        int i2 = i & 1;
        int i3 = i & 2;
        Objects.requireNonNull(themeViewModel);
        Intrinsics.checkNotNullParameter(then, "then");
        ThemeSelectTask callback = new ThemeSelectTask(themeViewModel, null, null, then);
        // A RemoteException from the posted task is only printed. It does not propagate to the
        // caller.
        ExceptionHandler<RemoteException> onRemoteException = RemoteException::printStackTrace;
        // Only the task is built here. ThemeSelectTask runs later, when the Dispatcher executes
        // the posted callback.
        Dispatcher.execute(new AccountNameCallback(callback, onRemoteException));
    }

    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        setView(view);
        RecyclerView recyclerView = view.findViewById(R.id.themes);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "v.themes");
        themesView = recyclerView;
        // The layout manager and adapter are attached before loading, so the list can render the
        // placeholder row at once.
        themesView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        themesView.setAdapter(new ThemeAdapter());
        ((ExtendedFloatingActionButton) view.findViewById(R.id.add_theme)).setOnClickListener(new OpenPanelClickListener(this));
        ((SwipeRefreshLayout) view.findViewById(R.id.home_v_refreshlayout)).setColorSchemeColors(ThemeAttrs.resolveColor(R.attr.t_accent));
        ((SwipeRefreshLayout) view.findViewById(R.id.home_v_refreshlayout)).setOnRefreshListener(new RefreshListener(view, this));
        Dispatcher.onConnected = new ThemeCallback(this);
        // This runs last, so the list, adapter and refresh listener all exist before a load is
        // started.
        loadThemes();
    }

    public final void loadThemes() {
        // When disconnected, nothing is posted and themes keeps its current value. The adapter
        // then shows the view type 2 page.
        if (Dispatcher.isConnected()) {
            ThemeLoadCallback callback = new ThemeLoadCallback(this);
            ExceptionHandler<RemoteException> onRemoteException = RemoteException::printStackTrace;
            Dispatcher.execute(new ThemeLoadTask(callback, onRemoteException));
        }
    }

    @Override
    public final View onCreateView(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        // attachToRoot is false because the caller adds the view. The parent is still passed so
        // the root gets its layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_frag, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(container.context).inflate(R.layout.home_frag, container, false)");
        return inflate;
    }

    @Override
    public ScreenConfig.Options getScreenOptions() {
        return null;
    }

    @Override
    public ProgressIndicatorDrawable.ActionBarSettings getActionBarSettings() {
        return null;
    }

    @Override
    public final CharSequence getTitle() {
        String string = SRApplication.Companion.getInstance().getString(R.string.title_home);
        Intrinsics.checkNotNullExpressionValue(string, "SRApplication.instance.getString(R.string.title_home)");
        return string;
    }

    @Override
    public final View onCreateTabView(ViewGroup viewGroup) {
        // Builds the tab header. It has a title and a close button that gets its own click
        // listener.
        View inflate = inflateView(R.layout.home_fragment_tab, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) inflate;
        TextView textView = linearLayout.findViewById(R.id.title);
        String string = SRApplication.Companion.getInstance().getString(R.string.title_home);
        Intrinsics.checkNotNullExpressionValue(string, "SRApplication.instance.getString(R.string.title_home)");
        textView.setText(string);
        linearLayout.findViewById(R.id.close).setOnClickListener(new TitleClickListener(this));
        return inflate;
    }

    public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public LayoutInflater inflater;

        @Override
        public final int getItemViewType(int i) {
            // View types are 0 when connected with no themes, 1 when connected with themes, and 2
            // whenever disconnected.
            return Dispatcher.isConnected() ? themes.isEmpty() ? 0 : 1 : 2;
        }

        public final class EmptyViewHolder extends RecyclerView.ViewHolder {
            public EmptyViewHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(ThemeAdapter.this, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
            }
        }

        public final class NoSovaViewHolder extends RecyclerView.ViewHolder {
            public NoSovaViewHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(ThemeAdapter.this, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
            }
        }

        public final class ThemeCardViewHolder extends RecyclerView.ViewHolder {
            public ThemeCardViewHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(ThemeAdapter.this, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
            }
        }

        public ThemeAdapter() {
            super();
            Intrinsics.checkNotNullParameter(ThemeViewModel.this, "this$0");
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            RecyclerView.ViewHolder holder;
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // The inflater is created once from the first parent's context and reused for every
            // later holder.
            if (inflater == null) {
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
                inflater = from;
            }
            // Type 0 gives the empty page and type 1 a theme card. Every other value falls through
            // to the no_sova page.
            if (i == 0) {
                LayoutInflater layoutInflater = inflater;
                if (layoutInflater != null) {
                    View inflate = layoutInflater.inflate(R.layout.empty_page, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.empty_page, parent, false)");
                    holder = new EmptyViewHolder(inflate);
                } else {
                    // This branch is not reached, because inflater is assigned just above whenever
                    // it was null.
                    Intrinsics.throwUninitializedProperty("inflater");
                    throw null;
                }
            } else if (i != 1) {
                LayoutInflater layoutInflater2 = inflater;
                if (layoutInflater2 != null) {
                    View inflate2 = layoutInflater2.inflate(R.layout.no_sova_page, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(inflate2, "inflater.inflate(R.layout.no_sova_page, parent, false)");
                    holder = new NoSovaViewHolder(inflate2);
                } else {
                    Intrinsics.throwUninitializedProperty("inflater");
                    throw null;
                }
            } else {
                LayoutInflater layoutInflater2 = inflater;
                if (layoutInflater2 != null) {
                    View inflate2 = layoutInflater2.inflate(R.layout.theme_card, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(inflate2, "inflater.inflate(R.layout.theme_card, parent, false)");
                    holder = new ThemeCardViewHolder(inflate2);
                } else {
                    Intrinsics.throwUninitializedProperty("inflater");
                    throw null;
                }
            }
            return holder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            // A placeholder page (no themes, or no host) has no theme fields to bind.
            if (getItemViewType(i) != 1) {
                return;
            }
            SVTheme sVTheme = themes.get(i);
            // 8 is View.GONE and 0 is View.VISIBLE. The remix line stays hidden unless the check
            // below sets 0.
            int i2 = 8;
            if (sVTheme.online) {
                ((AppCompatImageView) viewHolder.itemView.findViewById(R.id.online_theme_indicator)).setVisibility(0);
            } else {
                ((AppCompatImageView) viewHolder.itemView.findViewById(R.id.online_theme_indicator)).setVisibility(8);
            }
            // Color values are stored without a leading '#', which is added here. For example,
            // "FF5722" becomes "#FF5722". Color.parseColor throws IllegalArgumentException on a
            // value it cannot parse.
            if (sVTheme.colors.containsKey("accent")) {
                viewHolder.itemView.findViewById(R.id.color_accent).setVisibility(0);
                viewHolder.itemView.findViewById(R.id.color_accent).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Intrinsics.stringPlus("#", sVTheme.colors.get("accent")))));
            } else {
                viewHolder.itemView.findViewById(R.id.color_accent).setVisibility(8);
            }
            if (sVTheme.colors.containsKey("background_page")) {
                viewHolder.itemView.findViewById(R.id.color_bgPage).setVisibility(0);
                viewHolder.itemView.findViewById(R.id.color_bgPage).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Intrinsics.stringPlus("#", sVTheme.colors.get("background_page")))));
            } else {
                viewHolder.itemView.findViewById(R.id.color_bgPage).setVisibility(8);
            }
            if (sVTheme.colors.containsKey("background_content")) {
                viewHolder.itemView.findViewById(R.id.color_bgCard).setVisibility(0);
                viewHolder.itemView.findViewById(R.id.color_bgCard).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Intrinsics.stringPlus("#", sVTheme.colors.get("background_content")))));
            } else {
                viewHolder.itemView.findViewById(R.id.color_bgCard).setVisibility(8);
            }
            ((TextView) viewHolder.itemView.findViewById(R.id.theme_name)).setText(sVTheme.name);
            ((TextView) viewHolder.itemView.findViewById(R.id.theme_author)).setText(sVTheme.author);
            TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.remix_info);
            CharSequence charSequence = sVTheme.parentName;
            boolean noRemixInfo = true;
            // The remix line is only shown when both parts are present
            if (!(charSequence == null || charSequence.length() == 0) && !(sVTheme.parentAuthor == null || sVTheme.parentAuthor.length() == 0)) {
                i2 = 0;
            }
            textView.setVisibility(i2);
            // Visibility and text use the same condition, so the text is only filled when the line
            // is visible.
            CharSequence charSequence2 = sVTheme.parentName;
            if (!(charSequence2 == null || charSequence2.length() == 0) && !(sVTheme.parentAuthor == null || sVTheme.parentAuthor.length() == 0)) {
                noRemixInfo = false;
            }
            if (!noRemixInfo) {
                Context context = ThemeViewModel.this.context;
                Resources resources = context == null ? null : context.getResources();
                String string = resources.getString(R.string.remixed_from);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.remixed_from)");
                String str = sVTheme.parentAuthor;
                Intrinsics.checkNotNull(str);
                // The parent author fills "$1" and the parent name fills "$2" in the remixed_from
                // template.
                String replaced = StringsKt.replace(string, "$1", str, false);
                String str2 = sVTheme.parentName;
                Intrinsics.checkNotNull(str2);
                textView.setText(StringsKt.replace(replaced, "$2", str2, false));
            }
            // Listeners are set again on every bind, so a recycled row always acts on the theme it
            // currently shows.
            viewHolder.itemView.setOnClickListener(new ThemeClickListener(sVTheme, ThemeViewModel.this));
            viewHolder.itemView.setOnLongClickListener(new ThemeLongClickListener(ThemeViewModel.this, viewHolder, sVTheme));
        }

        @Override
        public final int getItemCount() {
            // Never returns 0, so one placeholder row is present when the list is empty or the host
            // is gone.
            return Dispatcher.isConnected() && !themes.isEmpty() ? themes.size() : 1;
        }
    }
}
