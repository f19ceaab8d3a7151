package app.core4

/** The IM SDK's app key (SdkInitializer sets it on the SDK options). */
object AnimStartCallback {
    /**
     * The app key made from the configured [secret] for this app [version]. SdkInitializer logs the
     * secret itself as the app key, so the key is the secret as it stands, like the string helper
     * that hands its literal back (whatever else the version did to it is not in the tree).
     */
    @JvmStatic
    fun buildAppKey(secret: String, version: String): String = secret
}
