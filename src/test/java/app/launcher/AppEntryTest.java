/*
 * Pins down three equality rules: AppInfo compares by component alone, AppFlags by every flag
 * including removed, and AppEntry by its info and its flags together.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppEntryTest {

    private static AppFlags flags(boolean favorite, boolean hidden) {
        AppFlags flags = new AppFlags();
        flags.setFavorite(favorite);
        flags.setHidden(hidden);
        return flags;
    }

    @Test
    public void appInfoIsEqualByComponentAlone() {
        AppInfo info = new AppInfo("pkg", "Main", "Title", null, null);
        // The component id joins the package and the class with a slash.
        assertEquals("pkg/Main", info.componentId);
        // An AppInfo with a different title still compares equal and hashes the same.
        assertEquals(info, new AppInfo("pkg", "Main", "Other title", null, null));
        assertEquals(info.hashCode(), new AppInfo("pkg", "Main", "Other title", null, null).hashCode());
        assertNotEquals(info, new AppInfo("pkg", "Other", "Title", null, null));
        // The launch intent targets that same component.
        assertEquals("pkg/Main", info.launchIntent.getComponent().flattenToString());
    }

    @Test
    public void flagsAndEntriesCompareEveryFlag() throws Exception {
        assertEquals(flags(true, false), flags(true, false));
        assertNotEquals(flags(true, false), flags(true, true));
        AppFlags removed = flags(true, false);
        // The removed flag alone makes otherwise equal flags differ.
        removed.setRemoved(true);
        assertNotEquals(flags(true, false), removed);
        assertEquals(removed, removed.clone());

        AppInfo info = new AppInfo("pkg", "Main", "Title", null, null);
        assertEquals(new AppEntry(info, flags(false, true)), new AppEntry(info, flags(false, true)));
        // Entries with the same info differ once their flags differ.
        assertNotEquals(new AppEntry(info, flags(false, true)), new AppEntry(info, flags(false, false)));
    }
}
