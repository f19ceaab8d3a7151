/*
 * Keeps a countdown message in a chat list in step with a banner value, then ticks it down once
 * per second. When the banner is null, hidden or has a non-positive start time, it removes every
 * list message whose OnlineStatusAttachment status is Active and ends. Otherwise it refreshes the
 * first such message, or builds and sends a new P2P custom message with a fresh Active attachment.
 * The loop then decrements the attachment's remaining time after each one-second delay and updates
 * the message until the time reaches zero. At zero it calls onExpired and deletes the message. The
 * panel, expiringAttachment, message and resumeState fields carry the locals across each
 * suspension.
 */
package app.chat;

import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;

import app.gift4.BannerInfo;
import app.core4.Logger;
import app.svga.CommonUtils;
import app.lazy.LazyProperty;
import app.chat.attachment.LiveUserData;
import app.chat.attachment.OnlineStatusAttachment;
import app.chat.attachment.ProgressAttachment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

/**
 * As a two-argument SuspendLambda, each invoke(banner, continuation) builds a fresh instance
 * through create and runs it from resumeState 0.
 */
public final class BannerCountdown extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the banner argument until the first run reads it, then is reused to hold the
     * MessageListPanelEx across delays.
     */
    public Object panel;
    /**
     * Attachment whose remaining time is counted down; it is saved before each delay and restored
     * on resume.
     */
    public OnlineStatusAttachment expiringAttachment;
    public IMMessage message;
    /**
     * Zero means not yet started and one means resuming after a delay; any other value throws on
     * resume.
     */
    public int resumeState;
    /**
     * Called once per run to get the list panel; when it returns null, every list operation is
     * skipped but the countdown still runs.
     */
    public final Function0<MessageListPanelEx> panelProvider;
    public final String sessionId;
    /**
     * Invoked once, when remaining time reaches zero, before the message is deleted.
     */
    public final Function0<Unit> onExpired;

    public BannerCountdown(Function0<? extends MessageListPanelEx> panelProvider, String sessionId, Function0<Unit> onExpired, Continuation<? super BannerCountdown> completion) {
        super(2, (Continuation) completion);
        this.panelProvider = (Function0<MessageListPanelEx>) panelProvider;
        this.sessionId = sessionId;
        this.onExpired = onExpired;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        String sessionId1 = sessionId;
        Function0<Unit> onExpired1 = onExpired;
        // Copying the constructor arguments gives each invocation its own instance, so fields from
        // an earlier run never leak into a new one.
        BannerCountdown copy = new BannerCountdown(panelProvider, sessionId1, onExpired1, (Continuation) completion);
        // The received value is parked in panel and read back as a BannerInfo when the run starts.
        copy.panel = value;
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument is cast to BannerInfo here, so a non-null value of another type fails
        // with ClassCastException.
        return ((BannerCountdown) (Object) create((BannerInfo) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.resumeState;
        IMMessage message;
        OnlineStatusAttachment expiring;
        MessageListPanelEx listPanel;
        if (state == 0) {
            // Rethrows if the coroutine was started with a failed result.
            ResultKt.throwOnFailure(o);
            BannerInfo banner = (BannerInfo) this.panel;
            Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("CmceaLatighrtnFog"), StringDecoder.StringDecoder.decode("onmtnvySgIeseIurwamttaihRsedrCbca ae") + banner);
            listPanel = panelProvider.invoke();
            ProgressAttachment progressOut = null;
            ArrayList toDelete = null;
            // startTime is assigned only inside the next condition, and it is read only after that
            // condition fails, so it always holds the banner's positive start time past this
            // branch.
            long startTime;
            // Without an active banner, every active countdown message is removed from the list
            if (banner == null || !banner.getVisible() || (startTime = banner.getStartTime()) <= 0L) {
                if (listPanel != null) {
                    List<IMMessage> msgList = listPanel.getMsgList();
                    if (msgList != null) {
                        // Iterates a copy of the message list, so deleting items from the panel
                        // cannot disturb the walk.
                        List msgs = Collections2.ListJoiner.toListCopy((Iterable) msgList);
                        if (msgs != null) {
                            Iterable iterable = (Iterable) msgs;
                            toDelete = new ArrayList<>();
                            for (Object o1 : iterable) {
                                Object o2;
                                Object o3 = o2 = o1;
                                NIMMessage message1 = (IMMessage) o2;
                                MsgAttachment attachment;
                                if (message1 != null) {
                                    attachment = message1.getAttachment();
                                } else {
                                    attachment = null;
                                }
                                OnlineStatusAttachment attachment1;
                                if (attachment instanceof OnlineStatusAttachment) {
                                    attachment1 = (OnlineStatusAttachment) attachment;
                                } else {
                                    attachment1 = null;
                                }
                                // Only messages carrying an OnlineStatusAttachment with Active
                                // status are queued; null messages and other attachments are
                                // skipped.
                                if ((attachment1 != null ? attachment1.getStatus() : null) == LiveUserData.Active) {
                                    toDelete.add(o3);
                                }
                            }
                        }
                    }
                }
                // toDelete is still null here when the panel, its list or the copy was null.
                Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("CmceaLatighrtnFog"), StringDecoder.StringDecoder.decode("dela e eeesstgm") + toDelete);
                if (listPanel != null) {
                    listPanel.deleteItems(toDelete, false);
                }
                return Unit.INSTANCE;
            }
            List<IMMessage> msgList;
            List msgs;
            // A null panel, list or copy leaves message null, which leads to building and sending
            // a new message further down.
            if (listPanel != null && (msgList = listPanel.getMsgList()) != null && (msgs = Collections2.ListJoiner.toListCopy((Iterable) msgList)) != null) {
                Iterator iterator = ((Iterable) msgs).iterator();
                Object o1;
                OnlineStatusAttachment attachment1;
                // Stops at the first Active message, or sets o1 to null when none exists; with
                // [text, Active A, Active B] it picks A and leaves B untouched.
                do {
                    if (!iterator.hasNext()) {
                        o1 = null;
                        break;
                    }
                    o1 = iterator.next();
                    NIMMessage message1 = (IMMessage) o1;
                    MsgAttachment attachment;
                    if (message1 != null) {
                        attachment = message1.getAttachment();
                    } else {
                        attachment = null;
                    }
                    if (attachment instanceof OnlineStatusAttachment) {
                        attachment1 = (OnlineStatusAttachment) attachment;
                    } else {
                        attachment1 = null;
                    }
                } while ((attachment1 != null ? attachment1.getStatus() : null) != LiveUserData.Active);
                message = (IMMessage) o1;
            } else {
                message = null;
            }
            String description = banner.getDesc();
            String iconUrl = banner.getIcon();
            long endTime = banner.getEndTime();
            if (message != null) {
                MsgAttachment attachment = message.getAttachment();
                if (attachment instanceof OnlineStatusAttachment) {
                    expiring = (OnlineStatusAttachment) attachment;
                } else {
                    expiring = null;
                }
                if (expiring != null) {
                    // Restarts the existing countdown from the banner's start time; a start time
                    // of 30 becomes 29 on the first tick.
                    expiring.setRemainingTime(startTime);
                }
                ProgressAttachment progressA;
                if (expiring != null) {
                    progressA = expiring.getProgress();
                } else {
                    progressA = null;
                }
                // Each property write sets both the cached value and the provider entry under its
                // key, so later reads through either path see the same value.
                if (progressA != null) {
                    KProperty<Object> property1 = ProgressAttachment.properties[1];
                    Integer integer = (int) endTime;
                    LazyProperty progressProp = progressA.progressDelegate;
                    progressProp.setCached(integer);
                    progressProp.getProvider().put(progressProp.getKey(), integer);
                }
                ProgressAttachment progressB;
                if (expiring != null) {
                    progressB = expiring.getProgress();
                } else {
                    progressB = null;
                }
                if (progressB != null) {
                    if (iconUrl == null) {
                        // A null icon is replaced by the decoder's result, so a non-null value is
                        // always stored.
                        iconUrl = StringDecoder.StringDecoder.decode("");
                    }
                    KProperty<Object> property0 = ProgressAttachment.properties[0];
                    LazyProperty labelProp = progressB.labelDelegate;
                    labelProp.setCached(iconUrl);
                    labelProp.getProvider().put(labelProp.getKey(), iconUrl);
                }
                if (expiring != null) {
                    progressOut = expiring.getProgress();
                }
                if (progressOut != null) {
                    if (description == null) {
                        description = StringDecoder.StringDecoder.decode("");
                    }
                    KProperty<Object> property2 = ProgressAttachment.properties[2];
                    LazyProperty urlProp = progressOut.urlDelegate;
                    urlProp.setCached(description);
                    urlProp.getProvider().put(urlProp.getKey(), description);
                }
                if (listPanel != null) {
                    // The existing item is refreshed in place rather than added again.
                    listPanel.onMsgUpdate(message);
                }
            } else {
                // The new attachment starts Active with the banner's start time as its remaining
                // time.
                expiring = new OnlineStatusAttachment(LiveUserData.Active, startTime, null);
                params.ParamBuilder builder = new params.ParamBuilder();
                String key = StringDecoder.StringDecoder.decode("rwreda");
                builder.put(new Long(endTime), key);
                // endTime is always added to the builder; icon and description are added only when
                // non-null.
                if (iconUrl != null) {
                    builder.put(iconUrl, StringDecoder.StringDecoder.decode("decs"));
                }
                if (description != null) {
                    builder.put(description, StringDecoder.StringDecoder.decode("icno"));
                }
                expiring.applyParams(builder);
                message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, expiring);
                if (message != null) {
                    // The locally built message is marked successful before it is handed to the
                    // list through onMsgSend.
                    message.setStatus(MsgStatusEnum.success);
                }
                if (listPanel != null) {
                    listPanel.onMsgSend(message);
                }
            }
            kotlin.time.Duration.Companion unusedCode = kotlin.time.Duration.Companion;
            // The first tick waits one second after the message is shown or refreshed.
            long delay = CommonUtils.durationOfInt(1, kotlin.time.DurationUnit.SECONDS);
            // The locals are saved and resumeState is set to 1 before suspending, so the resume
            // branch can restore them; if the delay does not suspend, control falls straight into
            // the loop.
            this.panel = listPanel;
            this.expiringAttachment = expiring;
            this.message = message;
            this.resumeState = 1;
            if (StringDecoder.TabItem.delayDuration(delay, this) == suspended) {
                return suspended;
            }
        } else {
            // Only state 1 is a valid resume point.
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            message = this.message;
            expiring = this.expiringAttachment;
            listPanel = (MessageListPanelEx) this.panel;
            // The failure check runs after the locals are restored, so a cancelled delay surfaces
            // here.
            ResultKt.throwOnFailure(o);
        }
        long delay;
        // Counts down once per second, refreshing or removing the message
        do {
            long remaining;
            // Without an attachment, remaining is 0 and the countdown ends on the first tick. With
            // remaining time 3, the ticks give 2 and 1 as updates, then 0 expires, which is about
            // three seconds after the message was shown.
            if (expiring != null) {
                remaining = expiring.getRemainingTime() - 1L;
            } else {
                remaining = 0L;
            }
            if (expiring != null) {
                expiring.setRemainingTime(remaining);
            }
            if (remaining <= 0L) {
                // onExpired runs even when the panel is null, and always before the message is
                // removed.
                onExpired.invoke();
                if (listPanel != null) {
                    listPanel.deleteItem(message, false);
                }
                return Unit.INSTANCE;
            } else if (listPanel != null) {
                listPanel.onMsgUpdate(message);
            }
            kotlin.time.Duration.Companion unusedCode = kotlin.time.Duration.Companion;
            delay = CommonUtils.durationOfInt(1, kotlin.time.DurationUnit.SECONDS);
            this.panel = listPanel;
            this.expiringAttachment = expiring;
            this.message = message;
            this.resumeState = 1;
        } while (StringDecoder.TabItem.delayDuration(delay, this) != suspended);
        return suspended;
    }
}
