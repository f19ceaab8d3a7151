package app.call3;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.SdkContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.shadows.ShadowLooper;

/**
 * For the tests that meet the application's IM start (SdkInitializer, which DatingApplication
 * launches; an earlier application of the JVM may have left one on its way too). A start sets the
 * SDK up on the main looper (SdkReadyTask: NIMClient.initSDK), then goes on off the main thread:
 * the call listener, the observers, the UI kit (its flag set) and last sdkReady.
 */
public final class ImStarts {

    private ImStarts() {
    }

    /**
     * Runs the tasks due on the main looper one at a time, and lets a start that one of them resumes
     * end before the next, with the UI kit's flag cleared first so that the start sets the kit up for
     * its own application. No start can then touch the kit until the main looper runs again.
     * Returns the applications whose start ended, in order.
     */
    public static List<Context> settle() throws InterruptedException {
        awaitRunning();
        List<Context> ended = new ArrayList<>();
        int[] setUps = {0};
        SdkContext.Listener counter = ready -> setUps[0]++;
        SdkContext.addListener(counter);
        try {
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            while (!main.isIdle()) {
                int before = setUps[0];
                boolean kit = NimChatBridge.INSTANCE.getUikitInitialized();
                boolean ready = NimChatBridge.sdkReady;
                NimChatBridge.INSTANCE.setUikitInitialized(false);
                NimChatBridge.sdkReady = false;
                main.runOneTask();
                if (setUps[0] == before) {
                    NimChatBridge.INSTANCE.setUikitInitialized(kit);
                    NimChatBridge.sdkReady = ready;
                    continue;
                }
                long deadline = System.currentTimeMillis() + 20_000;
                while (!NimChatBridge.sdkReady && System.currentTimeMillis() < deadline) {
                    Thread.sleep(5);
                }
                assertTrue("the IM start reached its end", NimChatBridge.sdkReady);
                ended.add(NimUIKitImpl.getContext());
            }
        } finally {
            SdkContext.removeListener(counter);
        }
        return ended;
    }

    /** Waits while a start runs on another thread (one that an earlier test resumed, say). */
    public static void awaitRunning() throws InterruptedException {
        while (Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .anyMatch(frame -> frame.getClassName().equals(SdkInitializer.class.getName()))) {
            Thread.sleep(5);
        }
    }
}
