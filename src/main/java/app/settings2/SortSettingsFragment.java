/*
 * Lets the user pick an app sort option, a sort order and a favorite placement from three chip
 * groups in a dialog. The three values come from LauncherPrefs when the view is first built, or
 * from ordinals that onCreate reads back after recreation; onSaveInstanceState stores those
 * ordinals. onStart checks the chip for each value and only then attaches one shared listener to
 * the groups, and onDestroyView removes it again. The apply and cancel buttons each get a
 * SortOptionsClickListener bound to this fragment.
 */
package app.settings2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.prisafen.launcher.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.input.CheckedChangeListener;
import appsort.FavoritePlacement;
import appsort.SortOption;
import appsort.SortOrder;
import dialogs.BaseDialogFragment;
import prefs.LauncherPrefs;

public final class SortSettingsFragment extends BaseDialogFragment {
    /**
     * The three value fields hold the current selection and stay null until onCreate restores them
     * or onCreateView loads them.
     */
    public SortOption sortOptionValue;

    public SortOrder sortOrderValue;

    public FavoritePlacement favoritePlacementValue;

    public ChipGroup sortOptionChipGroup;
    public Chip sortOptionAlphabeticalChip;
    public Chip sortOptionFirstInstallTimeChip;
    public Chip sortOptionLastUpdateTimeChip;

    public ChipGroup sortOrderChipGroup;
    public Chip sortOrderAscendingChip;
    public Chip sortOrderDescendingChip;

    public ChipGroup favoritePlacementChipGroup;
    public Chip favoritePlacementDefaultChip;
    public Chip favoritePlacementBeginningChip;
    public Chip favoritePlacementEndChip;

    public Button applyButton;
    public Button cancelButton;

    /**
     * One listener instance is shared by all three chip groups.
     */
    public final CheckedChangeListener checkedChangeListener = new CheckedChangeListener(this, 2);

    /**
     * Each key stores the ordinal of its enum value in the saved-state bundle.
     */
    private static final String STATE_SORT_OPTION = "STATE_SORT_OPTION";
    private static final String STATE_SORT_ORDER = "STATE_SORT_ORDER";
    private static final String STATE_FAV_PLACEMENT = "STATE_FAV_PLACEMENT";

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_dialog_sort_settings, container, false);

        View chipGroup1 = view.findViewById(R.id.sort_option_chip_group);
        sortOptionChipGroup = (ChipGroup) chipGroup1;

        View chipGroup2 = view.findViewById(R.id.sort_order_chip_group);
        sortOrderChipGroup = (ChipGroup) chipGroup2;

        View chipGroup3 = view.findViewById(R.id.sort_favorite_placement_chip_group);
        favoritePlacementChipGroup = (ChipGroup) chipGroup3;

        View chip1 = view.findViewById(R.id.sort_option_alphabetical_chip);
        sortOptionAlphabeticalChip = (Chip) chip1;

        View chip2 = view.findViewById(R.id.sort_option_first_install_time_chip);
        sortOptionFirstInstallTimeChip = (Chip) chip2;

        View chip3 = view.findViewById(R.id.sort_option_last_update_time_chip);
        sortOptionLastUpdateTimeChip = (Chip) chip3;

        View chip4 = view.findViewById(R.id.sort_order_ascending_chip);
        sortOrderAscendingChip = (Chip) chip4;

        View chip5 = view.findViewById(R.id.sort_order_descending_chip);
        sortOrderDescendingChip = (Chip) chip5;

        View chip6 = view.findViewById(R.id.sort_favorite_placement_default_chip);
        favoritePlacementDefaultChip = (Chip) chip6;

        View chip7 = view.findViewById(R.id.sort_favorite_beginning_chip);
        favoritePlacementBeginningChip = (Chip) chip7;

        View chip8 = view.findViewById(R.id.sort_favorite_end_chip);
        favoritePlacementEndChip = (Chip) chip8;

        View button1 = view.findViewById(R.id.button_apply);
        applyButton = (Button) button1;
        View button2 = view.findViewById(R.id.button_cancel);
        cancelButton = (Button) button2;

        // A new dialog loads all three values from LauncherPrefs; a restored one keeps the values
        // that onCreate read back.
        if (sortOptionValue == null) {
            // Only sortOptionValue is tested because onSaveInstanceState writes all three keys
            // together, so a restored bundle sets either all three values or none.
            sortOptionValue = LauncherPrefs.getSortOption();
            sortOrderValue = LauncherPrefs.getSortOrder();
            favoritePlacementValue = LauncherPrefs.getFavoritePlacement();
        }
        // The same listener class serves both buttons, with 0 given for apply and 1 for cancel.
        applyButton.setOnClickListener(new SortOptionsClickListener(this, 0));
        cancelButton.setOnClickListener(new SortOptionsClickListener(this, 1));
        return view;
    }

    @Override
    public final void onDestroyView() {
        // Removes the listener that onStart attached, so the discarded chip groups stop calling
        // into this fragment.
        sortOptionChipGroup.setOnCheckedStateChangeListener(null);
        sortOrderChipGroup.setOnCheckedStateChangeListener(null);
        favoritePlacementChipGroup.setOnCheckedStateChangeListener(null);
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The window takes the screen's width, as the icon dialog does, so each chip group wraps
        // its chips inside it instead of being measured to a narrow window.
        requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Maps ordinals to chips: 0 is alphabetical, 1 is first install time and 2 is last update
        // time. With no default case, any other ordinal leaves every chip unchecked.
        switch (sortOptionValue.ordinal()) {
            case 1:
                sortOptionFirstInstallTimeChip.setChecked(true);
                break;
            case 2:
                sortOptionLastUpdateTimeChip.setChecked(true);
                break;
            case 0:
                sortOptionAlphabeticalChip.setChecked(true);
                break;
        }
        // For example, a SortOrder with ordinal 1 checks the descending chip.
        switch (sortOrderValue.ordinal()) {
            case 1:
                sortOrderDescendingChip.setChecked(true);
                break;
            case 0:
                sortOrderAscendingChip.setChecked(true);
                break;
        }
        switch (favoritePlacementValue.ordinal()) {
            case 1:
                favoritePlacementBeginningChip.setChecked(true);
                break;
            case 2:
                favoritePlacementEndChip.setChecked(true);
                break;
            case 0:
                favoritePlacementDefaultChip.setChecked(true);
                break;
        }
        // The listener is attached only after the chips are checked, so setting the initial
        // selection does not reach it.
        sortOptionChipGroup.setOnCheckedStateChangeListener(checkedChangeListener);
        sortOrderChipGroup.setOnCheckedStateChangeListener(checkedChangeListener);
        favoritePlacementChipGroup.setOnCheckedStateChangeListener(checkedChangeListener);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // All three values must be set by this point, since ordinal() is called on each.
        bundle.putInt(STATE_SORT_OPTION, sortOptionValue.ordinal());
        bundle.putInt(STATE_SORT_ORDER, sortOrderValue.ordinal());
        bundle.putInt(STATE_FAV_PLACEMENT, favoritePlacementValue.ordinal());
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // Restore each selection by its saved ordinal, falling back to a default when none matches.
            if (bundle.containsKey(STATE_SORT_OPTION)) {
                // Searches the constants for the saved ordinal. A value with no matching constant,
                // such as a negative number, leaves sortOption null, and the code then falls back
                // to Alphabetical.
                int savedOrdinal = bundle.getInt(STATE_SORT_OPTION);
                SortOption[] values = SortOption.values();
                int length = values.length;
                int i = 0;
                SortOption sortOption = null;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    SortOption candidate = values[i];
                    if (candidate.ordinal() == savedOrdinal) {
                        sortOption = candidate;
                        break;
                    }
                    i++;
                }
                this.sortOptionValue = sortOption == null ? SortOption.Alphabetical : sortOption;
            }
            if (bundle.containsKey(STATE_SORT_ORDER)) {
                // Uses the same ordinal search, falling back to Ascending when nothing matches.
                int savedOrdinal = bundle.getInt(STATE_SORT_ORDER);
                SortOrder[] values = SortOrder.values();
                int length = values.length;
                int i = 0;
                SortOrder sortOrder = null;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    SortOrder candidate = values[i];
                    if (candidate.ordinal() == savedOrdinal) {
                        sortOrder = candidate;
                        break;
                    }
                    i++;
                }
                this.sortOrderValue = sortOrder == null ? SortOrder.Ascending : sortOrder;
            }
            if (bundle.containsKey(STATE_FAV_PLACEMENT)) {
                // Uses the same ordinal search, falling back to Default when nothing matches. When
                // a key is absent, its field stays null, so onCreateView loads that value from
                // LauncherPrefs.
                int savedOrdinal = bundle.getInt(STATE_FAV_PLACEMENT);
                FavoritePlacement[] values = FavoritePlacement.values();
                int length = values.length;
                int i = 0;
                FavoritePlacement favoritePlacement = null;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    FavoritePlacement candidate = values[i];
                    if (candidate.ordinal() == savedOrdinal) {
                        favoritePlacement = candidate;
                        break;
                    }
                    i++;
                }
                this.favoritePlacementValue = favoritePlacement == null ? FavoritePlacement.Default : favoritePlacement;
            }
        }
    }
}
