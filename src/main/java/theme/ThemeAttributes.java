/*
 * Holds twelve attribute ids in one static array, so each id is reached by its position.
 */
package theme;

public abstract class ThemeAttributes {
    public static final int[] attrIds = {
            16842948,
            16842987,
            16842993,
            2130969085,
            2130969086,
            2130969087,
            2130969098,
            2130969099,
            2130969261,
            2130969585,
            2130969658,
            2130969673
    };
}
