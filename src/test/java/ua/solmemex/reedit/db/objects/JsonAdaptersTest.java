/*
 * Tests of the Moshi JSON adapters for the theme and editor database types. One test reads a
 * document and writes it back, comparing the text exactly, which pins both field names and the
 * order in which keys are written. Another checks that absent optional keys leave nulls or false.
 * A third checks that missing or null required keys throw JsonDataException with an exact message.
 * SVTheme goes through its own SVThemeJsonAdapter, and the other types go through moshi.adapter on
 * a plain Moshi instance.
 */
package ua.solmemex.reedit.db.objects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import org.junit.Test;

import ua.solmemex.reedit.db.objects.core.AttributeDatabase;
import ua.solmemex.reedit.db.objects.core.EditorUi;
import ua.solmemex.reedit.db.objects.core.PrebuiltTemplatesDatabase;
import ua.solmemex.reedit.db.objects.theme.SRThemeMetadata;
import ua.solmemex.reedit.db.objects.theme.SVTheme;
import ua.solmemex.reedit.db.objects.theme.SVThemeJsonAdapter;

public class JsonAdaptersTest {
    private final Moshi moshi = new Moshi.Builder().build();
    private final SVThemeJsonAdapter themes = new SVThemeJsonAdapter(moshi);

    /**
     * Sets all four metadata keys; it is spliced into theme documents as the srMetadata value.
     */
    private static final String META = "{\"using_template\":true,\"template_id\":\"blue\",\"restrictEditing\":true,\"restrictAllowedId\":7}";
    /**
     * An unclosed object holding the required theme keys; each test appends optional keys and the
     * closing brace.
     */
    private static final String THEME_HEAD = "{\"id\":\"t1\",\"name\":\"Night\",\"engine_version\":1,\"author\":\"me\",\"dark\":true,\"colors\":{\"accent\":\"ff2196f3\"}";

    private static <T> void assertRoundTrip(JsonAdapter<T> adapter, String json) throws Exception {
        // Comparing text, not objects, also checks that the writer emits keys in the input's order
        // with no spacing.
        assertEquals(json, adapter.toJson(adapter.fromJson(json)));
    }

    @Test
    public void eachAdapterReadsAndWritesItsType() throws Exception {
        // The wallpaper array [1,2] is read as the byte array {1, 2} and written back as the same
        // array.
        String theme = THEME_HEAD + ",\"remixed_from\":\"Day\",\"remixed_author\":\"you\",\"srMetadata\":" + META + ",\"wallpaper\":[1,2]}";
        assertRoundTrip(themes, theme);
        SVTheme read = themes.fromJson(theme);
        assertEquals("Day", read.parentName);
        assertEquals("you", read.parentAuthor);
        // Relies on SRThemeMetadata having value equality, since a new instance is compared.
        assertEquals(new SRThemeMetadata(true, "blue", true, 7), read.metadata);
        assertArrayEquals(new byte[] {1, 2}, read.image);
        assertRoundTrip(moshi.adapter(PrebuiltTemplatesDatabase.class), "{\"desc\":\"d\",\"templates\":[{\"id\":\"a\",\"name\":\"A\","
                + "\"description\":\"x\",\"role\":\"light\",\"author\":\"me\",\"dark\":false,\"colors\":{\"c\":\"ff000000\"},\"attrs\":{\"accent\":\"%c\"}}]}");
        assertRoundTrip(moshi.adapter(EditorUi.class), "{\"desc\":\"d\",\"ui_categories\":[{\"name\":\"Accent\",\"visible_in_accent\":true,\"attrs\":[\"accent\"]}]}");
        assertRoundTrip(moshi.adapter(AttributeDatabase.class), "{\"desc\":\"d\",\"attrs\":{\"accent\":{\"title\":\"T\",\"description\":\"D\",\"belong\":\"Accent\"}}}");
    }

    @Test
    public void absentDefaultedKeysTakeTheirDefaults() throws Exception {
        // Only the required head keys are given, so every optional field keeps its default.
        SVTheme bare = themes.fromJson(THEME_HEAD + "}");
        assertNull(bare.metadata);
        assertNull(bare.image);
        assertNull(bare.parentName);
        assertFalse(bare.online);
        // Only wallpaper absent: the metadata that was read is kept.
        SVTheme withMeta = themes.fromJson(THEME_HEAD + ",\"srMetadata\":" + META + "}");
        assertEquals(7, (int) withMeta.metadata.restrictAllowedId);
        assertNull(withMeta.image);
        assertNull(moshi.adapter(SRThemeMetadata.class).fromJson("{\"using_template\":false,\"template_id\":\"\",\"restrictEditing\":false}").restrictAllowedId);
        JsonAdapter<EditorUiCategory> categories = moshi.adapter(EditorUiCategory.class);
        // An absent visible_in_accent reads as false; an explicit true is kept.
        assertFalse(categories.fromJson("{\"name\":\"Text\",\"attrs\":[]}").visible_in_accent);
        assertTrue(categories.fromJson("{\"name\":\"Text\",\"visible_in_accent\":true,\"attrs\":[]}").visible_in_accent);
    }

    private static void assertFails(JsonAdapter<?> adapter, String json, String message) throws Exception {
        try {
            adapter.fromJson(json);
            // fail throws AssertionError, which the catch below does not take, so a parse that
            // succeeds fails the test.
            fail(json);
        } catch (JsonDataException expected) {
            // The message is compared exactly, including the JSON path.
            assertEquals(message, expected.getMessage());
        }
    }

    @Test
    public void missingOrNullRequiredKeysFail() throws Exception {
        // Several keys are missing here, yet only 'name' is reported.
        assertFails(themes, "{\"id\":\"t1\"}", "Required value 'name' missing at $");
        // With colors removed, explicit nulls for srMetadata and wallpaper are accepted, and only
        // colors is reported.
        assertFails(themes, THEME_HEAD.replace(",\"colors\":{\"accent\":\"ff2196f3\"}", "") + ",\"srMetadata\":null,\"wallpaper\":null}", "Required value 'colors' missing at $");
        // An explicit null fails at once with a path to that key, instead of a later missing-value
        // report.
        assertFails(themes, "{\"id\":null}", "Non-null value 'id' was null at $.id");
        assertFails(moshi.adapter(SRThemeMetadata.class), "{\"using_template\":true,\"template_id\":\"x\"}", "Required value 'restrictEditing' missing at $");
        assertFails(moshi.adapter(SRThemeMetadata.class), "{\"template_id\":null}", "Non-null value 'template_id' was null at $.template_id");
        assertFails(moshi.adapter(EditorUiCategory.class), "{\"name\":\"A\"}", "Required value 'attrs' missing at $");
        assertFails(moshi.adapter(EditorUiCategory.class), "{\"name\":\"A\",\"visible_in_accent\":true}", "Required value 'attrs' missing at $");
        // A null for a primitive boolean gives the reader's "Expected a boolean" message, unlike
        // the null checks on object fields.
        assertFails(moshi.adapter(EditorUiCategory.class), "{\"visible_in_accent\":null}", "Expected a boolean but was NULL at path $.visible_in_accent");
        assertFails(moshi.adapter(DeclaredAttribute.class), "{\"title\":\"T\",\"description\":\"D\"}", "Required value 'belong' missing at $");
        assertFails(moshi.adapter(DeclaredAttribute.class), "{\"title\":null}", "Non-null value 'title' was null at $.title");
        assertFails(moshi.adapter(PrebuiltTemplate.class), "{\"id\":\"a\",\"name\":\"A\",\"description\":\"x\",\"role\":\"r\",\"author\":\"me\",\"dark\":true,\"colors\":{}}", "Required value 'attrs' missing at $");
        assertFails(moshi.adapter(PrebuiltTemplate.class), "{\"dark\":null}", "Expected a boolean but was NULL at path $.dark");
        assertFails(moshi.adapter(PrebuiltTemplatesDatabase.class), "{\"desc\":\"d\"}", "Required value 'templates' missing at $");
        assertFails(moshi.adapter(EditorUi.class), "{\"desc\":\"d\",\"ui_categories\":null}", "Non-null value 'ui_categories' was null at $.ui_categories");
        // desc is reported even though attrs, the other key, is present.
        assertFails(moshi.adapter(AttributeDatabase.class), "{\"attrs\":{}}", "Required value 'desc' missing at $");
    }
}
