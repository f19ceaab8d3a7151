package app.config15;

/**
 * Accessors for app configuration strings and flags. clearCache and reload are the only members
 * that act rather than read.
 */
public interface ConfigReader {
    String getAgreementUrl();
    String getApiKey();
    String getAppId();
    String getBannerUrl();
    String getBuildType();
    /**
     * The host part of the remote file addresses (UploadViewModel.buildRemoteUrl joins it with a file
     * code; the log uploader reads it too).
     */
    String getBaseUrl();
    String getCdnUrl();
    String getChannel();
    String getCountryCode();
    String getDefault();
    String getDeviceToken();
    String getFallbackUrl();
    String getHelpUrl();
    String getLabel();
    String getLanguage();
    String getLoadingText();
    String getLocale();
    String getNoticeUrl();
    String getOrigin();
    String getPayload();
    String getPrivacyUrl();
    String getProxyHost();
    String getRegion();
    String getRoutePath();
    /**
     * The path segment AppInterceptor puts after "/api" in the session-key URLs it watches: the
     * route path of this configuration.
     */
    default String apiSegment() {
        return getRoutePath();
    }
    String getServerUrl();
    /**
     * The key the network client is set up with (its base address, api.ServiceHolder.key): the
     * server address of this configuration.
     */
    default String getKey() {
        return getServerUrl();
    }
    String getSessionKey();
    /**
     * The base domain AppBootstrap.initAnalytics joins to its DNS host names. Nothing in the tree
     * sets one, so the plain default is empty.
     */
    default String getSessionTag() {
        return "";
    }
    String getSignature();
    /**
     * The secret the IM SDK's app key is made from (SdkInitializer). Nothing in the tree sets one,
     * so the plain default is empty.
     */
    default String getSecret() {
        return "";
    }
    String getSocialUrl();
    String getSplashUrl();
    String getStatusText();
    String getSupportEmail();
    String getTimezone();
    String getTitle();
    String getUpdateUrl();
    String getUserAgent();
    String getVersionName();
    /**
     * Boolean switches that sit alongside the string settings.
     */
    boolean isAnalyticsEnabled();
    /**
     * Whether analytics events go on to Firebase (AnalyticsLogger reads it once); it follows the
     * analytics switch.
     */
    default boolean isFirebaseEnabled() {
        return isAnalyticsEnabled();
    }
    /**
     * Whether attribution events go on to Kochava (EventTracker reads it once); it follows the
     * analytics switch.
     */
    default boolean isKochavaEnabled() {
        return isAnalyticsEnabled();
    }
    boolean isDebug();
    String getLaunchMode();
    boolean isNightModeEnabled();
    boolean isTestMode();
    /**
     * The login settings app.diagnostics.DialogHelper hands on as player.ConfigSource (per that
     * interface: the Facebook app id, the client token, and the login page).
     */
    String getName();
    String getToken();
    String getUrl();
    /**
     * Whether push tokens are fetched and registered at all (PushTokenManager reads it once).
     */
    boolean pushEnabled();
    /**
     * The pay SDK's server address that SdkController hands to the SDK's init (empty: the SDK's
     * own defaults). Nothing in the tree configures one.
     */
    default String readConfig() {
        return "";
    }
    /**
     * The only members that act instead of returning a value.
     */
    void clearCache();
    void reload();
    /**
     * The settings app.calendar.AppConfig (the reader AppJoint routes to) gives under its own names;
     * app.calendar.ServerConfig reads getAccountHost through this interface.
     */
    String getApiUrl();
    String getUploadUrl();
    String getWebUrl();
    String getWebsocketUrl();
    boolean isPremiumEnabled();
    String getReportUrl();
    String getSocketUrl();
    boolean isFeatureAvailable();
    String getSupportLabel();
    String getCancelLabel();
    String getStaticUrl();
    String getAssetUrl();
    String getAccountHost();
    String getRootUrl();
    String getImageUrl();
    void reset();
    String getDeepLinkUrl();
    boolean isLoggingEnabled();
    String getContentUrl();
    String getSettingsUrl();
    String getSessionUrl();
    String getMediaUrl();
    String getStreamUrl();
    String getErrorTitle();
    String getRetryLabel();
    String getOkLabel();
    String getVersionString();
    String getPlatformName();
    String getCacheUrl();
    String getLiveUrl();
    String getPaymentUrl();
    String getEmpty();
    String getMediaBaseUrl();
    String getAuthProvider();
}
