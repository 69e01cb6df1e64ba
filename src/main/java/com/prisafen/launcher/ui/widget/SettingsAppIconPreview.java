/*
 * Settings preview that shows one app icon in a custom shape. At construction it copies the
 * AppListManager snapshot, and onFinishInflate picks a random app if none is set. applyPreview
 * asks the AppListManager to draw the chosen app's icon with the current corner and foreground
 * values, then sets its title. The scale setter resizes the inner AppIconView instead. The chosen
 * app and the three values go through SettingsPreviewState, so a recreated view shows the same
 * app.
 */
package com.prisafen.launcher.ui.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisafen.launcher.R;
import com.prisafen.launcher.app.App;

import app.icon.AppListManager;
import app.icon.IconCache;
import app.icon.IconViewUpdater;

import app.launcher.AppEntry;

import app.settings2.ClickDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import widgetparts.PreviewAnimationListener;
import widgetparts.SettingsPreviewState;

public final class SettingsAppIconPreview extends LinearLayout {
    /**
     * Null until an app is picked or restored, and applyPreview does nothing while it is null.
     */
    public String appEntryId;
    public String title;
    public final Animation fadeOutAnimation;
    public final Animation fadeInAnimation;
    public final AppIconView iconView;
    public float iconScale;
    public float iconRoundedCorners;
    public float iconForegroundScale;
    public final View iconContainer;
    public boolean isAnimating;
    /**
     * A list copy of the snapshot values taken at construction, so apps added later are not
     * offered.
     */
    public final ArrayList<AppEntry> apps;

    public final void pickRandomApp() {
        ArrayList<AppEntry> appsList = this.apps;
        int size = appsList.size();
        // With no apps, appEntryId stays null and the preview stays blank.
        if (size == 0) {
            return;
        }
        // For example, with 30 apps the index is between 0 and 29.
        int randomIndex = (new Random()).nextInt(size);
        AppEntry item = appsList.get(randomIndex);
        this.appEntryId = item.entryId;
        this.title = item.appInfo.getTitle();
    }

    public final void applyPreview() {
        String selectedEntryId = this.appEntryId;
        if (selectedEntryId == null) {
            return;
        }
        AppIconView appView = this.iconView;
        ImageView imageView = appView.getIconImageView();
        if (imageView != null) {
            App app = App.instance;
            IconCache iconCache = App.instance.getApplicationIconManager();
            float roundedCorners = this.iconRoundedCorners;
            float foregroundScale = this.iconForegroundScale;
            // The icon is drawn by an IconViewUpdater handed to requestAppsSnapshot. iconScale is
            // not passed here; it acts through the AppIconView scale.
            App.instance
                    .getApplicationListManager().requestAppsSnapshot(
                            new IconViewUpdater(
                                    selectedEntryId,
                                    imageView,
                                    iconCache,
                                    roundedCorners,
                                    foregroundScale));
        }
        // Set even when the icon view is absent.
        appView.setText(this.title);
    }

    public final void onFinishInflate() {
        super.onFinishInflate();
        if (this.appEntryId == null) {
            // Picking does not draw. The icon and title appear on the next applyPreview, for
            // example from a setter.
            this.pickRandomApp();
        } else {
            this.applyPreview();
        }
    }

    public final void onRestoreInstanceState(@Nullable Parcelable state) {
        SettingsPreviewState localState = null;
        if (state instanceof SettingsPreviewState) {
            localState = (SettingsPreviewState) state;
            super.onRestoreInstanceState((Parcelable) localState.getSuperState());
            // These setters run applyPreview with whatever id is current. The final call below
            // draws the restored app with all restored values.
            this.setIconScaleValue(localState.iconScale);
            this.setIconRoundedCornersValue(localState.iconRoundedCorners);
            this.setIconForegroundScaleValue(localState.iconForegroundScale);
            this.appEntryId = localState.appEntryId;
            this.title = localState.title;
            this.applyPreview();
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    public final Parcelable onSaveInstanceState() {
        // Android saves and restores view state only for a view that has an id.
        Parcelable superState = super.onSaveInstanceState();
        SettingsPreviewState stateCopy = new SettingsPreviewState(superState);
        stateCopy.iconScale = this.iconScale;
        stateCopy.iconRoundedCorners = this.iconRoundedCorners;
        stateCopy.iconForegroundScale = this.iconForegroundScale;
        stateCopy.appEntryId = this.appEntryId;
        stateCopy.title = this.title;
        return (Parcelable) stateCopy;
    }

    public final void setIconForegroundScaleValue(float value) {
        this.iconForegroundScale = value;
        // Redraws the icon at once with the new value.
        this.applyPreview();
    }

    public final void setIconRoundedCornersValue(float value) {
        this.iconRoundedCorners = value;
        this.applyPreview();
    }

    public final void setIconScaleValue(float value) {
        this.iconScale = value;
        // Resizes the cell only; the icon is not reloaded.
        this.iconView.setScale(value);
    }

    public final float getIconForegroundScaleValue() {
        return this.iconForegroundScale;
    }

    public final float getIconRoundedCornersValue() {
        return this.iconRoundedCorners;
    }

    public final float getIconScaleValue() {
        return this.iconScale;
    }

    public SettingsAppIconPreview(@NonNull final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.icon_scale_preview_fade_out);
        this.fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.icon_scale_preview_fade_in);
        this.fadeOutAnimation.setAnimationListener(new PreviewAnimationListener(this, 1));
        this.fadeInAnimation.setAnimationListener(new PreviewAnimationListener(this, 0));
        LayoutInflater.from(context).inflate(R.layout.settings_app_icon_preview, this);
        View foundView = this.findViewById(R.id.app_icon_view);
        // The views are looked up after inflation, since the layout supplies them.
        this.iconView = (AppIconView) foundView;
        foundView = this.findViewById(R.id.app_icon_image_view_container);
        this.iconContainer = (View) foundView;
        this.iconContainer.setOnClickListener(new ClickDispatcher(this, 2));
        ImageView favoriteIndicator = (ImageView) this.iconView.getFavoriteIndicatorView();
        if (favoriteIndicator != null) {
            // Hidden once at construction; setData is never called on this view here, so nothing
            // resets it.
            favoriteIndicator.setVisibility(View.INVISIBLE);
        }
        // App.instance must exist before this view is inflated.
        AppListManager appListRegistry = App.instance
                .getApplicationListManager();
        HashMap<String, AppEntry> applicationItems = 
                appListRegistry.getAppsSnapshot();
        this.apps = new ArrayList<AppEntry>(applicationItems
                .values());
    }
}
