package app.calendar;

import com.prirerex.lite.vibe.app.R;

import app.config15.ConfigReader;
import app.core4.AppResources;
import app.sdk.SdkFlags;
import app.strings.StringDecoder.StringDecoder2;

/**
 * Every value is decoded or read again on each call and nothing is cached. Only SdkFlags and
 * string resources can change what a getter returns.
 */
public final class AppConfig implements ConfigReader {
    @Override
    public final String getBaseUrl() {
        return StringDecoder2.decode("hlotuv/l/iatrd:s.a/eip.");
    }

    @Override
    public final String getApiUrl() {
        // Two decoded pieces joined in this order. The first piece is the same input that
        // getWebsocketUrl, getStreamUrl and getLiveUrl return.
        return StringDecoder2.decode("haati.:ipdsopeluarv//i.t").concat(StringDecoder2.decode("/iauhd/o/achtprap_a"));
    }

    @Override
    public final String getUploadUrl() {
        // getReportUrl, getSocketUrl, getFallbackUrl, getStaticUrl, getAssetUrl, getImageUrl and
        // getContentUrl decode this same input, so all of them return one value.
        return StringDecoder2.decode("haa/ia/iart.id/ae_:.aslhi/pptppoouth/ruadcv");
    }

    @Override
    public final String getWebUrl() {
        return StringDecoder2.decode("haa/suvpda/.trto/eap/i:.ilipi");
    }

    @Override
    public final String getWebsocketUrl() {
        return StringDecoder2.decode("haati.:ipdsopeluarv//i.t");
    }

    @Override
    public final boolean isPremiumEnabled() {
        // Both conditions are needed: the feature must be available and sandbox must be off.
        // Sandbox turns premium off even when the feature is available.
        return isFeatureAvailable() && !isTestMode();
    }

    @Override
    public final String getReportUrl() {
        return StringDecoder2.decode("haa/ia/iart.id/ae_:.aslhi/pptppoouth/ruadcv");
    }

    @Override
    public final String getPrivacyUrl() {
        return StringDecoder2.decode("haa/popue.vatr/silt/id:.i");
    }

    @Override
    public final boolean isTestMode() {
        // The static flag is read on each call, so changing SdkFlags.sandbox takes effect at once
        // in isTestMode and isPremiumEnabled.
        return SdkFlags.sandbox;
    }

    @Override
    public final String getSocketUrl() {
        return StringDecoder2.decode("haa/ia/iart.id/ae_:.aslhi/pptppoouth/ruadcv");
    }

    @Override
    public final boolean isFeatureAvailable() {
        // An empty resource string disables the feature even when SdkFlags.enabled is true. Both
        // must hold.
        return AppResources.getString5(R.string.qck).length() > 0 && SdkFlags.enabled;
    }

    @Override
    public final String getFallbackUrl() {
        return StringDecoder2.decode("haa/ia/iart.id/ae_:.aslhi/pptppoouth/ruadcv");
    }

    @Override
    public final String getSupportLabel() {
        // These labels come from string resources rather than decoded literals.
        return AppResources.getString5(R.string.jv1);
    }

    @Override
    public final String getCancelLabel() {
        return AppResources.getString5(R.string.ls0);
    }

    @Override
    public final String getStaticUrl() {
        return StringDecoder2.decode("haa/ia/iart.id/ae_:.aslhi/pptppoouth/ruadcv");
    }

    @Override
    public final String getAppId() {
        return StringDecoder2.decode("prirerex");
    }

    @Override
    public final String getAssetUrl() {
        return StringDecoder2.decode("haa/ia/iart.id/ae_:.aslhi/pptppoouth/ruadcv");
    }

    @Override
    public final String getAccountHost() {
        return StringDecoder2.decode("aapoav.idri.ilue");
    }

    @Override
    public final String getRootUrl() {
        // Three decoded pieces joined in this order. The middle piece is the same input that
        // getAuthProvider decodes.
        return StringDecoder2.decode("hw:pts/.w/tw") + StringDecoder2.decode("alrida.evoui") + StringDecoder2.decode("/ae-e-tcnaycnnlfluodipcnil-doar");
    }

    @Override
    public final String getImageUrl() {
        return StringDecoder2.decode("haa/ia/iart.id/ae_:.aslhi/pptppoouth/ruadcv");
    }

    /**
     * No-op, because this class keeps no state to reset.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final String getDeepLinkUrl() {
        return StringDecoder2.decode("hwa/n/rgtavt.epiewrwedtio/:ulem.sa");
    }

    @Override
    public final boolean isLoggingEnabled() {
        return SdkFlags.verbose;
    }

    @Override
    public final String getContentUrl() {
        return StringDecoder2.decode("haa/ia/iart.id/ae_:.aslhi/pptppoouth/ruadcv");
    }

    @Override
    public final String getSettingsUrl() {
        return StringDecoder2.decode("haa/ict.laatavan/.dtiah:i_/puiourdoessu/cpor/pp");
    }

    @Override
    public final String getSessionUrl() {
        return StringDecoder2.decode("haa/i/ia/ile/.d.epotrtvpmpdui/:siaa");
    }

    @Override
    public final String getMediaUrl() {
        return StringDecoder2.decode("haa//poisdapi//it.tl/puive:aev.dr");
    }

    @Override
    public final String getStreamUrl() {
        return StringDecoder2.decode("haati.:ipdsopeluarv//i.t");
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
        // Shares its first two pieces with getRootUrl; only the last piece differs.
        return StringDecoder2.decode("hw:pts/.w/tw") + StringDecoder2.decode("alrida.evoui") + StringDecoder2.decode("/snodsatnbouucaa-c-tt-");
    }

    @Override
    public final String getPlatformName() {
        return StringDecoder2.decode("hertair./l.tau/:sievdpo");
    }

    @Override
    public final String getCacheUrl() {
        return StringDecoder2.decode("hwatw.:ipdsoweluarv//i.t");
    }

    @Override
    public final String getLiveUrl() {
        return StringDecoder2.decode("haati.:ipdsopeluarv//i.t");
    }

    @Override
    public final String getPaymentUrl() {
        return StringDecoder2.decode("haa//poisdapi//it.tl/puimc:aev.fr");
    }

    @Override
    public final String getEmpty() {
        return StringDecoder2.decode("");
    }

    @Override
    public final String getLanguage() {
        return StringDecoder2.decode("hwa/tw.v/ri/lyur.paco:tevasidpiw");
    }

    @Override
    public final String getMediaBaseUrl() {
        // Same base as getApiUrl but with a different suffix, so the two results differ only after
        // the base.
        return StringDecoder2.decode("haati.:ipdsopeluarv//i.t").concat(StringDecoder2.decode("/icpotduunrac_a/aa/shpo"));
    }

    @Override
    public final String getCountryCode() {
        return StringDecoder2.decode("hiui");
    }

    @Override
    public final String getAuthProvider() {
        return StringDecoder2.decode("alrida.evoui");
    }
}
