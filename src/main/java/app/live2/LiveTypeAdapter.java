/*
 * Decodes enum numbers by passing each one straight to RoomType.Converter.fromValue and returning
 * whatever it gives back, null included.
 */
package app.live2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import kotlin.reflect.KClass;

public final class LiveTypeAdapter extends EnumAdapter {
    public LiveTypeAdapter(KClass enumType, Syntax syntax, WireEnum defaultValue) {
        super(enumType, syntax, defaultValue);
    }

    @Override
    public final WireEnum fromValue(int value) {
        return RoomType.Converter.fromValue(value);
    }
}
