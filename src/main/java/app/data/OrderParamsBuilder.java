package app.data;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import app.device.DeviceInfo2;
import app.device.Logger;
import app.payment.handler.TranRequest;

import com.renvero.yapsdk.yap.model.TranOdr;

import image.glide.GlideOptionsFactory;

import java.util.TreeMap;

public final class OrderParamsBuilder {

    public static final Logger.LogTag logTag = new Logger.LogTag(StringDecoder.decode("OdrUtil"));

    /**
     * Writes into the caller's map and overwrites existing keys. The TreeMap iterates keys in
     * sorted order. t and request must be non-null.
     */
    public static void putOrderParams(TranOdr t, TranRequest request, String code,
                                      TreeMap<String, String> params) {

        // rs is null when no channel resolves from the request. In that case no channel or card
        // fields are added, except on the country branch below.
        PayNotifier.PayResult rs = PayNotifier.PayResult.fromSource(request);

        // These first entries are put unconditionally, so a null getter stores a null value under
        // its key.
        params.put(PayKeys.orderIdKey, t.getmOdrId());
        String udi = t.getUid();
        params.put(StringDecoder.decode("udi"), udi);
        String amt = String.valueOf(t.getTranAmt());
        params.put(StringDecoder.decode("pnutymaao_"), amt);
        String callbackUrl = t.getCallbackUrl();
        params.put(StringDecoder.decode("c_allbklrcau"), callbackUrl);
        params.put(StringDecoder.decode("pa_pyyet"), code);
        String mdi = t.getMid();
        params.put(StringDecoder.decode("mdi"), mdi);
        String uult = t.getChecksum();
        params.put(StringDecoder.decode("chcusemk"), uult);
        String returnUrl;
        // From here on, optional fields are added only when non-empty. Absent ones leave no key at
        // all.
        if (!TextUtils.isEmpty(t.getReturnUrl())) {
            returnUrl = t.getReturnUrl();
            params.put(StringDecoder.decode("rrultnre_u"), returnUrl);
        }
        // The group depends on the request's option and payee, not just the order.
        String pgi = t.getPMidGroup(request.option, request.payee);
        if (!TextUtils.isEmpty(pgi)) {
            params.put(StringDecoder.decode("pog_rpimud_"), pgi);
        }
        String cli;
        if (!TextUtils.isEmpty(t.getClientType())) {
            cli = t.getClientType();
            params.put(StringDecoder.decode("cy_tteeipnl"), cli);
        }
        String ui;
        if (!TextUtils.isEmpty(t.getUnit())) {
            ui = t.getUnit();
            params.put(StringDecoder.decode("unti"), ui);
        }
        String pm;
        if (!TextUtils.isEmpty(t.getPhoneNumber())) {
            pm = t.getPhoneNumber();
            params.put(StringDecoder.decode("pm_noeurenhb"), pm);
        }
        String cid;
        if (!TextUtils.isEmpty(t.getChannelId())) {
            cid = t.getChannelId();
            params.put(StringDecoder.decode("ci_daenhln"), cid);
        }
        String odnm;
        if (!TextUtils.isEmpty(t.getOdrName())) {
            odnm = t.getOdrName();
            params.put(PayKeys.orderNameKey, odnm);
        }
        String ct;
        if (!TextUtils.isEmpty(t.getCountry())) {
            ct = t.getCountry();
            params.put(StringDecoder.decode("loaoicnt"), ct);
        }
        String nm;
        if (!TextUtils.isEmpty(t.getUserName())) {
            nm = t.getUserName();
            params.put(StringDecoder.decode("uesranem_"), nm);
        }
        String el;
        if (!TextUtils.isEmpty(t.getEmail())) {
            el = t.getEmail();
            params.put(StringDecoder.decode("eialm"), el);
        }
        String pdi;
        if (!TextUtils.isEmpty(t.getProductId())) {
            pdi = t.getProductId();
            params.put(StringDecoder.decode("pi_docurtd"), pdi);
        }
        // A fixed entry added on every call.
        String ct3 = StringDecoder.decode("sh_5proutp");
        String ol = StringDecoder.decode("1");
        params.put(ct3, ol);
        String odrCt = t.getCountry();
        // When the country equals the decoded constant and the order has a channel, that channel
        // is sent. rs is then ignored entirely, including the card fields.
        if (StringDecoder.decode("vn").equals(odrCt)
                && !TextUtils.isEmpty(t.getTranChannel())) {
            String tcha = t.getTranChannel();
            params.put(StringDecoder.decode("pnahnl_yeca"), tcha);
        } else if (rs != null) {
            String bank = rs.getText();
            params.put(StringDecoder.decode("pnahnl_yeca"), bank);
            // NINJA sends rs.hint as the channel detail. AD and SDK_CHANNEL send no detail. Every
            // other channel sends rs.text.
            if (PayNotifier.PayChannel.NINJA.value.equals(rs.getText())) {
                params.put(StringDecoder.decode("pninll_t_aheeyadca"), rs.hint);
            } else if (PayNotifier.PayChannel.AD.value.equals(rs.getText())
                    || PayNotifier.PayChannel.SDK_CHANNEL.value.equals(rs.getText())) {
                // No channel detail for these channels
            } else {
                params.put(StringDecoder.decode("pninll_t_aheeyadca"), rs.text);
            }
            // Card fields are added only with a resolved rs and a card request, and each one is
            // put even when null.
            if (request instanceof TranRequest.CardTranRequest) {
                TranRequest.CardTranRequest card = (TranRequest.CardTranRequest) request;
                // Read by what AllaVoPresenter's constructor call stores in each field: cardHolder holds
                // the month, expiryDate the year, securityCode the name, zipCode the cvv.
                params.put(StringDecoder.decode("cdar_m_loeadrnhe"), card.securityCode);
                params.put(StringDecoder.decode("cbunmrdre_a"), card.cardNumber);
                params.put(StringDecoder.decode("cidmrxep_ray_m"), card.cardHolder);
                params.put(StringDecoder.decode("cidyrxep_ray_y"), card.expiryDate);
                params.put(StringDecoder.decode("cadvcrv_"), card.zipCode);
            }

        }

        // The network type is logged even when empty, but sent only when non-empty.
        String ddi = DeviceInfo2.networkType;
        StringBuilder sb = new StringBuilder();
        String text = GlideOptionsFactory.appendPair("gdi:a", sb, ddi);
        Logger.logInfo(logTag, text);
        if (!TextUtils.isEmpty(ddi)) {
            params.put(StringDecoder.decode("gadi"), ddi);
        }
    }


}
