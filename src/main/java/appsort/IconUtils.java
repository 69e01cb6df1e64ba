/*
 * Helpers for launcher icons: loading an app or resource icon with a cached fallback, rasterizing
 * a drawable into a size-capped bitmap with rounded corners, and scaling a view's layout size from
 * dimension resources. createIconBitmap sends each layer through drawScaledIcon, which paints into
 * a temporary bitmap and redraws it through a rounded wrapper. getActivityIcon and getResourceIcon
 * fall back to getDefaultIcon on every failure they catch, and getDefaultIcon stores its first
 * result in the shared defaultIcon field.
 */
package appsort;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.prisafen.launcher.R;

import analytics.AnalyticsHolder;

import reporting.Analytics;
import reporting.EventQueue;
import reporting.LogEvent;

import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;

public abstract class IconUtils {
    public static final String[] emojis = {
            "❤",
            "🦄",
            "🐥",
            "🎂",
            "🍬",
            "🍭",
            "☕",
            "🧭",
            "🌈",
            "☃️",
            "🏆",
            "🧸",
            "👑",
            "🎧",
            "🧁",
            "🥐",
            "🍒",
            "🍀",
            "🦢",
            "🐢",
            "⛲"
    };
    public static MessageDigest digest;
    /**
     * Set by getDefaultIcon on its first call and returned as-is afterwards, whatever context or
     * density later callers pass.
     */
    public static Drawable defaultIcon;

    /**
     * A resource id of 0 or a non-positive dimension leaves that side unchanged, and a negative
     * scale or missing layout params leaves the view untouched. Dimensions are in pixels and the
     * product is truncated, so 48.0 at scale 1.5 gives 72.
     */
    public static void scaleLayout(float scale, int widthResId, int heightResId, View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Resources resources = view.getResources();
        float width = widthResId == 0 ? 0.0f : resources.getDimension(widthResId);
        float height = heightResId == 0 ? 0.0f : resources.getDimension(heightResId);
        if (!(scale < 0.0f)) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                if (width > 0.0f) {
                    layoutParams.width = (int) (width * scale);
                }
                if (height > 0.0f) {
                    // Height scales the height dimension by the same factor; it is not derived from
                    // the width.
                    layoutParams.height = (int) (scale * height);
                }
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Paints drawable into a temporary width by height bitmap with its bounds at dst, so any part
     * of dst outside the bitmap is cut off. That bitmap is then drawn onto canvas through a
     * RoundedBitmapDrawable placed at src. Each call also records the size as an analytics
     * parameter.
     */
    public static void drawScaledIcon(Context context, Canvas canvas, Drawable drawable, int width, int height, Rect src, Rect dst, float cornerRadius) {
        boolean antiAlias = true;
        drawable.setBounds(dst);
        AnalyticsHolder.getInstance().addParameter("icon_width_height", width + "_" + height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(width, heig… Bitmap.Config.ARGB_8888)");
        Canvas c = new Canvas(bitmap);
        // A drawable that throws while drawing is ignored, leaving the temporary bitmap blank or
        // partly drawn.
        try {
            drawable.draw(c);
        } catch (Exception e) {

        }
        Resources resources = context.getResources();
        RoundedBitmapDrawable wrapper = RoundedBitmapDrawableFactory.create(resources, bitmap);
        wrapper.setBounds(src);
        // Radii at or below 0.05 draw square corners.
        wrapper.setCornerRadius(cornerRadius);
        wrapper.setAntiAlias(antiAlias);
        wrapper.draw(canvas);
        // Freed only after the wrapper has drawn it onto canvas, since the wrapper reads its
        // pixels while drawing.
        bitmap.recycle();
    }

    /**
     * cornerRatio and paddingRatio are both multiplied by the drawable's intrinsic width. For
     * example, width 108 at paddingRatio 1.5 gives padding (int)(162 - 108) = 54.
     */
    public static Bitmap createIconBitmap(Context context, Drawable drawable, float cornerRatio, float paddingRatio, int maxSize) {
        Intrinsics.checkNotNullParameter(context, "context");
        float intrinsicWidth = drawable.getIntrinsicWidth();
        float cornerRadius = intrinsicWidth * cornerRatio;
        float paddedWidth = intrinsicWidth * paddingRatio;
        // Padding comes from the unclamped intrinsic width, so it does not shrink when the bitmap
        // is capped at maxSize.
        int padding = (int) (paddedWidth - intrinsicWidth);
        Bitmap bitmap;
        int i = Build.VERSION.SDK_INT;
        if (i >= Build.VERSION_CODES.O && (drawable instanceof AdaptiveIconDrawable)) {
            AdaptiveIconDrawable icon = (AdaptiveIconDrawable) drawable;
            int width = icon.getIntrinsicWidth();
            int height = icon.getIntrinsicHeight();
            // A side of 0 or less gives a 1x1 bitmap; if either side exceeds maxSize both become
            // maxSize, so a 200x100 icon with maxSize 144 becomes 144x144 and loses its aspect
            // ratio.
            if (width > 0 && height > 0) {
                if (width > maxSize || height > maxSize) {
                    height = maxSize;
                    width = maxSize;
                }
            } else {
                height = 1;
                width = 1;
            }
            Rect src = new Rect(0, 0, width, height);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(width, heig… Bitmap.Config.ARGB_8888)");
            Canvas canvas = new Canvas(bitmap);
            // A paddingRatio below 1 gives negative padding, clamped to 0 so dst never shrinks
            // inside the bitmap.
            if (padding < 0) {
                padding = 0;
            }
            // dst extends padding past every edge, enlarging each layer and cropping its outer
            // ring: width 108 with padding 54 gives bounds -54..162, so the middle half of the
            // layer fills the bitmap.
            Rect dst = new Rect(-padding, -padding, padding + width, padding + height);
            Drawable bg = icon.getBackground();
            if (bg != null) {
                // Background is drawn before foreground so the foreground lies on top; each layer
                // gets its own rounded corners with the same radius.
                drawScaledIcon(context, canvas, bg, width, height, src, dst, cornerRadius);
            }
            Drawable fg = icon.getForeground();
            if (fg != null) {
                drawScaledIcon(context, canvas, fg, width, height, src, dst, cornerRadius);
            }
        } else {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // Same size rule as the adaptive branch.
            if (width > 0 && height > 0) {
                if (width > maxSize || height > maxSize) {
                    height = maxSize;
                    width = maxSize;
                }
            } else {
                height = 1;
                width = 1;
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(width, heig… Bitmap.Config.ARGB_8888)");
            Canvas canvas = new Canvas(bitmap);
            // A negative cornerRadius skips drawing and returns a transparent bitmap.
            if (cornerRadius >= 0.0f) {
                Rect src = new Rect(0, 0, width, height);
                drawScaledIcon(context, canvas, drawable, width, height, src, src, cornerRadius);
            }
        }
        return bitmap;
    }

    /**
     * Tries default_icon at the given density, then without a density, and falls back to an empty
     * ColorDrawable, so the result is never null.
     */
    public static Drawable getDefaultIcon(Context context, int density) {
        Drawable value;
        Drawable drawable = defaultIcon;
        if (drawable != null) {
            return drawable;
        }
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        Drawable icon = null;
        try {
            icon = ResourcesCompat.getDrawableForDensity(res, R.drawable.default_icon, density, theme);
        } catch (Resources.NotFoundException e) {
            try {
                icon = ResourcesCompat.getDrawable(res, R.drawable.default_icon, theme);
            } catch (Resources.NotFoundException ignored) {
                icon = null;
            }
        }
        if (icon == null) {
            value = new ColorDrawable();
        } else {
            value = icon;
        }
        defaultIcon = value;
        return value;
    }

    /**
     * ActivityInfo.getIconResource gives the activity's own icon or, when it has none, the
     * application's. An app whose package can no longer be found gets the default icon.
     */
    public static Drawable getActivityIcon(Context context, PackageManager packageManager, ActivityInfo activityInfo, int density) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageManager, "packageManager");
        try {
            Resources res = packageManager.getResourcesForApplication(activityInfo.applicationInfo);
            Intrinsics.checkNotNullExpressionValue(res, "packageManager.getResour…vityInfo.applicationInfo)");
            return getResourceIcon(context, res, activityInfo.getIconResource(), density);
        } catch (PackageManager.NameNotFoundException e) {
            return getDefaultIcon(context, density);
        }
    }

    public static Drawable getResourceIcon(Context context, Resources res, int iconRes, int density) {
        Drawable icon = null;
        Intrinsics.checkNotNullParameter(context, "context");
        // 0 is never a valid resource id, so it goes straight to the default icon.
        if (iconRes == 0) {
            return getDefaultIcon(context, density);
        }

        try {
            Resources.Theme theme = context.getTheme();
            Drawable iconData = ResourcesCompat.getDrawableForDensity(
                    res, iconRes, density, theme);
            // A null drawable throws NullPointerException here, which the generic catch logs and
            // reports before falling back.
            Intrinsics.checkNotNull(iconData);
            icon = iconData;
        } catch (Resources.NotFoundException e) {

        } catch (OutOfMemoryError e) {

        } catch (NoSuchMethodError e) {

        } catch (Exception e) {
            // Not-found, out-of-memory and missing-method failures fall back silently; any other
            // exception is logged with the milliseconds since analytics start and reported before
            // the default icon is used.
            Analytics analytics = AnalyticsHolder.getInstance().analytics;
            long elapsed = System.currentTimeMillis() - analytics.startTime;
            EventQueue eventQueue = analytics.eventQueue;
            LogEvent logEvent = new LogEvent(eventQueue, elapsed, "exception occurred. reporting and ignoring.");
            eventQueue.worker.submit(logEvent);
            AnalyticsHolder.getInstance().reportException(e);
        }
        return icon == null ? getDefaultIcon(context, density) : icon;
    }
}
