/*
 * Sends ScreenOnReceiver two broadcasts and counts onReset calls on the two listeners added to its
 * list.
 */
package app.network8;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenOnReceiverTest {

    /**
     * Records only resets. onLost and onAvailable do nothing because this test never expects them.
     */
    static final class Counting implements NetworkListener {
        int resets;
        @Override public void onLost() { }
        @Override public void onAvailable() { }
        @Override public void onReset() { resets++; }
    }

    @Test
    public void screenOnResetsEveryListenerAndOtherActionsAreIgnored() {
        ScreenOnReceiver receiver = new ScreenOnReceiver();
        Counting a = new Counting();
        Counting b = new Counting();
        receiver.getListeners().add(a);
        receiver.getListeners().add(b);

        // Screen-off is sent first, so a receiver that ignored the action would reach 2 resets and
        // fail. Screen-on alone gives each listener exactly one.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_SCREEN_OFF));
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_SCREEN_ON));

        assertEquals(1, a.resets);
        assertEquals(1, b.resets);
    }
}
