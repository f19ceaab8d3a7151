/*
 * Wire enum adapter for RspNotifyType that hands each decoded integer to
 * RspNotifyType.Companion.fromValue; the constructor passes the enum class, syntax and identity
 * constant to EnumAdapter.
 */
package com.prirerex.lib.scommon;

import kotlin.reflect.KClass;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

public final class RspNotifyType$Companion$ADAPTER$1 extends EnumAdapter<RspNotifyType> {
    @Override // com.squareup.wire.EnumAdapter
    public RspNotifyType fromValue(int i) {
        return RspNotifyType.Companion.fromValue(i);
    }

    public RspNotifyType$Companion$ADAPTER$1(KClass<RspNotifyType> enumType, Syntax syntax, RspNotifyType type) {
        super(enumType, syntax, type);
    }
}
