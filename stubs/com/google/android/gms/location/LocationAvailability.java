/*
 * Stand-in for play-services-location's LocationAvailability: the served class keeps its
 * constructor and fields hidden. Only the members the tree's SafeParcel creators call; the served
 * class file is left off the class path (build/resources.py).
 */
package com.google.android.gms.location;

import location.LocationStatusEntry;

public final class LocationAvailability {
    public int a;
    public int b;
    public long c;
    public int d;
    public LocationStatusEntry[] e;
}
