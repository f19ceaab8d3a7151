/* Stand-in for part of the NetEase Artemis SDK that no registry serves: only the members the app calls. */
package com.netease.yunxin.artemis.security;

import android.util.Base64;

/** Base64 for Android versions without java.util.Base64 (before API 26). */
final class Base64Compat {

    private Base64Compat() {
    }

    static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
