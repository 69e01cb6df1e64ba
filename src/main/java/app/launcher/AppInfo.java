/*
 * Describes one launchable activity by package, class and title, and at construction derives from
 * them a component id and an explicit launcher intent. Every field except selected is final, so an
 * instance is fixed once built apart from that flag. Equality and hashing rest on the component id
 * and launch flags alone, so title and package metadata do not affect them.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The {@code AppInfo (Application Information)} class holds the details
 * about a launchable app.<br>
 */
public final class AppInfo {
    @SerializedName("package_name")
    private final String packageName;
    @SerializedName("class_name")
    private final String className;
    @SerializedName("title")
    private final String title;

    /**
     * Unlike the SerializedName fields, these are public and not annotated.
     */
    public final ApplicationInfo applicationInfo;
    public final PackageInfo packageInfo;

    @SerializedName("launch_flags")
    private final int launchFlags;
    /**
     * launchIntent and selected are transient, so Gson neither writes nor reads them.
     */
    public final transient Intent launchIntent;

    public final String componentId;

    public transient boolean selected;

    public AppInfo(String packageName, String className, String title, ApplicationInfo applicationInfo, PackageInfo packageInfo) {
        // Only title is null-checked; packageName and className go straight into the id and the
        // component name.
        Intrinsics.checkNotNull(title, "title");

        this.packageName = packageName;
        this.className = className;
        this.title = title;
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
        // The flags are fixed at NEW_TASK | RESET_TASK_IF_NEEDED whatever the arguments are, and
        // they are not set on launchIntent.
        this.launchFlags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED;
        // For package a.b and class a.b.Main the id is a.b/a.b.Main; a null part becomes the text
        // null.
        this.componentId = this.packageName + '/' + this.className;

        ComponentName componentName = new ComponentName(this.packageName, this.className);

        // The explicit component makes the intent target exactly this activity, while MAIN and
        // LAUNCHER mark it as a launcher entry point.
        Intent launchIntentValue = new Intent("android.intent.action.MAIN")
            .addCategory("android.intent.category.LAUNCHER")
            .setComponent(componentName);
        this.launchIntent = launchIntentValue;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !Intrinsics.areEqual(AppInfo.class, o.getClass())) {
            return false;
        }
        AppInfo that = (AppInfo) o;
        // Since launchFlags is the same constant for every instance, equality in practice depends
        // only on componentId.
        if (this.launchFlags != that.launchFlags || !Intrinsics.areEqual(this.componentId, that.componentId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.componentId, this.launchFlags);
    }
}
