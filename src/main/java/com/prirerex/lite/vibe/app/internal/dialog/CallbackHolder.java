/*
 * Holds a shared singleton and the DismissCallback interface that the popup click listeners report
 * to.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

public final class CallbackHolder {
    public static final CallbackHolder INSTANCE = new CallbackHolder();

    public interface DismissCallback {
        void onCancel();

        void onClose();

        void onDone();
    }
}
