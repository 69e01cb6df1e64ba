/*
 * Orders launcher app entries by a sort option, direction and favorite placement fixed at
 * construction, optionally read from LauncherPrefs. compare swaps the entries unless the order is
 * Ascending, then passes firstNonZero a chain of SortKeyTask keys for the chosen option. Each task
 * calls back into the static helpers here, so later keys run only to break ties. Favorite status
 * is always the first key, and title then component id are always the last two.
 */
package appsort;

import app.launcher.AppEntry;

import callbacks.SortValueProvider;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import prefs.LauncherPrefs;

import java.text.Collator;
import java.util.Comparator;

public final class AppComparator implements Comparator {
    public final SortOption sortOption;
    public final SortOrder sortOrder;
    public final FavoritePlacement favoritePlacement;
    public final Collator collator;

    /**
     * Mask bits 1, 2 and 4 read the sort option, sort order and favorite placement from
     * LauncherPrefs; with bit 4 clear the passed placement is kept. All three must end up non-null
     * or the checks throw.
     */
    public AppComparator(FavoritePlacement favoritePlacement, int mask) {
        SortOption sortOption = (mask & 1) != 0 ? LauncherPrefs.getSortOption() : null;
        SortOrder sortOrder = (mask & 2) != 0 ? LauncherPrefs.getSortOrder() : null;
        favoritePlacement = (mask & 4) != 0 ? LauncherPrefs.getFavoritePlacement() : favoritePlacement;
        Intrinsics.checkNotNullParameter(sortOption, "sortOption");
        Intrinsics.checkNotNullParameter(sortOrder, "sortOrder");
        Intrinsics.checkNotNullParameter(favoritePlacement, "favoritePlacement");

        this.sortOption = sortOption;
        this.sortOrder = sortOrder;
        this.favoritePlacement = favoritePlacement;
        Collator collator = Collator.getInstance();
        Intrinsics.checkNotNullExpressionValue(collator, "getInstance()");
        this.collator = collator;
        // Strength 0 is Collator.PRIMARY, so strings that differ only in case or accents compare
        // as equal and fall through to the next key.
        collator.setStrength(0);
    }

    /**
     * Boolean.compare puts non-favorites first, and a null entry or appState counts as
     * non-favorite. The flip depends on sortOrder because compare has already swapped the entries
     * for Descending. With Beginning and Descending, a favorite first entry arrives second, giving
     * Boolean.compare(false, true) = -1, so it still sorts first.
     */
    public static final int compareFavorite(AppComparator comparator, AppEntry firstEntry, AppEntry secondEntry) {
        comparator.getClass();
        if (comparator.favoritePlacement != FavoritePlacement.Default) {
            boolean firstIsFavorite = firstEntry != null && firstEntry.appState != null && firstEntry.appState.isFavorite();
            boolean secondIsFavorite = secondEntry != null && secondEntry.appState != null && secondEntry.appState.isFavorite();

            int booleanCompare = Boolean.compare(firstIsFavorite, secondIsFavorite);
            if ((comparator.favoritePlacement == FavoritePlacement.Beginning
                    && comparator.sortOrder == SortOrder.Ascending)
                    || (comparator.favoritePlacement == FavoritePlacement.End
                    && comparator.sortOrder == SortOrder.Descending))
                booleanCompare *= -1;
            return booleanCompare;
        } else return 0;
    }

    public static final int compareComponentId(AppComparator comparator, AppEntry firstEntry, AppEntry secondEntry) {
        comparator.getClass();
        String firstComponentId = firstEntry != null && firstEntry.appInfo != null
                ? firstEntry.appInfo.componentId : null;
        String secondComponentId = secondEntry != null && secondEntry.appInfo != null
                ? secondEntry.appInfo.componentId : null;

        return comparator.collator.compare(firstComponentId, secondComponentId);
    }

    public static final int compareTitle(AppComparator comparator, AppEntry firstEntry, AppEntry secondEntry) {
        comparator.getClass();
        String firstTitle = firstEntry != null && firstEntry.appInfo != null
                ? firstEntry.appInfo.getTitle() : null;
        String secondTitle = secondEntry != null && secondEntry.appInfo != null
                ? secondEntry.appInfo.getTitle() : null;

        return comparator.collator.compare(firstTitle, secondTitle);
    }

    /**
     * Asks each provider in order and returns the first non-zero value, or 0 when all keys tie.
     */
    public static int firstNonZero(SortValueProvider... args) {
        for (SortValueProvider provider : args) {
            int value = ((Number) provider.getValue()).intValue();
            if (value != 0) {
                return value;
            }
        }
        return 0;
    }

    @Override
    public int compare(Object o1, Object o2) {
        AppEntry firstEntry = (AppEntry) o1;
        AppEntry secondEntry = (AppEntry) o2;
        // Swapping the entries rather than negating one result reverses every key, tie-breakers
        // included.
        if (sortOrder != SortOrder.Ascending) {
            AppEntry swapped = secondEntry;
            secondEntry = firstEntry;
            firstEntry = swapped;
        }
        // Kind numbers select branches in SortKeyTask.compareByKind; the update-time key for
        // LastUpdateTime is kind 10, which is handled by that method's default branch.
        switch(sortOption.ordinal()) {
            case 0:
                return firstNonZero(
                        new SortKeyTask(this, firstEntry, secondEntry, 2),
                        new SortKeyTask(this, firstEntry, secondEntry, 3),
                        new SortKeyTask(this, firstEntry, secondEntry, 4));
            case 1:
                return firstNonZero(
                        new SortKeyTask(this, firstEntry, secondEntry, 5),
                        new SortKeyTask(this, firstEntry, secondEntry, 6),
                        new SortKeyTask(this, firstEntry, secondEntry, 7),
                        new SortKeyTask(this, firstEntry, secondEntry, 8));
            case 2:
                return firstNonZero(
                        new SortKeyTask(this, firstEntry, secondEntry, 9),
                        new SortKeyTask(this, firstEntry, secondEntry, 10),
                        new SortKeyTask(this, firstEntry, secondEntry, 0),
                        new SortKeyTask(this, firstEntry, secondEntry, 1));
        }
        throw new NoWhenBranchMatchedException();
    }
}
