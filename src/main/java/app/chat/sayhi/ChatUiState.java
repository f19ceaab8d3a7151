package app.chat.sayhi;

import StringDecoder.StringDecoder;

import app.livecall.DebugFieldFormatter;
import FieldFormatter.BuilderAppender;
import chatstate.LimitReason;

/**
 * Value object for the chat panel. Equality and hash cover all nine final fields.
 */
public final class ChatUiState {
    public final boolean loading;
    public final boolean error;
    public final boolean empty;
    public final ChatPanelMode mode;
    public final int count;

    /** Whether messages to the peer go out free, and what unlocks the chat (chatstate.ChatViewModel's). */
    public final boolean freeImAvailable;
    public final boolean unlockedByRelation;
    public final boolean unlockedByReply;
    /** Why messages are not free; null when one of the above applies. */
    public final LimitReason limitReason;

    /** The gift button's review flags; null when none were given. Not part of equality. */
    public RbAuditInfo rbAuditInfo;

    /** The call switch the chat bar's mic toggle shows; nothing in the tree sets it, so it stays off. Not part of equality. */
    public boolean enabled;

    /** The review flags of the chat's gift button: audit on, and whether the gift is banned. */
    public static final class RbAuditInfo {
        public final boolean audit;
        public final boolean isBanRbGift;

        public RbAuditInfo(boolean audit, boolean isBanRbGift) {
            this.audit = audit;
            this.isBanRbGift = isBanRbGift;
        }
    }

    public ChatUiState(boolean loading, boolean error, boolean empty, ChatPanelMode mode, int count) {
        this(loading, error, empty, mode, count, false, false, false, null);
    }

    public ChatUiState(boolean loading, boolean error, boolean empty, ChatPanelMode mode, int count,
                       boolean freeImAvailable, boolean unlockedByRelation, boolean unlockedByReply,
                       LimitReason limitReason) {
        this.loading = loading;
        this.error = error;
        this.empty = empty;
        this.mode = mode;
        this.count = count;
        this.freeImAvailable = freeImAvailable;
        this.unlockedByRelation = unlockedByRelation;
        this.unlockedByReply = unlockedByReply;
        this.limitReason = limitReason;
    }

    /** This state with the free-message fields replaced; the panel fields and rbAuditInfo stay. */
    public ChatUiState withFreeIm(boolean freeImAvailable, boolean unlockedByRelation, boolean unlockedByReply,
                                  LimitReason limitReason) {
        ChatUiState next = new ChatUiState(loading, error, empty, mode, count,
                freeImAvailable, unlockedByRelation, unlockedByReply, limitReason);
        next.rbAuditInfo = rbAuditInfo;
        return next;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatUiState)) return false;
        ChatUiState that = (ChatUiState) other;
        if (this.loading != that.loading) return false;
        if (this.error != that.error) return false;
        if (this.empty != that.empty) return false;
        // mode is compared by identity, not with equals.
        if (this.mode != that.mode) return false;
        if (this.freeImAvailable != that.freeImAvailable) return false;
        if (this.unlockedByRelation != that.unlockedByRelation) return false;
        if (this.unlockedByReply != that.unlockedByReply) return false;
        if (this.limitReason != that.limitReason) return false;
        return this.count == that.count;
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences mode, so mode must be non-null. Booleans contribute 1231 for true
        // and 1237 for false.
        return ((((((this.loading ? 1231 : 1237) * 31
               + (this.error ? 1231 : 1237)) * 31
               + (this.empty ? 1231 : 1237)) * 31
               + this.mode.hashCode()) * 31)
               + this.count) * 31
               + java.util.Objects.hash(freeImAvailable, unlockedByRelation, unlockedByReply, limitReason);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("Ceisr(enutehtaPearatshcScS="));
        BuilderAppender.appendField(sb, this.loading, ",t eFwvsrResiii=");
        BuilderAppender.appendField(sb, this.error, ",Aehln=t bCiaae");
        BuilderAppender.appendField(sb, this.empty, ",B=euvinro aahpid");
        return DebugFieldFormatter.appendIntChar(sb.append(this.mode).append(StringDecoder.decode(",TrsiIemef me=")), this.count, ')');
    }
}
