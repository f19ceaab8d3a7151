/*
 * Read-only view of a media source: its context, name, uri, size and two images.
 */
package app.source;

import app.support.Bitmap2;

import android.content.Context;
import android.net.Uri;

public interface SourceProvider {
    Context getContext();

    String getName();

    Bitmap2 getPrimaryImage();

    Bitmap2 getSecondaryImage();

    Size2 getSize();

    Uri getUri();

    int getWidth();

    int getHeight();
}
