/*
 * Opens the chat screen for an IM message carried inside a launched Intent. When the serialized
 * message extra is present, it is read and then removed. Team sessions go to GroupChatActivity and
 * all other sessions to LiveRoomLauncher, both with the notification entry. Each call logs the
 * context and whether the intent was handled, and returns a ToggleState that pairs a fixed name
 * with that flag. The continuation argument is not used.
 */
package app.intent;

import android.content.Intent;

import app.anchor.LiveRoomLauncher;
import app.chat.attachment.CallRecord;
import app.calltask.ListType;
import com.prirerex.lite.vibe.app.thirdlib.nimsdk.activity.GroupChatActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import app.core4.Logger;
import kotlin.coroutines.Continuation;
import entry.ChatEntry;
import StringDecoder.StringDecoder;
import two.ActivityIntentHandler;
import app.dispatch2.AppUtils;

public final class ImMessageNotifier implements ActivityIntentHandler {
    @Override
    public Object handleIntent(androidx.appcompat.app.AppCompatActivity context, Intent intent, boolean b, Continuation continuation) {
        boolean handled = false;
        
        // Handle IM message notifications
        if (intent.hasExtra(StringDecoder.decode("caETTemOEeT_..YnRN.FsIeOXmNN.CoinTAt"))) {
            IMMessage imMessage = (IMMessage) intent.getSerializableExtra(StringDecoder.decode("caETTemOEeT_..YnRN.FsIeOXmNN.CoinTAt"));
            // Because the extra is removed after reading, a later call with the same Intent object
            // finds nothing, returns false and launches nothing.
            intent.removeExtra(StringDecoder.decode("caETTemOEeT_..YnRN.FsIeOXmNN.CoinTAt"));
            
            if (imMessage.getSessionType() == SessionTypeEnum.Team) {
                // Reading a static field makes sure GroupChatActivity is initialized
                int classInit = GroupChatActivity.CLASS_INIT;
                GroupChatActivity.Launcher.start(context, imMessage.getSessionId(), ChatEntry.Notification);
            } else {
                // The session id is the default peer. For a CallRecord attachment it is replaced
                // by the agent id, unless the current user is an interviewee or the agent id is
                // null or empty.
                String peerId = imMessage.getSessionId();
                if (imMessage.getAttachment() instanceof CallRecord) {
                    CallRecord callRecordAttachment = (CallRecord) imMessage.getAttachment();
                    if (!AppUtils.isCurrentUserInterviewee()) {
                        String agentId = callRecordAttachment.getAgentId();
                        if (agentId != null && agentId.length() != 0) {
                            peerId = callRecordAttachment.getAgentId();
                        }
                    }
                }
                LiveRoomLauncher.launchRoom(context, peerId, ChatEntry.Notification, ListType.Notification, null, null, 48);
            }
            
            // Both branches reach this line, so handled is false only when the extra was missing.
            handled = true;
        }
        
        Logger.ErrorLogger.d(StringDecoder.decode("FCfISNictotieanhttmtitroatncan"), StringDecoder.decode("cottxn e") + context + StringDecoder.decode(" rstle u") + handled);
        return new two.ToggleState(StringDecoder.decode("ft_a_atrhmccst"), handled);
    }
}
