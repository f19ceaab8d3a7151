/*
 * Static helpers for resolving payment gateways from the modules returned by Sdk.getModules(),
 * mapping config view types to TranOption values and building the disk key for cached config
 * responses. It also pairs an order with its PayListener for SdkConfigCallback, which mutates the
 * order. Module lookups walk the modules in order and stop at the first match.
 */
package checkout;

import StringDecoder.StringDecoder;

import app.payment.gateway.PaymentGateway;
import app.payment.gateway.PaymentMethod;
import app.ads.PayListener;
import app.context2.Sdk;
import strings.StringAppender;
import app.livecall.TextBuilders;

import android.text.TextUtils;

import bank.BankOption;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import java.util.Map;

public final class TranContext {

    public final TranOdr tranOdr;

    public final Callback2 callback;

    /**
     * An empty marker type. The constructor stores a PayListener here, so PayListener must
     * implement it.
     */
    public interface Callback2 {
    }

    public TranContext(TranOdr tranOdr, PayListener callback) {
        this.tranOdr = tranOdr;
        this.callback = callback;
    }

    /**
     * Empty code or null option always gives false. With no module code, every gateway in every
     * module is tried and the first startTran that returns true gives true. Otherwise only the
     * named gateway is asked.
     */
    public static boolean isOptionSupported(String modCde,
                                            TranOption option, String code) {
        if (TextUtils.isEmpty(code) || null == option) {
            return false;
        }
        if (TextUtils.isEmpty(modCde)) {
            // 适配所有子模块
            for (PaymentMethod pluginModule : Sdk.getModules()) {
                if (TextUtils.isEmpty(code)) {
                    continue;
                }
                // The module cache is read as a map from tran-type name to gateway.
                for (Map.Entry<String, PaymentGateway> pluginEntry : ((Map<String, PaymentGateway>) pluginModule.cache).entrySet()) {
                    if (pluginEntry.getValue().startTran(option, code)) {
                        return true;
                    }
                }
            }
        } else {
            PaymentGateway payMethod = TranContext.findSdkType(modCde);
            if (null != payMethod) {
                return payMethod.startTran(option, code);
            }
        }
        return false;
    }

    /**
     * Returns the gateway from the first module whose cache has this key, so module order decides
     * between duplicate names; an empty or null name gives null.
     */
    public static PaymentGateway findSdkType(String sdkType) {
        if (TextUtils.isEmpty(sdkType)) {
            return null;
        }
        for (PaymentMethod pluginModule : Sdk.getModules()) {
            PaymentGateway iPayMethod = (PaymentGateway) pluginModule.cache.get(sdkType);
            if (null != iPayMethod) {
                return iPayMethod;
            }
        }
        return null;
    }

    /**
     * The bank option a saved tran type stands for. The tree gives no table from tran types to
     * banks and nothing registers one, so this is always null and a saved bank is not restored.
     */
    public static BankOption findBankOption(String tranType) {
        return null;
    }

    /**
     * View type 2, 3 or 4, 5 or 6, 7 or 8, and 10 each select one encoded name. Any other value
     * passes the initial literal to the decoder, and TranOption.get decides the result.
     */
    public static TranOption optionForViewType(int viewType) {
        String str = "";
        switch (viewType) {
            case 2:
                str = "Cadr";
                break;
            case 3:
            case 4:
                str = "Uip";
                break;
            case 5:
            case 6:
                str = "Wallets";
                break;
            case 7:
            case 8:
                str = "Ninakg tnBe";
                break;
            case 10:
                str = "SyipPemal";
                break;
        }
        return TranOption.get(StringDecoder.decode(str));
    }

    /**
     * Null parts are replaced by a decoded constant so the key is always built from non-null
     * parts, joined with underscores after a fixed prefix.
     */
    public static String buildCacheKey(String mid, String country, String channelId) {
        String str1 = mid;
        if (mid == null)
            str1 = StringDecoder.decode("");
        String str2 = country;
        if (country == null)
            str2 = StringDecoder.decode("");
        String str3 = channelId;
        if (channelId == null)
            str3 = StringDecoder.decode("");
        StringBuilder tempbuf = new StringBuilder();
        TextBuilders.appendStrings("hte__atynyrrtsi_op", tempbuf, str1, "_", str2);
        // Channel id is appended last, after another underscore.
        return StringAppender.appendPair("_", tempbuf, str3);
    }
}
