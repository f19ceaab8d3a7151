package app.media;

import android.net.Uri;

import app.device.util.AppUtils;

public final class UriBundleImpl implements UriBundle {

    public final String key;
    public final Uri[] uris;

    public UriBundleImpl(final String i, final Uri[] u) {
        key = i;
        uris = u;
    }

    @Override
    public Uri[] getUris() {
        return uris;
    }

    /** The key parsed as an integer, or 0 if it is not one. */
    @Override
    public int getCode() {
        // A key that does not parse yields 0, so a code of 0 cannot be told apart from a failed
        // parse.
        final Integer out = AppUtils.toIntOrNull(key);
        return out != null ? out : 0;
    }
}
