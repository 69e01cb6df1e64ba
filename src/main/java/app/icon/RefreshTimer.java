/*
 * CountDownTimer that drives AppListManager in one of two modes chosen by type. Type 1 runs
 * one-second cycles that push a copy of the entry map to every AppsListener when dirty is set. Any
 * other type runs 15-second cycles that call scheduleRefresh. onFinish restarts the timer in both
 * modes, so it repeats until cancelled.
 */
package app.icon;

import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.HashMap;

public final class RefreshTimer extends CountDownTimer {
    public final int type;
    public final AppListManager manager;

    public RefreshTimer(AppListManager appListManager, int i) {
        // Type 1 uses 1000 ms for both length and tick interval; every other type uses 15000 ms.
        super(i != 1 ? 15000L : 1000L, i != 1 ? 15000L : 1000L);
        this.type = i;
        this.manager = appListManager;
    }

    @Override
    public final void onFinish() {
        switch (this.type) {
            case 0:
                this.start();
                return;
            default:
                this.start();
                return;
        }
    }

    @Override
    public final void onTick(long ms) {
        switch (this.type) {
            case 0:
                this.manager.scheduleRefresh();
                return;
            default:
                // dirty is cleared before the copy, so a change made during dispatch sets it again
                // and goes out on the next tick.
                if (this.manager.dirty) {
                    this.manager.dirty = false;

                    AppListManager appListManager = this.manager;
                    HashMap map;
                    synchronized (appListManager.lock) {
                        map = new HashMap(appListManager.entries);
                    }
                    // Listeners are called after lock is released, holding only the listener
                    // list's own lock.
                    synchronized (appListManager.listeners) {
                        for (AppsListener listener : (ArrayList<AppsListener>) appListManager.listeners) {
                            listener.onAppsChanged(map);
                        }
                    }
                }
                return;
        }
    }
}
