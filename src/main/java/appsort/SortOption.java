/*
 * Sort keys; AppComparator switches on the ordinal, so order is significant.
 */
package appsort;

public enum SortOption {
    Alphabetical,
    FirstInstallTime,
    LastUpdateTime;

    SortOption() {
    }
}
