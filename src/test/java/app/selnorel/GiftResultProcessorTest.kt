package app.selnorel

import StringDecoder.StringDecoder
import androidx.fragment.app.FragmentActivity
import app.dialog.api.GiftSelection
import com.prirerex.lite.vibe.app.ShadowMMKV
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo
import com.prirerex.lite.vibe.app.lib_commons.model.GiftResultInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The send queue's pending gifts as the send results come back: each result takes the selection it
 * answers off the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class GiftResultProcessorTest {

    @Test
    fun failedSendLeavesNoEntryForTheNextSendOfTheSameGift() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val queue = GiftSendQueue(null, activity, activity)
        val rose = GiftInfo(giftId = "12")

        queue.pendingGifts.add(GiftSelection(rose, "1001", "room", "first"))
        runBlocking { GiftResultProcessor(GiftResultInfo(giftInfo = rose, sendResult = StringDecoder.decode("fali")), queue).process() }
        queue.pendingGifts.add(GiftSelection(rose, "1002", "room", "second"))
        runBlocking { GiftResultProcessor(GiftResultInfo(giftInfo = rose, sendResult = StringDecoder.decode("success")), queue).process() }

        assertEquals(emptyList<GiftSelection>(), queue.pendingGifts)
    }
}
