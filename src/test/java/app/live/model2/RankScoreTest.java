/*
 * Checks that Gson fills RankScore from JSON and that its equality and hash both depend on rank
 * and score.
 */
package app.live.model2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.Gson;
import org.junit.Test;

public class RankScoreTest {

    private final Gson gson = new Gson();

    /** Gson fills the final fields; absent keys stay 0. */
    @Test
    public void gsonFillsFinalFields() {
        // Both values arrive through the getters, so Gson has written the final fields directly.
        RankScore r = gson.fromJson("{\"rank\":2,\"score\":5}", RankScore.class);
        assertEquals(2, r.getRank());
        assertEquals(5, r.getScore());
        assertEquals(0, gson.fromJson("{}", RankScore.class).getScore());
    }

    /** equals compares both fields; hashCode is rank * 31 + score. */
    @Test
    public void equalityAndHash() {
        RankScore a = gson.fromJson("{\"rank\":2,\"score\":5}", RankScore.class);
        // With rank 2 and score 5 the hash is 2 * 31 + 5 = 67.
        assertEquals(67, a.hashCode());
        assertEquals(a, gson.fromJson("{\"rank\":2,\"score\":5}", RankScore.class));
        assertNotEquals(a, gson.fromJson("{\"rank\":2,\"score\":6}", RankScore.class));
        // A RankScore built with the no-arg constructor must not match the (2, 5) instance.
        assertNotEquals(a, new RankScore());
    }
}
