package lambdas;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;

import java.util.List;
import java.util.function.Predicate;

/**
 * The IM SDK's acked-message test (a shrunk helper class; notification.DefaultNotifier uses it under this name):
 * kind 7 keeps the messages an ack of their session covers — same session type and id, sent at or before the
 * ack's time. Only the kind DefaultNotifier constructs is written.
 */
public final class AvatarTag implements Predicate<IMMessage> {
    private final List<SessionAckInfo> acks;
    private final int kind;

    public AvatarTag(List<SessionAckInfo> acks, int kind) {
        this.acks = acks;
        this.kind = kind;
    }

    @Override
    public boolean test(IMMessage message) {
        if (message == null || acks == null) {
            return false;
        }
        for (SessionAckInfo ack : acks) {
            if (ack != null && ack.getSessionType() == message.getSessionType()
                    && ack.getSessionId() != null && ack.getSessionId().equals(message.getSessionId())
                    && message.getTime() <= ack.getTime()) {
                return true;
            }
        }
        return false;
    }
}
