/*
 * Maps wire numbers 0, 1 and 2 onto ListRecordContent's NONE, HIGHLIGHT and LIVE_END constants for
 * Wire decoding; any other number gives null.
 */
package app.model3;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import kotlin.reflect.KClass;

public final class ListRecordContentAdapter extends EnumAdapter {
    public ListRecordContentAdapter(KClass enumType, Syntax syntax, WireEnum defaultValue) {
        super(enumType, syntax, defaultValue);
    }

    @Override
    public final WireEnum fromValue(int value) {
        // Reads the Companion without using it.
        ListRecordContent.Companion.getClass();
        if (value == 0) {
            return ListRecordContent.LIST_RECORD_CONTENT_SCENE_NONE;
        }
        if (value == 1) {
            return ListRecordContent.LIST_RECORD_CONTENT_SCENE_HIGHLIGHT;
        }
        // For example, 5 returns null and is treated as unknown by Wire's EnumAdapter.
        if (value != 2) {
            return null;
        }
        return ListRecordContent.LIST_RECORD_CONTENT_SCENE_LIVE_END;
    }
}
