/*
 * Shows live-room gift animations by passing two EventBus events to a LiveGiftController: gifts
 * the local user sends (GiftEvent) and gifts received in a RemotePayload. initViews builds the
 * controller from the root view and onDestroyView drops it again, so events that arrive outside
 * that window are logged and then skipped. Both handlers run on the main thread and call the same
 * showGift method, but they fill the first six arguments the other way round. The local userInfo
 * supplies the first four in the send path and the next two in the receive path.
 */
package app.chat

import android.widget.FrameLayout
import app.event2.BindEventBus
import app.chat.filter.BaseFragment
import org.greenrobot.eventbus.Subscribe
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift
import app.model.data.GiftEvent
import app.message.model.RemotePayload as SendGiftReceiveEvent
import app.live.gift2.LiveGiftController
import app.core4.Logger as LogModule
import decoration.DecorationStore
import StringDecoder.StringDecoder
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播间礼物动画入口 Fragment。
 *
 * 将本地送礼事件和收到礼物的事件转交给 [LiveGiftController] 展示。
 */
@BindEventBus
class GiftAnimFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.s_9
    override fun onPrepare() {}
    /**
     * Resolved once, on first access, by UserInfoLambda and then kept for the fragment's lifetime;
     * both handlers read it and treat null as missing fields.
     */
    val userInfo: UserInfo? by lazy(UserInfoLambda)

    /**
     * Set from R.id.dwg in initViews and cleared in onDestroyView, so it is null whenever the
     * views do not exist.
     */
    private var container: FrameLayout? = null

    /**
     * The overlay layout of this fragment (null before its views exist or after they are gone);
     * the chat page hands it to the input panel, which shows the gift panel over it.
     */
    val inputPanelLayout: FrameLayout?
        get() = container
    /**
     * Both handlers check this for null, which is how events delivered before initViews or after
     * onDestroyView are ignored.
     */
    private var bannerView: LiveGiftController? = null

    override fun initViews() {
        // If rootView is null, neither the container nor the controller is created, and every
        // later event is dropped.
        container = rootView?.findViewById(R.id.dwg)
        rootView?.let { bannerView = LiveGiftController(it, requireActivity()) }
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView() so that a main-thread event arriving afterwards
        // finds null and returns instead of drawing into dead views.
        container = null
        bannerView = null
        super.onDestroyView()
    }

    /**
     * MAIN thread mode keeps showGift, which works on views, on the UI thread whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftEvent(event: GiftEvent) {
        LogModule.log(
            StringDecoder.decode("CFhaGngtfretamit"),
            StringDecoder.decode("CF i tmnnaeGatStfelgEifGtacnnh:roevtld") + event.giftResult.giftInfo
        )
        val result = event.giftResult
        // A result without giftInfo shows nothing, although the log line above has already been
        // written.
        val giftInfo = result.giftInfo ?: return
        // A new DecorationStore is read for each event; when there are no decorations or no avatar
        // frame, the frame type and URL are passed as null.
        val frame = DecorationStore().getDecorations()?.getAvatarFrame()
        val banner = bannerView ?: return
        val userInfo = this.userInfo
        // The local user's avatar, name, uid and gender fill the first four arguments and
        // event.sender fills the next two. The tenth argument is true here and false in the
        // receive path, and the multi-target and batch arguments are fixed to false and null.
        banner.showGift(
            userInfo?.avatarUrl ?: StringDecoder.decode(""),
            userInfo?.nickName ?: StringDecoder.decode(""),
            userInfo?.uid ?: StringDecoder.decode(""),
            userInfo?.gender ?: StringDecoder.decode(""),
            event.sender.nickName ?: StringDecoder.decode(""),
            event.sender.uid,
            result.comboId ?: StringDecoder.decode(""),
            result.comboCount,
            result.singleComboAmount,
            true,
            event.luckyGift,
            frame?.rscType,
            frame?.rscUrl,
            false,
            null,
            null,
            result.luckyGiftType,
            result.luckyGiftWonList,
            result.giftAmount,
            result.superLuckyGiftList,
            giftInfo
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftReceiveEvent(event: SendGiftReceiveEvent) {
        LogModule.log(
            StringDecoder.decode("CFhaGngtfretamit"),
            StringDecoder.decode("CF ivcGediafoRntte rnvieeat:SlnlftEcnmGeahegt") + event.content
        )
        val message = event.content
        // A payload with null content is logged but produces no animation.
        if (message != null) {
            val giftId = message.giftId
            val giftCoins = message.giftCoins
            val giftIconUrl = message.iconUrl
            val giftAnimUrl = message.giftAnimUrl
            val giftAnimType = message.giftAnimType
            val giftSoundUrl = message.giftSoundUrl
            // The remote payload carries the gift's fields flat, so a GiftInfo is rebuilt here;
            // extAnimUrl is assigned separately after construction.
            val receivedGift = GiftInfo(
                giftId = giftId,
                giftCoins = giftCoins,
                iconUrl = giftIconUrl,
                animUrl = giftAnimUrl,
                animType = giftAnimType,
                soundUrl = giftSoundUrl
            )
            receivedGift.extAnimUrl = message.giftAnimExtUrl
            bannerView?.let { banner ->
                val userInfo = this.userInfo
                val userId = userInfo?.uid
                // Here the message's own user fields fill the first four arguments and the local
                // user's name and uid fill the next two, the reverse of onSendGiftEvent.
                banner.showGift(
                    message.userAvatar,
                    message.userNickname,
                    message.userId,
                    message.userGender,
                    userInfo?.nickName ?: StringDecoder.decode(""),
                    userId ?: StringDecoder.decode(""),
                    message.comboId,
                    message.comboCount,
                    message.singleComboAmount,
                    false,
                    ComboLuckyGift(
                        StringDecoder.decode(""),
                        message.comboId,
                        message.isSmallReward,
                        message.totalLuckyGiftWonMul,
                        message.totalLuckyGiftWonMulShow,
                        message.totalLuckyGiftWonCoins,
                        message.isBigReward,
                        message.bigLuckyGiftWonMul,
                        message.bigLuckyGiftWonMulShow,
                        message.bigLuckyGiftWonCoins
                    ),
                    message.portraitFrameType,
                    message.portraitFrameUrl,
                    message.hasMultipleTargets(),
                    message.getBatchGiftDetails()?.toMutableList(),
                    null,
                    message.luckyGiftType,
                    message.getLuckyGiftWonList()?.toMutableList(),
                    message.giftAmount,
                    message.getSuperLuckyGiftWonList()?.toMutableList(),
                    receivedGift
                )
            }
        }
    }

}
