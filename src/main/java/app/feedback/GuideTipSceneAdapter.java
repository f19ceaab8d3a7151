/*
 * Wire enum adapter that decodes the integer value of GuideTipScene into its constant, passing its
 * constructor arguments straight to EnumAdapter.
 */
package app.feedback;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class GuideTipSceneAdapter extends EnumAdapter {
    public GuideTipSceneAdapter(KClass kClass, Syntax syntax, WireEnum callState) {
        super(kClass, syntax, callState);
    }

    @Override
    public final WireEnum fromValue(int value) {
        // Only 0, 1 and 2 are known; any other value yields null.
        switch (value) {
            case 0:
                return GuideTipScene.GUIDE_TIP_SCENE_NONE;
            case 1:
                return GuideTipScene.GUIDE_TIP_SCENE_IM;
            case 2:
                return GuideTipScene.GUIDE_TIP_SCENE_CALLING;
            default:
                return null;
        }
    }
}
