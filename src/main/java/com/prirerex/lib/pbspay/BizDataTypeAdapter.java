/*
 * Maps wire integers to BizData.BizDataType constants for Wire's enum decoding through fromValue;
 * the constructor only forwards the enum class, syntax and identity constant to EnumAdapter.
 */
package com.prirerex.lib.pbspay;

import kotlin.reflect.KClass;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class BizDataTypeAdapter extends EnumAdapter {
    public BizDataTypeAdapter(KClass enumType, Syntax syntax, WireEnum wireEnum) {
        super(enumType, syntax, wireEnum);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        switch (value) {
            case 0:
                return BizData.BizDataType.BIZ_DATA_TYPE_NONE;
            case 10:
                return BizData.BizDataType.BIZ_DATA_TYPE_JSON;
            case 20:
                return BizData.BizDataType.BIZ_DATA_TYPE_PROTOBUF;
            // Any other number, such as 5, yields null rather than an exception.
            default:
                return null;
        }
    }
}
