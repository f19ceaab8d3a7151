package app.dispatch4;

import android.hardware.camera2.CaptureRequest;
import androidx.camera.core.CameraControl;
import androidx.camera.view.PreviewView$L;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.Collections;
import capture.CaptureSpec;
import options.RequestOptions;
import surface.SurfaceHandle;

/**
 * Cases of [DispatchTask#run] moved unchanged here, for opcodes nothing in the
 * tree constructs (DispatchTask is built only with 3 and 4): 0 drives a copy of CameraX's metering (a
 * GameRewardBulletChat with meteringControl, which none of the tree's classes of that name has, and
 * capture.CaptureSpec / options.RequestOptions, declared nowhere); 1 calls CameraX's shrunk PreviewView$L internals
 * (I7.h1) with a surface.SurfaceHandle declared nowhere. This file stays out of the build.
 */
final class DispatchTaskInternals {

    private final int opcode;
    private final Object target;
    private final Object argument;

    DispatchTaskInternals(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    void run() {
        switch (this.opcode) {
            case 0: {
                GameRewardBulletChat control = (GameRewardBulletChat)this.target;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer)this.argument;
                MeteringControl metering = control.meteringControl;
                // An inactive camera fails the completer instead of submitting a request. With a
                // null completer the caller gets no signal at all.
                if (!metering.active) {
                    if (completer != null) {
                        completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
                    }
                } else {
                    // Single AE precapture trigger request on the repeating surface
                    CaptureSpec.Builder builder = new CaptureSpec.Builder();
                    builder.templateType = 1;
                    builder.repeating = true;
                    RequestOptions.Builder options = new RequestOptions.Builder();
                    // In camera2 the value 1 is CONTROL_AE_PRECAPTURE_TRIGGER_START.
                    options.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1);
                    builder.addOptions(options.build());
                    // On the active path the completer is handed to the callback, and this branch
                    // does not complete it.
                    builder.addCallback(new PrecaptureCallback(completer));
                    metering.control.submitRequests(Collections.singletonList(builder.build()));
                }
                return;
            }
            case 1: {
                PreviewView$L provider = (PreviewView$L)this.target;
                SurfaceHandle handle = (SurfaceHandle)this.argument;
                provider.this$0.I7.h1(handle);
                return;
            }
        }
    }
}
