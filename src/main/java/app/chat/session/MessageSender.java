/*
 * Sends an IM message through the SDK message service and routes the outcome that arrives later. A
 * failure shows a toast for code 408, notifies the caller's SendCallback, logs and reports the
 * code. An exception is logged and its message is handed to CallMessageSender. A success notifies
 * the callback, logs and reports with code 0. logSendResult reports only text, image and audio
 * messages, and picks the type through the WhenMappings ordinal table.
 */
package app.chat.session;

import kotlin.Lazy;

import StringDecoder.StringDecoder;

import app.dispatch2.ShareDialogController;
import app.core4.AppResources;
import app.core4.Logger;
import app.core4.ToastHelper;
import app.ui12.AppReporter;
import app.call.message2.CallMessageSender;
import app.text.LogChain;

import app.chat.extra.MessageExtraKey;
import app.greeting.TokenSource;
import msgwriter.MessageExt;

import com.prirerex.lite.vibe.app.R;
import com.netease.nim.base.common.NimHelper;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class MessageSender {
    /**
     * Only code 408 produces a toast; every other code stays silent here.
     */
    public static final void showFailureToast(int i) {
        if (i == 408) {
            Lazy helper = ToastHelper.lazyInstance;
            ToastHelper.showText(AppResources.getString5(R.string.j1k));
        }
    }

    public static final void sendMessage(IMMessage message, boolean isReSend, boolean isTryFlow, SendCallback sendCallback) {
        // In the try flow, unless the current user is an interviewee, the message is tagged with
        // the say-hi source before it reaches the SDK.
        if (isTryFlow && !ShareDialogController.isCurrentUserInterviewee()) {
            MessageExt.put(message, MessageExtraKey.KeyFrom, TokenSource.FromSayHi);
        }
        MsgService msgService = NimHelper.msgService();
        // With no message service or no returned future, the method returns quietly and
        // sendCallback is never called. Callers cannot count on it firing.
        if (msgService != null) {
            InvocationFuture<Void> invocationFutureSendMessage = msgService.sendMessage(message, isReSend);
            if (invocationFutureSendMessage != null) {
                // Runs after sendMessage has returned, using the message and sendCallback captured
                // from the call.
                invocationFutureSendMessage.setCallback(new RequestCallback<Void>() {
                    @Override // com.netease.nimlib.sdk.RequestCallback
                    public void onFailed(int p0) {
                        MessageSender.showFailureToast(p0);
                        SendCallback sendCallback2 = sendCallback;
                        if (sendCallback2 != null) {
                            sendCallback2.onFailed(p0);
                        }
                        Logger logger = Logger.INSTANCE;
                        Logger.log(StringDecoder.decode("ssMgniNemd"), StringDecoder.decode("msleei:e,saefsd d  deogacn ") + p0);
                        String string = LogChain.append("ed orro :cre", new StringBuilder(), p0);
                        MessageSender.logSendResult(message, string, p0);
                    }

                    @Override // com.netease.nimlib.sdk.RequestCallback
                    public void onException(Throwable e) {
                        Logger logger = Logger.INSTANCE;
                        Logger.log(StringDecoder.decode("ssMgniNemd"), StringDecoder.decode("mseenigcsxate oe p: ends") + e);
                        CallMessageSender callMessageSender = CallMessageSender.INSTANCE;
                        CallMessageSender.onDatabaseNotOpened(e.getMessage());
                    }

                    @Override // com.netease.nimlib.sdk.RequestCallback
                    public void onSuccess(Void param) {
                        SendCallback sendCallback2 = sendCallback;
                        if (sendCallback2 != null) {
                            sendCallback2.onSuccess(message);
                        }
                        Logger logger = Logger.INSTANCE;
                        Logger.log(StringDecoder.decode("ssMgniNemd"), StringDecoder.decode("mscguac s essedsenes"));
                        // Success is reported with code 0, so the reporter sees both outcomes for
                        // these message types.
                        MessageSender.logSendResult(message, StringDecoder.decode(""), 0);
                    }
                });
            }
        }
    }

    /**
     * i is the SDK code (0 for success) and str is the detail sent with the report.
     */
    public static final void logSendResult(IMMessage iMMessage, String str, int i) {
        MsgTypeEnum msgType = iMMessage.getMsgType();
        int i2;
        // A null type becomes -1, which matches no case and returns without reporting.
        if (msgType == null) {
            i2 = -1;
        } else {
            // Example: an image message's ordinal holds 2 in the table, so the second branch picks
            // its label and the report goes out.
            i2 = WhenMappings.$EnumSwitchMapping$0[msgType.ordinal()];
        }
        String type;
        if (i2 == 1) {
            type = StringDecoder.decode("Tetx");
        } else if (i2 == 2) {
            type = StringDecoder.decode("Igaem");
        } else if (i2 == 3) {
            type = StringDecoder.decode("Aidou");
        } else {
            // Only text, image and audio messages are reported
            return;
        }
        AppReporter.reportSendError(i, type, str);
    }

    public static final class WhenMappings {
        /**
         * Slots default to 0, so any other message type maps to 0 and takes the early return.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[MsgTypeEnum.values().length];
            // Each entry is guarded with NoSuchFieldError, so the table still builds if the
            // runtime enum lacks one of these constants.
            try {
                mapping[MsgTypeEnum.text.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[MsgTypeEnum.image.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[MsgTypeEnum.audio.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
