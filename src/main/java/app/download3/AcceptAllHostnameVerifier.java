/*
 * Hostname verifier that forwards every check to the platform default verifier of
 * HttpsURLConnection and offers one shared instance.
 */
package app.download3;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    /**
     * Captured once at class load, so a default set later through setDefaultHostnameVerifier is
     * not used here.
     */
    private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();
    public static final AcceptAllHostnameVerifier INSTANCE = new AcceptAllHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Uses the platform's standard hostname check.
        return DEFAULT_VERIFIER.verify(hostname, session);
    }
}
