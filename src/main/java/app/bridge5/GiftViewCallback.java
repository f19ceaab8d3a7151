/*
 * Implements GiftDisplay by handing each gift request to other helpers, and keeps no state of its
 * own. showResult runs a GiftSendJob in a coroutine on the activity's lifecycle scope. sendGift
 * forwards to GiftSendHelper and passes its suspend result straight back. showBanner opens the
 * live room launcher. hide and showInRoom work on the activity's gift animation view through
 * GiftAnimationHelper.
 */
package app.bridge5;

import kotlinx.coroutines.Dispatchers;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;

import com.prirerex.lib.gift.view.SvgGiftView;
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.GiftResultInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift;

import java.util.concurrent.ConcurrentHashMap;

import app.analytics3.GiftSendHelper;
import app.analytics3.GiftSendJob;
import app.gift.anim.GiftAnimationHelper;
import app.notify5.LiveRoomFragment;
import app.core4.Logger;
import gift.ui.GiftDisplay;

public final class GiftViewCallback implements GiftDisplay {

    @Override
    public void showResult(
            FragmentActivity fragment,
            GiftInfo gift,
            GiftResultInfo giftResult,
            String roomId,
            String roomType,
            String uid,
            UserInfo userInfo,
            String giftListType,
            ComboLuckyGift comboLuckyGift,
            String page,
            boolean playGiftSound) {
        // Each call builds a new GiftSendJob from every argument and suspends on its send. The
        // coroutine belongs to the lifecycle scope and runs on the default dispatcher, so it is
        // cancelled when that lifecycle is destroyed.
        app.core.CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(fragment.getLifecycle()), Dispatchers.getDefault(), null, (scope, continuation) -> new GiftSendJob( page, roomId, giftResult, gift, userInfo, comboLuckyGift, playGiftSound, uid, giftListType, roomType, fragment).send(continuation), 2);
    }

    @Override
    public Object sendGift(
            String page,
            GiftInfo gift,
            int num,
            int batchCount,
            String uid,
            int showBubble,
            String roomNo,
            String targetName,
            Context context,
            int giftType,
            String giftId,
            kotlin.coroutines.Continuation<? super Boolean> continuation) {
        // Returns Object because this calls a Kotlin suspend function from Java: the value is
        // either the Boolean result or the coroutine-suspended marker, and the caller's
        // continuation is resumed later.
        return GiftSendHelper.instance.checkAndSendGift(
                page, gift, num, batchCount, uid,
                showBubble, roomNo, targetName, context,
                giftType, giftId, continuation);
    }

    @Override
    public void showBanner(FragmentActivity fragment, String page, String roomId) {
        int defaultValue = LiveRoomFragment.DEFAULT_VALUE;
        // The launcher takes roomId before page, the reverse of this method's parameter order.
        LiveRoomFragment.LiveRoomLauncher.show(fragment, roomId, page);
    }

    @Override
    public void hide(FragmentActivity activity) {
        if (activity != null) {
            ConcurrentHashMap<String, Integer> giftCounts = GiftAnimationHelper.INSTANCE.getGiftViewsByActivity();
            // Gets the gift view for the activity's content frame, reached through the decor view.
            SvgGiftView giftView = GiftAnimationHelper.findOrCreateGiftView(
                    (FrameLayout) ((FrameLayout) activity.getWindow().getDecorView()).findViewById(android.R.id.content), activity);
            Logger.Logger.d(StringDecoder.decode("GititflU"), StringDecoder.decode("c =seVvawelSgvrig") + giftView);
            // Clears the playing flag and both queues before the animation view, so nothing queued
            // is picked up again.
            giftView.isPlaying = false;
            giftView.normalQueue.clear();
            giftView.priorityQueue.clear();
            giftView.animView.clear();
        }
    }

    @Override
    public void showInRoom(
            FragmentActivity activity,
            GiftInfo gift,
            int times,
            ViewGroup animParent,
            boolean needVIP) {
        // A null activity makes this a no-op, but gift must be non-null because its getters are
        // called.
        if (activity != null) {
            ConcurrentHashMap<String, Integer> giftCounts = GiftAnimationHelper.INSTANCE.getGiftViewsByActivity();
            GiftAnimationHelper.showGift(
                    activity,
                    gift.getGiftId(),
                    gift.getCoins(),
                    gift.getIconUrl(),
                    gift.getAnimUrl(),
                    gift.getExtAnimUrl(),
                    gift.getAnimationFileType(),
                    times,
                    animParent,
                    needVIP,
                    gift.getTempGiftDetail());
        }
    }
}
