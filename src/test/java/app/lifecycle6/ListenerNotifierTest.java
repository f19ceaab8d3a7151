/*
 * Calls ListenerNotifier's invokeSuspend directly, with null for both constructor arguments, to
 * run the tasks in GameGlobals.pendingItems. The tasks run in list order and stay in the list
 * afterwards, and an exception from one propagates out and leaves the later ones unrun.
 * pendingItems is static, so tearDown clears it after each test.
 */
package app.lifecycle6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import game.core.GameGlobals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListenerNotifierTest {

    @After
    public void tearDown() {
        GameGlobals.pendingItems.clear();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void runsPendingTasksInOrderAndKeepsThem() {
        List<String> ran = new ArrayList<>();
        GameGlobals.pendingItems.add((Task2) () -> ran.add("a"));
        GameGlobals.pendingItems.add((Task2) () -> ran.add("b"));
        // invokeSuspend returns Unit because the tasks finish without suspending.
        assertEquals(Unit.INSTANCE, new ListenerNotifier(null, null).invokeSuspend(Unit.INSTANCE));
        assertEquals(List.of("a", "b"), ran);
        // Both tasks remain after running, so the notifier does not remove them.
        assertEquals(2, GameGlobals.pendingItems.size());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aThrowingTaskSkipsTheRest() {
        List<String> ran = new ArrayList<>();
        GameGlobals.pendingItems.add((Task2) () -> { throw new IllegalStateException("x"); });
        GameGlobals.pendingItems.add((Task2) () -> ran.add("b"));
        try {
            new ListenerNotifier(null, null).invokeSuspend(Unit.INSTANCE);
            fail();
        } catch (IllegalStateException expected) {
            // Nothing was recorded, because the first task threw before the second one could run.
            assertEquals(0, ran.size());
        }
    }
}
