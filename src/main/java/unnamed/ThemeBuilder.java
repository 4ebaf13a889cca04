package unnamed;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import ua.solmemex.reedit.db.objects.PrebuiltTemplate;
import ua.solmemex.reedit.db.objects.theme.SRThemeMetadata;
import ua.solmemex.reedit.db.objects.theme.SVTheme;

public final class ThemeBuilder extends Lambda implements Function1 {
    public final PrebuiltTemplate $template;
    public final ThemeViewModel this$0;

    public ThemeBuilder(PrebuiltTemplate prebuiltTemplate, ThemeViewModel themeViewModel) {
        super(1);
        this.$template = prebuiltTemplate;
        this.this$0 = themeViewModel;
    }

    @Override
    public Object invoke(Object object) {
        Triple triple = (Triple) object;
        Intrinsics.checkNotNullParameter(triple, "it");
        String id = (String) triple.getFirst();
        String name = (String) triple.getSecond();
        String author = (String) triple.getThird();
        HashMap hashMap = new LinkedHashMap();
        // Copies every template attribute into the new theme, resolving color references along the
        // way.
        for (Map.Entry<String, String> entry : this.$template.attrs.entrySet()) {
            String str = (String) entry.getValue();
            Object key = entry.getKey();
            // Values starting with "%" reference a named color of the template
            if (StringsKt.startsWith(str, "%", false)) {
                Map<String, String> map = this.$template.colors;
                Intrinsics.checkNotNullParameter(str, "$this$removePrefix");
                String prefix = "%";
                Intrinsics.checkNotNullParameter(prefix, "prefix");
                Intrinsics.checkNotNullParameter(str, "$this$startsWith");
                Intrinsics.checkNotNullParameter(prefix, "prefix");
                if (StringsKt.startsWith(str, prefix, false)) {
                    str = str.substring(prefix.length());
                    Intrinsics.checkNotNullExpressionValue(str, "(this as java.lang.String).substring(startIndex)");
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
        Intrinsics.checkNotNullParameter(sVTheme, "theme");
        String np = sVTheme.id;
        ThemeUpdateRequest rq = new ThemeUpdateRequest(sVTheme, themeCallback);
        // RemoteException failures during dispatch are only printed. Nothing is reported back to
        // the callback.
        ExceptionHandler<RemoteException> smth = (ExceptionHandler<RemoteException>) RemoteException::printStackTrace;
        // The theme's id is passed with the update request.
        Dispatcher.execute(new DispatchTask(rq, np, smth));
        return Unit.INSTANCE;
    }
}
