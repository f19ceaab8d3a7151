/*
 * Checks that GameSpecieCurrency's adapter leaves out default field values, keeps a currency
 * number the enum lacks as unknown bytes that re-encode unchanged, and drops those bytes on
 * redact.
 */
package anchor.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.country2.CurrencyType;

import java.io.IOException;

import okio.ByteString;

import org.junit.Test;

/** The rules GameSpecieCurrency's ADAPTER rests on: defaults are not written, unknown currencies are kept. */
public class GameSpecieCurrencyTest {

    @Test
    public void defaultsAreNotWritten() {
        GameSpecieCurrency empty = new GameSpecieCurrency(0L, CurrencyType.CURRENCY_TYPE_NONE, ByteString.EMPTY);
        // Zero, NONE and no unknown fields together encode to zero bytes.
        assertEquals(0, GameSpecieCurrency.ADAPTER.encode(empty).length);
    }

    @Test
    public void unknownCurrencyIsKeptAndWrittenBack() throws IOException {
        // tag 1 = 5, tag 2 = 99 (a currency number CurrencyType does not define)
        byte[] wire = {0x08, 0x05, 0x10, 0x63};
        GameSpecieCurrency decoded = GameSpecieCurrency.ADAPTER.decode(wire);
        assertEquals(5L, decoded.getGame_specie());
        // 99 has no enum entry, so the field reads as NONE while its two bytes stay in
        // unknownFields, which makes the re-encoding equal the input.
        assertEquals(CurrencyType.CURRENCY_TYPE_NONE, decoded.getCurrency_type());
        assertEquals(ByteString.of((byte) 0x10, (byte) 0x63), decoded.unknownFields());
        assertArrayEquals(wire, GameSpecieCurrency.ADAPTER.encode(decoded));

        GameSpecieCurrency redacted = GameSpecieCurrency.ADAPTER.redact(decoded);
        // redact clears unknown fields but keeps the known ones.
        assertEquals(ByteString.EMPTY, redacted.unknownFields());
        assertEquals(5L, redacted.getGame_specie());
    }
}
