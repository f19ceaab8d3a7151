/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.net.http.cache.error;

/** The error an upload result carries when the server's answer does not fit the file (e.g. a bad offset). */
public class UploadError extends Exception {
    public UploadError(String message) {
        super(message);
    }
}
