/*
 * Decodes the wire integers for a guide type into GuideType constants for Wire's EnumAdapter.
 */
package app.game.model;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

public final class GuideTypeAdapter extends EnumAdapter<GuideType> {
    public GuideTypeAdapter(KClass type, Syntax syntax, GuideType guideType) {
        super(type, syntax, guideType);
    }

    @Override
    public GuideType fromValue(int value) {
        GuideType guideType;
        GuideType.Companion.getClass();

        // Only 0 (none) and 1 (game rank) are recognised. Any other value, such as 2, returns
        // null, so the base adapter treats it as unknown.
        switch (value) {
            case 0:
                guideType = GuideType.GUIDE_TYPE_NONE;
                break;
            case 1:
                guideType = GuideType.GUIDE_TYPE_GAME_RANK;
                break;
            default:
                guideType = null;
        }

        return guideType;
    }
}
