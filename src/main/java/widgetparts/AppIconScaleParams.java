package widgetparts;

/** The dimen ids an AppIconView scales: cell, icon and title text sizes (0 leaves one as laid out). */
public final class AppIconScaleParams {
    public int cellWidth;
    public int cellHeight;
    public int iconWidth;
    public int iconHeight;
    public int titleTextSize;
}
