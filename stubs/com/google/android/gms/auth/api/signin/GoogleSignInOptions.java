/*
 * Stand-in for play-services' GoogleSignInOptions: the served class keeps the constructor that the
 * SafeParcel creators call hidden. Only the members the tree calls; the served class file is left
 * off the class path (build/resources.py skips classes that have a stand-in here).
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcelable;

import auth.creators.TypedParcelCreator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import signin.OptionsExtension;

public final class GoogleSignInOptions {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(22);
    public final int versionCode;
    public final List scopes;
    public final Account account;
    public final boolean idTokenRequested;
    public final boolean serverAuthRequested;
    public final boolean forceRefresh;
    public final String serverClientId;
    public final String hostedDomain;
    public final Map extensions;
    public final String logSessionId;

    public GoogleSignInOptions(int versionCode, List scopes, Account account, boolean idTokenRequested, boolean serverAuthRequested, boolean forceRefresh, String serverClientId, String hostedDomain, Map extensions, String logSessionId) {
        this.versionCode = versionCode;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthRequested = serverAuthRequested;
        this.forceRefresh = forceRefresh;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions;
        this.logSessionId = logSessionId;
    }

    /** The extensions by their type; an absent list gives an empty map. */
    public static Map extensionMap(List extensions) {
        Map map = new HashMap();
        if (extensions != null) {
            for (Object extension : extensions) {
                map.put(((OptionsExtension) extension).type, extension);
            }
        }
        return map;
    }
}
