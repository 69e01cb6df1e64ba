/*
 * Frame layout that shows one app cell. It inflates a child layout chosen by inflateLayout, finds
 * the icon, title, version and favorite views, and applies styled attributes. setData stores an
 * AppEntry, and updateViews maps the entry's favorite and hidden state and title onto the
 * children. updateViews then calls applyScale, which resizes the cell, the icon and the title text
 * by scale, using the dimension resource ids in scaleParams. Any child may be absent from the
 * inflated layout, so every access is null-checked.
 */
package com.prisafen.launcher.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisafen.launcher.R;

import app.launcher.AppEntry;

import widgetparts.AppIconScaleParams;

import appsort.IconUtils;

public class AppIconView extends FrameLayout {

    @Nullable
    public TextView titleTextView;

    @Nullable
    public ImageView iconImageView;

    @Nullable
    public TextView versionTextView;

    @Nullable
    public ImageView favoriteIndicatorView;

    /**
     * While null, updateViews returns without touching any child view.
     */
    public AppEntry data;

    /**
     * Multiplier for the dimensions named in scaleParams. 1.0 keeps them at their resource size.
     */
    public float scale;

    /**
     * Holds dimension resource ids, not pixel sizes. applyScale resolves them.
     */
    public AppIconScaleParams scaleParams;

    public boolean showLabel;

    public AppIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.scale = 1.0F;
        this.scaleParams = new AppIconScaleParams();
        this.showLabel = true;
        this.scaleParams.cellWidth = R.dimen.app_list_grid_cell_width;
        this.scaleParams.cellHeight = R.dimen.app_list_grid_cell_height;
        this.scaleParams.iconWidth = R.dimen.app_icon_width;
        this.scaleParams.iconHeight = R.dimen.app_icon_height;
        this.scaleParams.titleTextSize = R.dimen.app_title_text_size;
        // Inflation must come before the findViewById calls. The override chosen here runs before
        // any subclass constructor body.
        this.inflateLayout();
        this.iconImageView = (ImageView) this.findViewById(R.id.app_icon_imageView);
        this.titleTextView = (TextView) this.findViewById(R.id.app_title_textView);
        this.versionTextView = (TextView) this.findViewById(R.id.app_version_textView);
        this.favoriteIndicatorView = (ImageView) this.findViewById(R.id.app_favorite_indicator);
        // Attribute indices are positions in R.styleable.AppIconView.
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.AppIconView);
        // The views are found first, so these setters reach them.
        this.setDrawable(styledAttrs.getDrawable(1));
        this.setText(styledAttrs.getText(0));
        // setShowLabel calls updateViews, which returns early here because data is still null.
        this.setShowLabel(styledAttrs.getBoolean(7, true));
        // These replace the presets above. A missing attribute gives resource id 0, except
        // titleTextSize, which falls back to the same default dimension.
        this.scaleParams.cellWidth = styledAttrs.getResourceId(5, 0);
        this.scaleParams.cellHeight = styledAttrs.getResourceId(4, 0);
        this.scaleParams.iconWidth = styledAttrs.getResourceId(3, 0);
        this.scaleParams.iconHeight = styledAttrs.getResourceId(2, 0);
        this.scaleParams.titleTextSize = styledAttrs.getResourceId(8, R.dimen.app_title_text_size);
        // setScale calls applyScale, so the resource ids just read take effect here.
        this.setScale(styledAttrs.getFloat(6, 1.0F));
        // A TypedArray must be recycled once its values have been read.
        styledAttrs.recycle();
        // Children never take focus, so the cell itself is the focus target.
        this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Attaches the vertical layout as children of this frame. HorizontalAppIconView swaps in
     * another layout.
     */
    public void inflateLayout() {
        View.inflate(this.getContext(), R.layout.app_icon_view_vertical, this);
    }

    /**
     * For example, a scale of 1.5 on a 12 px title dimension sets 18 px. The cell and the icon are
     * resized by IconUtils.scaleLayout from their width and height ids.
     */
    public final void applyScale() {
        final float scaleFactor = this.scale;
        AppIconScaleParams params = this.scaleParams;
        IconUtils.scaleLayout(scaleFactor, params.cellWidth, params.cellHeight, this);
        ImageView imageView = this.iconImageView;
        if (imageView != null) {
            AppIconScaleParams iconParams = this.scaleParams;
            IconUtils.scaleLayout(scaleFactor, iconParams.iconWidth, iconParams.iconHeight, imageView);
        }
        TextView tv = this.titleTextView;
        if (tv != null) {
            final int resId = this.scaleParams.titleTextSize;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    scaleFactor * tv.getResources().getDimension(resId));
        }
    }

    public final void updateViews() {
        AppEntry item = this.data;
        if (item == null) {
            return;
        }
        // A hidden app dims every part to 25 percent, including the favorite indicator when the
        // app is also a favorite.
        final float alpha = item.appState.isHidden() ? 0.25F : 1.0F;
        ImageView favoriteIndicator = this.favoriteIndicatorView;
        if (favoriteIndicator != null) {
            // Invisible keeps the indicator's space; the labels below use gone and
            // collapse.
            favoriteIndicator.setVisibility(item.appState.isFavorite() ? View.VISIBLE : View.INVISIBLE);
            favoriteIndicator.setAlpha(alpha);
        }
        TextView titleView = this.titleTextView;
        if (titleView != null) {
            // The entry's title replaces any text set earlier through setText.
            titleView.setText(item.appInfo.getTitle());
            titleView.setVisibility(this.showLabel ? View.VISIBLE : View.GONE);
            titleView.setAlpha(alpha);
        }
        TextView versionView = this.versionTextView;
        if (versionView != null) {
            versionView.setVisibility(this.showLabel ? View.VISIBLE : View.GONE);
            versionView.setAlpha(alpha);
        }
        ImageView iconView = this.iconImageView;
        if (iconView != null) {
            iconView.setAlpha(alpha);
        }
        // Reapplying the scale here means a data or label change also refreshes the sizes.
        this.applyScale();
    }

    @Nullable
    public final AppEntry getData() {
        return this.data;
    }

    @Nullable
    public final Drawable getDrawable() {
        ImageView imageView = this.iconImageView;
        return imageView != null ? imageView.getDrawable() : null;
    }

    public final AppIconScaleParams getScaleParams() {
        return this.scaleParams;
    }

    @Nullable
    public final CharSequence getText() {
        TextView titleView = this.titleTextView;
        return titleView != null ? titleView.getText() : null;
    }

    /**
     * Null is allowed: the children keep their previous content because updateViews returns early.
     */
    public final void setData(@Nullable AppEntry value) {
        this.data = value;
        this.updateViews();
    }

    /**
     * The icon is not reset by setData, so it must be set separately for each entry.
     */
    public final void setDrawable(@Nullable Drawable value) {
        ImageView imageView = this.iconImageView;
        if (imageView != null) {
            imageView.setImageDrawable(value);
        }
    }

    public final void setScale(float value) {
        this.scale = value;
        this.applyScale();
    }

    /**
     * Only stores the params. Call setScale afterwards for the new ids to take effect.
     */
    public final void setScaleParams(@NonNull AppIconScaleParams value) {
        this.scaleParams = value;
    }

    public final void setShowLabel(boolean value) {
        this.showLabel = value;
        this.updateViews();
    }

    /**
     * A later setData with an entry overwrites this text with the app's title.
     */
    public final void setText(@Nullable CharSequence value) {
        TextView titleView = this.titleTextView;
        if (titleView != null) {
            titleView.setText(value);
        }
    }

    @Nullable
    public final ImageView getFavoriteIndicatorView() {
        return this.favoriteIndicatorView;
    }

    @Nullable
    public final ImageView getIconImageView() {
        return this.iconImageView;
    }

    public final float getScale() {
        return this.scale;
    }

    public final boolean getShowLabel() {
        return this.showLabel;
    }

    @Nullable
    public final TextView getTitleTextView() {
        return this.titleTextView;
    }

    @Nullable
    public final TextView getVersionTextView() {
        return this.versionTextView;
    }

    /**
     * These setters only swap the reference; they neither add the view to the layout nor refresh
     * it.
     */
    public final void setFavoriteIndicatorView(@Nullable ImageView view) {
        this.favoriteIndicatorView = view;
    }

    public final void setIconImageView(@Nullable ImageView view) {
        this.iconImageView = view;
    }

    public final void setTitleTextView(@Nullable TextView view) {
        this.titleTextView = view;
    }

    public final void setVersionTextView(@Nullable TextView view) {
        this.versionTextView = view;
    }
}
