/*
 * Wire enum adapter for OSType that hands each decoded integer to OSType.Companion.fromValue; the
 * constructor passes enum class, syntax and identity constant to EnumAdapter.
 */
package com.prirerex.lib.scommon;

import kotlin.reflect.KClass;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

public final class OSType$Companion$ADAPTER$1 extends EnumAdapter<OSType> {
    @Override // com.squareup.wire.EnumAdapter
    public OSType fromValue(int i) {
        return OSType.Companion.fromValue(i);
    }

    public OSType$Companion$ADAPTER$1(KClass<OSType> enumType, Syntax syntax, OSType type) {
        super(enumType, syntax, type);
    }
}
