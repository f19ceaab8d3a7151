package attribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.jobs3.AttributionEvent;
import app.jobs3.TrackerEvent;

import json.JsonElement2;
import json.JsonObjectWrapper;
import json.JsonValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The retry decision the attribution client takes from one answer (buildResult, reached from
 * fetch with the answer's data): which answers are accepted, which are retried and after how long.
 */
@RunWith(RobolectricTestRunner.class)
public class AttributionClientTest {

    private final AttributionClient client = new AttributionClient(RuntimeEnvironment.getApplication(), Uri.EMPTY, null);

    private AttributionResult answer(AttributionEvent type, int retries, boolean hasResponse, String json) {
        JsonElement2 data = json == null ? new JsonValue("") : new JsonValue(JsonObjectWrapper.parse(json, true));
        return client.buildResult(retries, TrackerEvent.create(type, 0, 0, 0, 0, false, 0), 0L, 0L,
                JsonObjectWrapper.newEmpty(), hasResponse, data, JsonObjectWrapper.newEmpty(), 0);
    }

    @Test
    public void unansweredClickRetriesOnTheDefaultScheduleThenGivesUp() {
        AttributionResult first = answer(AttributionEvent.Click, 0, false, null);
        assertFalse(first.valid);
        assertTrue(first.retryable);
        assertEquals(7000L, first.retryAfter);
        assertEquals(30000L, answer(AttributionEvent.Click, 2, false, null).retryAfter);

        AttributionResult last = answer(AttributionEvent.Click, 3, false, null);
        assertFalse(last.valid);
        assertFalse(last.retryable);
        // Any answer at all is accepted for a click.
        assertTrue(answer(AttributionEvent.Click, 0, true, null).valid);
    }

    @Test
    public void answerWithoutSuccessFlagRetriesFromTheConfiguredDelays() {
        client.retryDelays = new long[] {100L, 200L};
        AttributionResult r = answer(AttributionEvent.Install, 5, true, "{\"other\":1}");
        assertFalse(r.valid);
        assertTrue(r.retryable);
        // Counts past the end of the table keep its last delay.
        assertEquals(200L, r.retryAfter);
        assertEquals(100L, answer(AttributionEvent.Install, 0, true, "{\"other\":1}").retryAfter);
        // Without a table, the fourth attempt waits 30 minutes.
        client.retryDelays = null;
        assertEquals(1800000L, answer(AttributionEvent.Install, 4, true, "{}").retryAfter);
    }

    @Test
    public void attributionAskedAgainAfterTheServersRetrySeconds() {
        String later = "{\"success\":true,\"daat\":{\"rrtye\":2.5}}";
        AttributionResult r = answer(AttributionEvent.GetAttribution, 1, true, later);
        assertFalse(r.valid);
        assertTrue(r.retryable);
        assertEquals(2500L, r.retryAfter);

        AttributionResult done = answer(AttributionEvent.GetAttribution, 1, true, "{\"success\":true,\"daat\":{\"rrtye\":0}}");
        assertTrue(done.valid);
        assertEquals(JsonValue.class, done.getData().getClass());
        assertTrue(done.getData().getObject().has("daat"));
    }

    @Test
    public void smartlinkNeedsAnObjectAndIsNeverRetried() {
        AttributionResult r = answer(AttributionEvent.Smartlink, 0, true, null);
        assertFalse(r.valid);
        assertFalse(r.retryable);
        assertTrue(answer(AttributionEvent.Smartlink, 0, true, "{}").valid);
    }
}
