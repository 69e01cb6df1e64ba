/*
 * Stand-in for play-services-location's LocationAvailability: the served class keeps its
 * constructor and fields hidden. Only the members the tree's SafeParcel creators call; the served
 * class file is left off the class path (build/resources.py).
 */
package com.google.android.gms.location;

import location.LocationStatusEntry;

public final class LocationAvailability {
    public int firstCode;
    public int secondCode;
    public long longValue;
    public int levelCode;
    public LocationStatusEntry[] entries;
}
