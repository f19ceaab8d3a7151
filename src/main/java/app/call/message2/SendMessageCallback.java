/*
 * Completion handler for sending one IMMessage through MsgService. It keeps the call invite's
 * type, content, source, extra info, timestamp and user for logging. Each outcome (exception,
 * failure code or success) builds a log line from those same fields, ending with the user's uid,
 * and passes it with one shared tag to CallMediaHelper.appendAndLog. It then removes the message
 * from the local chatting history. Only onSuccess goes on to hand the attachment and message to
 * the caller's callback, so a failed send never reaches it.
 */
package app.call.message2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.core4.Logger;

import app.chat.attachment.CallInviteAttachment;

import app.dispatch4.FieldAppender;

import app.call.ui.CallMediaHelper;

import app.util.log.LogHelper;

import FieldFormatter.BuilderAppender;

public final class SendMessageCallback implements RequestCallback<Void> {
    public final CallInviteAttachment attachment;
    /**
     * Called only from onSuccess, and only after the message has been deleted from history.
     */
    public final Function2<CallInviteAttachment, IMMessage, Unit> callback;
    public final String content;
    public final CallExtraInfo extraInfo;
    public final IMMessage message;
    public final MsgService msgService;
    public final String source;
    public final Long timestamp;
    public final int type;
    public final UserInfo userInfo;

    /**
     * Parameters map in order: i to type, str to content, str2 to source and l to timestamp. The
     * function's wildcard type is narrowed by an unchecked cast when it is assigned.
     */
    public SendMessageCallback(int i, String str, String str2, CallExtraInfo callExtraInfo, Long l, UserInfo userInfo, MsgService msgService, IMMessage iMMessage, Function2<? super CallInviteAttachment, ? super IMMessage, Unit> function2, CallInviteAttachment callInviteAttachment) {
        this.type = i;
        this.content = str;
        this.source = str2;
        this.extraInfo = callExtraInfo;
        this.timestamp = l;
        this.userInfo = userInfo;
        this.msgService = msgService;
        this.message = iMMessage;
        this.callback = (Function2<CallInviteAttachment, IMMessage, Unit>) function2;
        this.attachment = callInviteAttachment;
    }

    @Override
    public final void onException(Throwable th) {
        Logger logger = Logger.instance;
        String tag = StringDecoder.decode("CMrslealepahHgClt");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode("s olil(cCetpndxenea"));
        // Passes null instead of calling getMessage when no Throwable was supplied, so the handler
        // still reaches the history cleanup.
        FieldAppender.appendString(stringBuilder, th != null ? th.getMessage() : null, ")nta co =i. ");
        BuilderAppender.appendInt(stringBuilder, this.type, ",tocacn =u  ");
        FieldAppender.appendString(stringBuilder, this.content, ",lh=Inne c da ");
        FieldAppender.appendString(stringBuilder, this.source, ",fl =  anIcol");
        // extraInfo is appended through its toString, or as null when absent.
        stringBuilder.append(this.extraInfo);
        stringBuilder.append(StringDecoder.decode(",  i et=m"));
        FieldAppender.appendLong(stringBuilder, this.timestamp, ", i= u d");
        UserInfo userInfo = this.userInfo;
        // The uid is passed as null when there is no user, together with the shared tag.
        CallMediaHelper.appendAndLog(stringBuilder, userInfo != null ? userInfo.getUid() : null, tag);
        // The message is removed from chatting history even though the send raised an exception.
        this.msgService.deleteChattingHistory(this.message);
    }

    @Override
    public final void onFailed(int i) {
        Logger logger = Logger.instance;
        String tag = StringDecoder.decode("CMrslealepahHgClt");
        StringBuilder stringBuilder = new StringBuilder();
        // The failure code i is appended after a decoded label, in the place where onException
        // puts the exception message.
        LogHelper.appendEncodedInt("s dlflalineaC(", stringBuilder, i, ")nta co =i. ");
        BuilderAppender.appendInt(stringBuilder, this.type, ",tocacn =u  ");
        FieldAppender.appendString(stringBuilder, this.content, ",lh=Inne c da ");
        FieldAppender.appendString(stringBuilder, this.source, ",fl =  anIcol");
        stringBuilder.append(this.extraInfo);
        stringBuilder.append(StringDecoder.decode(",  i et=m"));
        FieldAppender.appendLong(stringBuilder, this.timestamp, ", i= u d");
        UserInfo userInfo = this.userInfo;
        CallMediaHelper.appendAndLog(stringBuilder, userInfo != null ? userInfo.getUid() : null, tag);
        this.msgService.deleteChattingHistory(this.message);
    }

    @Override
    public final void onSuccess(Void voidR) {
        Logger logger = Logger.instance;
        String tag = StringDecoder.decode("CMrslealepahHgClt");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode("s . ls=scdseenalntcc oaCiu "));
        BuilderAppender.appendInt(stringBuilder, this.type, ",tocacn =u  ");
        FieldAppender.appendString(stringBuilder, this.content, ",lh=Inne c da ");
        FieldAppender.appendString(stringBuilder, this.source, ",fl =  anIcol");
        stringBuilder.append(this.extraInfo);
        stringBuilder.append(StringDecoder.decode(",  i et=m"));
        FieldAppender.appendLong(stringBuilder, this.timestamp, ", i= u d");
        UserInfo userInfo = this.userInfo;
        CallMediaHelper.appendAndLog(stringBuilder, userInfo != null ? userInfo.getUid() : null, tag);
        // Deletion comes before the callback, so the callback receives a message that has already
        // been cleared from chatting history.
        this.msgService.deleteChattingHistory(this.message);
        // The only place the attachment field is used.
        this.callback.invoke(this.attachment, this.message);
    }
}
