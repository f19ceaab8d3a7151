/*
 * Maps the wire numbers 0 to 3 onto EnterTicketScene constants (NONE, SMALL_WINDOW, AUTO_TICKET,
 * ENTER_ROOM) for Wire's enum decoding, and gives null for any other number.
 */
package app.live2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import kotlin.reflect.KClass;

public final class EnterTicketSceneAdapter extends EnumAdapter {
    public EnterTicketSceneAdapter(KClass enumType, Syntax syntax, WireEnum defaultValue) {
        super(enumType, syntax, defaultValue);
    }

    @Override
    public final WireEnum fromValue(int value) {
        // Only reads the Companion; the returned constant does not depend on it.
        EnterTicketScene.Companion.getClass();
        if (value == 0) {
            return EnterTicketScene.GET_ENTER_TICKET_INFO_SCENE_NONE;
        }
        if (value == 1) {
            return EnterTicketScene.GET_ENTER_TICKET_INFO_SCENE_SMALL_WINDOW;
        }
        if (value == 2) {
            return EnterTicketScene.GET_ENTER_TICKET_INFO_SCENE_AUTO_TICKET;
        }
        // Negative numbers and numbers above 3 end here; for example 7 returns null, which Wire's
        // EnumAdapter treats as an unknown constant.
        if (value != 3) {
            return null;
        }
        return EnterTicketScene.GET_ENTER_TICKET_INFO_SCENE_ENTER_ROOM;
    }
}
