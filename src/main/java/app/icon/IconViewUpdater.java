/*
 * AppMapListener that, given an app map, renders the icon for one key straight into an ImageView.
 * It uses IconUtils with the IconCache's package manager, density and icon size, plus its own
 * corner and foreground-scale values. No cached file or memory bitmap is read here; each call
 * draws the icon afresh.
 */
package app.icon;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;

import app.launcher.AppEntry;
import app.launcher.AppMapListener;

import appsort.IconUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class IconViewUpdater implements AppMapListener {
    public final String key;
    public final ImageView view;
    public final IconCache cache;
    /**
     * Corner and scale come from the caller, not from LauncherPrefs as in IconLoadTask.
     */
    public final float roundedCorners;
    public final float foregroundScale;

    public IconViewUpdater(String key, ImageView imageView, IconCache iconCache, float roundedCorners, float foregroundScale) {
        this.key = key;
        this.view = imageView;
        this.cache = iconCache;
        this.roundedCorners = roundedCorners;
        this.foregroundScale = foregroundScale;
    }

    @Override
    public final void onAppsLoaded(HashMap hashMap) {
        String key = this.key;
        // A missing key, a null entry or an absent resolveInfo leaves the view unchanged.
        if (hashMap.containsKey(key)) {
            AppEntry appEntry = (AppEntry) hashMap.get(key);
            if (appEntry == null) {
                return;
            }
            ResolveInfo resolveInfo = appEntry.resolveInfo;
            if (resolveInfo != null) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                ImageView imageView = this.view;
                Context context = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                IconCache iconCache = this.cache;
                PackageManager packageManager = iconCache.packageManager;
                Intrinsics.checkNotNullExpressionValue(activityInfo, "activityInfo");
                // setImageBitmap touches the view, so the map must be delivered on the main
                // thread; AppListManager.requestAppsSnapshot calls this on the requesting thread.
                imageView.setImageBitmap(
                        IconUtils.createIconBitmap(context, IconUtils.getActivityIcon(context, packageManager, activityInfo, iconCache.density), this.roundedCorners, this.foregroundScale, iconCache.iconSize));
            }
        }
    }
}
