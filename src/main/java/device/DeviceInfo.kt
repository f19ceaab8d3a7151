package device

/**
 * The server settings a build registers through AppJoint for the websocket link: hosts, schemes
 * and the credentials and user agent the transport sends. Callers fall back to empty values when
 * none is registered.
 */
interface DeviceInfo {
    fun getHost(): String?
    fun getSecureHost(): String?
    fun getWsScheme(): String?
    fun getHttpScheme(): String?
    fun getCredentials(): String?
    fun getUserAgent(): String?
}
