/*
 * Checks that AllCapsTransformation uppercases with the context's locale and passes null through.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AllCapsTransformationTest {
    @Test
    @Config(qualifiers = "tr")
    public void allCapsUsesTheContextLocale() {
        AllCapsTransformation caps = new AllCapsTransformation(RuntimeEnvironment.getApplication());
        // Under the Turkish locale, a lowercase i becomes dotted capital İ, not I.
        assertEquals("TİTLE", caps.getTransformation("title", null));
        assertNull(caps.getTransformation(null, null));
    }
}
