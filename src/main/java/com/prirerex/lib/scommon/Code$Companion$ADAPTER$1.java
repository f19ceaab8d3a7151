/*
 * Wire enum adapter for Code that hands each decoded integer to Code.Companion.fromValue; the
 * constructor passes enum class, syntax and identity constant to EnumAdapter.
 */
package com.prirerex.lib.scommon;

import kotlin.reflect.KClass;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

public final class Code$Companion$ADAPTER$1 extends EnumAdapter<Code> {
    @Override // com.squareup.wire.EnumAdapter
    public Code fromValue(int i) {
        return Code.Companion.fromValue(i);
    }

    public Code$Companion$ADAPTER$1(KClass<Code> enumType, Syntax syntax, Code code) {
        super(enumType, syntax, code);
    }
}
