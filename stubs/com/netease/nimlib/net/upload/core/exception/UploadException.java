/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.net.upload.core.exception;

/** An upload that cannot start (bad arguments). */
public class UploadException extends Exception {
    public UploadException(String message) {
        super(message);
    }
}
