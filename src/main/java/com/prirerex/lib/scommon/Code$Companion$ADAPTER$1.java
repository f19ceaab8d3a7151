package com.prirerex.lib.scommon;

import reflect.EnumType;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

/**
 * Wire enum adapter for Code; decoding rules live in Code.Companion.fromValue.
 */
public final class Code$Companion$ADAPTER$1 extends EnumAdapter<Code> {
    @Override // com.squareup.wire.EnumAdapter
    public Code fromValue(int i) {
        return Code.Companion.fromValue(i);
    }

    public Code$Companion$ADAPTER$1(EnumType<Code> enumType, Syntax syntax, Code code) {
        super(enumType, syntax, code);
    }
}
