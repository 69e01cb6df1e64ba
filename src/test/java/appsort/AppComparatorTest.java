/*
 * Checks AppComparator against the three stored sort settings. The option picks the key (title,
 * first install time or last update time), and the order picks the direction. The placement leaves
 * favourites where sorting puts them or moves them to the start or the end. Each case writes the
 * settings, sorts three fixed entries and compares their titles.
 */
package appsort;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;

import app.launcher.AppEntry;
import app.launcher.AppFlags;
import app.launcher.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.LauncherPrefs;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppComparatorTest {
    /**
     * The title doubles as the package suffix, and the flags mark the entry as a favourite or not.
     */
    private static AppEntry entry(String title, long installed, long updated, boolean favorite) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.firstInstallTime = installed;
        packageInfo.lastUpdateTime = updated;
        AppFlags flags = new AppFlags();
        flags.setFavorite(favorite);
        return new AppEntry(new AppInfo("pkg." + title, "Main", title, null, packageInfo), flags);
    }

    /**
     * Apple, Banana and cherry have install times 3, 1 and 2 and update times 1, 3 and 2, and only
     * Banana is a favourite.
     */
    private static final AppEntry APPLE = entry("apple", 3, 1, false);
    private static final AppEntry BANANA = entry("Banana", 1, 3, true);
    private static final AppEntry CHERRY = entry("cherry", 2, 2, false);

    private static List<String> sorted(int option, int order, int placement) {
        // commit writes synchronously, so the settings are in place before the comparator is built
        // and used.
        LauncherPrefs.preferences.edit().putInt("key_app_sort_option", option)
                .putInt("key_app_sort_order", order).putInt("key_app_sort_favorite_placement", placement).commit();
        // A mutable copy, because List.of is immutable and sort works in place.
        List<AppEntry> entries = new ArrayList<>(List.of(CHERRY, APPLE, BANANA));
        entries.sort(new AppComparator(null, 7));
        List<String> titles = new ArrayList<>();
        for (AppEntry entry : entries) {
            titles.add(entry.appInfo.getTitle());
        }
        return titles;
    }

    @Test
    public void sortsByTheStoredOptionOrderAndPlacement() {
        // Title order ignores case, so "Banana" sorts between "apple" and "cherry"; with placement
        // 0, the favourite stays where its title puts it.
        assertEquals(List.of("apple", "Banana", "cherry"), sorted(0, 0, 0));
        assertEquals(List.of("cherry", "Banana", "apple"), sorted(0, 1, 0));
        // Option 1 sorts by install time, 1, 2, 3; option 2 in descending order sorts by update
        // time, 3, 2, 1.
        assertEquals(List.of("Banana", "cherry", "apple"), sorted(1, 0, 0));
        assertEquals(List.of("Banana", "cherry", "apple"), sorted(2, 1, 0));
    }

    @Test
    public void favouritesKeepTheirPlaceInEitherOrder() {
        // Placement 1 puts Banana first whether the rest ascend or descend, and placement 2 puts
        // it last.
        assertEquals(List.of("Banana", "apple", "cherry"), sorted(0, 0, 1));
        assertEquals(List.of("Banana", "cherry", "apple"), sorted(0, 1, 1));
        assertEquals(List.of("apple", "cherry", "Banana"), sorted(0, 0, 2));
        assertEquals(List.of("cherry", "apple", "Banana"), sorted(0, 1, 2));
    }

    @Test
    public void unknownOrdinalsFallBackToTheDefaults() {
        // The out-of-range values 9, -1 and 7 give the same order as 0, 0, 0.
        assertEquals(List.of("apple", "Banana", "cherry"), sorted(9, -1, 7));
    }
}
