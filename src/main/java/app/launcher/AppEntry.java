/*
 * Wraps one launchable app's AppInfo together with its AppFlags and an optional ResolveInfo, and
 * gives the pair value equality so entries can be compared or used as hash keys.
 */
package app.launcher;

import android.content.pm.ResolveInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * The {@code AppEntry (Application Entry)} class combines an app's info with its state flags.<br>
 */
public final class AppEntry {
    public final String entryId;
    public final AppInfo appInfo;
    public final AppFlags appState;
    public ResolveInfo resolveInfo;

    public AppEntry(AppInfo appInfo, AppFlags appState) {
        Intrinsics.checkNotNull(appInfo, "appInfo");

        this.appInfo = appInfo;
        this.appState = appState;
        // entryId is the package/class string that AppInfo already built, so two entries for the
        // same component carry the same id.
        this.entryId = this.appInfo.componentId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !Intrinsics.areEqual(AppEntry.class, o.getClass())) return false;

        AppEntry that = (AppEntry) o;
        // resolveInfo is left out of both equals and hashCode, so setting it later never changes
        // how an entry compares or hashes; areEqual also accepts a null appState.
        if (!Intrinsics.areEqual(this.entryId, that.entryId) || !Intrinsics.areEqual(this.appInfo, that.appInfo) || !Intrinsics.areEqual(this.appState, that.appState)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.entryId, this.appInfo, this.appState);
    }
}
