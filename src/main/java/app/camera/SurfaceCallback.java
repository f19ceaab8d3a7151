/*
 * Listens to the preview SurfaceView's surface. On creation it sizes the view from the owner's
 * previewSize. On change and destruction it only logs.
 */
package app.camera;

import StringDecoder.StringDecoder;

import android.view.SurfaceHolder;

import app.core4.Logger;
import app.util.layout.LayoutMeasureHelper;

import com.prirerex.lite.vibe.app.internal.widget.AutoFitSurfaceView;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final AutoFitSurfaceView view;
    public final CameraSessionThread owner;

    public SurfaceCallback(CameraSessionThread owner, AutoFitSurfaceView view) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        Logger.ErrorLogger.d(StringDecoder.decode("xrhHCeeemap-slar"), LayoutMeasureHelper.buildKeyValueString("shiadrefwC=dgn hectau", new StringBuilder(), i2, ",hithe=g", i3));
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        int width = owner.previewSize.getWidth();
        int height = owner.previewSize.getHeight();
        // The float cast keeps the fraction: 1920 / 1080 gives about 1.778, where integer division
        // would give 1.
        view.aspectRatio = (float) width / height;
        // A fixed buffer size makes the surface match the camera's output size. requestLayout then
        // re-measures the view with the new aspect ratio.
        view.getHolder().setFixedSize(width, height);
        view.requestLayout();

        Logger.ErrorLogger.d(StringDecoder.decode("xrhHCeeemap-slar"), StringDecoder.decode("psv:iwe eerzi ") + owner.previewSize + StringDecoder.decode(" c e ifs:e\nrs uza") + view.getWidth() + StringDecoder.decode("  x") + view.getHeight());
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Logger.ErrorLogger.d(StringDecoder.decode("xrhHCeeemap-slar"), StringDecoder.decode("seutaerDesyfrocd"));
    }
}
