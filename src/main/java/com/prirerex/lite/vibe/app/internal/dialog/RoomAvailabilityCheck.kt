/*
 * Turns a room check and an optional edit sheet into one suspend call. It fetches the current room
 * on the default scope and logs it. Then it either resumes right away or shows the private-room
 * edit sheet and resumes from that sheet's dismiss callback. The caller stays suspended for as
 * long as the sheet is open.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import app.core4.ErrorLogger
import app.core3.Failure
import app.core3.Success
import app.entry.AudioServiceHolder
import app.live.ui.PrivateRoomEditSheet
import app.util.AppUtils
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomInfo
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Resumes with false when the current private room already has the call ability on,
 * the room lookup fails or the edit sheet can't be shown; otherwise with true once
 * the shown sheet is dismissed.
 */
suspend fun GameGuideController.checkRoomAvailability(): Boolean =
    suspendCoroutine { cont ->
        AppUtils.launchWithDefaultScope {
            val result = AudioServiceHolder.getAudioService().fetchCurrentRoom()
            if (result is Success) {
                // The nullable cast lets a Success with no room through, so that case also shows
                // the sheet. Only a non-null room with call ability on skips it.
                val room = result.data as PrivateRoomInfo?
                ErrorLogger.log(
                    StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"),
                    StringDecoder.StringDecoder.decode("cwRt ooDevd:iacelriPathpohSaUgomke") + room
                )
                if (room != null && room.isCallAbilityOn()) {
                    cont.resume(false)
                } else {
                    AppUtils.launchWithDefaultScope {
                        // The sheet is shown from a second launch on the default scope, nested
                        // inside the first.
                        val dialog = PrivateRoomEditSheet.Launcher.show(activity, StringDecoder.StringDecoder.decode("fnrmamoi_"))
                        if (dialog == null) {
                            cont.resume(false)
                        } else {
                            // True is delivered only when the user closes the sheet, not when it
                            // appears.
                            dialog.onDismissCallback = {
                                cont.resume(true)
                            }
                        }
                    }
                }
            }
            if (result is Failure) {
                val error = result.error
                // A cancellation is not logged, but it still falls through to resume with false
                // below.
                if (error !is CancellationException) {
                    ErrorLogger.log(
                        StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"),
                        StringDecoder.StringDecoder.decode("cwRt Ioheeeoevdg koamhtlfopocUoPirmeorDSRoaiat:rgrn") + error
                    )
                }
                cont.resume(false)
            }
        }
    }
