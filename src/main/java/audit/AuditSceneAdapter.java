/*
 * Maps Wire enum integers to AuditScene constants: 0 to AUDIT_SCENE_NONE, 1 to AUDIT_SCENE_MANUAL,
 * 2 to SYSTEM_PUSH_AUDIT_SCENE_METRICS, 3 to SYSTEM_PUSH_AUDIT_SCENE_MACHINE_AUDIT; any other
 * value returns null.
 */
package audit;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class AuditSceneAdapter extends EnumAdapter {
    public AuditSceneAdapter(KClass enumType, Syntax syntax, WireEnum wireEnum) {
        super(enumType, syntax, wireEnum);
    }

    @Override
    public final WireEnum fromValue(int i) {
        AuditScene.Companion.getClass();
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? null : AuditScene.SYSTEM_PUSH_AUDIT_SCENE_MACHINE_AUDIT : AuditScene.SYSTEM_PUSH_AUDIT_SCENE_METRICS : AuditScene.AUDIT_SCENE_MANUAL : AuditScene.AUDIT_SCENE_NONE;
    }
}
