/*
 * Passes the completion of an android.widget.Filter run on to SearchAdapter.refreshItems, which
 * rebuilds and diffs the shown search list; the match count is ignored.
 */
package app.list;

import android.widget.Filter;

import kotlin.jvm.internal.Intrinsics;

public final class FilterListenerAdapter implements Filter.FilterListener {

    public final SearchAdapter adapter;
    public FilterListenerAdapter(SearchAdapter adapter) {
        super();
        this.adapter = adapter;
    }// FilterListenerAdapter

    @Override
    public final void onFilterComplete(int count) {
        Intrinsics.checkNotNullParameter(this.adapter, "this$0");
        this.adapter.refreshItems();
    }// onFilterComplete

}//FilterListenerAdapter
