package widgetparts;

/** The dimen resource ids that AppIconView scales: 0 leaves that size as laid out. */
public final class AppIconScaleParams {
    public int cellWidth;
    public int cellHeight;
    public int iconWidth;
    public int iconHeight;
    public int titleTextSize;
}
