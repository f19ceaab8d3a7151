/*
 * Wire enum adapter for CompressType that hands each decoded integer to
 * CompressType.Companion.fromValue; the constructor passes the enum class, syntax and identity
 * constant to EnumAdapter.
 */
package com.prirerex.lib.scommon;

import kotlin.reflect.KClass;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

public final class CompressType$Companion$ADAPTER$1 extends EnumAdapter<CompressType> {
    @Override // com.squareup.wire.EnumAdapter
    public CompressType fromValue(int i) {
        return CompressType.Companion.fromValue(i);
    }

    public CompressType$Companion$ADAPTER$1(KClass<CompressType> enumType, Syntax syntax, CompressType type) {
        super(enumType, syntax, type);
    }
}
