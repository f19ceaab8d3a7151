/*
 * Caps VideoUploadFragment recordings at one minute. On each chronometer tick it measures the time
 * since the chronometer base. Once 60000 ms have passed while the presenter reports recording, it
 * switches the record icons, stops the timer and posts a DispatchRunnable with code 5 to the
 * camera handler.
 */
package app.pay.guide;

import app.camera.CameraSessionThread;
import app.core4.Logger;
import app.dispatch2.DispatchRunnable;
import StringDecoder.StringDecoder;

import android.os.SystemClock;
import android.widget.Chronometer;

public final class TimeLimitTickListener implements Chronometer.OnChronometerTickListener {
        public final VideoUploadFragment fragment;

        public TimeLimitTickListener(VideoUploadFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onChronometerTick(Chronometer cArg) {
            int state = VideoUploadFragment.DEFAULT_CODE;
            // Stops an ongoing recording once a minute has elapsed
            if (SystemClock.elapsedRealtime() - cArg.getBase() >= 60000) {
                final VideoUploadFragment fragment = this.fragment;
                // Example: with a base of 10000 ms and elapsedRealtime at 70000 ms the difference
                // is 60000, so the limit is reached. The recording check makes ticks past the
                // limit do nothing when no recording is running.
                if (fragment.getPresenter().isRecording().get()) {
                    fragment.updateRecordIcons(true);
                    fragment.toggleTimer(false);
                    final CameraSessionThread cam = fragment.getPresenter();
                    // The camera work is posted to cameraHandler rather than run inline, so it
                    // executes on that handler's thread, not in the tick callback.
                    cam.cameraHandler.post(new DispatchRunnable(cam,5));
                    Logger.log(StringDecoder.decode("VodtrrelnUepdFcomgieaoRad"), StringDecoder.decode("mrra6 0 ocxde"));

                }
            }
        }
    }
