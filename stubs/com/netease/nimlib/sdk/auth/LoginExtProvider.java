/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.auth;

/** Supplies the extension text sent with a login. */
public interface LoginExtProvider {
    String getLoginExt(String account);
}
