package app.list;

import app.icon.IconCache;
import app.launcher.AppEntry;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

// #region AppDiffCallback
public final class AppDiffCallback extends DiffUtil.Callback {

    public final int oldSize;
    public final int newSize;
    public final List oldItems;
    public final List newItems;
    public final boolean previousShowLabel;
    public final AppListAdapter adapter;
    public final IconCache iconCache;

//* * *  Methods  * * *//

    @Override
    public final int getOldListSize() {
        return this.oldSize;
    }// getOldListSize

    @Override
    public final int getNewListSize() {
        return this.newSize;
    }// getNewListSize

    /**
     * Pairs differ whenever the label setting changed since the old rows were bound, so every row
     * gets rebound; so does a changed icon scale. Otherwise they differ only on an icon saved since
     * the last diff (getLastUpdate after adapter.boundAt) or unequal appState.
     */
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        boolean currentShowLabel;
        // Read live from the adapter. updateItems has already stored the new setting when the diff
        // runs, while this.previousShowLabel holds the previous one.
        currentShowLabel = this.adapter.showLabel;
        if (this.previousShowLabel != currentShowLabel) {
            return false;
        }
        if (this.adapter.scale != this.adapter.boundScale) {
            return false;
        }

        AppEntry otherItem;
        AppEntry item;

        item = (AppEntry) this.oldItems.get(oldItemPosition);
        otherItem = (AppEntry) this.newItems.get(newItemPosition);

        if (iconCache.getLastUpdate(otherItem.entryId) > this.adapter.boundAt) {
            return false;
        }

        boolean equalStates = Intrinsics.areEqual(
                item.appState, otherItem.appState
        );
        if (!equalStates) {
            return false;
        }

        return true;
    }// areContentsTheSame

    /**
     * Pairs match on equal appInfo alone; state, label and icon changes are left to a().
     */
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        AppEntry otherItem;
        AppEntry item;
        item = (AppEntry) this.oldItems.get(oldItemPosition);
        otherItem = (AppEntry) this.newItems.get(newItemPosition);

        boolean equal = Intrinsics.areEqual(
                item.appInfo, otherItem.appInfo
        );

        return equal;
    }// areItemsTheSame

//* * *  Constructors  * * *//

    public AppDiffCallback(int oldSize, int newSize, ArrayList oldItems, ArrayList newItems, boolean previousShowLabel, AppListAdapter adapter, IconCache iconCache) {
        this.oldSize = oldSize;
        this.newSize = newSize;
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.previousShowLabel = previousShowLabel;
        this.adapter = adapter;
        this.iconCache = iconCache;
    }// AppDiffCallback

}// AppDiffCallback
// endregion AppDiffCallback
