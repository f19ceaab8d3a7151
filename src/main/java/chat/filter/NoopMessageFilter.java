/*
 * Message filter whose onFilter leaves resultList and sourceList exactly as passed.
 */
package chat.filter;

import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Message filter that leaves both lists unchanged.
 */
public final class NoopMessageFilter implements MessageListPanelEx.MessageFilter {
    @Override
    public final void onFilter(List<IMMessage> resultList, List<IMMessage> sourceList) {

    }
}
