/*
 * Wire enum adapter for ContentType that hands each decoded integer to
 * ContentType.Companion.fromValue; the constructor passes the enum class, syntax and identity
 * constant to EnumAdapter.
 */
package com.prirerex.lib.scommon;

import kotlin.reflect.KClass;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

public final class ContentType$Companion$ADAPTER$1 extends EnumAdapter<ContentType> {
    @Override // com.squareup.wire.EnumAdapter
    public ContentType fromValue(int i) {
        return ContentType.Companion.fromValue(i);
    }

    public ContentType$Companion$ADAPTER$1(KClass<ContentType> enumType, Syntax syntax, ContentType type) {
        super(enumType, syntax, type);
    }
}
