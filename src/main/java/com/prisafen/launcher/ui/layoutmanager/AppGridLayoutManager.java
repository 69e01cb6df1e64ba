package com.prisafen.launcher.ui.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import s1.e1_2;
import s1.j1_2;

/**
 * Base for the app grid; these overrides only pass through to GridLayoutManager, leaving
 * subclasses a place to hook scrolling.
 */
public class AppGridLayoutManager extends GridLayoutManager {
    public AppGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void c0(e1_2 recycler, j1_2 state) {
        super.c0(recycler, state);
    }

    @Override
    public final void e0(e1_2 recycler, j1_2 state, int widthSpec, int heightSpec) {
        super.e0(recycler, state, widthSpec, heightSpec);
    }

    public AppGridLayoutManager() {}
}
