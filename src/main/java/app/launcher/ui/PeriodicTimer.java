/*
 * Repeating timer for AboutSettingsFragment. Each 2-second countdown restarts itself in onFinish,
 * so it runs until cancelled. Each tick re-checks one preference state: regenerate icons for mode
 * 0, reload app list otherwise.
 */
package app.launcher.ui;

import android.os.CountDownTimer;

public final class PeriodicTimer extends CountDownTimer {
    public final int mode;
    public final AboutSettingsFragment owner;
    
    public PeriodicTimer(AboutSettingsFragment aboutSettingsFragment, int mode) {
        super(2000L, 2000L);
        this.mode = mode;
        this.owner = aboutSettingsFragment;
    }

    @Override
    public void onTick(long j) {
        int mode = this.mode;
        AboutSettingsFragment owner = this.owner;
        switch (mode) {
            case 0:
                owner.updateRegenerateIconsState();
                return;
            default:
                owner.updateReloadAppListState();
                return;
        }
    }

    @Override
    public void onFinish() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                // Both modes restart the same way; only onTick depends on mode.
                start();
                return;
            default:
                start();
                return;
        }
    }
}
