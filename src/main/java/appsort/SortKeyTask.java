/*
 * Defers one comparison key for AppComparator: the task holds the comparator, both entries and a
 * kind number, and getValue runs that key only when firstNonZero reaches it. Kinds 0, 3 and 7
 * compare titles, 1, 4 and 8 component ids, and 2, 5 and 9 favorite status. Kind 6 compares first
 * install time, and any other kind compares last update time.
 */
package appsort;

import app.launcher.AppEntry;

import callbacks.SortValueProvider;

import kotlin.jvm.internal.Lambda;

public final class SortKeyTask extends Lambda implements SortValueProvider {
    public final int sortKind;
    public final AppComparator sorter;
    public final AppEntry firstApp;
    public final AppEntry secondApp;

    public SortKeyTask(AppComparator sorter, AppEntry firstEntry, AppEntry secondEntry, int sortKind) {
        // Arity 0: the task takes no arguments and only returns a result.
        super(0);
        this.sortKind = sortKind;
        this.sorter = sorter;
        this.firstApp = firstEntry;
        this.secondApp = secondEntry;
    }

    public final Integer compareByKind() {
        AppEntry firstEntry = firstApp;
        AppEntry secondEntry = secondApp;
        AppComparator comparator = sorter;
        return switch (sortKind) {
            case 0 -> AppComparator.compareTitle(comparator, firstEntry, secondEntry);
            case 1 -> AppComparator.compareComponentId(comparator, firstEntry, secondEntry);
            case 2 -> AppComparator.compareFavorite(comparator, firstEntry, secondEntry);
            case 3 -> AppComparator.compareTitle(comparator, firstEntry, secondEntry);
            case 4 -> AppComparator.compareComponentId(comparator, firstEntry, secondEntry);
            case 5 -> AppComparator.compareFavorite(comparator, firstEntry, secondEntry);
            // An entry without appInfo or packageInfo counts as install time 0, the earliest
            // possible value. Long.compare is used instead of subtraction, so large millisecond
            // gaps cannot overflow an int result.
            case 6 -> {
                comparator.getClass();
                long firstInstallTime = firstEntry != null && firstEntry.appInfo != null &&
                        firstEntry.appInfo.packageInfo != null ?
                        firstEntry.appInfo.packageInfo.firstInstallTime : 0;
                long secondInstallTime = secondEntry != null && secondEntry.appInfo != null &&
                        secondEntry.appInfo.packageInfo != null ?
                        secondEntry.appInfo.packageInfo.firstInstallTime : 0;
                yield Long.compare(firstInstallTime, secondInstallTime);
            }
            case 7 -> AppComparator.compareTitle(comparator, firstEntry, secondEntry);
            case 8 -> AppComparator.compareComponentId(comparator, firstEntry, secondEntry);
            case 9 -> AppComparator.compareFavorite(comparator, firstEntry, secondEntry);
            // Kind 10 lands here; missing package data counts as update time 0, as in kind 6.
            default -> {
                comparator.getClass();
                long firstUpdateTime = firstEntry != null && firstEntry.appInfo != null &&
                        firstEntry.appInfo.packageInfo != null ?
                        firstEntry.appInfo.packageInfo.lastUpdateTime : 0;
                long secondUpdateTime = secondEntry != null && secondEntry.appInfo != null &&
                        secondEntry.appInfo.packageInfo != null ?
                        secondEntry.appInfo.packageInfo.lastUpdateTime : 0;
                yield Long.compare(firstUpdateTime, secondUpdateTime);
            }
        };
    }

    /**
     * Boxes the result as an Integer, which firstNonZero reads back as a Number.
     */
    @Override
    public Object getValue() {
        return compareByKind();
    }
}
