/*
 * Renders app icons to files under the cache directory and keeps decoded copies in memory. It
 * records when each icon was last written in the icon_update_timestamp preferences.
 * queueStaleIcons narrows an app map to entries whose file is missing or older than the package's
 * install or update time. processQueue then runs renderTask on the disk executor to draw and save
 * those icons. state is 1 when idle and 2 during a pass; a call that finds a pass running sets
 * deferred and retries after one second. Registered IconCacheListener objects are told each id as
 * its icon is saved.
 */
package app.icon;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import app.launcher.AppEntry;
import app.launcher.AppInfo;

import appsort.IconUtils;

import kotlin.jvm.internal.Intrinsics;

import com.prisafen.launcher.R;
import com.prisafen.launcher.app.App;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import executor.AppExecutors;
import executor.IconStore;

import handlers.StaleIconsTask;


import tasks.ClearTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

public final class IconCache {

    public final Context context;
    /**
     * True after processQueue found a pass running; queueStaleIcons then reposts its work one
     * second later instead of touching pendingApps.
     */
    public boolean deferred;
    public final File cacheDir;
    /**
     * Display densityDpi, raised to a bucket on tablets, and passed to IconUtils.getActivityIcon.
     */
    public final int density;
    public final ThreadPoolExecutor pool;
    public final Handler mainHandler;
    /**
     * The single mode-0 task reused for every rendering pass.
     */
    public final app.icon.IconLoadTask renderTask;
    public final PackageManager packageManager;
    public final RequestManager requestManager;

    public final int iconSize;
    public final IconStore iconStore;
    /**
     * Guards adding and removing listeners; iteration goes over the CopyOnWriteArrayList without
     * it.
     */
    public final Object listenerLock;
    public final CopyOnWriteArrayList listeners;
    public final Object mapLock;
    /**
     * AppEntry values still needing an icon, rebuilt by queueStaleIcons and drained by renderTask,
     * both under mapLock.
     */
    public final CopyOnWriteArrayList pendingApps;
    public final HashMap mem;
    public final HashMap iconPaths;
    /**
     * Set when queueStaleIcons starts processing and cleared at the start of renderTask.
     */
    public boolean pendingRefresh;
    /**
     * 1 when idle, 2 while a rendering pass runs.
     */
    public int state;
    /**
     * Format for icon files; the in-memory copy goes through a separate WEBP round trip in
     * saveIcon.
     */
    public final Bitmap.CompressFormat format;

    public IconCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        PackageManager packageManager2 = context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager2, "context.packageManager");
        this.packageManager = packageManager2;
        int densityDpi;
        if (context.getResources().getBoolean(R.bool.is_tablet_screen)) {
            // Round tablet densities up to the next density bucket
            densityDpi = context.getResources().getDisplayMetrics().densityDpi;
            // A value already on a bucket moves up one, so 240 becomes 320, while 213 becomes 240;
            // 640 or above is left unchanged.
            if (densityDpi < 240) {
                densityDpi = 240;
            } else if (densityDpi < 320) {
                densityDpi = 320;
            } else if (densityDpi < 480) {
                densityDpi = 480;
            } else if (densityDpi < 640) {
                densityDpi = 640;
            }
        } else {
            densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        }
        density = densityDpi;
        // This is 48dp scaled by 1.2 and floored. At a display density of 2.0 that is 96px * 1.2
        // = 115.2, giving 115.
        iconSize = (int) Math.floor(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0f, context.getResources().getDisplayMetrics()) * 1.2f);
        File cacheDir = context.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "context.cacheDir");
        this.cacheDir = cacheDir;
        RequestManager requestManager = Glide.with(context);
        Intrinsics.checkNotNullExpressionValue(requestManager, "with(context)");
        this.requestManager = requestManager;
        this.listenerLock = new Object();
        this.listeners = new CopyOnWriteArrayList();
        this.mapLock = new Object();
        this.pendingApps = new CopyOnWriteArrayList();
        // mem holds decoded bitmaps and iconPaths holds computed file paths, both keyed by id.
        this.mem = new HashMap(500);
        this.iconPaths = new HashMap(500);
        // Main-thread handler for the one-second retries and ClearTask.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.state = 1;
        this.renderTask = new app.icon.IconLoadTask(this, 0);
        AppExecutors executors = App.getExecutors();
        this.pool = executors.pool;
        this.iconStore = executors.iconStore;
        this.format = Bitmap.CompressFormat.PNG;
    }

    //region [Methods]
    public final void addListener(IconCacheListener iconCacheListener) {
        Intrinsics.checkNotNullParameter(iconCacheListener, "listener");
        synchronized (this.listenerLock) {
            if (!this.listeners.contains(iconCacheListener)) {
                this.listeners.add(iconCacheListener);
            }
        }
    }

    /**
     * Returns 0 when the id has never been saved, which queueStaleIcons treats as stale.
     */
    public final long getLastUpdate(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("icon_update_timestamp", Context.MODE_PRIVATE).getLong(id, 0L);
    }

    public final String getIconPath(String id) {
        String path;
        HashMap cache = this.iconPaths;
        // Paths are memoised in iconPaths, so the digest runs at most once per id.
        if (cache.containsKey(id)) {
            path = (String) cache.get(id);
        } else {
            Intrinsics.checkNotNullParameter(id, "string");
            // The MD5 instance is created lazily and shared through IconUtils.digest; if MD5 is
            // unavailable it stays null and the id is not hashed.
            MessageDigest sharedDigest = IconUtils.digest;
            String name = "MD5";
            if (sharedDigest == null) {
                try {
                    IconUtils.digest = MessageDigest.getInstance(name);
                } catch (NoSuchAlgorithmException ignored) {
                }
                sharedDigest = IconUtils.digest;
            }
            String hash = null;
            if (sharedDigest != null) {
                Charset charset = StandardCharsets.UTF_8;
                Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                byte[] bytes = id.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                byte[] digest = sharedDigest.digest(bytes);

                StringBuilder bytes2hex = new StringBuilder();
                Intrinsics.checkNotNullExpressionValue(digest, "array");
                byte octet;
                for (byte value : digest) {
                    octet = value;
                    // OR-ing with 0x100 forces three hex digits, so substring(1, 3) keeps a
                    // zero-padded pair: byte 0x0A gives 0x10A, then "10a", then "0a". The 16 MD5
                    // bytes become 32 characters.
                    String s = Integer.toHexString(octet & 0xFF | 0x100);
                    Intrinsics.checkNotNullExpressionValue(s, "toHexString(b.toInt() and 0xFF or 0x100)");
                    s = s.substring(1, 3);
                    Intrinsics.checkNotNullExpressionValue(s, "this as java.lang.String…ing(startIndex, endIndex)");
                    bytes2hex.append(s);
                }
                hash = bytes2hex.toString();
            }
            boolean hashed = true;
            if (hash == null) {
                hashed = false;
            }
            // A hashed id lands flat as <cacheDir>/icons/<32 hex chars>; without a digest, each id
            // gets its own folder holding icon.png.
            path = getIconDir(id, hashed) + "/" + (hashed ? hash : "icon.png");
            cache.put(id, path);
        }
        return path;
    }

    /**
     * With hashed true all icons share one icons folder; otherwise each id has its own subfolder.
     */
    public final String getIconDir(String id, boolean hashed) {
        String iconsDir = this.cacheDir + "/" + "icons";
        return hashed ? iconsDir : iconsDir + "/" + id;
    }

    /**
     * Wiping every timestamp makes each existing icon file count as stale at the next
     * queueStaleIcons, since getLastUpdate then returns 0.
     */
    public final void clearTimestamps() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor edit = context.getSharedPreferences("icon_update_timestamp", Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.apply();
        App app = App.instance;
        // ClearTask is posted to the main thread after the prefs edit is queued.
        this.mainHandler.post(new ClearTask(this, 0));
    }

    public final void removeListener(IconCacheListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (this.listenerLock) {
            if (this.listeners.contains(listener)) {
                this.listeners.remove(listener);
            }
        }
    }

    /**
     * Starts a pass only from idle state 1. Otherwise it sets deferred and posts a mode-1
     * IconLoadTask that calls back here after one second, which repeats until the running pass
     * ends.
     */
    public final void processQueue() {
        if (this.state == 1) {
            this.state = 2;
            this.deferred = false;
            App.getExecutors().disk.execute(this.renderTask);
        } else {
            this.deferred = true;
            this.mainHandler.postDelayed(new app.icon.IconLoadTask(this, 1), 1000L);
        }
    }

    public final void saveIcon(String id, Bitmap bitmap) {
        File file = new File(getIconDir(id, true));
        // If the icons folder can't be found or created, nothing is stored in memory or on disk.
        if (file.exists() || file.mkdirs()) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.setHasAlpha(true);
            // The memory copy is a WEBP encoding at quality 0 decoded back to a bitmap, so it is
            // built from the compressed form rather than from the original bitmap.
            bitmap.compress(Bitmap.CompressFormat.WEBP, 0, bos);
            Bitmap decodeStream = BitmapFactory.decodeStream(new ByteArrayInputStream(bos.toByteArray()));
            HashMap memory = this.mem;
            Intrinsics.checkNotNullExpressionValue(decodeStream, "decoded");
            memory.put(id, decodeStream);
            File iconFile = new File(getIconPath(id));
            try (FileOutputStream stream = new FileOutputStream(iconFile)) {
                bitmap.setHasAlpha(true);
                // The file itself is written in format (PNG) at quality 100.
                bitmap.compress(this.format, 100, stream);
                Context context = this.context;
                long currentTimeMillis = System.currentTimeMillis();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(id, "id");
                SharedPreferences.Editor edit = context.getSharedPreferences("icon_update_timestamp", Context.MODE_PRIVATE).edit();
                // The timestamp is written only inside the try, so a file that fails to open keeps
                // its old time, or none.
                edit.putLong(id, currentTimeMillis);
                edit.apply();
            } catch (IOException ignored) {
            }
        }
    }
    //endregion

    public final void queueStaleIcons(Map map) {
        // While deferred, the same map is posted in a StaleIconsTask one second later instead of
        // rebuilding pendingApps now.
        if (this.deferred) {
            this.mainHandler.postDelayed(new StaleIconsTask(3, this, map), 1000L);
        } else {
            synchronized (this.mapLock) {
                // pendingApps is rebuilt from scratch, so only the latest map's stale entries are
                // kept.
                this.pendingApps.clear();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {

                    AppInfo appInfo = ((AppEntry) entry.getValue()).appInfo;
                    String id = appInfo.componentId;
                    boolean upToDate = false;
                    // An icon is up to date only if its file exists, it has a timestamp,
                    // packageInfo is known, and both install and update times are at or before
                    // that timestamp. An icon saved at 1000 with lastUpdateTime 1200 is stale, and
                    // a null packageInfo means stale.
                    if (new File(this.getIconPath(id)).exists()) {
                        long lastUpdate = this.getLastUpdate(id);
                        if (lastUpdate > 0L) {
                            PackageInfo packageInfo = appInfo.packageInfo;
                            if (packageInfo != null) {
                                if (packageInfo.firstInstallTime <= lastUpdate && packageInfo.lastUpdateTime <= lastUpdate) {
                                    upToDate = true;
                                }
                            }
                        }
                    }
                    if (!upToDate) {
                        this.pendingApps.add(entry.getValue());
                    }
                }
                // pendingRefresh stops a second start before renderTask clears it. renderTask
                // takes mapLock too, so it waits until this method returns.
                if (!this.pendingRefresh) {
                    this.pendingRefresh = true;
                    this.processQueue();
                }
            }
        }
    }
}
