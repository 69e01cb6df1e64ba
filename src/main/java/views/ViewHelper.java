package views;

import android.view.View;

public final class ViewHelper {
    private ViewHelper() {}

    /**
     * Whether a drag may start on view: it must be visible and enabled.
     */
    public static boolean startDrag(View view) {
        return view.getVisibility() == View.VISIBLE && view.isEnabled();
    }
}
