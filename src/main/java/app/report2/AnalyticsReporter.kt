/*
 * Sends login and account analytics events. Most methods fetch a StatsParams from Registry by a
 * decoded service key, set named params on it and then call flush, so every param is set before
 * the flush. Nullable arguments are mostly replaced by a decoded default before being set, and the
 * error reports add the id from AccountIdResolver.getAccountId(). reportByChannel routes to
 * reportFull or reportWithExtra, showMessage dispatches through EventBuilder instead, and the last
 * four methods forward to other reports under other names.
 */
package app.report2

import StringDecoder.StringDecoder
import app.analytics4.EventBuilder
import app.calltask.AccountIdResolver
import app.platform.Registry2 as Registry
import app.stats4.StatsParams
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

/**
 * Holds no state of its own; each Registry-based method looks up its service again on every call.
 */
object AnalyticsReporter {
    @JvmStatic
    fun reportPage(screen: String?, method: String) {
        val stats = Registry.getService(StringDecoder.decode("lgeegrpitao_c_nea")) as StatsParams
        stats.params(StringDecoder.decode("frmo"), screen ?: StringDecoder.decode(""))
        stats.params(StringDecoder.decode("ldoeg_nomi"), method)
        stats.flush()
    }

    @JvmStatic
    fun reportOrigin(origin: String) {
        val stats = Registry.getService(StringDecoder.decode("onattbn_iap_g")) as StatsParams
        stats.params(StringDecoder.decode("frmo"), origin)
        stats.flush()
    }

    @JvmStatic
    fun reportSource(source: String) {
        val stats = Registry.getService(StringDecoder.decode("o_a_pbkntctb")) as StatsParams
        stats.params(StringDecoder.decode("frmo"), source)
        stats.flush()
    }

    @JvmStatic
    fun reportEntry(source: String?) {
        val stats = Registry.getService(StringDecoder.decode("bnbh_ons_ipitd_enkp")) as StatsParams
        stats.params(StringDecoder.decode("frmo"), source ?: StringDecoder.decode(""))
        stats.flush()
    }

    /** [reportEntry] under the name the login screen calls it by (the page it was opened from). */
    @JvmStatic
    fun reportScreen(source: String?) = reportEntry(source)

    @JvmStatic
    fun reportCode(retCode: Int, params: String?) {
        val stats = Registry.getService(StringDecoder.decode("pgo_lncuh_nieso")) as StatsParams
        stats.params(StringDecoder.decode("sneec"), params ?: StringDecoder.decode(""))
        stats.params(StringDecoder.decode("coed"), retCode.toString())
        stats.flush()
    }

    @JvmStatic
    fun reportStatus(retCode: Int, status: String?) {
        val stats = Registry.getService(StringDecoder.decode("tgi_lrcuh_nidso")) as StatsParams
        stats.params(StringDecoder.decode("sneec"), status ?: StringDecoder.decode(""))
        stats.params(StringDecoder.decode("coed"), retCode.toString())
        stats.flush()
    }

    @JvmStatic
    fun reportPath(screen: String?, screenTab: String?) {
        val stats = Registry.getService(StringDecoder.decode("lrdtgiomgal_oen_enietb_nga")) as StatsParams
        stats.params(StringDecoder.decode("paht"), screen ?: StringDecoder.decode(""))
        stats.params(StringDecoder.decode("beaoihrv"), screenTab)
        stats.flush()
    }

    @JvmStatic
    fun reportUserEvent(userInfo: UserInfo?, errorMsg: String?, event: Int) {
        val stats = Registry.getService(StringDecoder.decode("fitunolgssa__c")) as StatsParams
        stats.params(StringDecoder.decode("udi"), userInfo?.uid ?: StringDecoder.decode(""))
        stats.params(StringDecoder.decode("dnetdlcii_"), AccountIdResolver.getAccountId())
        stats.params(StringDecoder.decode("sneec"), errorMsg ?: StringDecoder.decode(""))
        stats.params(StringDecoder.decode("coed"), event.toString())
        stats.flush()
    }

    @JvmStatic
    fun reportUserAction(userInfo: UserInfo?, errorMsg: String?, action: Int) {
        val stats = Registry.getService(StringDecoder.decode("gge_lscuu_nitso")) as StatsParams
        stats.params(StringDecoder.decode("udi"), userInfo?.uid ?: StringDecoder.decode(""))
        stats.params(StringDecoder.decode("dnetdlcii_"), AccountIdResolver.getAccountId())
        stats.params(StringDecoder.decode("sneec"), errorMsg ?: StringDecoder.decode(""))
        stats.params(StringDecoder.decode("coed"), action.toString())
        stats.flush()
    }

    @JvmStatic
    fun reportNetError(path: Int, host: String?, type: String?) {
        val stats = Registry.getService(StringDecoder.decode("pgrioelnorh__nero")) as StatsParams
        stats.params(StringDecoder.decode("mgs"), host ?: StringDecoder.decode(""))
        stats.params(StringDecoder.decode("dnetdlcii_"), AccountIdResolver.getAccountId())
        stats.params(StringDecoder.decode("sneec"), type ?: StringDecoder.decode(""))
        stats.params(StringDecoder.decode("coed"), path.toString())
        stats.flush()
    }

    @JvmStatic
    fun reportApiError(path: Int, msg: String, errorMsg: String?) {
        val stats = Registry.getService(StringDecoder.decode("fia__oegonrtsrlr")) as StatsParams
        stats.params(StringDecoder.decode("mgs"), msg)
        stats.params(StringDecoder.decode("dnetdlcii_"), AccountIdResolver.getAccountId())
        stats.params(StringDecoder.decode("sneec"), errorMsg ?: StringDecoder.decode(""))
        stats.params(StringDecoder.decode("coed"), path.toString())
        stats.flush()
    }

    @JvmStatic
    fun reportRedirect(method: String) {
        val stats = Registry.getService(StringDecoder.decode("lttenci_og__egodnb")) as StatsParams
        stats.params(StringDecoder.decode("frmo"), method)
        stats.params(StringDecoder.decode("sneec"), StringDecoder.decode("cskhroeceret_"))
        stats.flush()
    }

    @JvmStatic
    fun reportFailure(retCode: Int, msg: String, errorMsg: String?) {
        val stats = Registry.getService(StringDecoder.decode("ggrieelsoru__ntro")) as StatsParams
        stats.params(StringDecoder.decode("mgs"), msg)
        stats.params(StringDecoder.decode("dnetdlcii_"), AccountIdResolver.getAccountId())
        stats.params(StringDecoder.decode("sneec"), errorMsg ?: StringDecoder.decode(""))
        stats.params(StringDecoder.decode("coed"), retCode.toString())
        stats.flush()
    }

    @JvmStatic
    fun reportFull(retCode: Int, msg: String, url: String?, host: String, params: String?) {
        val stats = Registry.getService(StringDecoder.decode("goolrigrn_egeoo_lr")) as StatsParams
        stats.params(StringDecoder.decode("coed"), msg)
        stats.params(StringDecoder.decode("mgs"), url ?: StringDecoder.decode(""))
        stats.params(StringDecoder.decode("ex0t"), host)
        stats.params(StringDecoder.decode("dnetdlcii_"), AccountIdResolver.getAccountId())
        stats.params(StringDecoder.decode("sneec"), params ?: StringDecoder.decode(""))
        stats.params(StringDecoder.decode("coed"), retCode.toString())
        stats.flush()
    }

    @JvmStatic
    fun reportWithExtra(retCode: Int, msg: String?, url: String, params: String?) {
        val stats = Registry.getService(StringDecoder.decode("f_ro_bekrilecogoroan")) as StatsParams
        stats.params(StringDecoder.decode("mgs"), msg ?: StringDecoder.decode(""))
        stats.params(StringDecoder.decode("ex0t"), url)
        stats.params(StringDecoder.decode("dnetdlcii_"), AccountIdResolver.getAccountId())
        stats.params(StringDecoder.decode("sneec"), params ?: StringDecoder.decode(""))
        stats.params(StringDecoder.decode("coed"), retCode.toString())
        stats.flush()
    }

    @JvmStatic
    fun reportDevice(msg: String?) {
        val stats = Registry.getService(StringDecoder.decode("pnh_eoeibdrnor_r")) as StatsParams
        stats.params(StringDecoder.decode("mgs"), msg ?: StringDecoder.decode(""))
        stats.params(StringDecoder.decode("dnetdlcii_"), AccountIdResolver.getAccountId())
        stats.flush()
    }

    @JvmStatic
    fun reportByChannel(retCode: Int, msg: String?, url: String?, params: String?) {
        if (StringDecoder.decode("goloeg") == msg) {
            reportFull(retCode, StringDecoder.decode(""), url, StringDecoder.decode("olauign__irop"), params)
        } else {
            reportWithExtra(retCode, url, StringDecoder.decode("olauign__irop"), params)
        }
    }

    @JvmStatic
    fun showMessage(msg: String) {
        val event = EventBuilder(StringDecoder.decode("reietgrs"))
        event.putParam(StringDecoder.decode("tyep"), msg)
        event.dispatch(true, true, true, true)
    }

    /**
     * The fast-login job's names for the same reports: its result is reportUserEvent, its errors
     * reportApiError, and a new guest account is announced like the guest registration's
     * (showMessage).
     */
    @JvmStatic
    fun onLoginResult(userInfo: UserInfo?, account: String?, status: Int) = reportUserEvent(userInfo, account, status)

    @JvmStatic
    fun onLoginError(status: Int, msg: String, account: String?) = reportApiError(status, msg, account)

    /**
     * Same target as onLoginError, so the stats cannot tell the two calls apart.
     */
    @JvmStatic
    fun onLoginFailed(status: Int, msg: String, account: String?) = reportApiError(status, msg, account)

    /**
     * Alias for showMessage, so a registration is sent as the same event type as any other
     * message.
     */
    @JvmStatic
    fun onRegister(msg: String) = showMessage(msg)
}
