/* Stand-in for part of the NIM UI kit that no registry serves: only the members the app calls. */
package com.netease.nim.uikit.business.session.module.list;

import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType;
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem;

import java.util.List;

/**
 * The kit's message list adapter: the messages of one session, the screen they are shown on, and
 * where the message holders look up a sender's chat frame.
 */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, MsgViewHolderBase> {

    /** Gives the chat frame (bubble decoration) a sender wears; null when none. */
    public interface UserInfoProvider {
        BagResItem getChatFrame(String account);
    }

    private UserInfoProvider userInfoProvider = account -> null;
    private ChatScreenType chatScreenType = ChatScreenType.Default.INSTANCE;

    public MsgAdapter(List<IMMessage> data) {
        super(data);
    }

    public UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    /** A null provider means no sender has a frame. */
    public void setUserInfoProvider(UserInfoProvider provider) {
        this.userInfoProvider = provider != null ? provider : account -> null;
    }

    /** The screen the list is shown on (a full chat screen by default). */
    public ChatScreenType getChatScreenType() {
        return chatScreenType;
    }

    public void setChatScreenType(ChatScreenType type) {
        this.chatScreenType = type;
    }

    /** The position of the last message, or -1 when the list is empty. */
    public int getBottomDataPosition() {
        return data.size() - 1;
    }
}
