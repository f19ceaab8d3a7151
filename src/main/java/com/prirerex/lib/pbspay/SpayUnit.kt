/*
 * Lists the unit values a payment can carry on the wire and maps raw integers back to them. The
 * adapter decodes through fromValue, and each constant's value is what gets encoded.
 */
package com.prirerex.lib.pbspay

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.EnumAdapter

/**
 * Proto3 enum of the payment protocol; 0 is the identity value, which is not written on the wire.
 */
enum class SpayUnit(override val value: Int) : WireEnum {
    /**
     * 0 is the proto3 default, so a field holding SPAY_UNIT_NONE is not written, and an absent
     * field reads back as this constant.
     */
    SPAY_UNIT_NONE(0),
    /**
     * The named units run without gaps from 10 to 31. A new constant needs a matching branch in
     * fromValue, or it will not decode.
     */
    SPAY_UNIT_USD(10),
    SPAY_UNIT_AED(11),
    SPAY_UNIT_EGP(12),
    SPAY_UNIT_SAR(13),
    SPAY_UNIT_KWD(14),
    SPAY_UNIT_JOD(15),
    SPAY_UNIT_QAR(16),
    SPAY_UNIT_BHD(17),
    SPAY_UNIT_OMR(18),
    SPAY_UNIT_INR(19),
    SPAY_UNIT_IDR(20),
    SPAY_UNIT_IQD(21),
    SPAY_UNIT_TRY(22),
    SPAY_UNIT_PKR(23),
    SPAY_UNIT_BDT(24),
    SPAY_UNIT_MXN(25),
    SPAY_UNIT_CLP(26),
    SPAY_UNIT_AUD(27),
    SPAY_UNIT_CAD(28),
    SPAY_UNIT_PEN(29),
    SPAY_UNIT_MYR(30),
    SPAY_UNIT_NGN(31),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SpayUnit> = object : EnumAdapter<SpayUnit>(SpayUnit::class, Syntax.PROTO_3, SPAY_UNIT_NONE) {
            // A null from fromValue makes the adapter throw EnumConstantNotFoundException, which
            // Jump's decode catches for its own enum field.
            override fun fromValue(value: Int): SpayUnit? = SpayUnit.fromValue(value)
        }

        /** The constant with this wire value, or null for a value this schema does not know. */
        @JvmStatic
        fun fromValue(value: Int): SpayUnit? = when (value) {
            // Values 1 to 9, negative values and anything above 31 fall to else and return null.
            0 -> SPAY_UNIT_NONE
            10 -> SPAY_UNIT_USD
            11 -> SPAY_UNIT_AED
            12 -> SPAY_UNIT_EGP
            13 -> SPAY_UNIT_SAR
            14 -> SPAY_UNIT_KWD
            15 -> SPAY_UNIT_JOD
            16 -> SPAY_UNIT_QAR
            17 -> SPAY_UNIT_BHD
            18 -> SPAY_UNIT_OMR
            19 -> SPAY_UNIT_INR
            20 -> SPAY_UNIT_IDR
            21 -> SPAY_UNIT_IQD
            22 -> SPAY_UNIT_TRY
            23 -> SPAY_UNIT_PKR
            24 -> SPAY_UNIT_BDT
            25 -> SPAY_UNIT_MXN
            26 -> SPAY_UNIT_CLP
            27 -> SPAY_UNIT_AUD
            28 -> SPAY_UNIT_CAD
            29 -> SPAY_UNIT_PEN
            30 -> SPAY_UNIT_MYR
            31 -> SPAY_UNIT_NGN
            else -> null
        }
    }
}
