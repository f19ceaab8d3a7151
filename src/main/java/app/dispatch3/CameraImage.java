/*
 * Adapts a platform Image to the ImageProxy interface by wrapping each of its planes once in the
 * constructor. Size, format, crop and close calls are delegated to the wrapped image. Frame
 * metadata is fixed at construction from the image timestamp, so later changes to the image are
 * not reflected in getImageInfo.
 */
package app.dispatch3;

import android.graphics.Rect;
import android.media.Image;

import java.nio.ByteBuffer;

import app.support.NameIndex;

public final class CameraImage implements ImageProxy {
    public final Image image;
    public final ImagePlane[] planes;
    public final ImageInfoImpl timestampInfo;

    public CameraImage(Image image) {
        this.image = image;
        Image.Plane[] planeArray = image.getPlanes();
        // A null plane array yields an empty wrapper array, so getPlanes never returns null.
        if (planeArray != null) {
            this.planes = new ImagePlane[planeArray.length];
            int k = 0;
            while (k < planeArray.length) {
                this.planes[k] = new ImagePlane(planeArray[k]);
                ++k;
            }
        } else {
            this.planes = new ImagePlane[0];
        }
        // Metadata uses the empty tag index and the capture timestamp read once here.
        NameIndex emptyTags = NameIndex.EMPTY;
        long l = image.getTimestamp();
        this.timestampInfo = new ImageInfoImpl(emptyTags, l, 0);
    }

    /**
     * Accessors synchronize on this wrapper, so they serialize with close.
     */
    @Override
    public final synchronized ImageProxy.PlaneProxy[] getPlanes() {
        return this.planes;
    }

    @Override
    public final synchronized Rect getCropRect() {
        return this.image.getCropRect();
    }

    @Override
    public final synchronized int getFormat() {
        return this.image.getFormat();
    }

    @Override
    public final synchronized int getHeight() {
        return this.image.getHeight();
    }

    @Override
    public final synchronized int getWidth() {
        return this.image.getWidth();
    }

    /**
     * Not synchronized: it only returns the final field set in the constructor.
     */
    @Override
    public final FrameInfo getImageInfo() {
        return this.timestampInfo;
    }

    @Override
    public final synchronized void close() {
        this.image.close();
    }

    /**
     * Each wrapper synchronizes on itself and forwards stride and buffer reads to its single
     * plane.
     */
    public static final class ImagePlane
            implements ImageProxy.PlaneProxy {
        public final Image.Plane plane;

        public ImagePlane(Image.Plane plane) {
            this.plane = plane;
        }

        public final synchronized int getPixelStride() {
            return this.plane.getPixelStride();
        }

        public final synchronized int getRowStride() {
            return this.plane.getRowStride();
        }

        public final synchronized ByteBuffer getBuffer() {
            return this.plane.getBuffer();
        }
    }
}
