package app.view;

/** How a cell is drawn: the icon scale and whether the label shows. */
public final class ViewOptions {
    public final float scale;
    public final boolean showLabel;

    public ViewOptions(float scale, boolean showLabel) {
        this.scale = scale;
        this.showLabel = showLabel;
    }
}
