/*
 * Turns a prebuilt template into a theme and submits it through Dispatcher once invoked with an
 * (id, name, author) Triple. Each template attribute is copied in order, and values naming a
 * template color are replaced by that color. The resulting SVTheme is wrapped in a
 * ThemeUpdateRequest whose callback reports back to the view model.
 */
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
    public final PrebuiltTemplate template;
    public final ThemeViewModel viewModel;

    public ThemeBuilder(PrebuiltTemplate prebuiltTemplate, ThemeViewModel themeViewModel) {
        super(1);
        this.template = prebuiltTemplate;
        this.viewModel = themeViewModel;
    }

    @Override
    public Object invoke(Object object) {
        // The Triple must hold id, name and author in that order; all three are cast to String.
        Triple triple = (Triple) object;
        Intrinsics.checkNotNullParameter(triple, "it");
        String id = (String) triple.getFirst();
        String name = (String) triple.getSecond();
        String author = (String) triple.getThird();
        // LinkedHashMap keeps attributes in the template's iteration order.
        HashMap attrs = new LinkedHashMap();
        for (Map.Entry<String, String> entry : this.template.attrs.entrySet()) {
            String value = entry.getValue();
            Object key = entry.getKey();
            // Values starting with "%" reference a named color of the template
            if (StringsKt.startsWith(value, "%", false)) {
                Map<String, String> colors = this.template.colors;
                Intrinsics.checkNotNullParameter(value, "$this$removePrefix");
                String prefix = "%";
                Intrinsics.checkNotNullParameter(prefix, "prefix");
                Intrinsics.checkNotNullParameter(value, "$this$startsWith");
                Intrinsics.checkNotNullParameter(prefix, "prefix");
                if (StringsKt.startsWith(value, prefix, false)) {
                    value = value.substring(prefix.length());
                    Intrinsics.checkNotNullExpressionValue(value, "(this as java.lang.String).substring(startIndex)");
                }
                // Example: "%accent" becomes "accent", and the value is replaced by
                // colors.get("accent").
                String color = colors.get(value);
                if (color != null) {
                    value = color;
                } else {
                    // A reference to an absent color aborts the whole build with an empty-message
                    // exception, so no theme is dispatched.
                    throw new IllegalStateException("".toString());
                }
            }
            attrs.put(key, value);
        }
        // The theme takes its id, name and author from the Triple, its dark flag from the
        // template, the resolved attributes, and metadata naming the source template.
        SVTheme theme = new SVTheme(id, name, 1, author, this.template.dark, attrs, null, null, new SRThemeMetadata(true, this.template.name, false, 0), null, 512, null);
        ThemeCallback themeCallback = new ThemeCallback(this.viewModel);
        Intrinsics.checkNotNullParameter(theme, "theme");
        String themeId = theme.id;
        ThemeUpdateRequest request = new ThemeUpdateRequest(theme, themeCallback);
        ExceptionHandler<RemoteException> onError = RemoteException::printStackTrace;
        // The request is dispatched with the theme id; a RemoteException from it is only printed.
        Dispatcher.execute(new DispatchTask(request, themeId, onError));
        return Unit.INSTANCE;
    }
}
