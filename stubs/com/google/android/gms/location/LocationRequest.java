/*
 * Stand-in for play-services-location's LocationRequest: the served class keeps its fields hidden.
 * Only the members the tree's SafeParcel creators call; the served class file is left off the
 * class path (build/resources.py).
 */
package com.google.android.gms.location;

import android.os.Parcelable;

import parcel.TypedParcelCreator;

public final class LocationRequest {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(11);
    public int priority;
    public long interval;
    public long fastestInterval;
    public boolean explicitFlag;
    public long expiration;
    public int maxUpdates;
    public float displacement;
    public long maxWaitTime;
    public boolean waitFlag;
}
