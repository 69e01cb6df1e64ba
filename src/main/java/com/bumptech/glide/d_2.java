package com.bumptech.glide;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * The launcher's own helpers, kept under this name. l opens the Play Store: a search for text
 * already URL-encoded when search is true, else the details page of the package named by text.
 */
public final class d_2 {
    private d_2() {
    }

    public static void l(Activity activity, String text, boolean search) {
        String query = search ? "search?q=" + text + "&c=apps" : "details?id=" + text;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query)));
        } catch (ActivityNotFoundException e) {
            // Without a store app, the store's web page opens in the browser.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/" + query)));
        }
    }
}
