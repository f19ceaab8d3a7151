/*
 * Encodes and decodes IntimacyProgress through its ADAPTER, both alone and as the detail of
 * IntimacyInfo. The tests check a full round trip, that default values write no bytes, that a
 * missing detail decodes to null, and that an unknown bonus_type number is kept as unknown fields
 * and written back.
 */
package app.relation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Intimacy progress as it arrives from the relation RPC, wrapped in IntimacyInfo. */
class IntimacyProgressTest {

    @Test
    fun progressSurvivesWireRoundTripInsideInfo() {
        val progress = IntimacyProgress(
            currency_score = 300L, next_score = 1000L, bonus_value = 5L,
            intimacy_level = 3L, level_icon = "lv3.png", im_detail_icon = "im.png"
        )
        val bytes = IntimacyInfo.ADAPTER.encode(IntimacyInfo(detail = progress))
        // detail was set before encoding, so it is present after decoding.
        val decoded = IntimacyInfo.ADAPTER.decode(bytes).detail!!
        assertEquals(progress, decoded)
        assertEquals(300L, decoded.currency_score)
        assertEquals(1000L, decoded.next_score)
        assertEquals(3L, decoded.intimacy_level)
        assertEquals("lv3.png", decoded.level_icon)
    }

    @Test
    fun defaultsLeaveNothingOnTheWireAndMissingDetailIsNull() {
        // Every field at its default is left out, so the message encodes to zero bytes.
        assertEquals(0, IntimacyProgress.ADAPTER.encode(IntimacyProgress()).size)
        assertNull(IntimacyInfo.ADAPTER.decode(ByteArray(0)).detail)
    }

    @Test
    fun unknownBonusTypeIsKeptAndWrittenBack() {
        // tag 4 (bonus_type) = 7, a constant this build does not know; tag 6 (intimacy_level) = 2
        val wire = byteArrayOf(0x20, 7, 0x30, 2)

        val decoded = IntimacyProgress.ADAPTER.decode(wire)
        assertEquals(FollowHolder.INTIMACY_BONUS_NONE, decoded.bonus_type)
        assertEquals(2L, decoded.intimacy_level)
        // bonus_type falls back to NONE, while its two bytes (key 0x20, value 7) are kept as
        // unknown fields.
        assertEquals(2, decoded.unknownFields.size)
        val reencoded = IntimacyProgress.ADAPTER.decode(IntimacyProgress.ADAPTER.encode(decoded))
        assertEquals(decoded.unknownFields, reencoded.unknownFields)
        // Re-encoding gives four bytes again: 0x30, 2 for intimacy_level plus the kept 0x20, 7.
        assertEquals(wire.size, IntimacyProgress.ADAPTER.encode(decoded).size)
    }
}
