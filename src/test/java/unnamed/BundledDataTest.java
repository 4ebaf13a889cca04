/*
 * Loads the bundled JSON database through SRJsonDB under Robolectric and checks that its parts
 * agree. Every prebuilt template must carry the three home-card attributes, and each of its
 * attributes must resolve to a colour of eight lowercase hex digits. Every attribute key listed by
 * an editor UI category must exist in the attribute table and name that category as its owner.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ua.solmemex.reedit.db.objects.EditorUiCategory;
import ua.solmemex.reedit.db.objects.PrebuiltTemplate;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BundledDataTest {
    @Test
    public void bundledAssetsLoadAndHoldTogether() {
        Database db = SRJsonDB.load(RuntimeEnvironment.getApplication());
        assertFalse(db.prebuiltTemplates.isEmpty());
        for (PrebuiltTemplate template : db.prebuiltTemplates) {
            // The home card shows these three; each "%name" must name one of the template's colours.
            assertTrue(template.attrs.keySet().containsAll(java.util.Arrays.asList("accent", "background_page", "background_content")));
            for (String value : template.attrs.values()) {
                // A value starting with "%" is looked up in the template's colors map without the
                // prefix, so "%x" resolves to colors.get("x"); any other value must itself be the
                // hex colour.
                String color = value.startsWith("%") ? template.colors.get(value.substring(1)) : value;
                assertTrue(template.id + " " + value, color != null && color.matches("[0-9a-f]{8}"));
            }
        }
        // Only the first two categories are checked for visible_in_accent, so the list must hold
        // at least two.
        assertTrue(db.editorUi.uiCategories.get(0).visible_in_accent);
        assertFalse(db.editorUi.uiCategories.get(1).visible_in_accent);
        for (EditorUiCategory category : db.editorUi.uiCategories) {
            for (String key : category.attrs) {
                assertNotNull(key, db.attributes.attrs.get(key));
                assertEquals(category.name, db.attributes.attrs.get(key).belong);
            }
        }
    }
}
