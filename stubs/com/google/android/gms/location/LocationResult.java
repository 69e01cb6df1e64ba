/*
 * Stand-in for play-services-location's LocationResult: the served class keeps its constructor and
 * empty list hidden. Only the members the tree's SafeParcel creators call; the served class file
 * is left off the class path (build/resources.py).
 */
package com.google.android.gms.location;

import java.util.Collections;
import java.util.List;

public final class LocationResult {
    /** The locations of a result read without any. */
    public static final List NO_LOCATIONS = Collections.emptyList();
    public final List locations;

    public LocationResult(List locations) {
        this.locations = locations;
    }
}
