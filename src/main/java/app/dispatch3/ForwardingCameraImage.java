/*
 * Decorator around an ImageProxy that forwards each getter under this object's monitor. On close,
 * it closes the wrapped image and then notifies the registered OnCloseListeners. Listeners are
 * kept in a HashSet guarded by the same monitor, so adding one twice has no effect.
 */
package app.dispatch3;

import android.graphics.Rect;

import java.util.HashSet;

public abstract class ForwardingCameraImage implements ImageProxy {
    public final HashSet listeners = new HashSet<>();

    public final ImageProxy imageProxy;

    @Override
    public final synchronized int getFormat() {
        return imageProxy.getFormat();
    }

    public final void notifyClosed() {
        HashSet<OnCloseListener> tmpListenersSet;
        synchronized (this) {
            // Listeners are copied under the lock and called outside it, so a listener may add
            // listeners without holding this image's monitor.
            tmpListenersSet = new HashSet<>(listeners);
        }
        for (ForwardingCameraImage.OnCloseListener tmpListener : tmpListenersSet) {
                tmpListener.onClose(this);
        }
    }

    public ForwardingCameraImage(ImageProxy imgp) {
        imageProxy= imgp;
    }

    public interface OnCloseListener {
        void onClose(ImageProxy image);
    }

    @Override
    public synchronized int getHeight() {
        return imageProxy.getHeight();
    }

    @Override
    public synchronized int getWidth() {
        return imageProxy.getWidth();
    }

    @Override
    public synchronized FrameInfo getImageInfo() {
        return imageProxy.getImageInfo();
    }

    @Override
    public synchronized Rect getCropRect() {
        return imageProxy.getCropRect();
    }

    @Override
    public final synchronized PlaneProxy[] getPlanes() {
        return imageProxy.getPlanes();
    }

    public final synchronized void addOnCloseListener(OnCloseListener lstner) {
        listeners.add(lstner);
    }

    // AutoCloseable.close() declares Exception; rethrow it unchecked.
    @Override
    public void close() {
        try {
            synchronized (this) {
                // The wrapped image is closed before listeners run; if that close throws, no
                // listener is notified.
                imageProxy.close();
            }
            notifyClosed();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the caller, so the unchecked cast lets any Throwable,
     * checked or not, escape unwrapped; this method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
