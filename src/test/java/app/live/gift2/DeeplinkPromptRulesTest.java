package app.live.gift2;

import static org.junit.Assert.assertEquals;

import app.api2.ApiResponse;
import app.service.ServiceLocator;

import com.prirerex.lite.vibe.app.ShadowMMKV;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import transport.api.AnsweringTransport;
import transport.api.Transport;

/**
 * The live room's deeplink prompt step: it asks the game shell's service for the deeplink config,
 * over the game RPC (the test's transport answers), and hands its outcome to the room's poll.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class DeeplinkPromptRulesTest {

    @After
    public void tearDown() {
        ServiceLocator.unregister(Transport.class);
        ShadowMMKV.reset();
    }

    @Test
    public void aConfigThatFailsToDecodeEndsThePromptStepWithFalse() throws Exception {
        // A successful answer whose body is cut short inside its first field.
        AnsweringTransport server = new AnsweringTransport(() -> new ApiResponse(200, null, 0L, null, null,
                new byte[] {0x0A, 0x05}, null, null, 0L, 0L, 0));
        ServiceLocator.register(Transport.class, server.getTransport());
        Object[] outcome = {null};
        Continuation<Boolean> poll = new Continuation<Boolean>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                outcome[0] = result;
            }
        };

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) new ShowFragmentCoroutine(null, poll, null));

        assertEquals(1, server.getBodies().size());
        assertEquals(Boolean.FALSE, outcome[0]);
    }
}
