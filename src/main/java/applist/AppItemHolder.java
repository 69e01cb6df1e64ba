package applist;

import android.view.View;

import com.prisafen.launcher.ui.widget.AppIconView;

/** An app cell with its listener: ClickDispatcher case 1 hands a tap on source to the listener. */
public final class AppItemHolder {
    public static final int DEFAULT_INDEX = 0;
    public final View source;
    public final AppIconView appView;
    public final AppClickListener clickListener;

    public AppItemHolder(View source, AppIconView appView, AppClickListener clickListener) {
        this.source = source;
        this.appView = appView;
        this.clickListener = clickListener;
    }
}
