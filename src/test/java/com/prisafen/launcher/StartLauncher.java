package com.prisafen.launcher;

import static app.icon.LauncherTestApps.addApp;
import static app.icon.LauncherTestApps.refresh;
import static app.icon.LauncherTestApps.settle;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prisafen.launcher.app.App;
import com.prisafen.launcher.ui.activity.HomeActivity;
import com.prisafen.launcher.ui.widget.AppIconView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the launcher as Android would (App and HomeActivity from the manifest, the HOME intent)
 * with a few apps installed, prints the titles the grid shows and saves a screenshot of the home
 * screen as target/home-screen.png. Run it with: mvn -B test -Dtest=StartLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartLauncher {
    @Test
    public void start() throws Exception {
        // Native graphics are loaded here, on the test thread, before App is created and starts
        // its first icon pass on an icon thread. The first file decode runs a one-time native
        // set-up that can abort when it runs on an icon pool thread, so it is done here too.
        File warmUp = new File("target/warm-up.png");
        try (FileOutputStream out = new FileOutputStream(warmUp)) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BitmapFactory.decodeFile(warmUp.getPath());
        for (String name : new String[] {"Calendar", "Camera", "Clock", "Contacts", "Maps", "Music", "Phone"}) {
            addApp("com.example." + name.toLowerCase(), name, 1000L);
        }
        App app = (App) RuntimeEnvironment.getApplication();
        refresh();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        settle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // The icons' cross-fades start at their first draw; a second draw a second later shows them.
        screen.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView grid = activity.findViewById(R.id.app_list_fragment_container_view).findViewById(R.id.recycler_view);
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println(((AppIconView) grid.getChildAt(i)).getText());
        }
        bitmap.eraseColor(0);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
