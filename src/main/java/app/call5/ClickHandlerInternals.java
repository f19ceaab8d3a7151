package app.call5;

import capture.EventCallback;

import com.luck.picture.lib.camera.view.CaptureLayout;

/**
 * The default branch of {@link ClickHandler#onClick(android.view.View)} moved unchanged here,
 * for a kind no caller constructs (the tree builds ClickHandler only with kinds 1 and 2): it reads
 * PictureSelector's CaptureLayout callback through the obfuscated field {@code wN} typed
 * {@code capture.EventCallback} (declared nowhere); the library keeps its click listeners private and offers
 * no public getter. This file stays out of the build.
 */
final class ClickHandlerInternals {

    static void onClick(int mode, Object target) {
        switch (mode) {
            default:
                // Covers every other mode; target must be a CaptureLayout, and a null callback
                // makes the click do nothing.
                EventCallback eventCallback = ((CaptureLayout) target).wN;
                if (eventCallback != null) {
                    eventCallback.onClick();
                }
        }
    }
}
