/*
 * Stand-in for play-services' AuthorizationRequest: the served class keeps the constructor that
 * the SafeParcel creators call hidden. Only the members the tree calls; the served class file is
 * left off the class path (build/resources.py skips classes that have a stand-in here).
 */
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.os.Parcelable;

import auth.creators.TypedParcelCreator;

import java.util.List;

public final class AuthorizationRequest {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(1);
    public final List scopes;
    public final String serverClientId;
    public final boolean offlineAccess;
    public final boolean idTokenRequested;
    public final Account account;
    public final String hostedDomain;
    public final String sessionId;
    public final boolean forceRefresh;

    public AuthorizationRequest(List scopes, String serverClientId, boolean offlineAccess, boolean idTokenRequested, Account account, String hostedDomain, String sessionId, boolean forceRefresh) {
        this.scopes = scopes;
        this.serverClientId = serverClientId;
        this.offlineAccess = offlineAccess;
        this.idTokenRequested = idTokenRequested;
        this.account = account;
        this.hostedDomain = hostedDomain;
        this.sessionId = sessionId;
        this.forceRefresh = forceRefresh;
    }
}
