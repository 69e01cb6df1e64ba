/*
 * Handles clicks on the main settings screen by comparing the clicked preference's key with the
 * fragment's icon, sort, wallpaper and about preferences. Icon and sort add a dialog through a
 * TransactionRecord on the activity's fragment manager. Wallpaper logs an analytics event and
 * opens a chooser for the set-wallpaper action, with ActivityStarter.openPlayStore and a toast as
 * fallback. About logs an event and pushes AboutSettingsFragment onto the parent fragment
 * manager's back stack with slide animations. False means no activity or no matching key.
 */
package app.launcher.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.preference.Preference;

import app.launcher.ActivityStarter;
import app.settings2.IconSettingsDialog;
import app.settings2.SortSettingsFragment;

import com.prisafen.launcher.R;
import com.prisafen.launcher.app.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Matches the clicked preference by its key against bound preferences in a fixed order, and
 * the first match wins.
 */
public final class PreferenceSelectListener implements Preference.OnPreferenceClickListener {
    
public final SettingsFragment settingsFragment;

    public PreferenceSelectListener(SettingsFragment settingsFragment) {
	    this.settingsFragment  = settingsFragment;
    }

	@Override
	public final boolean onPreferenceClick(Preference pref) {
	var settingsFragment = this.settingsFragment;
		Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
		Intrinsics.checkNotNullParameter(pref, "preference");
		// A detached fragment has no activity, so the click is reported unhandled and nothing
		// opens.
		FragmentActivity act = settingsFragment.getActivity();
		if (act == null) {
			return false;
		}
		// Stays true; it is returned for each match and also used as the back-stack flag for the
		// about screen.
		boolean handled = true;
		
		Preference preference = settingsFragment.iconSettings;
		if (preference != null) {
			// Intrinsics.areEqual is null-safe, so two preferences with null keys count as a
			// match.
			if (Intrinsics.areEqual(preference.getKey(), pref.getKey())) {
				DialogFragment dialog = new IconSettingsDialog();
				FragmentManager fragmentManager = act.getSupportFragmentManager();
				// getClass() serves only to throw a NullPointerException if the manager is null,
				// before the transaction is built.
				fragmentManager.getClass();
				TransactionRecord iconDialogTransaction = new TransactionRecord(fragmentManager);
				String name = IconSettingsDialog.class.getName();
				// The dialog is added through a transaction with container 0.
				iconDialogTransaction.doAddOp(0, dialog, name, 1);
				iconDialogTransaction.commit(false);
				return handled;
			}
			Preference preference2 = settingsFragment.sortSettings;
			Preference preference3;
			if (preference2 != null) {
				if (Intrinsics.areEqual(preference2.getKey(), pref.getKey())) {
					DialogFragment dialog2 = new SortSettingsFragment();
					FragmentManager fragmentManager = act.getSupportFragmentManager();
					fragmentManager.getClass();
					TransactionRecord sortDialogTransaction = new TransactionRecord(fragmentManager);
					String name2 = SortSettingsFragment.class.getName();
					sortDialogTransaction.doAddOp(0, dialog2, name2, 1);
					sortDialogTransaction.commit(false);
					return handled;
				}
				preference3 = settingsFragment.wallpaper;
				if (preference3 != null) {
					if (Intrinsics.areEqual(preference3.getKey(), pref.getKey())) {
						// Analytics is checked only after the key matches; if it is not set, the
						// wallpaper click throws instead of opening anything.
						Bundle trackingBundle = util.BundleHelper.createBundle("item_id", "settings/wallpaper");
						FirebaseAnalytics firebaseAnalytics = App.instance.firebaseAnalytics;
						if (firebaseAnalytics != null) {
							firebaseAnalytics.logEvent("select_item", trackingBundle);
							
							Intent pickWallpaperIntent = new Intent("android.intent.action.SET_WALLPAPER");
							try {
								Intent intent = Intent.createChooser(pickWallpaperIntent, act.getString(R.string.action_wallpaper));
								Intrinsics.checkNotNullExpressionValue(intent, "createChooser(pickWallpa\u2026string.action_wallpaper))");
								act.startActivity(intent);
								int i = android.R.anim.fade_in;
								act.overridePendingTransition(i, android.R.anim.fade_out);
							} catch (ActivityNotFoundException unused) {
								String urlPart = "";
								try {
									// URL-encoding the plain word leaves it unchanged; the empty
									// default is kept only if encoding throws.
									urlPart = URLEncoder.encode("wallpaper", "UTF-8");
									Intrinsics.checkNotNullExpressionValue(urlPart, "encode(text, \"UTF-8\")");
								} catch (UnsupportedEncodingException unused2) {
								}
								// The encoded text and true go to openPlayStore, then a short
								// toast shows the activity-not-found message.
								ActivityStarter.openPlayStore(act, urlPart, true);
								Toast.makeText(act, R.string.activity_not_found_wallpaper, Toast.LENGTH_SHORT).show();
							}
							return handled;
						}
					Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
					throw null;
					} else {
						// Reached only when the wallpaper key does not match. A null about field
						// throws here rather than returning false, so all four fields must be
						// bound even for unrelated keys.
						preference3 = settingsFragment.about;
						if (preference3 != null) {
							if (Intrinsics.areEqual(preference3.getKey(), pref.getKey())) {
								Bundle trackingBundle2 = util.BundleHelper.createBundle("item_id", "settings/about");
								FirebaseAnalytics firebaseAnalytics = App.instance.firebaseAnalytics;
								if (firebaseAnalytics != null) {
									firebaseAnalytics.logEvent("select_item", trackingBundle2);
									// Unlike the dialogs, the about screen goes into
									// R.id.fragment_container of the manager that holds this
									// settings fragment.
									FragmentManager fragmentManager = settingsFragment.getParentFragmentManager();
									TransactionRecord aboutTransaction = new TransactionRecord(fragmentManager);
									// Enter and exit slide the about screen in from the right, and
									// the pop pair reverses the slide when going back.
									aboutTransaction.enterAnim = R.anim.slide_in_right;
									aboutTransaction.exitAnim = R.anim.slide_out_left;
									aboutTransaction.popEnterAnim = R.anim.slide_in_left;
									aboutTransaction.popExitAnim = R.anim.slide_out_right;
									aboutTransaction.doAddOp(R.id.fragment_container, new AboutSettingsFragment(), null, 2);
									// Inlined back-stack add. It throws when the transaction
									// forbids back-stack use, otherwise sets addToBackStack
									// and leaves the entry unnamed.
									if (!aboutTransaction.allowAddToBackStack) {
										throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
									}
									// handled is true here, so the transaction is marked for the
									// back stack and back navigation can pop the about screen.
									aboutTransaction.addToBackStack = handled;
									aboutTransaction.name = null;
									aboutTransaction.commit(false);
									return handled;
								} else {
									Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
									throw null;
								}
							} else {
								// None of the four keys matched; returning false leaves the click
								// to the preference's default handling.
								return false;
							}
						}
						Intrinsics.throwUninitializedPropertyAccessException("about");
						throw null;
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("wallpaper");
					throw null;
				}
			}
			else {
				Intrinsics.throwUninitializedPropertyAccessException("sortSettings");
				throw null;
			}
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("iconSettings");
			throw null;
		}
	}
}
