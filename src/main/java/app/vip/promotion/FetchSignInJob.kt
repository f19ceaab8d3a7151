/*
 * Fetches guide data from GuideServices using a selection built from the cache manager's format,
 * its client flag and the constant 4. When the reply allows guiding, it builds an enter-room card
 * and pushes it into the cache manager's card queue on the main thread. Either kind of successful
 * reply sets guideChecked to true. A failure leaves guideChecked unchanged and is logged, unless
 * it is a cancellation. run returns the raw response to its caller in every case, so the caller
 * decides what a failure means.
 */
package app.vip.promotion

import StringDecoder.StringDecoder
import app.flow.AppScope
import app.guide.GuideResponse
import app.guide.GuideSelection
import guideapi.GuideServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lobby.GameLobbyList
import lobby.LobbyItem
import app.core4.Logger
import app.core3.Failure
import app.core3.Result2
import app.core3.Success
import router.DeepLinkRouter
import java.util.concurrent.CancellationException

/**
 * cacheManager is both the input and the output: it supplies the request fields, the card queue
 * and the activity, and it receives the guideChecked flag.
 */
class FetchSignInJob(private val cacheManager: CacheManager) {

    suspend fun run(): Result2<GuideResponse> {
        val service = GuideServices.service
        val response = service.fetch(
            GuideSelection(
                cacheManager.format,
                cacheManager.isClient,
                4,
            ),
        )
        when (response) {
            is Success -> {
                val data = response.value

                Logger.d(StringDecoder.decode("MoeooToerommreRecCnLlnldioRptnapviPom"), StringDecoder.decode("gIcust Gce eofusdisne") + data)
                if (data.canGuide) {
                    // emitCard runs on Dispatchers.Main, and guideChecked is only set after it
                    // returns.
                    withContext(Dispatchers.Main) {
                        emitCard(data)
                    }
                    cacheManager.guideChecked = true
                } else {
                    Logger.d(StringDecoder.decode("MoeooToerommreRecCnLlnldioRptnapviPom"), StringDecoder.decode("cg euto dnain ") + data.reason)
                    cacheManager.guideChecked = true
                }
            }

            else -> Unit
        }
        // Failures are handled in a second pass, and a Success falls through to Unit here.
        when (response) {
            is Failure -> if (response.error !is CancellationException) {
                Logger.e(StringDecoder.decode("MoeooToerommreRecCnLlnldioRptnapviPom"), StringDecoder.decode("ruAiienwasoleeDrIouSunldqadtF eiohGgf"))
            }

            else -> Unit
        }
        return response
    }

    // Queues the enter-room guide card; clicking it opens the card's deeplink
    private suspend fun emitCard(info: GuideResponse) {
        // Any missing piece (guide info, enter-room info or config) returns without a card, but
        // run still marks the guide as checked.
        val guideInfo = info.guideInfo ?: return
        val enterRoomInfo = guideInfo.enterRoomGuideInfo ?: return
        val cardConfig = info.guideConfig ?: return
        val guideId = info.guideId
        val cardQueue = cacheManager.cardQueue
        // With no card queue, nothing is shown. The card is handed over with tryEmit, and its
        // result is not checked.
        if (cardQueue != null) {
            cardQueue.cardFlow.tryEmit(
                GameLobbyList(
                    cacheManager.viewClass,
                    LobbyItem.CommentData(
                        enterRoomInfo.anchorAge,
                        enterRoomInfo.anchorNickname,
                        enterRoomInfo.anchorAvatarUrl,
                        enterRoomInfo.guideMsg,
                        enterRoomInfo.buttonText,
                        enterRoomInfo.anchorGender,
                        enterRoomInfo.couFlagUrl,
                        cardConfig.topEndImgUrl,
                    ),
                ) {
                    DeepLinkRouter.open(
                        cacheManager.activity,
                        enterRoomInfo.deeplink,
                    )
                    // The click report is launched on AppScope.appScope, so it does not depend on
                    // the scope that emitted the card.
                    AppScope.appScope.launch {
                        reportGuideClick(cacheManager, guideId)
                    }
                },
            )
        }
    }
}
