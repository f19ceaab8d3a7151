/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.quic;

/** The SDK's QUIC transport. Its native library is not part of this app, so it is never loaded. */
public final class QuicClient {

    private QuicClient() {
    }

    public static boolean isLibraryLoaded() {
        return false;
    }
}
