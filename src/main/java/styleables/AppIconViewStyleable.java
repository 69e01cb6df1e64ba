package styleables;

import com.prisafen.launcher.R;

/** AppIconView's attributes, read by position (see res/values/attrs_app_icon_view.xml). */
public final class AppIconViewStyleable {
    public static final int[] ATTRS = R.styleable.AppIconView;

    private AppIconViewStyleable() {
    }
}
