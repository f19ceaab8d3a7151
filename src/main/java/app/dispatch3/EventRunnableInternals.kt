package app.dispatch3

import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.netease.nimlib.notification.d
import com.netease.nimlib.sdk.NotificationFoldStyle
import handler.Listener
import pipeline.Consumer
import app.events.ClickTrackerHelper
import android.os.Bundle
import app.proxy.CallSession
import app.chat.item.ReportItem
import com.prirerex.lite.vibe.app.R
import app.dialog4.TicketDialogFragment as CallDialogFragment
import app.core4.AppResources
import app.core4.ErrorLogger
import app.callroom.PermissionResultHandler as DialogCallback
import app.callroom.LiveRoomHolder as PrivateCallController
import StringDecoder.StringDecoder as TextCodec
import app.ui12.ActivityHelper as ActivityChecks

/**
 * Branches of [EventRunnable.run] moved unchanged here: the tree posts only
 * opcodes 1 (JsBridgeHandler.setNavBar) and 2 (callroom.GameStateHandler). These cannot compile: 0 hands a
 * pipeline.Consumer to a handler.Listener (both packages declared nowhere); 3 calls app.events.ClickTrackerHelper
 * (declared nowhere); 4 and 5 call ExoPlayer's shrunk EventDispatcher internals (fE, h1); the last branch calls the NIM
 * SDK's shrunk notification.d.h1. Opcode 2 opens the guess game's question dialog for the
 * session's current call; its one poster, callroom.GameStateHandler, is constructed by nothing and passes a RoomEntry
 * where the branch reads an app.proxy.CallSession (currentCall), and callroom.LiveRoomHolder has none of the members
 * the branch reads (callId, callInfo, messageBus, userProperties). This file stays out of the build.
 */
internal object EventRunnableInternals {

    @Suppress("UNCHECKED_CAST")
    fun run(opcode: Int, first: Any?, second: Any?) {
        var a2: Any? = second
        var a1: Any? = first
        when (opcode) {
            0 -> (a1 as Listener).onItem(a2 as Consumer)
            2 -> {
                val a1 = (a1 as CallSession)
                val a2 = (a2 as PrivateCallController)
                val token = a1.currentCall
                if (token != null) {
                    val adr = a2.callId
                    // The dialog path runs only when the session's current call matches this
                    // controller's call id; with no current call or another id, a report item is
                    // posted instead.
                    if (token.id == adr) {
                        ErrorLogger.log(TextCodec.decode("PiseleeCrggoFnlemvirsianrouGGttanre"), TextCodec.decode("Ceawoi osggooeoolshtlDiDsauQinh"))
                        val activity = a2.hostActivity
                        val info = a2.callInfo
                        // A null session id becomes the text "null" here, and that text is put
                        // into the new dialog's arguments.
                        val sessionText = (info?.sessionId()).toString()
                        val callback = DialogCallback(a2)
                        // Returns before touching the fragment manager; nothing is posted to the
                        // message bus in this case either.
                        if (ActivityChecks.isUnavailable(activity)) {
                            ErrorLogger.log(TextCodec.decode("CeaeDsiugosooQiolthn"), TextCodec.decode("a.aylsieItiiltclvg"))
                            return
                        }
                        // The availability check above is what this non-null assertion relies on.
                        val supportFragmentManager = activity!!.supportFragmentManager
                        val transaction = supportFragmentManager.beginTransaction()
                        // An existing dialog is shown again, otherwise a new one is added.
                        var dialog = supportFragmentManager.findFragmentByTag(TextCodec.decode("CeaeDsiugosooQiolthn")) as? CallDialogFragment
                        if (dialog != null) {
                            ErrorLogger.log(TextCodec.decode("CeaeDsiugosooQiolthn"), TextCodec.decode("shwo"))
                            transaction.show(dialog)
                            // The callback is replaced on a reused dialog too, so results go to
                            // this controller.
                            dialog.onResult = callback
                        } else {
                            dialog = CallDialogFragment()
                            val bundle = Bundle()
                            bundle.putString(TextCodec.decode("k_vied_yile"), sessionText)
                            dialog.arguments = bundle
                            dialog.onResult = callback
                            ErrorLogger.log(TextCodec.decode("CeaeDsiugosooQiolthn"), TextCodec.decode("add"))
                            transaction.add(dialog, TextCodec.decode("CeaeDsiugosooQiolthn"))
                        }
                        transaction.commitAllowingStateLoss()
                        return
                    }
                }
                // Without a message bus nothing is reported.
                val messageBus = a2.messageBus
                if (messageBus != null) {
                    val properties = a2.userProperties
                    // Missing user properties count as not an anchor and get the second message.
                    val msgRes = if (properties != null && properties.isAnchor()) {
                        AppResources.getString(R.string.qu_)
                    } else {
                        AppResources.getString(R.string.qu4)
                    }
                    messageBus.events.post(ReportItem(msgRes))
                }
                Unit
            }
            3 -> {
                val trackName = (a1 as String)
                val paramsJson = (a2 as String)
                ClickTrackerHelper.track(trackName, paramsJson)
            }
            4 -> {
                val a1 = (a1 as AudioRendererEventListener.EventDispatcher)
                val a2 = (a2 as Exception)
                AudioRendererEventListener.EventDispatcher.fE(a1, a2)
                Unit
            }
            5 -> {
                val a1 = (a1 as DrmSessionEventListener.EventDispatcher)
                val a2 = (a2 as DrmSessionEventListener)
                DrmSessionEventListener.EventDispatcher.h1(a1, a2)
            }
            else -> {
                d.h1(a1 as d, a2 as NotificationFoldStyle)
            }
        }
    }
}
