package app.debug;

import StringDecoder.StringDecoder;

import app.ui12.KvStore;

import android.app.Dialog;
import android.net.Uri;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.camera.view.CameraView;

import com.luck.picture.lib.camera.CustomCameraView;
import com.luck.picture.lib.camera.view.CaptureLayout;

import kotlin.text.StringsKt;

/**
 * Type 0 needs an EditText, type 1 a Dialog, and any other value a CaptureLayout as target.
 */
public final class CaptureClickListener implements View.OnClickListener {

    public final int type;
    public final KeyEvent.Callback target;

    public CaptureClickListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override
    public final void onClick(
            View view) {
        switch (this.type) {
            case 0: {
                EditText quality = (EditText) this.target;
                long qualityValue = 0L;
                Editable editable = quality.getText();
                String inputText;
                // Missing text falls back to a decoded default before parsing.
                if (editable == null || (inputText = editable.toString()) == null) {
                    inputText = StringDecoder.decode("0");
                }
                // Text that is not a whole number, or is out of long range, parses to null and
                // leaves 0. For example, "12" stores 12 and "abc" stores 0.
                Long parsedValue = StringsKt.toLongOrNull(inputText);
                if (parsedValue != null) {
                    qualityValue = parsedValue.longValue();
                }
                KvStore kvStore = KvStore.instance;
                String key = StringDecoder.decode(
                        "k_oemie_neytp");
                kvStore.getClass();
                KvStore.putValue(Long.valueOf(qualityValue), key);
                break;
            }
            case 1:
                ((Dialog) this.target).dismiss();
                return;
            default: {
                CaptureLayout captureLayout = (CaptureLayout) this.target;
                GqY.lg listener = captureLayout.tc;
                // Nothing happens when the layout has no listener attached.
                if (listener != null) {
                    CustomCameraView cameraView = ((Gor.e2) listener).h1;
                    // The player is stopped, released and cleared, so a later click skips this
                    // block.
                    if (cameraView.Nw != null) {
                        cameraView.Nw.stop();
                        cameraView.Nw.release();
                        cameraView.Nw = null;
                    }
                    cameraView.Q7.setVisibility(View.GONE);
                    // In video mode an active recording is stopped before its file is removed.
                    // Otherwise the still-image view is hidden and that file removed.
                    if (cameraView.Dz.getCaptureMode() == CameraView.CaptureMode.VIDEO) {
                        if (cameraView.Dz.Cl.oN.get()) {
                            aFL.bN4 recording = cameraView.Dz.Cl.wN;
                            if (recording != null) {
                                recording.Q9();
                            }
                        }
                        if (cameraView.Q9 != null && cameraView.Q9.exists()) {
                            cameraView.Q9.delete();
                            // When this holds, the path is deleted through the content resolver as
                            // a Uri. Otherwise an object is built from the file path.
                            if (GXC.mu.cv() && BIs.e2.DB(cameraView.tc.cameraPath)) {
                                cameraView.getContext().getContentResolver().delete(Uri.parse(cameraView.tc.cameraPath), null, null);
                            } else {
                                new com.luck.picture.lib.L(cameraView.getContext(), cameraView.Q9.getAbsolutePath());
                            }
                        }
                    } else {
                        cameraView.I7.setVisibility(View.INVISIBLE);
                        if (cameraView.Ui != null && cameraView.Ui.exists()) {
                            cameraView.Ui.delete();
                            if (GXC.mu.cv() && BIs.e2.DB(cameraView.tc.cameraPath)) {
                                cameraView.getContext().getContentResolver().delete(Uri.parse(cameraView.tc.cameraPath), null, null);
                            } else {
                                new com.luck.picture.lib.L(cameraView.getContext(), cameraView.Ui.getAbsolutePath());
                            }
                        }
                    }
                    // The capture controls are restored the same way in both modes.
                    cameraView.DB.setVisibility(View.VISIBLE);
                    cameraView.GK.setVisibility(View.VISIBLE);
                    cameraView.Kl.setVisibility(View.VISIBLE);
                    cameraView.PT.setVisibility(View.INVISIBLE);
                    cameraView.Dz.setVisibility(View.VISIBLE);
                    cameraView.Kn.PT();
                }
                return;
            }
        }
    }
}
