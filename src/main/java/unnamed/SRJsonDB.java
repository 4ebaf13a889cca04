/*
 * Holds one shared Moshi and the theme adapter built from it, and builds a Database from three
 * bundled JSON assets. load drives the work: each asset goes through read, which opens it from the
 * AssetManager and parses it with a Moshi adapter for the requested class.
 */
package unnamed;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;
import ua.solmemex.reedit.db.objects.core.AttributeDatabase;
import ua.solmemex.reedit.db.objects.core.EditorUi;
import ua.solmemex.reedit.db.objects.core.PrebuiltTemplatesDatabase;
import ua.solmemex.reedit.db.objects.theme.SVTheme;
import ua.solmemex.reedit.db.objects.theme.SVThemeJsonAdapter;

/**
 * The app's one Moshi, the theme adapter, and the loading of the bundled JSON assets.
 */
public final class SRJsonDB {
    public static final Moshi moshi = new Moshi.Builder().build();
    /**
     * Constructed once with the shared Moshi; callers such as ThemeClickListener parse themes
     * through this instance.
     */
    public static final JsonAdapter<SVTheme> themeAdapter = new SVThemeJsonAdapter(moshi);

    private SRJsonDB() {}

    /** Reads templates.json, editor_ui.json and attributes.json from the assets. */
    public static Database load(Context context) {
        try {
            PrebuiltTemplatesDatabase templates = read(context, PrebuiltTemplatesDatabase.class, "templates.json");
            // Only the template list is taken out of the template database, while the editor UI
            // and attribute objects are passed whole. The reads run in argument order: templates,
            // then editor_ui, then attributes.
            return new Database(templates.templates, read(context, EditorUi.class, "editor_ui.json"), read(context, AttributeDatabase.class, "attributes.json"));
        } catch (IOException e) {
            // An IOException from any of the three reads is rethrown unchecked with its cause
            // kept, so callers need no checked-exception handling.
            throw new IllegalStateException("Bundled data could not be read", e);
        }
    }

    private static <T> T read(Context context, Class<T> type, String asset) throws IOException {
        // Try-with-resources closes the buffered source, and with it the asset stream, even when
        // parsing throws.
        try (BufferedSource source = Okio.buffer(Okio.source(context.getAssets().open(asset)))) {
            // Moshi looks up or builds the adapter for the class on each call.
            return moshi.adapter(type).fromJson(source);
        }
    }
}
