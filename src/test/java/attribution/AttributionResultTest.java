/*
 * Checks that an AttributionResult built as not valid refuses getData, while a valid one returns
 * the very JsonValue it was built with.
 */
package attribution;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import json.JsonObjectWrapper;
import json.JsonValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttributionResultTest {

    /** A rejected reply (retry scheduled) must not hand out its data; an accepted one does. */
    @Test
    public void dataOnlyFromAcceptedReply() {
        JsonValue data = new JsonValue("x");
        // The first argument is the valid flag that getData checks: false here, true in the
        // accepted result below.
        AttributionResult rejected = new AttributionResult(false, true, 7000L, 1L, 2L,
                JsonObjectWrapper.newEmpty(), data, JsonObjectWrapper.newEmpty());
        try {
            rejected.getData();
            fail("rejected result handed out its data");
        } catch (IllegalStateException expected) {
            // callers must test valid first
        }
        AttributionResult accepted = new AttributionResult(true, false, 0L, 1L, 2L,
                JsonObjectWrapper.newEmpty(), data, JsonObjectWrapper.newEmpty());
        // assertSame shows that the stored object itself comes back, not a copy.
        assertSame(data, accepted.getData());
    }
}
