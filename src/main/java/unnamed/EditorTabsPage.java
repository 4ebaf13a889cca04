/*
 * Screen controller that shows the pages of the current editor config as swipeable tabs, each page
 * a list of colour attributes with their current values, and saves the edited theme when
 * destroyed. The constructor takes the config from ThemeAttrs.currentConfig. attachView wires a
 * ViewPager whose adapter builds one PageHolder per position on first use and caches it in
 * pageHolders, and a TabLayout that takes its tabs from that pager. onDestroy writes editor as a
 * gzip-compressed .lqt file in ThemeAttrs.themeDir and then calls ThemeAttrs.reload. The other
 * lifecycle calls defer to ScreenControllerDefaults.
 */
package unnamed;

import android.content.res.Resources;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.zip.GZIPOutputStream;

import ua.solmemex.reedit.R;

public class EditorTabsPage implements ScreenController {

    /**
     * Pairs one config page with the RecyclerView listing its attrs, one row per attribute id in
     * page.attrs.
     */
    public class PageHolder {
        public EditorConfig.ConfigPage page;
        public RecyclerView list;

        public PageHolder(ViewGroup parent, EditorConfig.ConfigPage page) {
            RecyclerView list = ViewInflater.inflate(parent, R.layout.editor_attr_list, parent, false);
            this.list = list;
            this.page = page;
            list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            this.list.setAdapter(new RecyclerView.Adapter () {

                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
                    return new PageItemHolder(viewGroup);
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    PageItemHolder h = (PageItemHolder) holder;
                    Objects.requireNonNull(PageHolder.this.page);
                    int attr = PageHolder.this.page.attrs[position];
                    h.titleView.setText(h.itemView.getResources().getResourceEntryName(attr));
                    // Shows the value from editor.resourceValues.get, with the theme-resolved
                    // colour of attr as the second argument. Integer.toHexString keeps alpha and
                    // drops leading zeros: 0xFF2196F3 gives "#ff2196f3", 0x00FF0000 gives
                    // "#ff0000".
                    h.detailView.setText("#" + Integer.toHexString(editor.resourceValues.get(attr, ThemeAttrs.resolveColor(attr))));
                    // The click listener receives this adapter, the shared value store, the
                    // attribute id and the row position.
                    h.itemView.setOnClickListener(new AttrColorClickListener(this, editor.resourceValues, attr, position));
                }

                @Override
                public int getItemCount() {
                    Objects.requireNonNull(PageHolder.this.page);
                    return PageHolder.this.page.attrs.length;
                }


            });
        }


    }

    public class PageItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView, detailView;

        public PageItemHolder(ViewGroup parent) {
            super(ViewInflater.inflate(parent, R.layout.editor_attr_item, parent, false));
            this.titleView = itemView.findViewById(R.id.title);
            this.detailView = itemView.findViewById(R.id.description);
        }
    }

    public TabLayout tabLayout;
    public TextView subtitleView;
    public ViewPager viewPager;

    public ThemeData editor;
    public EditorConfig config;
    public List<EditorConfig.ConfigPage> pages;

    /**
     * Cache of page holders keyed by pager position. Entries are never removed, so each page's
     * list is built only once per controller.
     */
    public SparseArray<PageHolder> pageHolders = new SparseArray<>();
    
    public EditorTabsPage(ThemeData editor) {
        this.editor = editor;
        config = ThemeAttrs.currentConfig;
        // Construction requires ThemeAttrs.currentConfig to be set beforehand, because the pages
        // and subtitle come from it.
        if (config == null) throw new RuntimeException("No editor config attached!");
        pages = config.getPages();
    }

    @Override public View createView(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.editor_tabs_page, parent, false);
    }

    @Override public void bindData(Object object) {
        ScreenControllerDefaults.handleBind(this, object);
    }

    @Override public void attachView(View view) {
        subtitleView = view.findViewById(R.id.subtitleView);

        viewPager = view.findViewById(R.id.viewpager);
        viewPager.setAdapter(new PagerAdapter() {

                @Override
                public int getCount() {
                    return pages.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    Resources resources = viewPager.getResources();
                    Objects.requireNonNull(pages.get(position));
                    return resources.getString(pages.get(position).titleRes);
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // A cached holder is reused on later visits; destroyItem only detaches its
                    // list, so re-adding the same RecyclerView keeps its adapter.
                    PageHolder h = pageHolders.get(position);
                    if (h == null) {
                        pageHolders.put(position, h = new PageHolder(container, pages.get(position)));
                    }
                    container.addView(h.list);
                    return h;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // Only the view is detached; the holder stays in pageHolders for reuse.
                    if (object instanceof PageHolder) container.removeView(((PageHolder)object).list);
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    // The pager matches a page view to its object by the identity of the holder's
                    // list.
                    return (object instanceof PageHolder) && ((PageHolder)object).list == view;
                }

            });

        // GONE rather than INVISIBLE, so a hidden subtitle takes no space.
        subtitleView.setVisibility(config.isSubtitleVisible() ? View.VISIBLE : View.GONE);
        subtitleView.setText(config.getSubtitle());

        tabLayout = view.findViewById(R.id.tabs);
        // The adapter must be set before this call, because the tabs are built from the adapter's
        // page titles.
        tabLayout.setupWithViewPager(viewPager);
        // Unselected tabs use the primary text colour, the selected tab the accent colour.
        tabLayout.setTabTextColors(ThemeAttrs.resolveColor(android.R.attr.textColorPrimary), ThemeAttrs.resolveColor(R.attr.colorAccent));
    }

    @Override public void onCreate() {
        ScreenControllerDefaults.handleCreate(this);
    }

    @Override public void onStart() {
        ScreenControllerDefaults.handleStart(this);
    }

    @Override public void onStop() {
        ScreenControllerDefaults.handleStop(this);
    }

    @Override public void onDestroy() {
        // The file name is the theme name plus ".lqt", so a theme named Dark is saved as Dark.lqt
        // in themeDir.
        File out = new File(ThemeAttrs.themeDir, editor.themeName + ".lqt");
        if (out.exists()) out.delete();
        try {
            FileOutputStream st = new FileOutputStream(out);
            GZIPOutputStream gz = new GZIPOutputStream(st);
            // The serialized bytes of editor.toProto() are gzip-compressed. Closing gz first
            // writes the gzip trailer before the file stream is closed.
            gz.write(editor.toProto().toByteArray());
            gz.close();
            st.close();
        } catch (IOException e) {
            // An IOException is only printed; reload below still runs.
            e.printStackTrace();
        }
        ThemeAttrs.reload();
    }

}
