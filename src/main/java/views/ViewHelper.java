package views;

import android.view.View;

public final class ViewHelper {
    private ViewHelper() {}

    /**
     * Whether a drag may start on view: it must be visible and enabled.
     */
    public static boolean canStartDrag(View view) {
        return view.getVisibility() == View.VISIBLE && view.isEnabled();
    }
}
