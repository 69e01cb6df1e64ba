package viewutils;

import android.view.View;
import android.view.ViewGroup;

/** Sizes views to a scale of their dimens. */
public final class ViewScaler {
    private ViewScaler() {
    }

    /** Sets the view's width and height to scale times the two dimens; a 0 id leaves that side. */
    public static void scaleLayout(float scale, int widthRes, int heightRes, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (widthRes != 0) {
            params.width = Math.round(scale * view.getResources().getDimension(widthRes));
        }
        if (heightRes != 0) {
            params.height = Math.round(scale * view.getResources().getDimension(heightRes));
        }
        view.setLayoutParams(params);
    }
}
