/*
 * Shows a bundled HTML page chosen by an AboutPage passed as the file extra. On each resume it
 * matches the WebView's force-dark setting to the current night mode and logs a screen_view event
 * naming the page path. If the extra is missing or of another type, nothing is loaded and an empty
 * screen name is logged.
 */
package com.prisafen.launcher.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.settings.AboutPage;
import app.settings.BaseActivity;

import com.prisafen.launcher.R;
import com.prisafen.launcher.app.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;


public final class WebViewActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Empty until onCreate finds an AboutPage, so the null check in onResume always passes.
     */
    public String screenName = "";
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);

        View webViewView = findViewById(R.id.web_view);
        Intrinsics.checkNotNullExpressionValue(webViewView, "findViewById(R.id.web_view)");
        webView = (WebView) webViewView;

        WebChromeClient webChromeClient = new WebChromeClient();
        webView.setWebChromeClient(webChromeClient);

        Intent intent = getIntent();
        Serializable aboutPage = intent.getSerializableExtra("file");
        // instanceof is false for null, so a missing extra is skipped as well.
        if (aboutPage instanceof AboutPage) {
            screenName = ((AboutPage) aboutPage).path;
            String url = "file:///android_asset/" + screenName + ".html";
            webView.loadUrl(url);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When the WebView lacks force-dark support, this value is never applied.
        int forceDarkBehavior = WebSettings.FORCE_DARK_OFF;
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            // The mask keeps only the night bits; an undefined night mode falls to the default
            // branch and uses FORCE_DARK_AUTO.
            int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (currentNightMode) {
                case Configuration.UI_MODE_NIGHT_NO:
                    forceDarkBehavior = WebSettings.FORCE_DARK_OFF;
                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    forceDarkBehavior = WebSettings.FORCE_DARK_ON;
                    break;
                default:
                    forceDarkBehavior = WebSettings.FORCE_DARK_AUTO;
                    break;
            }
            WebSettings settings = webView.getSettings();
            // The framework API is preferred, then the WebView provider.
            WebSettingsCompat.setForceDark(settings, forceDarkBehavior);
        }
        // The event is logged on every resume, so each return to the page counts again.
        String screen = screenName;
        Intrinsics.checkNotNullParameter(screen, "screenName");
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screen);
        App application = App.instance;
        FirebaseAnalytics analytics = application.firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        analytics.logEvent("screen_view", bundle);
    }
}
