/*
 * Checks SeededKey against a SHA-256 digest built by hand and against equality: updateDigest feeds
 * the inner key's bytes first and then the seed as four big-endian bytes.
 */
package app.key;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.security.MessageDigest;

import org.junit.Test;

/** A seed tells apart cache entries of one inner key: in equality and in the digest naming the entry on disk. */
public class SeededKeyTest {

    private static byte[] digestOf(SeededKey key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDigest(digest);
        return digest.digest();
    }

    @Test
    public void innerKeyBytesThenSeedBigEndian() throws Exception {
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        // Traces the nested key below: the inner SeededKey(2, EmptyKey) contributes 0,0,0,2, with
        // EmptyKey adding nothing, and the outer seed 257, which is 0x101, adds 0,0,1,1.
        expected.update(new byte[] {0, 0, 0, 2, 0, 0, 1, 1});

        assertArrayEquals(expected.digest(), digestOf(new SeededKey(257, new SeededKey(2, EmptyKey.INSTANCE))));
    }

    @Test
    public void sameSeedAndInnerKeyAreOneEntryOtherSeedAnother() throws Exception {
        SeededKey key = new SeededKey(3, EmptyKey.INSTANCE);
        SeededKey same = new SeededKey(3, EmptyKey.INSTANCE);
        SeededKey other = new SeededKey(4, EmptyKey.INSTANCE);

        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        assertNotEquals(key, other);
        // The digests are compared as ISO-8859-1 strings because assertNotEquals on two byte
        // arrays compares references and would always pass.
        assertNotEquals(new String(digestOf(key), "ISO-8859-1"), new String(digestOf(other), "ISO-8859-1"));
    }
}
