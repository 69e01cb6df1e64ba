/*
 * Drives the about screen of SettingsActivity: the header texts and image links, the reload and
 * regenerate buttons, the pages opened in WebViewActivity, and the support email. openAbout builds
 * the activity, clicks the about entry of the settings fragment and returns the fragment that
 * replaces it. Intents started from the screen are read back with getNextStartedActivity.
 */
package app.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import app.icon.AppListManager;
import app.icon.LauncherTestApps;
import app.settings.AboutPage;
import appsort.IconUtils;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class AboutSettingsTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Set by openAbout; the tests read started intents from it.
     */
    private SettingsActivity activity;

    private AboutSettingsFragment openAbout() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        activity = controller.get();
        // Lets the settings fragment attach before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .about.performClick();
        // Runs the transaction that swaps in the about fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return (AboutSettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static ResolveInfo handler(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }

    @Test
    public void headerShowsTheVersionAndOpensTheStoreAndTheLinks() {
        // With activity checking on, startActivity throws when no registered activity resolves the
        // intent. Only the website and store intents get handlers, so the third link has none.
        shadowOf(app).checkActivities(true);
        Intent website = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.url_prisafen_website)));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(website, handler("com.example.browser"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + app.getPackageName())), handler("com.example.store"));
        openAbout();
        assertEquals("Version 3.0.8",
                ((TextView) activity.findViewById(R.id.settings_app_version_text)).getText().toString());
        String madeWith = ((TextView) activity.findViewById(R.id.settings_made_with_text)).getText().toString();
        // The suffix must be one of IconUtils.emojis; the failure message shows the text that was
        // actually seen.
        assertTrue(madeWith, Arrays.stream(IconUtils.emojis).anyMatch(e -> madeWith.equals("Made with " + e)));

        activity.findViewById(R.id.app_icon).performClick();
        // For a market URI with details?id= and the package name, the scheme-specific part starts
        // with two slashes, which substring(2) drops.
        assertEquals("details?id=" + app.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getData().getSchemeSpecificPart().substring(2));
        activity.findViewById(R.id.company_logo).performClick();
        assertEquals(website.getData(), shadowOf(activity).getNextStartedActivity().getData());
        activity.findViewById(R.id.discord_image).performClick();
        // No handler resolves this link, so nothing starts and a failure toast is shown instead.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(app.getString(R.string.settings_failed_to_open_website), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reloadAndRegenerateRunAndAreEnabledOnlyWhileIdle() throws Exception {
        // Finishes any work left over from app start so both buttons begin enabled.
        LauncherTestApps.settle();
        AboutSettingsFragment fragment = openAbout();
        AppListManager manager = app.getApplicationListManager();
        assertTrue(fragment.reloadAppList.isEnabled());
        assertTrue(fragment.regenerateIcons.isEnabled());

        // Holds the disk so the reload stays pending while the button and refreshState are
        // checked.
        CountDownLatch release = LauncherTestApps.blockDisk();
        fragment.reloadAppList.performClick();
        assertEquals(2, manager.refreshState);
        assertFalse(fragment.reloadAppList.isEnabled());
        release.countDown();
        // The refresh and the icon pass it starts (the settings tile's at least) both end.
        LauncherTestApps.settle();
        // idleFor also runs main-looper tasks posted up to two seconds ahead, so they run before
        // the button is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, manager.refreshState);
        assertTrue(fragment.reloadAppList.isEnabled());

        // Seeds a timestamp, written at once with commit, so the click can be seen emptying the
        // whole file.
        app.getSharedPreferences("icon_update_timestamp", 0).edit().putLong("x", 5L).commit();
        fragment.regenerateIcons.performClick();
        assertTrue(app.getSharedPreferences("icon_update_timestamp", 0).getAll().isEmpty());
    }

    @Test
    public void pagesOpenInTheWebViewActivity() throws Exception {
        AboutSettingsFragment fragment = openAbout();
        // Each row pairs a preference with the AboutPage it should open.
        Object[][] pages = {{fragment.acknowledgePatrons, AboutPage.AcknowledgePatrons},
                {fragment.changelog, AboutPage.Changelog}, {fragment.privacyPolicy, AboutPage.PrivacyPolicy},
                {fragment.termsAndConditions, AboutPage.TermsAndConditions}};
        for (Object[] page : pages) {
            ((androidx.preference.Preference) page[0]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(page[1], intent.getSerializableExtra("file"));
            // AssetManager.open throws if the page's asset is missing, so this checks that each
            // path names a real file.
            app.getAssets().open(((AboutPage) page[1]).path + ".html").close();
        }
        // Switches to night mode, so the page's web view is expected to force dark rendering.
        RuntimeEnvironment.setQualifiers("+night");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("file", AboutPage.PrivacyPolicy)).setup().get();
        // The URL is the page's asset path plus .html under the android_asset root, and screenName
        // is that path alone.
        assertEquals("file:///android_asset/legal/privacy_policy.html", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("legal/privacy_policy", web.screenName);
        assertEquals(android.webkit.WebSettings.FORCE_DARK_ON, web.webView.getSettings().getForceDark());
    }

    @Test
    public void supportEmailIsAddressedToSupport() {
        AboutSettingsFragment fragment = openAbout();
        fragment.supportEmail.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Expects an ACTION_SENDTO mailto intent addressed to the support address resource.
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto", intent.getData().getScheme());
        assertEquals(app.getString(R.string.support_email_address), intent.getData().getSchemeSpecificPart());
    }
}
