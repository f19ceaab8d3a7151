/*
 * Wire enum adapter for Op that hands each decoded integer to Op.Companion.fromValue; the
 * constructor passes enum class, syntax and identity constant to EnumAdapter.
 */
package com.prirerex.lib.scommon;

import kotlin.reflect.KClass;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

public final class Op$Companion$ADAPTER$1 extends EnumAdapter<Op> {
    @Override // com.squareup.wire.EnumAdapter
    public Op fromValue(int i) {
        return Op.Companion.fromValue(i);
    }

    public Op$Companion$ADAPTER$1(KClass<Op> enumType, Syntax syntax, Op op) {
        super(enumType, syntax, op);
    }
}
