package app.notify2

import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import StringDecoder.StringDecoder.decode
import app.text.StringUtils
import com.prirerex.lib.scommon.RspNotifyControl
import java.util.concurrent.ConcurrentHashMap

class RouteTable : NotifyCallback {

    val logTag = decode("SunlymepaoraKeMeRegti")

    // route service -> route key
    val routeMap = ConcurrentHashMap<String, String>()

    override fun handleControl(control: RspNotifyControl?) {
        if (DebugFlags.enabled) {
            RpcLog.logDebug(logTag, decode("rdtetk udoy_a er e:puyea") + control)
        }
        // A null control, or one without update_route_key set, leaves the table unchanged, as does
        // an empty route_service.
        if (control != null && control.update_route_key) {
            val service = control.route_service
            if (StringUtils.isEmpty(service)) {
                return
            }
            // A non-empty key is stored only when it differs from the current entry. An empty key
            // removes the service's entry instead.
            if (!StringUtils.isEmpty(control.route_key) &&
                routeMap[service] != control.route_key
            ) {
                RpcLog.logDebug(
                    logTag,
                    decode("uo:r taee eukdp_ty") + control.route_key +
                        decode(" ie >sv:er-c") + service
                )
                routeMap[service!!] = control.route_key!!
            } else if (StringUtils.isEmpty(control.route_key)) {
                RpcLog.logDebug(
                    logTag,
                    decode("ro:r toee eukme_vy") + service
                )
                routeMap.remove(service!!)
            }
        }
    }

    override fun resolveName(service: String): String {
        // Services with no stored key get the decoded fallback rather than null.
        return routeMap[service] ?: decode("")
    }

}
