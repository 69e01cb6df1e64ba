/*
 * Diffs two entry lists for SearchAdapter. Rows count as the same item when their appInfo values
 * are equal, and as unchanged when their appState values are equal. Sizes are passed in rather
 * than read from the lists, so they must match the lists given. SearchAdapter passes mode 0 from
 * calculateDiff and 1 from refreshItems.
 */
package app.list;

import app.launcher.AppEntry;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public final class SectionDiffCallback extends DiffUtil.Callback {

  /**
   * Any value other than 0 takes the default branch; both branches apply the same comparison.
   */
  public final int mode;
  public final List oldItems;
  public final List newItems;
  public final int oldSize;
  public final int newSize;
  
//* * *  Methods  * * *//

  @Override
  public final int getOldListSize() {
      return this.oldSize;
  }// getOldListSize

  @Override
  public final int getNewListSize() {
      return this.newSize;
  }// getNewListSize

  
  @Override
  public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      AppEntry otherItem;
      AppEntry item;
      // Unlike AppDiffCallback, label setting, scale and icon save time play no part here; only
      // appState decides whether a row rebinds.
      switch (this.mode) {
      case 0:
          item = (AppEntry) this.oldItems.get(oldItemPosition);
          otherItem = (AppEntry) this.newItems.get(newItemPosition);
          boolean result = Intrinsics.areEqual(
            item.appState,
            otherItem.appState
          );
          return result;
      default:
          item = (AppEntry) this.oldItems.get(oldItemPosition);
          otherItem = (AppEntry) this.newItems.get(newItemPosition);
          return Intrinsics.areEqual(item.appState, otherItem.appState);
      }
  }// areContentsTheSame

  @Override
  public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      AppEntry otherItem;
      AppEntry item;
      // Identity is appInfo equality alone, so an entry whose state changed still counts as the
      // same row and is updated in place rather than removed and reinserted.
      switch (this.mode) {
      case 0:
          item = (AppEntry) this.oldItems.get(oldItemPosition);
          otherItem = (AppEntry) this.newItems.get(newItemPosition);
          boolean equal = Intrinsics.areEqual(
                item.appInfo, otherItem.appInfo
          );
          return equal;
      default:
          item = (AppEntry) this.oldItems.get(oldItemPosition);
          otherItem = (AppEntry) this.newItems.get(newItemPosition);
          return Intrinsics.areEqual(item.appInfo, otherItem.appInfo);
      }
  }// areItemsTheSame

//* * *  Constructors  * * *//

  public SectionDiffCallback(
    int oldSize,
    int newSize,
    ArrayList oldItems,
    ArrayList newItems,
    int mode
  ) {
    this.oldSize = oldSize;
    this.newSize = newSize;
    this.oldItems = oldItems;
    this.newItems = newItems;
    this.mode = mode;
  }

}// SectionDiffCallback
