/*
 * Filter runs performFiltering on a worker thread and publishResults on the UI thread. Both take
 * the adapter's lock, so the scan of displayedItems and the swap of extraItems never overlap with
 * each other or with other code holding that lock.
 */
package app.search;

import android.widget.Filter;

import app.launcher.AppEntry;
import app.list.SearchAdapter;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Matches the query against the titles of the adapter's displayed apps, ignoring case; an empty
 * query matches them all. The matches are published into extraItems.
 */
public final class SearchFilter extends Filter {
    public final SearchAdapter adapter;

    public SearchFilter(SearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A null constraint becomes an empty query, and every title contains "". Trimming lets "
        // Ma " match, because "ma" is found in "gmail".
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
        ArrayList<AppEntry> matches = new ArrayList<>();
        adapter.lock.lock();
        try {
            for (Object item : adapter.displayedItems) {
                AppEntry entry = (AppEntry) item;
                if (entry.appInfo.getTitle().toLowerCase(Locale.getDefault()).contains(query)) {
                    matches.add(entry);
                }
            }
        } finally {
            adapter.lock.unlock();
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.lock.lock();
        try {
            // Clearing before addAll replaces the previous matches instead of appending to them.
            adapter.extraItems.clear();
            adapter.extraItems.addAll((ArrayList) results.values);
        } finally {
            adapter.lock.unlock();
        }
    }
}
