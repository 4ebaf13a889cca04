package unnamed;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import ua.solmemex.reedit.db.objects.PrebuiltTemplate;
import ua.solmemex.reedit.db.objects.theme.SRThemeMetadata;
import ua.solmemex.reedit.db.objects.theme.SVTheme;

public final class ThemeBuilder extends vv implements dv {
    public final PrebuiltTemplate $template;
    public final ThemeViewModel this$0;

    public ThemeBuilder(PrebuiltTemplate prebuiltTemplate, ThemeViewModel themeViewModel) {
        super(1);
        this.$template = prebuiltTemplate;
        this.this$0 = themeViewModel;
    }

    @Override
    public Object c(Object object) {
        qt triple = (qt) object;
        uv.e(triple, "it");
        String id = (String) triple.c;
        String name = (String) triple.d;
        String author = (String) triple.e;
        HashMap hashMap = new OrderedThemeMap();
        // Copies every template attribute into the new theme, resolving color references along the
        // way.
        for (Map.Entry entry : (Iterable<Map.Entry>) this.$template.attrs.entrySet()) {
            String str = (String) entry.getValue();
            Object key = entry.getKey();
            // Values starting with "%" reference a named color of the template
            if (lj.d0(str, "%", false, 2)) {
                Map<String, String> map = this.$template.colors;
                uv.e(str, "$this$removePrefix");
                String prefix = "%";
                uv.e(prefix, "prefix");
                uv.e(str, "$this$startsWith");
                uv.e(prefix, "prefix");
                if (lj.d0(str, prefix, false, 2)) {
                    str = str.substring(prefix.length());
                    uv.d(str, "(this as java.lang.String).substring(startIndex)");
                }
                // A reference to a color the template does not define aborts the whole build with
                // IllegalStateException, and no theme is dispatched.
                String str2 = map.get(str);
                if (str2 != null) {
                    str = str2;
                } else {
                    throw new IllegalStateException("".toString());
                }
            }
            hashMap.put(key, str);
        }
        // The id, name and author come from the triple, and dark mode comes from the template. The
        // metadata records the template name the theme was built from.
        SVTheme sVTheme = new SVTheme(id, name, 1, author, this.$template.dark, hashMap, null, null, new SRThemeMetadata(true, this.$template.name, false, 0), null, 512, null);
        ThemeViewModel themeViewModel = this.this$0;
        ThemeCallback themeCallback = new ThemeCallback(themeViewModel);
        uv.e(sVTheme, "theme");
        String np = sVTheme.id;
        ThemeUpdateRequest rq = new ThemeUpdateRequest(sVTheme, themeCallback);
        // RemoteException failures during dispatch are only printed. Nothing is reported back to
        // the callback.
        ValueCallback<RemoteException> smth = (ValueCallback<RemoteException>) RemoteException::printStackTrace;
        // The theme's id is passed with the update request.
        Dispatcher.execute(new DispatchTask(rq, np, smth));
        return tt.a;
    }
}
