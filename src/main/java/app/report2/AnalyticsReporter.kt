package app.report2

import KoV.aoG
import app.analytics4.EventBuilder
import app.calltask.AccountIdResolver
import app.platform.Registry
import app.stats4.StatsParams
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

object AnalyticsReporter {
    fun reportPage(screen: String?, method: String) {
        // Each report looks up its own StatsParams by event key, sets its fields and flushes once
        // at the end. The cast throws if the registry returns nothing or another type.
        val stats = Registry.getService(aoG.WF("lgeegrpitao_c_nea")) as StatsParams
        // Nullable inputs are replaced with aoG.WF("") before being passed to params, here and in
        // the methods below.
        stats.params(aoG.WF("frmo"), screen ?: aoG.WF(""))
        stats.params(aoG.WF("ldoeg_nomi"), method)
        stats.flush()
    }

    fun reportOrigin(origin: String) {
        val stats = Registry.getService(aoG.WF("onattbn_iap_g")) as StatsParams
        stats.params(aoG.WF("frmo"), origin)
        stats.flush()
    }

    fun reportSource(source: String) {
        val stats = Registry.getService(aoG.WF("o_a_pbkntctb")) as StatsParams
        stats.params(aoG.WF("frmo"), source)
        stats.flush()
    }

    fun reportEntry(source: String?) {
        val stats = Registry.getService(aoG.WF("bnbh_ons_ipitd_enkp")) as StatsParams
        stats.params(aoG.WF("frmo"), source ?: aoG.WF(""))
        stats.flush()
    }

    fun reportCode(retCode: Int, params: String?) {
        val stats = Registry.getService(aoG.WF("pgo_lncuh_nieso")) as StatsParams
        stats.params(aoG.WF("sneec"), params ?: aoG.WF(""))
        stats.params(aoG.WF("coed"), retCode.toString())
        stats.flush()
    }

    fun reportStatus(retCode: Int, status: String?) {
        val stats = Registry.getService(aoG.WF("tgi_lrcuh_nidso")) as StatsParams
        stats.params(aoG.WF("sneec"), status ?: aoG.WF(""))
        stats.params(aoG.WF("coed"), retCode.toString())
        stats.flush()
    }

    fun reportPath(screen: String?, screenTab: String?) {
        val stats = Registry.getService(aoG.WF("lrdtgiomgal_oen_enietb_nga")) as StatsParams
        stats.params(aoG.WF("paht"), screen ?: aoG.WF(""))
        // Unlike screen, screenTab is passed through unchanged, null included.
        stats.params(aoG.WF("beaoihrv"), screenTab)
        stats.flush()
    }

    fun reportUserEvent(userInfo: UserInfo?, errorMsg: String?, event: Int) {
        val stats = Registry.getService(aoG.WF("fitunolgssa__c")) as StatsParams
        stats.params(aoG.WF("udi"), userInfo?.uid ?: aoG.WF(""))
        // The account id is read from AccountIdResolver at report time, not passed in by the
        // caller.
        stats.params(aoG.WF("dnetdlcii_"), AccountIdResolver.getAccountId())
        stats.params(aoG.WF("sneec"), errorMsg ?: aoG.WF(""))
        stats.params(aoG.WF("coed"), event.toString())
        stats.flush()
    }

    fun reportUserAction(userInfo: UserInfo?, errorMsg: String?, action: Int) {
        val stats = Registry.getService(aoG.WF("gge_lscuu_nitso")) as StatsParams
        stats.params(aoG.WF("udi"), userInfo?.uid ?: aoG.WF(""))
        stats.params(aoG.WF("dnetdlcii_"), AccountIdResolver.getAccountId())
        stats.params(aoG.WF("sneec"), errorMsg ?: aoG.WF(""))
        stats.params(aoG.WF("coed"), action.toString())
        stats.flush()
    }

    fun reportNetError(path: Int, host: String?, type: String?) {
        val stats = Registry.getService(aoG.WF("pgrioelnorh__nero")) as StatsParams
        stats.params(aoG.WF("mgs"), host ?: aoG.WF(""))
        stats.params(aoG.WF("dnetdlcii_"), AccountIdResolver.getAccountId())
        stats.params(aoG.WF("sneec"), type ?: aoG.WF(""))
        stats.params(aoG.WF("coed"), path.toString())
        stats.flush()
    }

    fun reportApiError(path: Int, msg: String, errorMsg: String?) {
        val stats = Registry.getService(aoG.WF("fia__oegonrtsrlr")) as StatsParams
        stats.params(aoG.WF("mgs"), msg)
        stats.params(aoG.WF("dnetdlcii_"), AccountIdResolver.getAccountId())
        stats.params(aoG.WF("sneec"), errorMsg ?: aoG.WF(""))
        stats.params(aoG.WF("coed"), path.toString())
        stats.flush()
    }

    fun reportRedirect(method: String) {
        val stats = Registry.getService(aoG.WF("lttenci_og__egodnb")) as StatsParams
        stats.params(aoG.WF("frmo"), method)
        stats.params(aoG.WF("sneec"), aoG.WF("cskhroeceret_"))
        stats.flush()
    }

    fun reportFailure(retCode: Int, msg: String, errorMsg: String?) {
        val stats = Registry.getService(aoG.WF("ggrieelsoru__ntro")) as StatsParams
        stats.params(aoG.WF("mgs"), msg)
        stats.params(aoG.WF("dnetdlcii_"), AccountIdResolver.getAccountId())
        stats.params(aoG.WF("sneec"), errorMsg ?: aoG.WF(""))
        stats.params(aoG.WF("coed"), retCode.toString())
        stats.flush()
    }

    fun reportFull(retCode: Int, msg: String, url: String?, host: String, params: String?) {
        val stats = Registry.getService(aoG.WF("goolrigrn_egeoo_lr")) as StatsParams
        // The "coed" key is set here from msg and again below from retCode, in that order.
        stats.params(aoG.WF("coed"), msg)
        stats.params(aoG.WF("mgs"), url ?: aoG.WF(""))
        stats.params(aoG.WF("ex0t"), host)
        stats.params(aoG.WF("dnetdlcii_"), AccountIdResolver.getAccountId())
        stats.params(aoG.WF("sneec"), params ?: aoG.WF(""))
        stats.params(aoG.WF("coed"), retCode.toString())
        stats.flush()
    }

    fun reportWithExtra(retCode: Int, msg: String?, url: String, params: String?) {
        val stats = Registry.getService(aoG.WF("f_ro_bekrilecogoroan")) as StatsParams
        stats.params(aoG.WF("mgs"), msg ?: aoG.WF(""))
        stats.params(aoG.WF("ex0t"), url)
        stats.params(aoG.WF("dnetdlcii_"), AccountIdResolver.getAccountId())
        stats.params(aoG.WF("sneec"), params ?: aoG.WF(""))
        stats.params(aoG.WF("coed"), retCode.toString())
        stats.flush()
    }

    fun reportDevice(msg: String?) {
        val stats = Registry.getService(aoG.WF("pnh_eoeibdrnor_r")) as StatsParams
        stats.params(aoG.WF("mgs"), msg ?: aoG.WF(""))
        stats.params(aoG.WF("dnetdlcii_"), AccountIdResolver.getAccountId())
        stats.flush()
    }

    fun reportByChannel(retCode: Int, msg: String?, url: String?, params: String?) {
        // When msg equals this value, the report goes through reportFull with an empty msg.
        // Otherwise it goes through reportWithExtra with url in the msg slot. Both use the same
        // fixed host value.
        if (aoG.WF("goloeg") == msg) {
            reportFull(retCode, aoG.WF(""), url, aoG.WF("olauign__irop"), params)
        } else {
            reportWithExtra(retCode, url, aoG.WF("olauign__irop"), params)
        }
    }

    fun showMessage(msg: String) {
        val event = EventBuilder(aoG.WF("reietgrs"))
        event.putParam(aoG.WF("tyep"), msg)
        // Unlike the StatsParams reports, this goes through EventBuilder and is sent with dispatch
        // instead of flush.
        event.dispatch(true, true, true, true)
    }
}
