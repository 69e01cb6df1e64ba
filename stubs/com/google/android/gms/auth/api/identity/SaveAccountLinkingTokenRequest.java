/*
 * Stand-in for play-services' SaveAccountLinkingTokenRequest: the served class keeps the
 * constructor that the SafeParcel creators call hidden. Only the members the tree calls; the
 * served class file is left off the class path (build/resources.py skips classes that have a
 * stand-in here).
 */
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Parcelable;

import auth.creators.TypedParcelCreator;

import java.util.List;

public final class SaveAccountLinkingTokenRequest {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(11);
    public final PendingIntent consentIntent;
    public final String tokenType;
    public final String serviceId;
    public final List scopes;
    public final String sessionId;
    public final int theme;

    public SaveAccountLinkingTokenRequest(PendingIntent consentIntent, String tokenType, String serviceId, List scopes, String sessionId, int theme) {
        this.consentIntent = consentIntent;
        this.tokenType = tokenType;
        this.serviceId = serviceId;
        this.scopes = scopes;
        this.sessionId = sessionId;
        this.theme = theme;
    }
}
