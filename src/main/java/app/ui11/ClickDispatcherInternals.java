package app.ui11;

import com.luck.picture.lib.camera.CustomCameraView;

/**
 * The default branch of {@link ClickDispatcher#onClick} moved unchanged here:
 * the tree builds ClickDispatcher only as kinds 0 (AccountSettingsFragment), 1 (WelcomeActivity) and 6
 * (CallChatFragment), which all have their own case; this branch reads CustomCameraView's shrunk internals
 * ({@code p3}, {@code fE()}), which no public API of the library has. The import only this branch used moved with it.
 * This file stays out of the build.
 */
final class ClickDispatcherInternals {

    static void onClickDefault(Object target) {
        switch (0) {
            default:
                Object camera = target;
                CustomCameraView cameraView = (CustomCameraView) camera;
                // advance the mode, wrapping back once past the last value
                int i = cameraView.p3 + 1;
                cameraView.p3 = i;
                if (i > 35) {
                    cameraView.p3 = 34 - 1;
                }
                // This runs on every click after p3 is updated, including a click that reset it.
                cameraView.fE();
                return;
        }
    }
}
