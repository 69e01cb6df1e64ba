/*
 * Stand-in for play-services' SignInAccount: the served class keeps the constructor that the
 * SafeParcel creators call hidden. Only the members the tree calls; the served class file is left
 * off the class path (build/resources.py skips classes that have a stand-in here).
 */
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

import auth.creators.TypedParcelCreator;

public final class SignInAccount {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(23);
    public final String email;
    public final GoogleSignInAccount googleSignInAccount;
    public final String userId;

    public SignInAccount(String email, GoogleSignInAccount googleSignInAccount, String userId) {
        this.email = email;
        this.googleSignInAccount = googleSignInAccount;
        this.userId = userId;
    }
}
