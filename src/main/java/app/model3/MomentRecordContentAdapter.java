/*
 * Maps wire numbers 0, 1 and 2 onto MomentRecordContent's NONE, VIDEO and IMAGE_GALLERY constants
 * for Wire decoding; any other number gives null.
 */
package app.model3;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import kotlin.reflect.KClass;

public final class MomentRecordContentAdapter extends EnumAdapter {
    public MomentRecordContentAdapter(KClass enumType, Syntax syntax, WireEnum defaultValue) {
        super(enumType, syntax, defaultValue);
    }

    @Override
    public final WireEnum fromValue(int value) {
        // Reads the Companion without using it.
        MomentRecordContent.Companion.getClass();
        if (value == 0) {
            return MomentRecordContent.MOMENT_RECORD_CONTENT_TYPE_NONE;
        }
        if (value == 1) {
            return MomentRecordContent.MOMENT_RECORD_CONTENT_TYPE_VIDEO;
        }
        // For example, 3 returns null and is treated as unknown by Wire.
        if (value != 2) {
            return null;
        }
        return MomentRecordContent.MOMENT_RECORD_CONTENT_TYPE_IMAGE_GALLERY;
    }
}
