package com.prirerex.lib.scommon

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Proto3 enum of the common protocol; 0 is the identity value, which is not written on the wire.
 */
enum class NotifyScene(override val value: Int) : WireEnum {
    NOTIFY_SCENE_NONE(0),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NotifyScene> = `NotifyScene$Companion$ADAPTER$1`(NotifyScene::class, Syntax.PROTO_3, NOTIFY_SCENE_NONE)

        /** The constant with this wire value, or null for a value this schema does not know. */
        @JvmStatic
        fun fromValue(value: Int): NotifyScene? = when (value) {
            0 -> NOTIFY_SCENE_NONE
            else -> null
        }
    }
}
