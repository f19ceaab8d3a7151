package app.util7;

import android.net.Uri;

/**
 * A deep link as {@link SplashNavigator#parseRouter} reads it: the link itself and the route it
 * names, its host and path joined (host "room" and path "/live" give "room/live").
 */
public final class RouterInfo {
    public final Uri uri;

    public RouterInfo(Uri uri) {
        this.uri = uri;
    }

    public String getHostPath() {
        String host = uri.getHost();
        String path = uri.getPath();
        return (host == null ? "" : host) + (path == null ? "" : path);
    }
}
