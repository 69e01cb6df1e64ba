package app.icon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.prisafen.launcher.app.App;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Registers launchable apps on Robolectric's package manager and waits for the app's executors. */
public final class LauncherTestApps {
    private LauncherTestApps() {
    }

    public static String addApp(String packageName, String label, long installTime) {
        App app = (App) RuntimeEnvironment.getApplication();
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.firstInstallTime = installTime;
        packageInfo.lastUpdateTime = installTime;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = packageName;
        resolveInfo.activityInfo.name = packageName + ".Main";
        resolveInfo.activityInfo.applicationInfo = packageInfo.applicationInfo;
        resolveInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolveInfo);
        return packageName + "/" + packageName + ".Main";
    }

    /** Refreshes the app list, as a package change does, and waits for it and its icon pass. */
    public static void refresh() throws InterruptedException {
        App.instance.getApplicationListManager().refreshRequested = true;
        App.instance.getApplicationListManager().scheduleRefresh();
        settle();
    }

    /** Runs the disk executor and the main looper until the queued refreshes and icon passes end. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            drainDisk();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        drainDisk();
    }

    public static void drainDisk() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        App.getExecutors().disk.execute(latch::countDown);
        assertTrue(latch.await(20, TimeUnit.SECONDS));
    }

    /** Holds the disk executor until the returned latch is counted down. */
    public static CountDownLatch blockDisk() {
        CountDownLatch release = new CountDownLatch(1);
        App.getExecutors().disk.execute(() -> {
            try {
                release.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        return release;
    }
}
