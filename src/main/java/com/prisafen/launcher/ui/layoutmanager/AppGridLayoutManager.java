/*
 * GridLayoutManager subclass whose measure and layout overrides pass straight to the superclass.
 * Because they are declared final, subclasses such as StatusBarPullLayoutManager cannot change
 * measuring or layout.
 */
package com.prisafen.launcher.ui.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AppGridLayoutManager extends GridLayoutManager {
    /**
     * Constructor used for XML inflation; GridLayoutManager reads its settings from attrs.
     */
    public AppGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }

    /**
     * Constructor for code; GridLayoutManager makes the grid vertical with spanCount columns.
     */
    public AppGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
