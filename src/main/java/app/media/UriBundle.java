package app.media;

import android.net.Uri;

/**
 * URIs grouped under a numeric code.
 */
public interface UriBundle {

    /** Numeric code of this bundle. */
    int getCode();

    /** URIs of this bundle. */
    Uri[] getUris();
}
