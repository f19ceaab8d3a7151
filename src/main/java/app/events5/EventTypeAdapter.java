/*
 * Wire enum adapter that turns wire integers into EventType constants: 0 gives EVENT_TYPE_NONE, 1
 * gives EVENT_TYPE_USER_LOGIN, and any other value, such as 2 or -1, gives null instead of
 * throwing.
 */
package app.events5;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class EventTypeAdapter extends EnumAdapter {
    @Override // EnumAdapter
    public final WireEnum fromValue(int i) {
        EventType.Companion.getClass();
        if (i == 0) {
            return EventType.EVENT_TYPE_NONE;
        }
        if (i != 1) {
            return null;
        }
        return EventType.EVENT_TYPE_USER_LOGIN;
    }

    public EventTypeAdapter(KClass enumType, Syntax syntax, WireEnum wireEnum) {
        super(enumType, syntax, wireEnum);
    }
}
