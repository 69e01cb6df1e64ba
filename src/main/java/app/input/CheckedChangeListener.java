/*
 * Serves two callbacks from one class. A chip group's checked-state change writes one of three
 * working values on a SortSettingsFragment, and a preference click runs the matching action for an
 * AboutSettingsFragment. Each callback casts owner to its own fragment type, so an instance must
 * only be registered where its owner matches that callback, or the cast throws ClassCastException.
 */
package app.input;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import app.icon.AppListManager;
import app.launcher.ui.AboutSettingsFragment;
import app.settings.AboutPage;
import app.settings2.SortSettingsFragment;

import appsort.FavoritePlacement;
import appsort.SortOption;
import appsort.SortOrder;

import com.google.android.material.chip.ChipGroup;
import com.prisafen.launcher.R;
import com.prisafen.launcher.app.App;
import com.prisafen.launcher.ui.activity.WebViewActivity;

import java.util.List;

/**
 * Mode 1 handles the clicks of the About screen's preferences; mode 2 sets the sort dialog's
 * working value from the chip checked in a group.
 */
public final class CheckedChangeListener implements ChipGroup.OnCheckedStateChangeListener,
        Preference.OnPreferenceClickListener {
    public final Object owner;
    public final int mode;

    public CheckedChangeListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        SortSettingsFragment dialog = (SortSettingsFragment) owner;
        // The groups are single-selection: an empty list (nothing checked) keeps the value.
        if (checkedIds.isEmpty()) {
            return;
        }
        // Only the first id is read, and each chip id sets just one of the three values. Checking
        // the descending chip, for instance, changes sortOrderValue and leaves the sort option and
        // favorite placement as they were. An id outside the eight listed leaves all three
        // unchanged.
        int id = checkedIds.get(0);
        if (id == R.id.sort_option_alphabetical_chip) {
            dialog.sortOptionValue = SortOption.Alphabetical;
        } else if (id == R.id.sort_option_first_install_time_chip) {
            dialog.sortOptionValue = SortOption.FirstInstallTime;
        } else if (id == R.id.sort_option_last_update_time_chip) {
            dialog.sortOptionValue = SortOption.LastUpdateTime;
        } else if (id == R.id.sort_order_ascending_chip) {
            dialog.sortOrderValue = SortOrder.Ascending;
        } else if (id == R.id.sort_order_descending_chip) {
            dialog.sortOrderValue = SortOrder.Descending;
        } else if (id == R.id.sort_favorite_placement_default_chip) {
            dialog.favoritePlacementValue = FavoritePlacement.Default;
        } else if (id == R.id.sort_favorite_beginning_chip) {
            dialog.favoritePlacementValue = FavoritePlacement.Beginning;
        } else if (id == R.id.sort_favorite_end_chip) {
            dialog.favoritePlacementValue = FavoritePlacement.End;
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        AboutSettingsFragment fragment = (AboutSettingsFragment) owner;
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity; returning false leaves the click unhandled and
        // skips the state updates below.
        if (activity == null) {
            return false;
        }
        // Preferences are matched by identity against the fragment's fields, so they must be the
        // very instances the screen holds.
        if (preference == fragment.reloadAppList) {
            AppListManager manager = App.instance.getApplicationListManager();
            // Setting the flag first means it is already true by the time scheduleRefresh runs.
            manager.refreshRequested = true;
            manager.scheduleRefresh();
        } else if (preference == fragment.regenerateIcons) {
            App.instance.getApplicationIconManager().clearTimestamps();
        } else if (preference == fragment.supportEmail) {
            // ACTION_SENDTO with a mailto URI built by Uri.fromParts addresses the support
            // mailbox; the null fragment argument adds no # suffix.
            Intent intent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", fragment.getString(R.string.support_email_address), null));
            // When no app handles mailto, startActivity throws ActivityNotFoundException, and a
            // toast is shown in place of a crash.
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, R.string.settings_failed_to_open_email, Toast.LENGTH_SHORT).show();
            }
        } else if (preference == fragment.acknowledgePatrons) {
            // Each About page opens in WebViewActivity, named by the "file" extra.
            openPage(activity, AboutPage.AcknowledgePatrons);
        } else if (preference == fragment.changelog) {
            openPage(activity, AboutPage.Changelog);
        } else if (preference == fragment.privacyPolicy) {
            openPage(activity, AboutPage.PrivacyPolicy);
        } else if (preference == fragment.termsAndConditions) {
            openPage(activity, AboutPage.TermsAndConditions);
        } else {
            // Any other preference is not handled here: false tells the framework the click was
            // not consumed, and the state refresh below is skipped.
            return false;
        }
        // The enabled states follow the action at once rather than on the next tick.
        fragment.updateReloadAppListState();
        fragment.updateRegenerateIconsState();
        return true;
    }

    private static void openPage(FragmentActivity activity, AboutPage page) {
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("file", page));
    }
}
