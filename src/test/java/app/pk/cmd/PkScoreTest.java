/*
 * Checks PkScore's Gson defaults and that its equality includes score, which has no getter.
 */
package app.pk.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import org.junit.Test;

public class PkScoreTest {

    private final Gson gson = new Gson();

    /** Absent keys keep win at 1; present keys override it. */
    @Test
    public void winDefaultsToOne() {
        // An empty object keeps win at 1, so that default comes from the class rather than the
        // JSON. anchorUid stays null.
        PkScore empty = gson.fromJson("{}", PkScore.class);
        assertEquals(1, empty.getWin());
        assertNull(empty.getAnchorUid());
        PkScore s = gson.fromJson("{\"win\":0,\"anchor_uid\":\"a1\"}", PkScore.class);
        assertEquals(0, s.getWin());
        assertEquals("a1", s.getAnchorUid());
    }

    /** score has no getter but still takes part in equals and hashCode. */
    @Test
    public void equalityIncludesScore() {
        PkScore a = gson.fromJson("{\"score\":3,\"anchor_uid\":\"u\"}", PkScore.class);
        PkScore b = gson.fromJson("{\"score\":3,\"anchor_uid\":\"u\"}", PkScore.class);
        PkScore c = gson.fromJson("{\"score\":4,\"anchor_uid\":\"u\"}", PkScore.class);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // a and c differ only in score (3 against 4), so this fails if score is left out of
        // equals.
        assertNotEquals(a, c);
    }
}
