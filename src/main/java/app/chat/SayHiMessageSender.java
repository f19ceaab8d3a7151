/*
 * Coroutine body that sends a text message into the fragment's current session, or sends an
 * analytics event when the chat permission check fails. In label 0 it needs an activity and a
 * session id, scans the loaded messages for one whose KeyMsgFrom extension contains the KeySayHi
 * value and stores the result on the fragment, and stops with a toast if the cached user for the
 * session is marked deleted. It then builds, tags and sends the text message. Label 1 is the
 * resume point after sendMessage suspends, and create and invoke run a fresh copy from label 0.
 */
package app.chat;

import android.content.Context;

import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.analytics4.EventBuilder;
import app.calltask.AppContext;
import app.calltask.SessionConfig;
import app.core4.ToastHelper;
import app.chat.extra.MessageExtraKey;
import StringDecoder.StringDecoder;
import StringUtils.StringContains;
import app.user3.UserRepository2;
import app.wire.render.ImMessageFilter;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import log.api.Analytics;

public final class SayHiMessageSender extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed as the text argument of createTextMessage and as a value in the analytics event.
     */
    public final String accountId;
    public final ChatFragment3 chatViewModel;
    public int label;

    public SayHiMessageSender(ChatFragment3 chatViewModel, String accountId, Continuation<? super SayHiMessageSender> continuation) {
        super(2, (Continuation) continuation);
        this.chatViewModel = chatViewModel;
        this.accountId = accountId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SayHiMessageSender(this.chatViewModel, this.accountId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SayHiMessageSender sayHiMessageSender = (SayHiMessageSender) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return sayHiMessageSender.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Match flag for the scan below; it stays false when the panel is null or its list is
        // null.
        boolean z = false;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                ChatFragment3 TheDefault = this.chatViewModel;
                Context activity = TheDefault.getActivity();
                int i = ChatFragment3.DEFAULT_FLAG;
                String chatType = TheDefault.getChatViewModel().sessionId();
                // With no activity or no session id, nothing is sent, no flag is stored and no
                // event is recorded.
                if (activity != null && chatType != null) {
                    // Remember whether a say-hi message is already in the conversation
                    MessageListPanelEx iMMessageListAdapter = TheDefault.messageListPanel;
                    if (iMMessageListAdapter != null) {
                        List<IMMessage> msgList = iMMessageListAdapter.getMsgList();
                        if (msgList != null) {
                            Iterator<IMMessage> it = msgList.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                Map<String, Object> remoteExtension = it.next().getRemoteExtension();
                                Object obj2 = null;
                                if (remoteExtension != null) {
                                    obj2 = remoteExtension.get(MessageExtraKey.KeyMsgFrom.getValue());
                                }
                                // String.valueOf turns a missing extension or key into the text
                                // "null", so such messages are still compared instead of throwing.
                                if (StringContains.contains(String.valueOf(obj2), MessageExtraKey.KeySayHi.getValue(), true)) {
                                    // The first matching message ends the scan.
                                    z = true;
                                    break;
                                }
                            }
                        } else {
                            z = false;
                        }
                    }
                    // The flag is stored on the fragment, and the analytics event below reads it
                    // back from there.
                    TheDefault.initialized = z;
                    UserRepository2.instance.getClass();
                    UserProperties userProperties = UserRepository2.getCachedUser(chatType);
                    // Only a cached profile marked deleted stops the flow with a toast; a missing
                    // cache entry does not block sending.
                    if (userProperties != null && userProperties.isDeleted()) {
                        Lazy instance = ToastHelper.instance;
                        ToastHelper.show(activity.getString(com.prirerex.lite.vibe.app.R.string.q7q));
                        return Unit.INSTANCE;
                    }
                    String userId2 = SessionConfig.defaultValue;
                    // The key written here is the same one later put into the message extension,
                    // with a null first argument and the value 1.
                    SessionConfig.update(null, StringDecoder.decode("cctskuqimah__g"), 1);
                    // When checkChatPermission rejects the Text type, sending is skipped and
                    // control goes to the analytics event.
                    if (TheDefault.checkChatPermission(AppContext.Text, true)) {
                        String str = this.accountId;
                        IMMessage textMessage = MessageBuilder.createTextMessage(chatType, TheDefault.sessionType, str);
                        // Only a message created without an extension map gets the tag and the
                        // fillMessageExtras fields; on this path the inner check always creates a
                        // new HashMap.
                        if (textMessage.getRemoteExtension() == null) {
                            Map<String, Object> remoteExtension2 = textMessage.getRemoteExtension();
                            if (remoteExtension2 == null) {
                                remoteExtension2 = new HashMap<>();
                            }
                            Integer hi_info = new Integer(1);
                            remoteExtension2.put(StringDecoder.decode("cctskuqimah__g"), hi_info);
                            TheDefault.fillMessageExtras(remoteExtension2);
                            textMessage.setRemoteExtension(remoteExtension2);
                        }
                        // The label is set before the call so that a resumed continuation enters
                        // case 1 and does not send twice.
                        this.label = 1;
                        obj = TheDefault.sendMessage(textMessage, false, this);
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        Boolean sent = (Boolean) obj;
                        break;
                    }
                    // Reached only when the permission check fails; the stored flag is sent as
                    // text, for example "true" when a matching message was found.
                    EventBuilder event = new EventBuilder(StringDecoder.decode("cctskuqimah__g"));
                    ImMessageFilter.addPair("3", event, StringDecoder.decode("ay_nteitpoc"), "qgt_inmcneu_ockts", this.accountId);
                    event.putParam(StringDecoder.decode("qgy_skasis_cimah_hu_"), String.valueOf(TheDefault.initialized));
                    Analytics.dispatch(event, false, 3);
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Resumed after a suspended send; a failure result is rethrown here.
                Boolean sent = (Boolean) obj;
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }
}
