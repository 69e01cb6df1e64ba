/*
 * Where favorites go; with Default, favorite status is no sort key.
 */
package appsort;

public enum FavoritePlacement {
    Default,
    Beginning,
    End;

    FavoritePlacement() {
    }
}
