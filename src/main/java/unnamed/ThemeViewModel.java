/*
 * A screen that lists themes in a RecyclerView and shows a placeholder row when no themes are
 * loaded or Dispatcher reports no connection. onViewCreated wires up the list, the add button and
 * pull-to-refresh, registers a callback on Dispatcher.onConnected, and then calls loadThemes,
 * which queues a load task only while connected. ThemeAdapter reads the shared themes list and
 * Dispatcher.isConnected() on every count, type and bind query, so a change to either alters the
 * rows on the adapter's next query. Remote failures in queued tasks are only printed.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ua.solmemex.reedit.R;
import ua.solmemex.reedit.SRApplication;
import ua.solmemex.reedit.db.objects.theme.SVTheme;

public final class ThemeViewModel extends BaseFragment {
    /**
     * Starts as an empty list, so before any load the adapter shows one placeholder row.
     */
    public List<SVTheme> themes = Collections.emptyList();
    /**
     * Set in onViewCreated; null before then.
     */
    public RecyclerView themesView;

    /**
     * Builds a ThemeSelectTask around the model and the given then callback, wraps it in an
     * AccountNameCallback that prints any RemoteException, and hands the result to Dispatcher. A
     * null themeViewModel or then throws before anything is queued.
     */
    public static void loadThenRun(ThemeViewModel themeViewModel, String id, String name, Function1 then, int defaultsMask) {
        Objects.requireNonNull(themeViewModel);
        Intrinsics.checkNotNullParameter(then, "then");
        ThemeSelectTask callback = new ThemeSelectTask(themeViewModel, null, null, then);
        ExceptionHandler<RemoteException> onRemoteException = RemoteException::printStackTrace;
        Dispatcher.execute(new AccountNameCallback(callback, onRemoteException));
    }

    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        setView(view);
        // The check below throws if the layout has no list with this id.
        RecyclerView recyclerView = view.findViewById(R.id.themes);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "v.themes");
        themesView = recyclerView;
        themesView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        themesView.setAdapter(new ThemeAdapter());
        // The add button's click listener receives this fragment.
        view.findViewById(R.id.add_theme).setOnClickListener(new OpenPanelClickListener(this));
        ((SwipeRefreshLayout) view.findViewById(R.id.home_v_refreshlayout)).setColorSchemeColors(ThemeAttrs.resolveColor(R.attr.t_accent));
        ((SwipeRefreshLayout) view.findViewById(R.id.home_v_refreshlayout)).setOnRefreshListener(new RefreshListener(view, this));
        // This is a static field shared by all instances, so this view's callback replaces any
        // earlier one; it is set before the first load attempt.
        Dispatcher.onConnected = new ThemeCallback(this);
        loadThemes();
    }

    /**
     * Does nothing when Dispatcher is not connected. Otherwise it queues a ThemeLoadTask whose
     * callback is bound to this fragment; a RemoteException is only printed.
     */
    public final void loadThemes() {
        if (Dispatcher.isConnected()) {
            ThemeLoadCallback callback = new ThemeLoadCallback(this);
            ExceptionHandler<RemoteException> onRemoteException = RemoteException::printStackTrace;
            Dispatcher.execute(new ThemeLoadTask(callback, onRemoteException));
        }
    }

    /**
     * Inflates home_frag without attaching it; the container supplies only the layout parameters,
     * and the caller attaches the returned view.
     */
    @Override
    public final View onCreateView(ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "container");
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.home_frag, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(container.context).inflate(R.layout.home_frag, container, false)");
        return view;
    }

    /**
     * Returns null for both the screen options and the action bar settings.
     */
    @Override
    public ScreenConfig.Options getScreenOptions() {
        return null;
    }

    @Override
    public ProgressIndicatorDrawable.ActionBarSettings getActionBarSettings() {
        return null;
    }

    /**
     * Reads the title through the application instance, so it does not depend on this fragment's
     * context.
     */
    @Override
    public final CharSequence getTitle() {
        String string = SRApplication.Companion.getInstance().getString(R.string.title_home);
        Intrinsics.checkNotNullExpressionValue(string, "SRApplication.instance.getString(R.string.title_home)");
        return string;
    }

    /**
     * Builds the tab header with the same title string as getTitle and a close button whose
     * listener holds this fragment.
     */
    @Override
    public final View onCreateTabView(ViewGroup parent) {
        View view = inflateView(R.layout.home_fragment_tab, parent, false);
        TextView textView = view.findViewById(R.id.title);
        String string = SRApplication.Companion.getInstance().getString(R.string.title_home);
        Intrinsics.checkNotNullExpressionValue(string, "SRApplication.instance.getString(R.string.title_home)");
        textView.setText(string);
        view.findViewById(R.id.close).setOnClickListener(new TitleClickListener(this));
        return view;
    }

    /**
     * Shows one of three row kinds: a theme card per theme, an empty page, or a no-host page. Both
     * the row type and the count derive from Dispatcher.isConnected() and themes.
     */
    public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Created from the first parent's context in onCreateViewHolder and reused for later rows.
         */
        public LayoutInflater inflater;

        /**
         * Returns 2 when disconnected, 0 when connected with no themes, and 1 otherwise. For
         * example, connected with 4 themes gives 1 at every position.
         */
        @Override
        public final int getItemViewType(int position) {
            return Dispatcher.isConnected() ? themes.isEmpty() ? 0 : 1 : 2;
        }

        /**
         * Wraps the empty_page layout; it has no data to bind.
         */
        public final class EmptyViewHolder extends RecyclerView.ViewHolder {
            public EmptyViewHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(ThemeAdapter.this, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
            }
        }

        /**
         * Wraps the no_sova_page layout shown while disconnected.
         */
        public final class NoSovaViewHolder extends RecyclerView.ViewHolder {
            public NoSovaViewHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(ThemeAdapter.this, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
            }
        }

        /**
         * Wraps theme_card; onBindViewHolder fills its fields.
         */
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

        /**
         * Type 0 inflates empty_page, type 1 inflates theme_card, and any other value, such as 2,
         * inflates no_sova_page.
         */
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            Intrinsics.checkNotNullParameter(parent, "parent");
            if (inflater == null) {
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
                inflater = from;
            }
            if (viewType == 0) {
                if (inflater != null) {
                    View view = inflater.inflate(R.layout.empty_page, parent, false);
                    Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.empty_page, parent, false)");
                    holder = new EmptyViewHolder(view);
                } else {
                    Intrinsics.throwUninitializedProperty("inflater");
                    throw null;
                }
            } else if (viewType != 1) {
                if (inflater != null) {
                    View view = inflater.inflate(R.layout.no_sova_page, parent, false);
                    Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.no_sova_page, parent, false)");
                    holder = new NoSovaViewHolder(view);
                } else {
                    Intrinsics.throwUninitializedProperty("inflater");
                    throw null;
                }
            } else {
                if (inflater != null) {
                    View view = inflater.inflate(R.layout.theme_card, parent, false);
                    Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.theme_card, parent, false)");
                    holder = new ThemeCardViewHolder(view);
                } else {
                    Intrinsics.throwUninitializedProperty("inflater");
                    throw null;
                }
            }
            return holder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // A placeholder page (no themes, or no host) has no theme fields to bind.
            if (getItemViewType(position) != 1) {
                return;
            }
            // Type 1 means connected with a non-empty list, and getItemCount then equals
            // themes.size(), so position indexes within themes.
            SVTheme theme = themes.get(position);
            // The remix line stays hidden unless the check below makes it visible.
            int remixVisibility = View.GONE;
            // Each field is set in both branches because holders are recycled; otherwise a row
            // could keep the previous theme's state.
            if (theme.online) {
                holder.itemView.findViewById(R.id.online_theme_indicator).setVisibility(View.VISIBLE);
            } else {
                holder.itemView.findViewById(R.id.online_theme_indicator).setVisibility(View.GONE);
            }
            if (theme.colors.containsKey("accent")) {
                holder.itemView.findViewById(R.id.color_accent).setVisibility(View.VISIBLE);
                // Stored colors lack the leading '#', which is added before parsing;
                // Color.parseColor throws IllegalArgumentException on a malformed value.
                holder.itemView.findViewById(R.id.color_accent).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Intrinsics.stringPlus("#", theme.colors.get("accent")))));
            } else {
                holder.itemView.findViewById(R.id.color_accent).setVisibility(View.GONE);
            }
            if (theme.colors.containsKey("background_page")) {
                holder.itemView.findViewById(R.id.color_bgPage).setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.color_bgPage).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Intrinsics.stringPlus("#", theme.colors.get("background_page")))));
            } else {
                holder.itemView.findViewById(R.id.color_bgPage).setVisibility(View.GONE);
            }
            if (theme.colors.containsKey("background_content")) {
                holder.itemView.findViewById(R.id.color_bgCard).setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.color_bgCard).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Intrinsics.stringPlus("#", theme.colors.get("background_content")))));
            } else {
                holder.itemView.findViewById(R.id.color_bgCard).setVisibility(View.GONE);
            }
            ((TextView) holder.itemView.findViewById(R.id.theme_name)).setText(theme.name);
            ((TextView) holder.itemView.findViewById(R.id.theme_author)).setText(theme.author);
            TextView textView = holder.itemView.findViewById(R.id.remix_info);
            boolean noRemixInfo = true;
            // The remix line is only shown when both parts are present
            if (!(theme.parentName == null || theme.parentName.length() == 0) && !(theme.parentAuthor == null || theme.parentAuthor.length() == 0)) {
                remixVisibility = View.VISIBLE;
            }
            textView.setVisibility(remixVisibility);
            if (!(theme.parentName == null || theme.parentName.length() == 0) && !(theme.parentAuthor == null || theme.parentAuthor.length() == 0)) {
                noRemixInfo = false;
            }
            // The template's $1 becomes the parent author and $2 the parent name, matched
            // case-sensitively. For example, "$2 by $1" with author A and name B gives "B by A".
            if (!noRemixInfo) {
                Context context = ThemeViewModel.this.context;
                Resources resources = context == null ? null : context.getResources();
                String template = resources.getString(R.string.remixed_from);
                Intrinsics.checkNotNullExpressionValue(template, "resources.getString(R.string.remixed_from)");
                String parentAuthor = theme.parentAuthor;
                Intrinsics.checkNotNull(parentAuthor);
                String replaced = StringsKt.replace(template, "$1", parentAuthor, false);
                String parentName = theme.parentName;
                Intrinsics.checkNotNull(parentName);
                textView.setText(StringsKt.replace(replaced, "$2", parentName, false));
            }
            // Listeners are replaced on every bind so they refer to the theme now in this row.
            holder.itemView.setOnClickListener(new ThemeClickListener(theme, ThemeViewModel.this));
            holder.itemView.setOnLongClickListener(new ThemeLongClickListener(ThemeViewModel.this, holder, theme));
        }

        /**
         * For example, connected with 4 themes gives 4; disconnected gives 1 whatever themes
         * holds.
         */
        @Override
        public final int getItemCount() {
            // Never returns 0, so one placeholder row is present when the list is empty or the host
            // is gone.
            return Dispatcher.isConnected() && !themes.isEmpty() ? themes.size() : 1;
        }
    }
}
