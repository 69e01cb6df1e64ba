package app.launcher.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.preference.Preference;

import a6.AppInstance;

import app.settings2.IconSettingsDialog;
import app.settings2.SortSettingsFragment;

import com.prisafen.launcher.R;
import com.prisafen.launcher.app.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import d1.n0_2;
import d1.v_2;

import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Matches the clicked preference by its p field against bound preferences in a fixed order, and
 * the first match wins.
 */
public final class PreferenceSelectListener implements l1.m_2 {
    
public final SettingsFragment settingsFragment;

    public PreferenceSelectListener(SettingsFragment settingsFragment) {
	    this.settingsFragment  = settingsFragment;
    }

	@Override
	public final boolean c(Preference pref) {
	var settingsFragment = this.settingsFragment;
		Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
		Intrinsics.checkNotNullParameter(pref, "preference");
		v_2 act = settingsFragment.o();
		// Returns false (not handled) when there is no activity.
		if (act == null) {
			return false;
		}
		boolean isclicked = true;
		
		Preference preference = settingsFragment.iconSettings;
		if (preference != null) {
			// Every earlier preference in the chain must be bound. A null one throws even when the
			// click was meant for a later one.
			if (Intrinsics.areEqual(preference.p, pref.p)) {
				d1.m_2 dialog = new IconSettingsDialog();
				d1.k_2 fm = act.w;
				n0_2 transaction = fm.j();
				transaction.getClass();
				d1.a_2 foregroundTransaction = new d1.a_2(transaction);
				String name = IconSettingsDialog.class.getName();
				// The dialog is added through a transaction with container 0, and g0 stores the
				// result of d(false).
				dialog.l0_3 = false;
				dialog.m0 = true;
				foregroundTransaction.f(0, dialog, name, 1);
				dialog.k0 = false;
				dialog.g0 = foregroundTransaction.d(false);
				return isclicked;
			}
			Preference preference2 = settingsFragment.sortSettings;
			Preference preference3;
			if (preference2 != null) {
				if (Intrinsics.areEqual(preference2.p, pref.p)) {
					// Same sequence as the icon dialog above.
					d1.m_2 dialog2 = new SortSettingsFragment();
					d1.k_2 fm2 = act.w;
					n0_2 transaction1 = fm2.j();
					transaction1.getClass();
					d1.a_2 foregroundTransaction2 = new d1.a_2(transaction1);
					String name2 = SortSettingsFragment.class.getName();
					dialog2.l0_3 = false;
					dialog2.m0 = true;
					foregroundTransaction2.f(0, dialog2, name2, 1);
					dialog2.k0 = false;
					dialog2.g0 = foregroundTransaction2.d(false);
					return isclicked;
				}
				preference3 = settingsFragment.wallpaper;
				if (preference3 != null) {
					if (Intrinsics.areEqual(preference3.p, pref.p)) {
						// The analytics event is logged before launching. Null analytics throws,
						// so the chooser never opens.
						Bundle trackingBundle = a.h_2.h("item_id", "settings/wallpaper");
						App app = App.instance;
						FirebaseAnalytics firebaseAnalytics = AppInstance.getInstance().firebaseAnalytics;
						if (firebaseAnalytics != null) {
							firebaseAnalytics.a.zza("select_item", trackingBundle);
							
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
									urlPart = URLEncoder.encode("wallpaper", "UTF-8");
									Intrinsics.checkNotNullExpressionValue(urlPart, "encode(text, \"UTF-8\")");
								} catch (UnsupportedEncodingException unused2) {
								}
								com.bumptech.glide.d_2.l(act, urlPart, true);
								Toast.makeText(act, R.string.activity_not_found_wallpaper, Toast.LENGTH_SHORT).show();
							}
							return isclicked;
						}
					Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
					throw null;
					} else {
						preference3 = settingsFragment.about;
						if (preference3 != null) {
							if (Intrinsics.areEqual(preference3.p, pref.p)) {
								Bundle trackingBundle2 = a.h_2.h("item_id", "settings/about");
								App app2 = App.instance;
								FirebaseAnalytics firebaseAnalytics = AppInstance.getInstance().firebaseAnalytics;
								if (firebaseAnalytics != null) {
									firebaseAnalytics.a.zza("select_item", trackingBundle2);
									n0_2 fragmentManager = settingsFragment.s();
									// Replaces fragment_container with the About screen, using
									// slide animations for enter, exit and pop.
									d1.a_2 transaction2 = new d1.a_2(fragmentManager);
									transaction2.b = R.anim.slide_in_right;
									transaction2.c = R.anim.slide_out_left;
									transaction2.d = R.anim.slide_in_left;
									transaction2.e = R.anim.slide_out_right;
									transaction2.f(R.id.fragment_container, new AboutSettingsFragment(), null, 2);
									// Inlined back-stack add. It throws when the transaction
									// forbids back-stack use, otherwise sets g and leaves the
									// entry unnamed.
									if (!transaction2.h) {
										throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
									}
									transaction2.g = isclicked;
									transaction2.i = null;
									transaction2.d(false);
									return isclicked;
								} else {
									Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
									throw null;
								}
							} else {
								// An unmatched click is reported as not handled.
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
