/*
 * Wire enum adapter for NotifyScene that hands each decoded integer to
 * NotifyScene.Companion.fromValue; the constructor passes the enum class, syntax and identity
 * constant to EnumAdapter.
 */
package com.prirerex.lib.scommon;

import kotlin.reflect.KClass;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

public final class NotifyScene$Companion$ADAPTER$1 extends EnumAdapter<NotifyScene> {
    @Override // com.squareup.wire.EnumAdapter
    public NotifyScene fromValue(int i) {
        return NotifyScene.Companion.fromValue(i);
    }

    public NotifyScene$Companion$ADAPTER$1(KClass<NotifyScene> enumType, Syntax syntax, NotifyScene scene) {
        super(enumType, syntax, scene);
    }
}
