/*
 * Shows search results in the search layout, reusing AppListAdapter's binding and section logic
 * but keeping its own lists. updateItems sends its filtered, sorted entries through setItems into
 * displayedItems. refreshItems rebuilds items from extraItems, sorted, appends the two synthetic
 * search entries whenever query is non-empty, and diffs with SectionDiffCallback.
 * FilterListenerAdapter calls refreshItems when a filter run completes. Rows use a fixed scale and
 * always show labels, and the synthetic entries get no icon and no section name.
 */
package app.list;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;

import com.prisafen.launcher.R;

import kotlin.jvm.internal.Intrinsics;

import app.launcher.AppEntry;
import app.launcher.AppFlags;
import app.launcher.AppInfo;
import app.search.SearchFilter;
import app.view.AppItemListener;
import app.view.ViewOptions;
import appsort.AppComparator;
import appsort.FavoritePlacement;

import java.util.ArrayList;
import java.util.Collections;


// #region SearchAdapter

public final class SearchAdapter extends AppListAdapter {

    /**
     * Filled by setItems with the entries updateItems filtered and sorted.
     */
    public final ArrayList displayedItems;
    /**
     * Source list that refreshItems and calculateDiff sort and show.
     */
    public final ArrayList extraItems;
    public final AppEntry webSearchItem;
    public final AppEntry playStoreSearchItem;

    /**
     * Null or empty leaves the two synthetic entries out of the list.
     */
    public String query;

//* * *  References  * * *//

    public final SearchFilter filterHandler;
    public final FilterListenerAdapter filterListener;

//* * *  Methods  * * *//

    @Override
    public final String getSectionName(int position) {

        // The lock is released before super.getSectionName. The parent takes it again and re-checks the bounds,
        // since the list may change in between.
        this.lock.lock();
        try {

            if (position < 0) {
                return "";
            }

            if (position >= this.items.size()) {
                return "";
            }

            Object itemObj = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(itemObj,
                    "items[position]"
            );
            AppEntry item = (AppEntry) itemObj;

            // The synthetic search entries are matched against the held instances and get no
            // section.
            if (Intrinsics.areEqual(item, this.webSearchItem)) {
                return "";
            }

            if (Intrinsics.areEqual(item, this.playStoreSearchItem)) {
                return "";
            }

        } finally {
            this.lock.unlock();
        }

        return super.getSectionName(position);
    }// getSectionName

    @Override
    public final ViewOptions createViewOptions() {
        // Ignores the icon scale and label prefs: rows are bound at scale 1.0 with labels on.
        return new ViewOptions(1.0f, true);
    }// createViewOptions

    @Override
    public final DiffUtil.DiffResult calculateDiff(ArrayList items, boolean previousShowLabel) {
        ArrayList oldItems;
        ArrayList newItems;
        int oldSize;
        int newSize;
        // Builds the new list the same way refreshItems does, but diffs in mode 0 and leaves items
        // unchanged.
        oldItems = new ArrayList(this.items);
        newItems = new ArrayList(this.extraItems);
        Collections.sort(newItems, this.comparator);

        String query = this.query;
        // For example, query "ma" makes the list end with webSearchItem and then
        // playStoreSearchItem after the sorted results, while null or "" adds neither.
        if (!((query == null) || (query.length() == 0))) {
            newItems.add(this.webSearchItem);
            newItems.add(this.playStoreSearchItem);
        }
        oldSize = this.items.size();
        newSize = newItems.size();
        return DiffUtil.calculateDiff(
          new SectionDiffCallback(oldSize, newSize, oldItems, newItems, 0)
        );
    }// calculateDiff

    @Override
    public final void loadIcon(String id, ImageView imageView) {
        Intrinsics.checkNotNullParameter(id, "id");

        // Only the two synthetic ids skip the icon cache; they end with an empty image.
        if (!Intrinsics.areEqual(id, this.webSearchItem.entryId)) {

            if (!Intrinsics.areEqual(id, this.playStoreSearchItem.entryId)) {
                super.loadIcon(id, imageView);
                return;
            }
        }

        imageView.setImageDrawable(null);
    }// loadIcon

    @Override
    public final void resetSortOrder() {
        // Search results sort with favorites placed at the beginning, unlike the base adapter's
        // comparator.
        this.comparator = new AppComparator(FavoritePlacement.Beginning, 3);
    }// resetSortOrder

    @Override
    public final void setItems(ArrayList newItems) {
        this.displayedItems.clear();
        this.displayedItems.addAll(newItems);
        // Runs inside updateItems' locked section; ReentrantLock lets refreshItems take the same
        // lock again on that thread.
        this.refreshItems();
    }// setItems

    public final void refreshItems() {
        this.lock.lock();
        try {
            // The old contents are copied before items is cleared, since the diff has to compare
            // against the previous rows.
            ArrayList oldItems = new ArrayList(this.items);
            ArrayList newItems = new ArrayList(this.extraItems);
            this.resetSortOrder();
            Collections.sort(newItems, this.comparator);
            String query = this.query;
            if (!((query == null) || (query.length() == 0))) {
                newItems.add(this.webSearchItem);
                newItems.add(this.playStoreSearchItem);
            }

            int oldSize = this.items.size();
            int newSize = newItems.size();
            DiffUtil.DiffResult diff = DiffUtil.calculateDiff(
              new SectionDiffCallback(oldSize, newSize, oldItems, newItems, 1)
            );
            // items is replaced before dispatch so RecyclerView reads the new list when it applies
            // the changes.
            this.items.clear();
            this.items.addAll(newItems);
            diff.dispatchUpdatesTo(this);
        } finally {
            this.lock.unlock();
        }
    }// refreshItems

//* * *  Constructors  * * *//

    public SearchAdapter(Context context, AppItemListener listener) {
        // setItems already applies its own diff through refreshItems, so the false value passed
        // here keeps updateItems from applying a second, stale one.
        super(
          context,
          R.layout.li_search,
          listener,
          false
        );
        this.displayedItems = new ArrayList();
        this.extraItems = new ArrayList();
        this.filterHandler = new SearchFilter(this);
        this.filterListener = new FilterListenerAdapter(this);

        Resources resources = context.getResources();
        String string = resources.getString(R.string.search_web_button);
        Intrinsics.checkNotNullExpressionValue(string,
          "resources.getString(R.string.search_web_button)"
        );

        // Each synthetic entry gets fresh AppFlags; loadIcon recognises it by entryId and
        // getSectionName by instance.
        AppInfo webSearchInfo = new AppInfo(
                "app_search",
                "web",
                string,
                null,
                null
        );
        AppFlags webFlags = new AppFlags();
        this.webSearchItem = new AppEntry(webSearchInfo, webFlags);

        string = resources.getString(R.string.search_play_store_button);
        Intrinsics.checkNotNullExpressionValue(string,
          "resources.getString(R.st\u2026search_play_store_button)"
        );
        AppInfo playStoreInfo = new AppInfo(
                "app_search",
                "playstore",
                string,
                null,
                null
        );
        AppFlags playStoreFlags = new AppFlags();
        this.playStoreSearchItem = new AppEntry(playStoreInfo, playStoreFlags);
    }

}// SearchAdapter

// endregion SearchAdapter
