/*
 * Stand-in for play-services-fido's RegisterRequestParams: the served class keeps its constructor
 * hidden. Only the members the tree's SafeParcel creators call; the served class file is left off
 * the class path (build/resources.py).
 */
package com.google.android.gms.fido.u2f.api.common;

import android.net.Uri;

import java.util.List;

import u2f.ChannelValue;

public final class RegisterRequestParams {
    public final Integer requestId;
    public final Double timeoutSeconds;
    public final Uri appId;
    public final List requests;
    public final List registeredKeys;
    public final ChannelValue channelIdValue;
    public final String displayHint;

    public RegisterRequestParams(Integer requestId, Double timeoutSeconds, Uri appId, List requests, List registeredKeys, ChannelValue channelIdValue, String displayHint) {
        this.requestId = requestId;
        this.timeoutSeconds = timeoutSeconds;
        this.appId = appId;
        this.requests = requests;
        this.registeredKeys = registeredKeys;
        this.channelIdValue = channelIdValue;
        this.displayHint = displayHint;
    }
}
