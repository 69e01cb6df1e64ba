/*
 * Checks that Lookup hands out a fresh positive code on each call, small enough to stay clear of
 * resource ids.
 */
package app.meta;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LookupTest {

    @Test
    public void eachCodeIsANewViewIdBelowTheResourceIds() {
        int first = Lookup.INSTANCE.getCode();
        int second = Lookup.INSTANCE.getCode();
        assertNotEquals(first, second);
        // Android resource ids carry a package byte above 0x00FFFFFF, so codes below it cannot
        // equal them.
        assertTrue(first > 0 && second > 0 && second < 0x00FFFFFF);
    }
}
