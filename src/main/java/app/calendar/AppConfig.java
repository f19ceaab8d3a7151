/*
 * Implements ConfigReader with fixed answers and keeps no fields, so every call builds its value
 * again and the order of calls does not matter. Most URL and host getters pass a scrambled literal
 * through StringDecoder.decode, and some join two or three decoded parts. The label getters read
 * Android string resources through AppResources.getString5, and the flag getters read static
 * fields of SdkFlags. isPremiumEnabled is derived from isFeatureAvailable and isTestMode, so a
 * change to either source shifts it too. The remaining getters return an empty string or a
 * constant boolean, and the reset-style methods do nothing.
 */
package app.calendar;

import com.prirerex.lite.vibe.app.R;

import app.config15.ConfigReader;
import app.core4.AppResources;
import app.sdk.SdkFlags;
import StringDecoder.StringDecoder;

public final class AppConfig implements ConfigReader {
    @Override
    public final String getBaseUrl() {
        return StringDecoder.decode("hlotuv/l/iatrd:s.a/eip.");
    }

    @Override
    public final String getApiUrl() {
        // The first decoded part is the same literal that getWebsocketUrl, getStreamUrl and
        // getLiveUrl decode, and getMediaBaseUrl uses it as its prefix too; editing it in one
        // place only makes these values differ.
        return StringDecoder.decode("haati.:ipdsopeluarv//i.t").concat(StringDecoder.decode("/iauhd/o/achtprap_a"));
    }

    @Override
    public final String getUploadUrl() {
        // The same literal is decoded by getReportUrl, getSocketUrl, getFallbackUrl, getStaticUrl,
        // getAssetUrl, getImageUrl and getContentUrl, so all of them return the same string.
        return StringDecoder.decode("haa/ia/iart.id/ae_:.aslhi/pptppoouth/ruadcv");
    }

    @Override
    public final String getWebUrl() {
        return StringDecoder.decode("haa/suvpda/.trto/eap/i:.ilipi");
    }

    @Override
    public final String getWebsocketUrl() {
        return StringDecoder.decode("haati.:ipdsopeluarv//i.t");
    }

    @Override
    public final boolean isPremiumEnabled() {
        // Both conditions must hold: for example, with a non-empty resource string and
        // SdkFlags.enabled true but SdkFlags.sandbox also true, this returns false.
        return isFeatureAvailable() && !isTestMode();
    }

    @Override
    public final String getReportUrl() {
        return StringDecoder.decode("haa/ia/iart.id/ae_:.aslhi/pptppoouth/ruadcv");
    }

    @Override
    public final String getPrivacyUrl() {
        return StringDecoder.decode("haa/popue.vatr/silt/id:.i");
    }

    @Override
    public final boolean isTestMode() {
        // SdkFlags.sandbox is read on every call, not cached, so a later change to the flag shows
        // up here and in isPremiumEnabled.
        return SdkFlags.sandbox;
    }

    @Override
    public final String getSocketUrl() {
        return StringDecoder.decode("haa/ia/iart.id/ae_:.aslhi/pptppoouth/ruadcv");
    }

    @Override
    public final boolean isFeatureAvailable() {
        // The && short-circuits, so SdkFlags.enabled is read only when the resource string has at
        // least one character; an empty resource string turns the feature off whatever the flag
        // says.
        return AppResources.getString5(R.string.qck).length() > 0 && SdkFlags.enabled;
    }

    @Override
    public final String getFallbackUrl() {
        return StringDecoder.decode("haa/ia/iart.id/ae_:.aslhi/pptppoouth/ruadcv");
    }

    @Override
    public final String getSupportLabel() {
        // Label getters return localized resource text, so their values follow the device locale,
        // unlike the decoded literals.
        return AppResources.getString5(R.string.jv1);
    }

    @Override
    public final String getCancelLabel() {
        return AppResources.getString5(R.string.ls0);
    }

    @Override
    public final String getStaticUrl() {
        return StringDecoder.decode("haa/ia/iart.id/ae_:.aslhi/pptppoouth/ruadcv");
    }

    @Override
    public final String getAppId() {
        return StringDecoder.decode("prirerex");
    }

    @Override
    public final String getAssetUrl() {
        return StringDecoder.decode("haa/ia/iart.id/ae_:.aslhi/pptppoouth/ruadcv");
    }

    @Override
    public final String getAccountHost() {
        return StringDecoder.decode("aapoav.idri.ilue");
    }

    @Override
    public final String getRootUrl() {
        // Joins three decoded parts; the first two are shared with getVersionString, and
        // getAuthProvider returns the second part on its own.
        return StringDecoder.decode("hw:pts/.w/tw") + StringDecoder.decode("alrida.evoui") + StringDecoder.decode("/ae-e-tcnaycnnlfluodipcnil-doar");
    }

    @Override
    public final String getImageUrl() {
        return StringDecoder.decode("haa/ia/iart.id/ae_:.aslhi/pptppoouth/ruadcv");
    }

    /**
     * Does nothing because the class holds no state to reset; clearCache below is empty for the
     * same reason.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final String getDeepLinkUrl() {
        return StringDecoder.decode("hwa/n/rgtavt.epiewrwedtio/:ulem.sa");
    }

    @Override
    public final boolean isLoggingEnabled() {
        // Logging follows SdkFlags.verbose on every call, independently of isDebug, which is
        // always false.
        return SdkFlags.verbose;
    }

    @Override
    public final String getContentUrl() {
        return StringDecoder.decode("haa/ia/iart.id/ae_:.aslhi/pptppoouth/ruadcv");
    }

    @Override
    public final String getSettingsUrl() {
        return StringDecoder.decode("haa/ict.laatavan/.dtiah:i_/puiourdoessu/cpor/pp");
    }

    @Override
    public final String getSessionUrl() {
        return StringDecoder.decode("haa/i/ia/ile/.d.epotrtvpmpdui/:siaa");
    }

    @Override
    public final String getMediaUrl() {
        return StringDecoder.decode("haa//poisdapi//it.tl/puive:aev.dr");
    }

    @Override
    public final String getStreamUrl() {
        return StringDecoder.decode("haati.:ipdsopeluarv//i.t");
    }

    @Override
    public final void clearCache() {
    }

    @Override
    public final String getErrorTitle() {
        return AppResources.getString5(R.string.qaq);
    }

    @Override
    public final String getRetryLabel() {
        return AppResources.getString5(R.string.qav);
    }

    @Override
    public final String getOkLabel() {
        return AppResources.getString5(R.string.qe1);
    }

    @Override
    public final String getVersionString() {
        return StringDecoder.decode("hw:pts/.w/tw") + StringDecoder.decode("alrida.evoui") + StringDecoder.decode("/snodsatnbouucaa-c-tt-");
    }

    @Override
    public final String getPlatformName() {
        return StringDecoder.decode("hertair./l.tau/:sievdpo");
    }

    @Override
    public final String getCacheUrl() {
        return StringDecoder.decode("hwatw.:ipdsoweluarv//i.t");
    }

    @Override
    public final String getLiveUrl() {
        return StringDecoder.decode("haati.:ipdsopeluarv//i.t");
    }

    @Override
    public final String getPaymentUrl() {
        return StringDecoder.decode("haa//poisdapi//it.tl/puimc:aev.fr");
    }

    @Override
    public final String getEmpty() {
        return StringDecoder.decode("");
    }

    @Override
    public final String getLanguage() {
        return StringDecoder.decode("hwa/tw.v/ri/lyur.paco:tevasidpiw");
    }

    @Override
    public final String getMediaBaseUrl() {
        // Shares its prefix with getApiUrl but adds a different decoded suffix.
        return StringDecoder.decode("haati.:ipdsopeluarv//i.t").concat(StringDecoder.decode("/icpotduunrac_a/aa/shpo"));
    }

    @Override
    public final String getCountryCode() {
        // Decodes the same literal that ServerConfig.getProtocol decodes.
        return StringDecoder.decode("hiui");
    }

    @Override
    public final String getAuthProvider() {
        return StringDecoder.decode("alrida.evoui");
    }

    // The reader's members below are the ones this class gives under no name of its own: which of
    // the values above each would be is told only by hidden keys, so each gives the plain value
    // (nothing configured) and nothing in the tree sets another.

    /**
     * The app server's address (system properties app.server.host, default 127.0.0.1, and
     * app.server.port, 8080, as config.DefaultServerLinks reads them), with the trailing slash the
     * callers append their paths to.
     */
    @Override
    public final String getServerUrl() {
        // Integer.getInteger also falls back to 8080 when the port property is set but is not a
        // valid integer, so a bad value never throws here.
        return "http://" + System.getProperty("app.server.host", "127.0.0.1") + ":"
                + Integer.getInteger("app.server.port", 8080) + "/";
    }

    @Override
    public final String getAgreementUrl() {
        // Every getter from here down to getUrl returns the empty string, so callers checking for
        // emptiness will treat these values as unset.
        return "";
    }

    @Override
    public final String getApiKey() {
        return "";
    }

    @Override
    public final String getBannerUrl() {
        return "";
    }

    @Override
    public final String getBuildType() {
        return "";
    }

    @Override
    public final String getCdnUrl() {
        return "";
    }

    @Override
    public final String getChannel() {
        return "";
    }

    @Override
    public final String getDefault() {
        return "";
    }

    @Override
    public final String getDeviceToken() {
        return "";
    }

    @Override
    public final String getHelpUrl() {
        return "";
    }

    @Override
    public final String getLabel() {
        return "";
    }

    @Override
    public final String getLoadingText() {
        return "";
    }

    @Override
    public final String getLocale() {
        return "";
    }

    @Override
    public final String getNoticeUrl() {
        return "";
    }

    @Override
    public final String getOrigin() {
        return "";
    }

    @Override
    public final String getPayload() {
        return "";
    }

    @Override
    public final String getProxyHost() {
        return "";
    }

    @Override
    public final String getRegion() {
        return "";
    }

    @Override
    public final String getRoutePath() {
        return "";
    }

    @Override
    public final String getSessionKey() {
        return "";
    }

    @Override
    public final String getSignature() {
        return "";
    }

    @Override
    public final String getSocialUrl() {
        return "";
    }

    @Override
    public final String getSplashUrl() {
        return "";
    }

    @Override
    public final String getStatusText() {
        return "";
    }

    @Override
    public final String getSupportEmail() {
        return "";
    }

    @Override
    public final String getTimezone() {
        return "";
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final String getUpdateUrl() {
        return "";
    }

    @Override
    public final String getUserAgent() {
        return "";
    }

    @Override
    public final String getVersionName() {
        return "";
    }

    @Override
    public final String getLaunchMode() {
        return "";
    }

    @Override
    public final String getName() {
        return "";
    }

    @Override
    public final String getToken() {
        return "";
    }

    @Override
    public final String getUrl() {
        return "";
    }

    /** A feature switch: on (nothing in the tree turns it off). */
    @Override
    public final boolean isAnalyticsEnabled() {
        return true;
    }

    /** A feature switch: on (nothing in the tree turns it off). */
    @Override
    public final boolean pushEnabled() {
        return true;
    }

    /**
     * Fixed at false regardless of SdkFlags, so nothing can switch debug on at runtime through
     * this reader.
     */
    @Override
    public final boolean isDebug() {
        return false;
    }

    @Override
    public final boolean isNightModeEnabled() {
        return false;
    }

    /**
     * No-op, because this class keeps no state to load again.
     */
    @Override
    public final void reload() {
    }
}
