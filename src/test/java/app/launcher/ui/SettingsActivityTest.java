/*
 * Exercises the launcher's settings screen under Robolectric. Each test starts SettingsActivity,
 * finds the SettingsFragment in the fragment container and clicks its preferences. It then checks
 * the stored values read back through LauncherPrefs, the started intents, the toasts and the
 * dialogs the screen opens. Dialogs are fetched by a tag equal to their class name after the main
 * looper idles, and a null result means the dialog was dismissed. Several tests write raw
 * preference keys directly to check how stored ordinals are read back.
 */
package app.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.animation.Transformation;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import app.icon.LauncherTestApps;
import app.settings2.IconSettingsDialog;
import app.settings2.SortSettingsFragment;
import appsort.FavoritePlacement;
import appsort.SortOption;
import appsort.SortOrder;

import com.prisafen.launcher.R;
import com.prisafen.launcher.app.App;
import com.prisafen.launcher.ui.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import prefs.LauncherPrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * The app's default shared preferences, where the preference screens store their values and
     * where tests write raw keys.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Set by open(); dialog() and the tests use it, so open() must run first.
     */
    private ActivityController<SettingsActivity> controller;

    private SettingsFragment open() {
        // setup() takes the activity through create, start and resume before the fragment is
        // looked up.
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Idling commits the pending fragment transaction, so findFragmentById can find the
        // settings fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
    }

    private Fragment dialog(Class<?> type) {
        // Idling first lets pending show or dismiss transactions commit, so the lookup reflects
        // the dialog's current state.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get().getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    @Test
    public void screenListsTheOptionsStoresChangesAndGoesUp() {
        SettingsFragment fragment = open();
        // Opening the screen alone stores "0" for the list mode, so its default is written when
        // the screen loads.
        assertEquals("0", prefs.getString(app.getString(R.string.pref_key_list_mode), null));
        // Each of these eleven preference keys must be present on the screen.
        for (int key : new int[]{R.string.pref_key_icon_settings, R.string.pref_key_sort_settings,
                R.string.pref_key_wallpaper, R.string.pref_key_about, R.string.pref_key_list_mode,
                R.string.pref_key_show_labels, R.string.pref_key_show_hidden_apps,
                R.string.pref_key_show_fav_apps_on_top, R.string.pref_key_expand_status_bar,
                R.string.pref_key_show_status_bar_high_sensitivity, R.string.pref_key_alignment}) {
            assertNotNull(fragment.findPreference(app.getString(key)));
        }
        SwitchPreferenceCompat labels = fragment.findPreference(app.getString(R.string.pref_key_show_labels));
        assertTrue(LauncherPrefs.getShowLabels(app));
        // The click flips the switch, and the value read through LauncherPrefs follows at once.
        labels.performClick();
        assertFalse(LauncherPrefs.getShowLabels(app));

        // Leaving logs the settings event from the stored values.
        controller.pause();
        // The home item is handled and finishes the activity.
        assertTrue(controller.get().onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void iconDialogDrivesThePreviewAndApplyStoresAndRegenerates() throws Exception {
        // One installed app gives the icon preview something to show and to pick on a tap.
        LauncherTestApps.addApp("com.example.alpha", "Alpha", 1000L);
        LauncherTestApps.settle();
        SettingsFragment fragment = open();
        fragment.iconSettings.performClick();
        IconSettingsDialog dialog = (IconSettingsDialog) dialog(IconSettingsDialog.class);
        // The scale slider starts at the stored default because nothing has been applied yet.
        assertEquals(LauncherPrefs.DEFAULT_ICON_SCALE, dialog.iconScaleSlider.getValue(), 0.001f);

        // One tap on the plus button moves the scale one step, and the preview shows 1.05 before
        // anything is stored.
        dialog.iconScaleSlider.findViewById(R.id.slider_plus_button).performClick();
        assertEquals(1.05f, dialog.iconPreview.getIconScaleValue(), 0.001f);
        dialog.iconRoundedCornersSlider.setValue(0.52f);
        // The slider is set to 0.52 but the preview receives 0.5, so the corner value is stepped
        // before it reaches the preview.
        assertEquals(0.5f, dialog.iconPreview.getIconRoundedCornersValue(), 0.001f);

        // The values survive the activity being recreated.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation builds a new dialog instance, so it is looked up again, and its sliders come
        // back with the edited values.
        dialog = (IconSettingsDialog) dialog(IconSettingsDialog.class);
        assertEquals(1.05f, dialog.iconScaleSlider.getValue(), 0.001f);
        assertEquals(0.5f, dialog.iconRoundedCornersSlider.getValue(), 0.001f);

        // A tap on the preview picks an app and fades the icon out.
        dialog.iconPreview.iconContainer.performClick();
        // The tap sets the id of the app the preview shows.
        assertNotNull(dialog.iconPreview.appEntryId);
        assertTrue(dialog.iconPreview.iconContainer.getAnimation() == dialog.iconPreview.fadeOutAnimation);
        // Frames of the fade: taps wait until the new app has faded in.
        Transformation frame = new Transformation();
        // The fade takes its start from the first frame time passed in, 1000 ms, and the preview
        // counts as animating from then on.
        dialog.iconPreview.fadeOutAnimation.getTransformation(1000L, frame);
        assertTrue(dialog.iconPreview.isAnimating);
        // The frame 1000 ms later ends the fade-out, and its end swaps the container's animation
        // to the fade-in.
        dialog.iconPreview.fadeOutAnimation.getTransformation(2000L, frame);
        assertTrue(dialog.iconPreview.iconContainer.getAnimation() == dialog.iconPreview.fadeInAnimation);
        dialog.iconPreview.fadeInAnimation.getTransformation(3000L, frame);
        // The fade-in starts at 3000 and has ended by 4000, after which isAnimating is false and
        // taps are accepted again.
        dialog.iconPreview.fadeInAnimation.getTransformation(4000L, frame);
        assertFalse(dialog.iconPreview.isAnimating);

        // Apply stores both values, shows the regenerating toast because the corner value changed,
        // and dismisses the dialog.
        dialog.applyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.05f, LauncherPrefs.getIconScale(), 0.001f);
        assertEquals(0.5f, LauncherPrefs.getIconRoundedCorners(), 0.001f);
        assertEquals(app.getString(R.string.pref_icon_settings_regenerating_icons), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog(IconSettingsDialog.class) == null);
    }

    @Test
    public void iconDialogCancelStoresNothingAndScaleAloneDoesNotRegenerate() {
        SettingsFragment fragment = open();
        fragment.iconSettings.performClick();
        IconSettingsDialog dialog = (IconSettingsDialog) dialog(IconSettingsDialog.class);
        dialog.iconScaleSlider.setValue(0.8f);
        // Cancel discards the slider change, so the stored scale stays at its default and the
        // dialog is gone.
        dialog.cancelButton.performClick();
        assertEquals(LauncherPrefs.DEFAULT_ICON_SCALE, LauncherPrefs.getIconScale(), 0.001f);
        assertTrue(dialog(IconSettingsDialog.class) == null);

        fragment.iconSettings.performClick();
        dialog = (IconSettingsDialog) dialog(IconSettingsDialog.class);
        dialog.iconScaleSlider.setValue(0.8f);
        // Applying a change to the scale alone stores it but shows no toast, so a scale-only
        // change does not regenerate the icons.
        dialog.applyButton.performClick();
        assertEquals(0.8f, LauncherPrefs.getIconScale(), 0.001f);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /**
     * A fixed 360 by 640 dp screen at xhdpi density, so the layout check below measures the dialog
     * at a known size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void sortDialogShowsStoredChipsAndApplyStoresTheChosenOnes() {
        // Stored as a raw ordinal under the key that LauncherPrefs reads, before the screen opens.
        prefs.edit().putInt("key_app_sort_option", SortOption.LastUpdateTime.ordinal()).apply();
        SettingsFragment fragment = open();
        fragment.sortSettings.performClick();
        SortSettingsFragment dialog = (SortSettingsFragment) dialog(SortSettingsFragment.class);
        // The eight chips and both buttons are drawn whole inside the dialog's window.
        for (View shown : new View[]{dialog.sortOptionAlphabeticalChip, dialog.sortOptionFirstInstallTimeChip,
                dialog.sortOptionLastUpdateTimeChip, dialog.sortOrderAscendingChip, dialog.sortOrderDescendingChip,
                dialog.favoritePlacementDefaultChip, dialog.favoritePlacementBeginningChip,
                dialog.favoritePlacementEndChip, dialog.cancelButton, dialog.applyButton}) {
            // getGlobalVisibleRect returns false when no part of the view is visible; a visible
            // width equal to the view's width means nothing is clipped at the sides.
            Rect inWindow = new Rect();
            assertTrue(shown.getGlobalVisibleRect(inWindow));
            assertEquals(shown.getWidth(), inWindow.width());
        }
        // The chips start from the stored option, with order and placement at their defaults.
        assertTrue(dialog.sortOptionLastUpdateTimeChip.isChecked());
        assertTrue(dialog.sortOrderAscendingChip.isChecked());
        assertTrue(dialog.favoritePlacementDefaultChip.isChecked());

        dialog.sortOrderDescendingChip.performClick();
        dialog.favoritePlacementEndChip.performClick();
        // Cancel drops the clicked order and placement, so the stored order is still ascending.
        dialog.cancelButton.performClick();
        assertEquals(SortOrder.Ascending, LauncherPrefs.getSortOrder());

        fragment.sortSettings.performClick();
        dialog = (SortSettingsFragment) dialog(SortSettingsFragment.class);
        // Three chips are changed here, and all three must survive recreation before apply.
        dialog.sortOptionAlphabeticalChip.performClick();
        dialog.sortOrderDescendingChip.performClick();
        dialog.favoritePlacementEndChip.performClick();
        // The edits survive the activity being recreated, as on a rotation.
        controller.recreate();
        // The new dialog instance is fetched after recreation; dialog() idles before the lookup.
        dialog = (SortSettingsFragment) dialog(SortSettingsFragment.class);
        dialog.applyButton.performClick();
        assertEquals(SortOption.Alphabetical, LauncherPrefs.getSortOption());
        assertEquals(SortOrder.Descending, LauncherPrefs.getSortOrder());
        assertEquals(FavoritePlacement.End, LauncherPrefs.getFavoritePlacement());
        // Apply also dismisses the dialog.
        assertTrue(dialog(SortSettingsFragment.class) == null);
    }

    @Test
    public void wallpaperOpensTheChooser() {
        SettingsFragment fragment = open();
        // The wallpaper item starts a chooser that wraps the set-wallpaper intent.
        fragment.wallpaper.performClick();
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("android.intent.action.SET_WALLPAPER",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void wallpaperWithoutAHandlerSearchesTheStore() {
        // With activity checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so the wallpaper chooser fails and the screen falls back.
        shadowOf(app).checkActivities(true);
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=wallpaper&c=apps"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.store";
        info.activityInfo.name = "Store";
        // Only the store search URL has a handler, so it is the only intent here that can start.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, info);
        SettingsFragment fragment = open();
        fragment.wallpaper.performClick();
        assertEquals(store.getData(), shadowOf(controller.get()).getNextStartedActivity().getData());
        // The fallback also shows the not-found toast.
        assertEquals(app.getString(R.string.activity_not_found_wallpaper), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutSlidesInAndBackReturns() {
        SettingsFragment fragment = open();
        // The about item replaces the settings fragment in the same container.
        fragment.about.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof AboutSettingsFragment);
        // Back pops that replacement, leaving the settings fragment in the container again.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof SettingsFragment);
    }

    @Test
    public void storedValuesReadBackAndUnknownOrdinalsFallBack() {
        open();
        // The values are written after the screen has opened; 7, -1 and 3 lie outside the stored
        // sort values, as the fallbacks below show.
        prefs.edit().putInt("key_app_sort_option", 7).putInt("key_app_sort_order", -1)
                .putInt("key_app_sort_favorite_placement", 3)
                .putString(app.getString(R.string.pref_key_list_mode), "1")
                .putString(app.getString(R.string.pref_key_alignment), "Top")
                .putBoolean(app.getString(R.string.pref_key_show_hidden_apps), true)
                .putBoolean(app.getString(R.string.pref_key_expand_status_bar), false).apply();
        // Each out-of-range ordinal falls back: the option to Alphabetical, the order to Ascending
        // and the placement to Default.
        assertEquals(SortOption.Alphabetical, LauncherPrefs.getSortOption());
        assertEquals(SortOrder.Ascending, LauncherPrefs.getSortOrder());
        assertEquals(FavoritePlacement.Default, LauncherPrefs.getFavoritePlacement());
        // The list mode is stored as the string "1" and read back as the int 1.
        assertEquals(1, LauncherPrefs.getListMode(app));
        // The alignment is stored by its enum name.
        assertEquals(LauncherPrefs.Alignment.Top, LauncherPrefs.getAlignment());
        assertTrue(LauncherPrefs.getShowHiddenApps(app));
        assertFalse(LauncherPrefs.getExpandStatusBar(app));
    }
}
