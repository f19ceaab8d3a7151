/*
 * Runs one of two deferred capture actions chosen by kind. Kind 0 reports an image save error to
 * the writer's relay callback as an ImageCaptureException. Any other kind asks a PictureCapture to
 * take a picture with the given options, executor and listener. The four objects are cast only
 * when run is called, so a wrong type fails then.
 */
package app.dispatch3;

import androidx.camera.core.ImageCaptureException;

import com.luck.picture.lib.camera.CustomCameraView;

import java.util.concurrent.Executor;

public final class CaptureTaskRunnable implements Runnable {
    public final Object arg1;
    public final Object arg2;

    public final Object arg3;
    public final Object target;

    /**
     * Arguments map in order to target, arg1, arg2 and arg3, and i becomes kind; their types must
     * match what run casts for that kind.
     */
    public CaptureTaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        kind = i;
        target = obj;
        arg1 = obj2;
        arg2 = obj3;
        arg3 = obj4;
    }

    public final int kind;

    @Override
    public final void run() {
        Object obj = target;
        Object obj2 = arg1;
        Object obj3 = arg2;
        Object obj4 = arg3;
        switch (kind) {
            case 0:
                ImageFileWriter writer = (ImageFileWriter) obj;
                ImageFileWriter.SaveError saveError = (ImageFileWriter.SaveError) obj2;
                String m_str = (String) obj3;
                Throwable m_tro = (Throwable) obj4;
                StillCapture$SaveRelay relay = (StillCapture$SaveRelay) writer.callback;
                // Only FILE_IO_FAILED keeps error code 1; every other SaveError becomes 0.
                int errorCode = 1;
                switch (saveError) {
                    case FILE_IO_FAILED:
                        break;
                    default:
                        errorCode = 0;
                        break;
                }
                ImageCaptureException exception = new ImageCaptureException(errorCode, m_str, m_tro);
                ((CustomCameraView.eu) relay.val$callback).h1(exception);
                return;
            default:
                PictureCapture capture = (PictureCapture) obj;
                PictureCapture.SaveOptions options = (PictureCapture.SaveOptions) obj2;
                Executor executor = (Executor) obj3;
                PictureCapture.SaveListener listener = (PictureCapture.SaveListener) obj4;
                capture.takePictureTo(options, executor, listener);
                return;
        }
    }

}
