/*
 * AppIconView variant that inflates a horizontal layout; all other behaviour is inherited.
 */
package com.prisafen.launcher.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisafen.launcher.R;

public final class HorizontalAppIconView extends AppIconView {

    /**
     * Runs from the AppIconView constructor before this class's constructor body, so it must not
     * rely on fields of this class.
     */
    @Override
    public final void inflateLayout() {
        View.inflate(this.getContext(), R.layout.app_icon_view_horizontal, this);
    }

    public HorizontalAppIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
