package app.chat.sayhi;

import StringDecoder.StringDecoder;

import app.livecall.DebugFieldFormatter;
import FieldFormatter.BuilderAppender;

/**
 * Value object for the chat panel. Equality and hash cover all five fields.
 */
public final class ChatUiState {
    public final boolean loading;
    public final boolean error;
    public final boolean empty;
    public final ChatPanelMode mode;
    public final int count;

    /** The gift button's review flags; null when none were given. Not part of equality. */
    public RbAuditInfo rbAuditInfo;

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
        this.loading = loading;
        this.error = error;
        this.empty = empty;
        this.mode = mode;
        this.count = count;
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
               + this.count);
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
