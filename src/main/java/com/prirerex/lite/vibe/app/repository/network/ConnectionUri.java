/*
 * Abstract Parcelable address whose toString joins scheme, decoded separator, host and path;
 * subclasses supply the parts.
 */
package com.prirerex.lite.vibe.app.repository.network;

import StringDecoder.StringDecoder;

import android.os.Parcelable;

public abstract class ConnectionUri implements Parcelable {

    public abstract String getScheme();

    public abstract String getHost();

    public abstract String getPath();

    @Override
    public String toString() {
        // No separator goes between host and path, so any slash must come from getPath.
        return getScheme() + StringDecoder.decode("://") + getHost() + getPath();
    }
}
