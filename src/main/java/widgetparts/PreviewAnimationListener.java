package widgetparts;

import android.view.animation.Animation;

import com.prisafen.launcher.ui.widget.SettingsAppIconPreview;

/**
 * Mode 1 (fade out): the preview is busy from the start; at the end it draws the newly picked app
 * and fades in. Mode 0 (fade in): at the end the preview takes clicks again.
 */
public final class PreviewAnimationListener implements Animation.AnimationListener {
    public final SettingsAppIconPreview preview;
    public final int mode;

    public PreviewAnimationListener(SettingsAppIconPreview preview, int mode) {
        this.preview = preview;
        this.mode = mode;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (mode == 1) {
            preview.isAnimating = true;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (mode == 1) {
            preview.applyPreview();
            preview.iconContainer.startAnimation(preview.fadeInAnimation);
        } else {
            preview.isAnimating = false;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
