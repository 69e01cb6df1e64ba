/*
 * Direction; anything but Ascending makes AppComparator swap its two entries.
 */
package appsort;

public enum SortOrder {
    Ascending,
    Descending;

    SortOrder() {
    }
}
