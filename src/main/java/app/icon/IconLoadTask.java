/*
 * Runnable that IconCache uses in two modes. Mode 0 is the rendering pass submitted to the disk
 * executor. Any other mode is the one-second retry posted on the main handler, which just calls
 * processQueue again. The rendering pass holds mapLock for its whole run. It draws each pending
 * entry with IconUtils using the current LauncherPrefs corner and scale settings, saves it through
 * saveIcon and notifies each IconCacheListener. It then empties pendingApps and returns state to
 * 1.
 */
package app.icon;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import analytics.AnalyticsHolder;

import app.launcher.AppEntry;

import appsort.IconUtils;

import kotlin.jvm.internal.Intrinsics;

import prefs.LauncherPrefs;

import java.util.concurrent.CopyOnWriteArrayList;

public final class IconLoadTask implements Runnable {

    public final int mode;
    public final IconCache cache;

    public IconLoadTask(IconCache iconCache, int i) {
        this.mode = i;
        this.cache = iconCache;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                IconCache iconCache = this.cache;
                Intrinsics.checkNotNullParameter(iconCache, "this$0");
                // Clearing pendingRefresh first lets a queueStaleIcons call made during this pass
                // start the next one.
                if (iconCache.pendingRefresh && iconCache.pendingRefresh) {
                    iconCache.pendingRefresh = false;
                }
                // The whole pass holds mapLock, so queueStaleIcons blocks rather than changing
                // pendingApps mid-loop.
                synchronized (iconCache.mapLock) {
                    iconCache.state = 2;
                    Context context = iconCache.context;
                    // Read once per pass, so every icon in a pass uses the same corner and scale.
                    float roundedCorners = LauncherPrefs.getIconRoundedCorners();
                    float foregroundScale = LauncherPrefs.getIconForegroundScale();
                    int size = iconCache.pendingApps.size();
                    for (int index = 0; index < size; index++) {
                        // Progress is tracked as index/size, for example 3/10, before each entry.
                        AnalyticsHolder.getInstance().track("processed_icons", index + "/" + size);
                        AppEntry appEntry = (AppEntry) iconCache.pendingApps.get(index);
                        ResolveInfo resolveInfo = appEntry.resolveInfo;
                        // Entries without resolveInfo get no file and no listener call, yet are
                        // still cleared below.
                        if (resolveInfo != null) {
                            ActivityInfo activityInfo = resolveInfo.activityInfo;
                            PackageManager packageManager = iconCache.packageManager;
                            Intrinsics.checkNotNullExpressionValue(activityInfo, "activityInfo");
                            Bitmap createIconBitmap = IconUtils.createIconBitmap(context, IconUtils.getActivityIcon(context, packageManager, activityInfo, iconCache.density), roundedCorners, foregroundScale, iconCache.iconSize);
                            String entryId = appEntry.entryId;
                            iconCache.saveIcon(entryId, createIconBitmap);
                            // Listeners run on the executor thread while mapLock is held.
                            for (IconCacheListener listener : (CopyOnWriteArrayList<IconCacheListener>) iconCache.listeners) {
                                listener.onIconCached(entryId);
                            }
                        }
                    }
                    iconCache.pendingApps.clear();
                    AnalyticsHolder.getInstance().track("processed_icons", size + "/" + size);
                    AnalyticsHolder.getInstance().track("processing_icon", "");
                    // Back to idle, so the next processQueue call starts a pass instead of
                    // deferring.
                    iconCache.state = 1;
                }
                System.gc();
                return;
            default:
                // Any nonzero mode is the delayed retry.
                IconCache iconCache2 = this.cache;
                Intrinsics.checkNotNullParameter(iconCache2, "this$0");
                iconCache2.processQueue();
                return;
        }
    }
}
