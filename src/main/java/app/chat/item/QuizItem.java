/*
 * Chat entry of type 6 that adds a FollowAttachment, kept as quiz, to the title, subtitle and user
 * state held by BaseItem.
 */
package app.chat.item;

import adapter.ChatMessage;

import app.chat.attachment.FollowAttachment;

public final class QuizItem extends BaseItem implements ChatMessage {
    public final FollowAttachment quiz;

    public QuizItem(String str, String str2, ChatUserState chatUserState, FollowAttachment followAttachment) {
        super(str, str2, chatUserState);
        this.quiz = followAttachment;
    }

    @Override
    public final int getItemType() {
        return 6;
    }
}
