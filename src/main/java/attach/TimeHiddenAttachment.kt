package attach

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/**
 * Marks a custom message attachment whose message is shown without its time label in the chat
 * list (the chat page's isMessageHideTime checks for it).
 */
interface TimeHiddenAttachment : MsgAttachment
