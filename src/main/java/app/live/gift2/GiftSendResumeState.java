/*
 * Keeps the suspended state of PartyMicGiftPresenter.sendGift. On resumption it stores the
 * incoming result, flags resumeLabel, and calls sendGift again with itself as the continuation.
 */
package app.live.gift2;

import com.prirerex.lite.vibe.app.live.data.MicGift;
import app.live.model2.GiftEffectParams;

/**
 * Continuation state of {@link PartyMicGiftPresenter#sendGift}.
 */
public final class GiftSendResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public MicGift gift;
    public PartyMicGiftPresenter owner;
    public boolean resumed;
    public GiftEffectParams session;
    public int resumeLabel;
    public final PartyMicGiftPresenter host;

    public GiftSendResumeState(PartyMicGiftPresenter host, kotlin.coroutines.Continuation<? super GiftSendResumeState> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit keeps the lower state bits; for example, 1 becomes 0x80000001. The
        // arguments passed are null and false, so only this object carries the resumed state.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.host.sendGift(null, null, false, this);
    }
}
