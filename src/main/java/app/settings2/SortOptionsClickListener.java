/*
 * Click handler for the sort settings dialog. Kind 0 saves the chosen sort option, sort order and
 * favorite placement as enum ordinals into the launcher preferences and then closes the dialog.
 * Any other kind closes it without saving.
 */
package app.settings2;

import prefs.LauncherPrefs;

import android.content.SharedPreferences;
import android.view.View;

import appsort.FavoritePlacement;
import appsort.SortOption;
import appsort.SortOrder;

import kotlin.jvm.internal.Intrinsics;

public final class SortOptionsClickListener implements View.OnClickListener {
    /**
     * 0 selects the save-and-close branch; every other value only dismisses.
     */
    public final int kind;
    public final SortSettingsFragment dialog;

    public SortOptionsClickListener(SortSettingsFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SortSettingsFragment dialog = this.dialog;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // A missing selection throws before its own write, but earlier writes stay
                // applied: if sortOrderValue is unset, the sort option has already been saved.
                SortOption sortOpt = dialog.sortOptionValue;
                if (sortOpt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sortOptionValue");
                    throw null;
                }
                // Stored as an ordinal, so reordering the enum constants changes what saved
                // integers mean; for example, a stored 2 maps to whichever constant is third.
                int ordinal = sortOpt.ordinal();
                // All three writes share one SharedPreferences, but each goes through its own
                // editor and apply() call.
                SharedPreferences sharedPrefs = LauncherPrefs.preferences;
                sharedPrefs.edit().putInt("key_app_sort_option", ordinal).apply();
                SortOrder sortOrder = dialog.sortOrderValue;
                if (sortOrder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sortOrderValue");
                    throw null;
                }
                int ordinal2 = sortOrder.ordinal();
                sharedPrefs.edit().putInt("key_app_sort_order", ordinal2).apply();
                FavoritePlacement favoritePlacement = dialog.favoritePlacementValue;
                if (favoritePlacement == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoritePlacementValue");
                    throw null;
                }
                int ordinal3 = favoritePlacement.ordinal();
                sharedPrefs.edit().putInt("key_app_sort_favorite_placement", ordinal3).apply();
                // Dismissed only after all three values have been written.
                dialog.dismissDialog(false, false);
                break;
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismissDialog(false, false);
                break;
        }
    }
}
