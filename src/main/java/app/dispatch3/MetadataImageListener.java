/*
 * Drains newly available images from a source into a TimestampedImageReader. This runs under the
 * reader's lock and only while the reader is open. Each acquired image is stored in pendingImages
 * under its timestamp, and matchImages is called right after each one.
 */
package app.dispatch3;

import android.util.Log;

import app.support.ImageSource;

public final class MetadataImageListener implements ImageSource.Listener {

    public final TimestampedImageReader reader;

    public MetadataImageListener(TimestampedImageReader reader) {
        this.reader = reader;
    }

    @Override
    public final void onAvailable(ImageSource source) {
        TimestampedImageReader imageReader = reader;
        CameraImage m_Ipy = null;
        int count = 0;
        synchronized (imageReader.lock) {
            if(!imageReader.closed)
            {
                // The loop stops when acquisition yields null, fails with IllegalStateException,
                // or reaches maxImages for this call; e.g. with maxImages 4 and six images
                // waiting, four are taken and the rest stay in the source.
                do
                {
                    try
                    {
                        m_Ipy = source.acquireNext();
                    }
                    catch(IllegalStateException e)
                    {
                        Log.d(LogTags.truncateTag("MetadataImageReader"), "Failed to acquire next image.", e);
                        m_Ipy = null;
                    }
                    if(m_Ipy != null)
                    {
                        count++;
                        imageReader.pendingImages.put(m_Ipy.getImageInfo().getTimestamp(), m_Ipy);
                        imageReader.matchImages();
                    }
                } while(m_Ipy != null && count < source.maxImages());
            }
        }
    }
}
