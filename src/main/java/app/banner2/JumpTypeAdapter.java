/*
 * Wire enum adapter mapping integers to jump type constants kept on EvaluationCallInfo.
 */
package app.banner2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class JumpTypeAdapter extends EnumAdapter {
    public JumpTypeAdapter(kotlin.reflect.KClass enumType, Syntax syntax, WireEnum wireEnum) {
        super(enumType, syntax, wireEnum);
    }

    @Override // com.squareup.wire.EnumAdapter
    public WireEnum fromValue(int i) {
        // Values go in steps of ten: 0 NONE, 10 H5, 20 ROOM, 30 DEEPLINK; any other value, such as
        // 1 or 40, returns null.
        return i != 0
                ? i != 10 ? i != 20 ? i != 30 ? null : EvaluationCallInfo.JUMP_TYPE_DEEPLINK : EvaluationCallInfo.JUMP_TYPE_ROOM
                : EvaluationCallInfo.JUMP_TYPE_H5 : EvaluationCallInfo.JUMP_TYPE_NONE;
    }
}
