/*
 * Wire enum adapter for gift scenes: fromValue switches over the contiguous values 0 to 8 and
 * returns the matching constant held on MessageStreamApi, or null for anything outside that range.
 */
package app.banner2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class GiftSceneAdapter extends EnumAdapter {
    public GiftSceneAdapter(kotlin.reflect.KClass enumType, Syntax syntax, WireEnum wireEnum) {
        super(enumType, syntax, wireEnum);
    }

    @Override // com.squareup.wire.EnumAdapter
    public WireEnum fromValue(int i) {
        MessageStreamApi scene;
        // Each value picks exactly one scene with no fall-through; for example 5 selects
        // GIFT_SCENE_VIDEO_CALL_1V1 and 8 selects GIFT_SCENE_IM_GROUP.
        switch (i) {
            case 0:
                scene = MessageStreamApi.GIFT_SCENE_NONE;
                break;
            case 1:
                scene = MessageStreamApi.GIFT_SCENE_ROOM;
                break;
            case 2:
                scene = MessageStreamApi.GIFT_SCENE_IM;
                break;
            case 3:
                scene = MessageStreamApi.GIFT_SCENE_CARNIVAL;
                break;
            case 4:
                scene = MessageStreamApi.GIFT_SCENE_CAFE;
                break;
            case 5:
                scene = MessageStreamApi.GIFT_SCENE_VIDEO_CALL_1V1;
                break;
            case 6:
                scene = MessageStreamApi.GIFT_SCENE_VIRTUAL_ROOM;
                break;
            case 7:
                scene = MessageStreamApi.GIFT_SCENE_CP_HOUSE;
                break;
            case 8:
                scene = MessageStreamApi.GIFT_SCENE_IM_GROUP;
                break;
            // Negative numbers and 9 or higher reach here and produce null, which the caller must
            // check for.
            default:
                scene = null;
                break;
        }
        return scene;
    }
}
