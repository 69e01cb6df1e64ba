/*
 * RecyclerView with fast scrolling that fits as many columns as its width allows. The column width
 * and row spacing come from XML. Each measure pass sets the span count of its
 * StatusBarPullLayoutManager and sizes the view cache to match. It also holds overscrollPullCount,
 * the counter that the layout manager updates while handling scrolls.
 */
package com.prisafen.launcher.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import widgetparts.GridSpacingDecoration;


public final class AutoFitRecyclerView extends FastScrollRecyclerView {
    
    /**
     * -1, or 0 from a missing attribute, turns column fitting off, leaving the span count of 1
     * given to the layout manager.
     */
    public int columnWidth = -1;
    public int verticalSpacing;
    /**
     * Written only by StatusBarPullLayoutManager during scrolls.
     */
    public int overscrollPullCount;
    public final StatusBarPullLayoutManager appGridLayoutManager;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            final int measuredWidth = this.getMeasuredWidth();
            // For example, a width of 1080 with 200 px columns gives 5 spans. A view narrower than
            // one column still gets 1.
            final int spanCount = Math.max(1, 
                    measuredWidth / columnWidth);
            StatusBarPullLayoutManager layoutManager = this.appGridLayoutManager;
            layoutManager.setSpanCount(spanCount);
            final int horizontalSpacing = spanCount > 1 ? 
                    (measuredWidth - columnWidth * spanCount) / 
                            (spanCount - 1) : 0;
            // Keeps four rows of off-screen items cached, for example 20 items with 5 columns.
            this.setItemViewCacheSize(4 * spanCount);
        }
    }

    public final int getVisibleItemsCount() {
        StatusBarPullLayoutManager layoutManager = this.appGridLayoutManager;

        int firstItemIndex = layoutManager.findFirstCompletelyVisibleItemPosition();
        // Last completely visible child, searched from the end
        int lastItemIndex = layoutManager.findLastCompletelyVisibleItemPosition();
        // A position of -1 means no fully visible item, which gives 0. First 3 and last 17 give
        // 15.
        return lastItemIndex >= 0 && firstItemIndex >= 0 ?
                lastItemIndex - firstItemIndex + 1 : 0;
    };

    public final int getColumnWidth() {
        return this.columnWidth;
    }

    /**
     * Takes effect on the next measure pass; nothing here requests one.
     */
    public final void setColumnWidth(int value) {
        this.columnWidth = 
                value;
    }

    public AutoFitRecyclerView(@NonNull final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Without attrs, columnWidth stays -1 and verticalSpacing 0.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.columnWidth });
            this.columnWidth = a.getDimensionPixelSize(0, 0);
            a.recycle();
            TypedArray b = context.obtainStyledAttributes(attrs, new int[] { 
                    android.R.attr.verticalSpacing });
            this.verticalSpacing = b.getDimensionPixelSize(0, 0);
            b.recycle();
        }
        // Built after verticalSpacing is read, because the decoration below needs both the manager
        // and the spacing.
        this.appGridLayoutManager = new StatusBarPullLayoutManager(context, this);
        this.setLayoutManager(appGridLayoutManager);
        StatusBarPullLayoutManager layoutManager = this.appGridLayoutManager;
        // Spacing between grid rows
        this.addItemDecoration(new GridSpacingDecoration(layoutManager, this.verticalSpacing));
    }
}
