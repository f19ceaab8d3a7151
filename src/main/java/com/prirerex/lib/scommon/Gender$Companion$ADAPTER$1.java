/*
 * Wire enum adapter for Gender that hands each decoded integer to Gender.Companion.fromValue; the
 * constructor passes enum class, syntax and identity constant to EnumAdapter.
 */
package com.prirerex.lib.scommon;

import kotlin.reflect.KClass;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

public final class Gender$Companion$ADAPTER$1 extends EnumAdapter<Gender> {
    @Override // com.squareup.wire.EnumAdapter
    public Gender fromValue(int i) {
        return Gender.Companion.fromValue(i);
    }

    public Gender$Companion$ADAPTER$1(KClass<Gender> enumType, Syntax syntax, Gender gender) {
        super(enumType, syntax, gender);
    }
}
