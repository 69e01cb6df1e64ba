/*
 * Checks the analytics events that the settings and web view screens log. A shadow replaces
 * FirebaseAnalytics.logEvent and records each event's name and bundle. A settings click logs
 * select_item, pausing the settings activity logs a settings event with the current preferences,
 * and opening a web page logs screen_view.
 */
package app.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.settings.AboutPage;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.prisafen.launcher.R;
import com.prisafen.launcher.app.App;
import com.prisafen.launcher.ui.activity.SettingsActivity;
import com.prisafen.launcher.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The Firebase analytics package must be instrumented for the shadow to take the place of
 * logEvent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnalyticsEventsTest.ShadowAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
public class AnalyticsEventsTest {
    /** Records the events the app logs. */
    @Implements(FirebaseAnalytics.class)
    public static class ShadowAnalytics {
        /**
         * These lists are static, so every FirebaseAnalytics instance records into the same ones;
         * the test clears them itself.
         */
        static final List<String> names = new ArrayList<>();
        static final List<Bundle> bundles = new ArrayList<>();

        @Implementation
        public void logEvent(String name, Bundle params) {
            names.add(name);
            bundles.add(params);
        }
    }

    @Test
    public void settingsClicksLeavingAndWebPagesLogTheirEvents() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Turns labels off, committed before the activity starts, so the settings event has a
        // non-default value to report.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
                .putBoolean(app.getString(R.string.pref_key_show_labels), false).commit();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment fragment = (SettingsFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // Drops the events logged while the activity was being set up.
        ShadowAnalytics.names.clear();
        ShadowAnalytics.bundles.clear();

        fragment.about.performClick();
        assertEquals(List.of("select_item"), ShadowAnalytics.names);
        controller.pause();
        assertEquals(List.of("select_item", "settings"), ShadowAnalytics.names);
        // Defaulting to true makes the check fail if the key is missing, not only if it holds
        // true.
        assertFalse(ShadowAnalytics.bundles.get(1).getBoolean("show_labels", true));

        // Opening a page should add screen_view as the third event.
        Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("file", AboutPage.Changelog)).setup();
        assertEquals("screen_view", ShadowAnalytics.names.get(2));
    }
}
