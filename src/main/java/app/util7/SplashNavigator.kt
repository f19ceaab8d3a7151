package app.util7

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.service.ServiceLocator
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import live.audit.EvnoTorState
import live.audit.LiveRoomService
import navigation.RouterParam

/**
 * Opens a deep link of the app (a splash item's jump rule, a banner, a card or a push): the link
 * goes as a VIEW intent to the screens of this app that declare it. A null or empty link, or one
 * that no screen of the app handles, opens nothing.
 */
object SplashNavigator {

    @JvmStatic
    val instance: SplashNavigator
        get() = this

    /** Opens [deeplink] from [context]; true when a screen was started. */
    @JvmStatic
    fun navigate(context: Context?, deeplink: String?): Boolean {
        if (context == null || deeplink.isNullOrEmpty()) {
            return false
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(context.packageName)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (intent.resolveActivity(context.packageManager) == null) {
            return false
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun open(context: Context?, link: String?): Boolean = navigate(context, link)

    @JvmStatic
    fun openDeeplink(context: Context?, deeplink: String?): Boolean = navigate(context, deeplink)

    @JvmStatic
    fun openLink(context: Context?, link: String?): Boolean = navigate(context, link)

    /** Opens the deep link carried in a common push's data extra; null data opens nothing. */
    @JvmStatic
    fun handlePush(context: Context?, data: String?): Boolean = navigate(context, data)

    /** The route [uri] names. */
    @JvmStatic
    fun parseRouter(uri: Uri): RouterInfo = RouterInfo(uri)

    /** Opens the link [info] was read from, as [navigate] does. */
    @JvmStatic
    fun open(context: Context?, info: RouterInfo): Boolean = navigate(context, info.uri.toString())

    /**
     * Opens a live-room link, as [navigate] does. The caller's entry flag and audit state have no
     * carrier in the link's VIEW intent (the tree names no extra for them), so the room opens from
     * the link alone.
     */
    @JvmStatic
    @JvmOverloads
    fun navigate(info: RouterInfo, context: Context?, fromReward: Boolean, auditState: EvnoTorState? = null): Boolean =
        navigate(context, info.uri.toString())

    /**
     * Opens the live room [info] names: the room of its [RouterParam.UID] user (nothing without
     * one), with its room type (0 when absent) and live id, entered through the live service as
     * the wall's room entries enter it (the landing user carries only the uid). The entry flag has
     * no carrier in the room's start (as for [navigate]); no entry source is named.
     */
    @JvmStatic
    fun route(info: com.prirerex.lite.vibe.app.lib_commons.model.RouterInfo, context: Context, fromReward: Boolean) {
        val uid = info.getParam(RouterParam.UID)
        if (uid.isNullOrEmpty()) {
            return
        }
        val user = UserInfo().apply { this.uid = uid }
        val roomType = info.getParam(RouterParam.RoomType)?.toIntOrNull() ?: 0
        LiveRoomService.Defaults.enterRoom(
            ServiceLocator.get(LiveRoomService::class.java), context, user, "",
            roomType, null, 0, info.getParam(RouterParam.LiveId), null, null, 432
        )
    }

    /**
     * The routes callers compare a link's [RouterInfo.hostPath] with. Nothing in the tree gives
     * the live room's route (no link filter, no literal), so it is empty and no
     * link matches it: those links take the callers' other path.
     */
    enum class Route(private val route: String) {
        LiveRoom("");

        fun path(): String = route
    }
}

/**
 * A deep link as [SplashNavigator.parseRouter] reads it: the link itself and the route it names,
 * its host and path joined (host "room" and path "/live" give "room/live").
 */
class RouterInfo(@JvmField val uri: Uri) {
    val hostPath: String
        get() = (uri.host ?: "") + (uri.path ?: "")
}
