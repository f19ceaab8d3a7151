/*
 * Defines four singleton kinds of floating banner under a sealed class, so the `when` in
 * createView over them is exhaustive and needs no else branch. Each object fixes its own equality,
 * hash and display text.
 */
package app.live.gift2

import StringDecoder.StringDecoder

sealed class FloatType {
    object GiftLarge : FloatType() {
        /**
         * Equality holds for this instance or any GiftLarge, and the three objects below use the
         * same pattern with their own constant hash.
         */
        override fun equals(other: Any?): Boolean = this === other || other is GiftLarge
        override fun hashCode(): Int = -1567837666
        override fun toString(): String = StringDecoder.decode("LurGmgtfaAtneio")
    }

    object GiftWon : FloatType() {
        override fun equals(other: Any?): Boolean = this === other || other is GiftWon
        override fun hashCode(): Int = -1538897156
        override fun toString(): String = StringDecoder.decode("NfitrlaoGm")
    }

    object GameWon : FloatType() {
        override fun equals(other: Any?): Boolean = this === other || other is GameWon
        override fun hashCode(): Int = -1412129505
        override fun toString(): String = StringDecoder.decode("GameWon")
    }

    object GameRank : FloatType() {
        override fun equals(other: Any?): Boolean = this === other || other is GameRank
        override fun hashCode(): Int = -826503997
        override fun toString(): String = StringDecoder.decode("GaenamkR")
    }
}
