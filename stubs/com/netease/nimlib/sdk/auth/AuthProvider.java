/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.auth;

/** Supplies a fresh login token for the account. */
public interface AuthProvider {
    String getToken(String account);
}
