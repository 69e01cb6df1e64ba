package app.launcher;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Launcher helpers: starting apps and opening the Play Store. */
public final class ActivityStarter {
    private ActivityStarter() {
    }

    /** Starts an app's launch intent, animated from the tapped view. Start failures reach the caller. */
    public static void startApp(Activity activity, Intent intent, View view) {
        Intent launch = new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        ActivityOptions options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
        activity.startActivity(launch, options.toBundle());
    }

    /**
     * Opens the Play Store: a search for the already-encoded text when search is true, else the
     * details page of the package named by text. Without a store app the store's web page opens.
     */
    public static void openPlayStore(Activity activity, String text, boolean search) {
        String path = search ? "search?q=" + text + "&c=apps" : "details?id=" + text;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + path)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/" + (search ? path : "apps/" + path))));
        }
    }
}
