package app.settings3;

/**
 * The app update on offer, as the update dialog (app.update.UpdateDialog) reads it: whether it is
 * forced, its version name, the text that describes it, where to download it, and the service and
 * token the update page uses. Nothing in the tree sets these (the server's new-version notice is
 * declared nowhere), so no update is forced and the texts are unset.
 */
public final class SharedPrefsAppConfig {

    /** Whether the offered update is forced; nothing in the tree sets it. */
    public static volatile boolean forced = false;

    public static volatile String versionName = null;

    public static volatile String description = null;

    public static volatile String downloadUrl = null;

    public static volatile String endpoint = null;

    public static volatile String token = null;

    /** Whether the offered update is forced (the update page is opened instead of the dialog). */
    public static boolean isOptedOut() {
        return forced;
    }

    public String getVersionName() {
        return versionName;
    }

    /** The text that describes the offered version (UpdateData's description). */
    public String getVersionCode() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public static String getEndpoint() {
        return endpoint;
    }

    public static String getToken() {
        return token;
    }
}
