/*
 * Holds the endpoints and credentials the payment network layer uses. Defaults computes each value
 * when it is constructed, choosing between two decoded strings for most URLs based on
 * Flags.ENABLED. toConfig copies those values into a fresh ServerConfig. Only sign, token and
 * tradeUrl in Defaults stay non-final and can be changed before copying.
 */
package pay.net;

import app.lifecycle.Flags;

import StringDecoder.StringDecoder;

public final class ServerConfig {

    public String sdkUrl;
    public String tradeUrl;
    public String payUrl;
    public String queryUrl;
    public String appId;
    public String refundUrl;
    public String token;
    public String sign;
    public String notifyUrl;
    public String returnUrl;
    public String cancelUrl;
    public String wxUrl;
    public String reportUrl;
    public String logUrl;
    /**
     * toConfig always sets this to false.
     */
    public boolean isTest;
    /**
     * Default endpoint values, chosen by {@link Flags#ENABLED}; {@link #toConfig()} copies them into a new config.
     */
    public static final class Defaults {
        /**
         * Flags.ENABLED is read each time a Defaults is constructed. Field initializers run in
         * textual order, and the instance initializer block runs between returnUrl and notifyUrl.
         */
        public final String payUrl = Flags.ENABLED ? StringDecoder.decode("hpgl0/.o9-s:ae8tapmtathim.tsco/:ce0") : StringDecoder.decode("hefotat.r/t/etm-p:psyc.ats");
        /**
         * sign, token and tradeUrl are not final, so they can be reassigned on a Defaults before
         * toConfig copies them.
         */
        public String sign = StringDecoder.decode("");
        public final String wxUrl = Flags.ENABLED ? StringDecoder.decode("/cotofigefgipnp//gapc/ain")
                : StringDecoder.decode("/pcepofngaf/iot/fipcgg/ian");
        public final String sdkUrl = Flags.ENABLED
                ? StringDecoder.decode("hpgl0/.o1-s:ae8tapmtathim.tsco/:ce0")
                : StringDecoder.decode("hefotat.r/t/etm-p:psyc.ats");
        public final String queryUrl = Flags.ENABLED
                ? StringDecoder.decode("haso/ct.o/a:limegsppmc.ath")
                : StringDecoder.decode("hafo/at.r/t:eim-psppyc.ats");
        public final String appId = StringDecoder.decode("h7.9.1p1140.t14:8:t/08/57");
        public String token = StringDecoder.decode("");
        public final String logUrl = StringDecoder.decode("/lgo");
        public final String refundUrl = Flags.ENABLED ? StringDecoder.decode("hlec/roospathtu/.is.m5:scgm") : StringDecoder.decode("hlstpr:apfse.m.-yto//cat");
        public String tradeUrl = Flags.ENABLED ? StringDecoder.decode("hpso/ct.o/a:lymegspamc.ath")
                : StringDecoder.decode("hafo/at.r/t:eim-psppyc.ats");
        public final String returnUrl = Flags.ENABLED
                ? StringDecoder.decode("//_fatipyieagpayn_/ypop/cag")
                : StringDecoder.decode("/faavyy_pe_2tpippstay/at/apre_eg/y");

        {
            StringDecoder.decode("//_rpykspnt/apaib/caidte_lya_ga");
            StringDecoder.decode("//_rybay_anpkadl//ipeacdpa");
            StringDecoder.decode("//_/gp/ityycyaetapipa");
        }

        public final String notifyUrl = Flags.ENABLED
                ? StringDecoder.decode("//eyrairyappopa//d")
                : StringDecoder.decode("/faasoppi///arrreyeyadtp");
        public final String cancelUrl = Flags.ENABLED
                ? StringDecoder.decode("//kaadpcia/scbkbl/cya_lp")
                : StringDecoder.decode("/fasbp//aylcic_/bltkadsllpckcaarekaa");
        public final String reportUrl = StringDecoder.decode("//canyly/aaceiapp/p");

        /**
         * Builds a new ServerConfig from this object's current field values, so changes made
         * afterwards do not affect configs already built.
         */
        public final ServerConfig toConfig() {
            ServerConfig cfg = new ServerConfig();
            cfg.sdkUrl = sdkUrl;
            cfg.tradeUrl = tradeUrl;
            cfg.payUrl = payUrl;
            cfg.queryUrl = queryUrl;
            cfg.appId = appId;
            cfg.refundUrl = refundUrl;
            cfg.token = token;
            cfg.sign = sign;
            cfg.notifyUrl = notifyUrl;
            cfg.returnUrl = returnUrl;
            cfg.cancelUrl = cancelUrl;
            cfg.wxUrl = wxUrl;
            cfg.reportUrl = logUrl;
            cfg.logUrl = reportUrl;
            cfg.isTest = false;
            return cfg;
        }
    }
}
