/*
 * List filter that rejects notification messages and accepts everything else.
 */
package chat.filter;

import com.netease.nim.uikit.business.session.module.list.FilterList;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Filter that hides notification messages.
 */
public final class NotificationFilter implements FilterList.IFilter {

    @Override
    public final boolean isValid(final Object item) {
        // Any item that is not an IMMessage throws a ClassCastException here.
        final IMMessage message = (IMMessage) item;
        // A null item yields a null type, which is not notification, so null items are kept.
        return (message != null ? message.getMsgType() : null) != MsgTypeEnum.notification;
    }
}
