/*
 * Plays gift animations over an activity through one SvgGiftView kept per activity class name.
 * showGift validates the request, builds a StreamerGift and gets the view from
 * findOrCreateGiftView. It then queues the gift once per unit of amount, sorts the chosen queue
 * and starts playback when the animation view is idle. The shared map keeps the generated view id
 * so later calls reuse the same view.
 */
package app.gift.anim

import StringDecoder.StringDecoder as StringDecoder2

import androidx.fragment.app.FragmentActivity

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import app.core4.ResourceHelper as LanguageTextProvider
import app.core4.Logger as LogModule
import app.ui10.DisplayInfo
import app.user.UserChecks as UserUtils
import app.user3.UserManager

import com.prirerex.lib.gift.view.SvgGiftView
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.BatchGiftDetails
import com.prirerex.lite.vibe.app.lib_commons.model.GiftAnimType
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo
import com.prirerex.lite.vibe.app.lib_commons.model.gift.StreamerGift

import gift.streamer.GiftCoinsComparator
import gift.streamer.GiftComparator

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

object GiftAnimationHelper {
    // 暂存礼物视图 <activity.name -> View.id>
    val giftViewsByActivity = ConcurrentHashMap<String, Int>()

    /**
     * When senderId is the current user, one string is used. Otherwise it picks by whether
     * recipientGender is exactly "F", and any other value, lowercase included, takes the remaining
     * string.
     */
    fun buildGiftMessage(senderId: String, senderName: String, recipientGender: String): String {
        return if (UserUtils.isCurrentUser(UserManager.instance, senderId)) {
            LanguageTextProvider.getString(R.string.qlg, senderName)
        } else {
            LanguageTextProvider.getString(
                if (recipientGender == "F") R.string.qln else R.string.qli,
                senderName
            )
        }
    }

    @JvmStatic
    fun showGift(activity: FragmentActivity, sender: String, giftId: Int, avatar: String, url: String, extUrl: String, type: String,
                 amount: Int, container: ViewGroup?, isOwn: Boolean, bean: BatchGiftDetails?) {
        // 校验所有条件是否合格
        if (url.isBlank() || !(type == GiftAnimType.SVGA.value || type == GiftAnimType.MP4.value)) {
            // Only SVGA or MP4 types with a non-blank URL get past here; anything else returns
            // before logging or touching any view.
            return
        }
        LogModule.d(StringDecoder2.decode("GititflU"), StringDecoder2.decode("sAhiGvmtfnswo ig"))
        // Without a container the view goes into the content frame, and the decor view cast throws
        // ClassCastException if it is not a FrameLayout.
        val group = container ?: (activity.window.decorView as FrameLayout).findViewById<FrameLayout>(android.R.id.content)
        val streamerGift = StreamerGift()
        streamerGift.giftInfo = GiftInfo(
            giftId = giftId,
            iconUrl = avatar,
            giftName = sender,
            animType = type,
            animUrl = url,
        )
        streamerGift.giftInfo?.extAnimUrl = extUrl
        streamerGift.giftInfo?.tempGiftDetail = bean
        streamerGift.isSelf = isOwn
        streamerGift.singleComboGiftTotal = amount
        val giftView = findOrCreateGiftView(group, activity)
        LogModule.d(
            StringDecoder2.decode("GititflU"),
            StringDecoder2.decode("scngu =lShoCtwihodv")
                    + giftView.childCount
                    + StringDecoder2.decode(" =sgeivwV")
                    + giftView
        )
        if (streamerGift.giftInfo != null && streamerGift.giftInfo?.animUrl != null) {
            if (streamerGift.giftInfo?.animUrl?.isBlank() == true) {
                return
            }
        } else {
            return
        }
        val gifts = ArrayList<StreamerGift>()
        // The same StreamerGift instance is added amount times, so amount 3 queues three
        // references to one object, and amount 0 or less queues nothing.
        for (i in 0..<streamerGift.singleComboGiftTotal) {
            gifts.add(streamerGift)
        }
        val isOwn = streamerGift.isSelf
        val normalQueue = giftView.normalQueue
        val priorityQueue = giftView.priorityQueue
        // Own gifts go to the priority queue and others to the normal queue, and that whole queue
        // is re-sorted after each batch.
        if (isOwn) {
            priorityQueue.items.addAll(gifts)
            priorityQueue.items.sortWith(GiftComparator(0, GiftCoinsComparator))
        } else {
            normalQueue.items.addAll(gifts)
            normalQueue.items.sortWith(GiftComparator(0, GiftCoinsComparator))
        }
        LogModule.d(
            StringDecoder2.decode("SViagGtwefvi"),
            StringDecoder2.decode("aig =PGiltfsyddain")
                    + giftView.isPlaying
                    + StringDecoder2.decode(" ueQ=uoiereesof tz")
                    + normalQueue.items.size
                    + StringDecoder2.decode(" ueQ=uaiereeseh dz")
                    + priorityQueue.items.size
                    + StringDecoder2.decode(" nyai=Psgli")
                    + giftView.animView.playing
        )

        // When an animation is already playing, nothing is started here and the new entries stay
        // queued.
        if (!giftView.animView.playing) {
            giftView.playNextGift()
        }
    }

    @JvmStatic
    fun findOrCreateGiftView(parent: ViewGroup, activity: FragmentActivity): SvgGiftView {
        // The key is the local class name, so live instances of one activity class share an entry.
        // A missing key gives -1, View.NO_ID, for which findViewById returns null.
        val giftViewKey = activity.localClassName
        val viewId = giftViewsByActivity[giftViewKey] ?: -1
        var giftView: SvgGiftView? = parent.findViewById(viewId)
        if (giftView == null) {
            giftView = SvgGiftView(activity, null, 0)
            // Only a view with no id is given a generated id, recorded and added at screen size.
            // If the constructor set an id, the view is returned unattached.
            if (giftView.id == View.NO_ID) {
                giftView.id = View.generateViewId()
                giftViewsByActivity[giftViewKey] = giftView.id
                val params = FrameLayout.LayoutParams(DisplayInfo.screenWidth, DisplayInfo.screenHeight)
                parent.addView(giftView, params)
            }
        }
        return giftView
    }
}
