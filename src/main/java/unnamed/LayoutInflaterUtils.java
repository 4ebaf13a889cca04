/*
 * Records, for each layout resource, which view attributes reference theme attributes, and replays
 * those bindings on inflated views. loadLayout scans the layout XML once, merging included
 * layouts, and stores a view-id map in layoutStyles; inflateLayout runs that scan, inflates, tags
 * each view with its binder through bindTags, then walks the tree with applyHandlers.
 * applyHandlers reads only the tags, so calling it again on an existing tree reapplies every
 * binding, for example after a theme change. All state is static and shared, and resources and
 * appContext must be set before any layout is loaded or inflated.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import ru.quavorio.liquidnavigation.view.LiquidNavigation;
import ua.solmemex.reedit.R;

public class LayoutInflaterUtils {
    /**
     * Substitute layout ids: inflateLayout looks the requested id up here and falls back to the id
     * itself when there is no entry.
     */
    public static SparseIntArray layoutIds = new SparseIntArray();
    /**
     * Layout id to (view id to binder); a layout's map also holds the binders of the layouts it
     * includes.
     */
    public static SparseArray<SparseArray<ViewTintBinder>> layoutStyles = new SparseArray<>();
    /**
     * Layouts whose scan finished, plus inline ones; a failed or hook-claimed layout is absent and
     * is tried again on the next inflation.
     */
    public static List<Integer> loadedLayouts = new ArrayList<>();
    /**
     * View ids that neither bindTags nor applyHandlers bind, though their children are still
     * visited.
     */
    public static List<Integer> ignoredIds = new ArrayList<>();
    /**
     * Tag name to a constructor taking (Context, AttributeSet); used only by the factory installed
     * in setFactory2.
     */
    public static Map<String, Constructor<?>> customViews = new HashMap<>();

    /**
     * A hook returning true from handles claims the layout: it is neither scanned nor marked
     * loaded, so it is asked again on every inflation.
     */
    public static List<LayoutLoadHook> loadHooks = new ArrayList<>();
    public static List<Integer> inlineLayouts = new ArrayList<>();

    /**
     * Depth-first walk that replays the bindings stored in view tags. For each binding, an action
     * registered under its combined key takes the whole view; only when there is none does every
     * listener registered for the view attribute get the theme attribute's color. A view is
     * handled before its children.
     */
    public static void applyHandlers(View view) {
        int id = view.getId();
        if (id != View.NO_ID && !ignoredIds.contains(id)) {
            Object tag = view.getTag(R.id.inflater_services);
            if (tag instanceof ViewTintBinder) {
                for (ViewTintBinder.IntPair binding : ((ViewTintBinder) tag).entries) {
                    int viewAttr = binding.first;
                    // Shift binds looser than addition, so this is viewAttr << (second + 32), and the
                    // shift is done on an int before widening to long.
                    long actionKey = viewAttr << binding.second + 32;
                    ViewTintBinder.ViewConsumer consumer = ViewTintBinder.ViewUpdateListener.actionsById.get(actionKey);
                    if (consumer != null) {
                        consumer.accept(view);
                    } else {
                        // The color is resolved on each call, so a theme switched since inflation
                        // yields the new value.
                        List<ViewTintBinder.ViewUpdateListener> list = ViewTintBinder.ViewUpdateListener.listenersBySlot.get(viewAttr);
                        if (list != null) {
                            for (ViewTintBinder.ViewUpdateListener listener : list) {
                                listener.onViewStateChanged(view, ThemeAttrs.resolveColor(binding.second));
                            }
                        }
                    }
                }
            }
        }

        if (view instanceof Resettable) ((Resettable) view).reset();
        if (view instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) view;

            // Holders cached by the recycler or kept in its pool are detached, so the child loop
            // below would never reach them: they are dropped and come back inflated anew.
            recycler.setItemViewCacheSize(0);
            recycler.getRecycledViewPool().clear();
            recycler.setItemViewCacheSize(2);
        }
        // Views the navigation has removed from the tree are not reached by the child loop, so
        // they are walked explicitly; each screen on its stack is then told of the theme change
        // and the background is taken from the current windowBackground.
        if (view instanceof LiquidNavigation) {
            LiquidNavigation navigation = (LiquidNavigation) view;
            for (View destroyedView : navigation.getDestroyedViews()) {
                applyHandlers(destroyedView);
            }
            for (Screen screen : navigation.getFragmentStack()) {
                screen.onThemeChanged();
            }
            view.setBackgroundColor(ThemeAttrs.resolveColor(android.R.attr.windowBackground));
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int i = 0; i < group.getChildCount(); i++) {
                applyHandlers(group.getChildAt(i));
            }
        }
    }

    public static LayoutInflater inflater;
    /**
     * appContext and resources are read by loadLayout and by the error view in inflateLayout, so
     * both must be set before the first layout is loaded.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static Resources resources;

    /**
     * Stores each view's binder under the R.id.inflater_services tag, matching view ids against
     * one layout's map. With a null map no tags are set but the recursion still runs; a view whose
     * id has no binder keeps any tag it had, and views sharing an id all get the same binder
     * object.
     */
    public static void bindTags(View view, SparseArray<ViewTintBinder> binders) {
        int id = view.getId();
        if (id != View.NO_ID && !ignoredIds.contains(id) && binders != null) {
            ViewTintBinder binder = binders.get(id);
            if (binder != null) {
                view.setTag(R.id.inflater_services, binder);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int i = 0; i < group.getChildCount(); i++) {
                bindTags(group.getChildAt(i), binders);
            }
        }
    }

    /**
     * Inline and hook-claimed layouts skip the parse; included layouts are scanned first and their
     * binders copied in, where a later entry with the same view id replaces an earlier one.
     */
    public static void loadLayout(int layoutId) {
        if (loadedLayouts.contains(layoutId)) return;
        if (inlineLayouts.contains(layoutId)) {
            SparseArray<ViewTintBinder> styles = new SparseArray<>();
            layoutStyles.put(layoutId, styles);
            loadedLayouts.add(layoutId);
            return;
        }
        for (LayoutLoadHook loadHook : loadHooks) {
            if (loadHook.handles(layoutId))
                return;
        }
        try (XmlResourceParser parser = resources.getLayout(layoutId)) {

            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG &&
                    type != XmlPullParser.END_DOCUMENT) {
                // Empty loop
            }

            if (type != XmlPullParser.START_TAG) {
                throw new InflateException(parser.getPositionDescription()
                        + ": No start tag found!");
            }

            SparseArray<ViewTintBinder> styles = new SparseArray<>();

            // Depth of the root tag: the loop stops at the end tag back at this depth, so only
            // this document's elements are visited.
            final int depth = parser.getDepth();

            do {
                String name = parser.getName();
                AttributeSet attrs = Xml.asAttributeSet(parser);
                if (name.equals("include")) {
                    int includedLayout = attrs.getAttributeResourceValue(null, "layout", 0);
                    if (includedLayout != 0 && !loadedLayouts.contains(includedLayout))
                        loadLayout(includedLayout);
                    // Null if the included scan failed or a hook claimed it; it then adds no binders.
                    if (includedLayout != 0 && layoutStyles.get(includedLayout) != null) {
                        SparseArray<ViewTintBinder> includedStyles = layoutStyles.get(includedLayout);
                        for (int i = 0; i < includedStyles.size(); i++) {
                            styles.put(includedStyles.keyAt(i), includedStyles.valueAt(i));
                        }
                    }
                } else {
                    String idStr = null;
                    for (int i = 0; i < attrs.getAttributeCount(); i++) {
                        if (attrs.getAttributeName(i).equals("id")) {
                            idStr = attrs.getAttributeValue(i);
                            break;
                        }
                    }
                    // In compiled layouts an id reads as '@' plus the decimal resource id, e.g.
                    // "@123" gives 123; a value that isn't numeric throws and ends the whole scan
                    // in the outer catch.
                    int id = idStr == null ? View.NO_ID : Integer.parseInt(idStr.substring(1));
                    if (id != View.NO_ID) {
                        ViewTintBinder binder = new ViewTintBinder();
                        // The view id is kept in viewId and serves as the key into styles.
                        binder.viewId = id;

                        // Collect the attributes that reference theme attributes ("?...")
                        for (int i = 0; i < attrs.getAttributeCount(); i++) {
                            int attrib = attrs.getAttributeNameResource(i);
                            String value = attrs.getAttributeValue(i);
                            // Compiled references read as '?' plus a decimal attribute id, e.g.
                            // "?456" gives 456.
                            if (value.startsWith("?")) {
                                int attrId;
                                try {
                                    attrId = Integer.parseInt(value.substring(1));
                                } catch (NumberFormatException e) {
                                    // Theme attribute given by name rather than by numeric id
                                    boolean androidAttr = value.substring(1, Math.min(value.length(), 9)).equals("android:");
                                    // Example: "?android:textColor" has "android:" at indices 1 to
                                    // 8, so the name is taken from index 9 and looked up in the
                                    // android package; "?colorAccent" is looked up from index 1 in
                                    // the app's own package.
                                    String resType = "attr";
                                    String resPackage = androidAttr ? "android" : appContext.getPackageName();
                                    attrId = resources.getIdentifier(value.substring(!androidAttr ? 1 : 9), resType, resPackage);
                                }
                                try {
                                    // A failed probe skips only this attribute; the view's other
                                    // attributes are still examined.
                                    ThemeAttrs.resolveColor(attrId);
                                } catch (Exception e) {
                                    // Not resolvable in the current theme
                                    continue;
                                }
                                // first is the view attribute's resource id, second the theme
                                // attribute id; applyHandlers reads them in that order.
                                binder.entries.add(new ViewTintBinder.IntPair(attrib, attrId));
                            }
                        }

                        styles.put(binder.viewId, binder);
                    }
                }
            } while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth) && type != XmlPullParser.END_DOCUMENT);

            // Marked loaded only after a full scan, so a scan that throws leaves the layout
            // unmarked and it is retried on the next inflation.
            if (!loadedLayouts.contains(layoutId))
                loadedLayouts.add(layoutId);
            layoutStyles.put(layoutId, styles);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The id is mapped through layoutIds, scanned if needed, inflated by the given inflater, then
     * tagged and bound. With attachToRoot true and a parent, LayoutInflater returns the parent, so
     * both walks cover the parent and its existing children too.
     */
    public static <T extends View> T inflateLayout(LayoutInflater inflater, int layout, ViewGroup parent, boolean attachToRoot) {
        layout = layoutIds.get(layout, layout);
        if (!loadedLayouts.contains(layout))
            loadLayout(layout);

        // A layout that maps to 0 yields an empty padded TextView in the primary text color
        // instead of an inflation.
        if (layout == 0) {
            TextView errTv = new TextView(appContext);
            errTv.setTextSize(16);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            errTv.setLayoutParams(lp);
            errTv.setPadding(42, 42, 42, 42);
            errTv.setTextColor(ThemeAttrs.resolveColor(android.R.attr.textColorPrimary));
            return (T) errTv;
        }

        final T view = (T) inflater.inflate(layout, parent, attachToRoot);
        // Tags must be set first, since applyHandlers reads nothing else.
        bindTags(view, layoutStyles.get(layout));
        applyHandlers(view);

        return view;
    }

    /**
     * LayoutInflater whose layout-id inflation goes through inflateLayout using base, so binders
     * are applied wherever this inflater is used; base builds the views.
     */
    public static class InflaterWrapper extends LayoutInflater {
        public final LayoutInflater base;

        public InflaterWrapper(Context context, LayoutInflater base) {
            // This LayoutInflater constructor copies the factories and filter already set on base.
            super(base, context);
            this.base = base;
        }

        /**
         * LayoutInflater's two-argument inflate delegates here, so it is covered too.
         */
        @Override
        public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
            return LayoutInflaterUtils.inflateLayout(base, resource, root, attachToRoot);
        }

        @Override
        public LayoutInflater cloneInContext(Context newContext) {
            // The base is cloned too, so views of the new context (a dialog's theme) are inflated in it.
            return new InflaterWrapper(newContext, base.cloneInContext(newContext));
        }

        /**
         * Gives the listed unqualified tag names their package explicitly; every other name goes
         * to LayoutInflater's own lookup.
         */
        @Override
        public View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            String pkg;
            switch (name) {
                case "View":
                case "ViewStub":
                case "TextureView":
                case "SurfaceView":
                    pkg = "android.view.";
                    break;
                case "WebView":
                    pkg = "android.webkit.";
                    break;
                default:
                    return super.onCreateView(name, attrs);
            }

            return createView(name, pkg, attrs);
        }

        /**
         * Set on both so base, which builds the views, uses the factory as well.
         */
        @Override
        public void setFactory(Factory factory) {
            super.setFactory(factory);
            base.setFactory(factory);
        }

        /**
         * base receives a wrapping Factory2 only if it has none, so only the first factory passed
         * in is reached from base. The wrapper builds names registered in customViews itself,
         * wrapping any constructor failure in a RuntimeException, and passes every other name on.
         */
        @Override
        public void setFactory2(Factory2 factory) {
            super.setFactory2(factory);
            if (base.getFactory2() == null) {
                base.setFactory2(new Factory2() {
                    @Override
                    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                        if (customViews.containsKey(name)) {
                            try {
                                return (View) customViews.get(name).newInstance(context, attrs);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                        return factory.onCreateView(parent, name, context, attrs);
                    }

                    @Override
                    public View onCreateView(String name, Context context, AttributeSet attrs) {
                        if (customViews.containsKey(name)) {
                            try {
                                return (View) customViews.get(name).newInstance(context, attrs);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                        return factory.onCreateView(name, context, attrs);
                    }
                });
            }
        }

        /**
         * Forwarded so base applies the same filter to the views it builds.
         */
        @Override
        public void setFilter(Filter filter) {
            super.setFilter(filter);
            if (base != null)
                base.setFilter(filter);
        }
    }

    /**
     * Lets other code claim a layout id before loadLayout parses it.
     */
    public interface LayoutLoadHook {
        boolean handles(int id);
    }
}
