package appsort;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

/**
 * Pads the view by the system bars. The view's own padding is kept beneath the insets; consume
 * stops the insets from reaching its children.
 */
public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final int mode;
    public final View view;
    public final boolean consume;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public PaddingInsetsListener(int mode, View view, boolean consume) {
        this.mode = mode;
        this.view = view;
        this.consume = consume;
        this.left = view.getPaddingLeft();
        this.top = view.getPaddingTop();
        this.right = view.getPaddingRight();
        this.bottom = view.getPaddingBottom();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom);
        return consume ? WindowInsetsCompat.CONSUMED : insets;
    }
}
