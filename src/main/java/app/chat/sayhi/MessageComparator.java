/*
 * A comparator with two modes chosen by kind. With kind 0, target is a Function2 and its numeric
 * result gives the order. With any other kind, target is a MsgSearchOption, which is passed with
 * both IMMessages to MsgDBHelperB.h1.
 */
package app.chat.sayhi;

import kotlin.jvm.functions.Function2;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgSearchOption;
import com.netease.nimlib.session.MsgDBHelperB;

import java.util.Comparator;

public final class MessageComparator implements Comparator {
    public final Object target;
    public final int kind;

    public MessageComparator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // The cast throws if target is not a Function2 or its result is not a Number.
                return ((Number) ((Function2) this.target).invoke(first, second)).intValue();
            default:
                return MsgDBHelperB.h1((MsgSearchOption) this.target, (IMMessage) first, (IMMessage) second);
        }
    }
}
