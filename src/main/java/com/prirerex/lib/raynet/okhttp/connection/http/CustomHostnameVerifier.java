/*
 * Rejects a null hostname or session outright and otherwise defers to the default
 * HttpsURLConnection hostname verifier, so that check decides every non-null case.
 */
package com.prirerex.lib.raynet.okhttp.connection.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class CustomHostnameVerifier implements HostnameVerifier {
    @Override // javax.net.ssl.HostnameVerifier
    public boolean verify(String hostname, SSLSession session) {
        if (hostname == null || session == null) {
            return false;
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
