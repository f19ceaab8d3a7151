/*
 * Wire enum adapter for RPCReason that hands each decoded integer to
 * RPCReason.Companion.fromValue; the constructor passes the enum class, syntax and identity
 * constant to EnumAdapter.
 */
package com.prirerex.lib.scommon;

import kotlin.reflect.KClass;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

public final class RPCReason$Companion$ADAPTER$1 extends EnumAdapter<RPCReason> {
    @Override // com.squareup.wire.EnumAdapter
    public RPCReason fromValue(int i) {
        return RPCReason.Companion.fromValue(i);
    }

    public RPCReason$Companion$ADAPTER$1(KClass<RPCReason> enumType, Syntax syntax, RPCReason reason) {
        super(enumType, syntax, reason);
    }
}
