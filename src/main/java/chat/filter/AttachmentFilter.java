package chat.filter;

import com.netease.nim.uikit.business.session.module.list.FilterList;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.attachment.CallInviteAttachment;
import app.chat.attachment.CallMessage;
import app.chat.attachment.CallRecord;

/**
 * Filter that hides call records and call invites, and call messages
 * unless their action is 3 or they come from the service.
 */
public final class AttachmentFilter implements FilterList.IFilter {

    /**
     * A single shared instance is enough because the filter holds no state.
     */
    public static final AttachmentFilter INSTANCE =new AttachmentFilter();

    @Override
    public final boolean isValid(final Object item) {
        // Items that are not IMMessage throw ClassCastException here.
        final IMMessage message = (IMMessage) item;
        // A null message is kept. Call messages pass only with action 3 or from the service. Call
        // records and invites never pass, and all other attachments pass.
        return message == null || (message.getAttachment() instanceof CallMessage ? (
                ((CallMessage) message.getAttachment()).getAction() == 3 || ((CallMessage) message.getAttachment()).isFromService()
        ) : (!(message.getAttachment() instanceof CallRecord) && !(message.getAttachment() instanceof CallInviteAttachment)));
    }
}
