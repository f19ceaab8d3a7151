package app.call3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.call.events2.CallListener;
import app.call.events2.CallListeners;
import app.chat.attachment.CustomAttachParser;
import app.chat.filter.MessageFilter;
import app.util.AppUtils;

import com.netease.nim.base.common.NimSdkInitGate;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.prirerex.lite.vibe.app.DatingApplication;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The IM SDK's start: the application the manifest names launches SdkInitializer, which configures
 * the SDK, starts it on the main thread and registers the app's observers and the UI kit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ImStartJobTest {

    @Test
    public void appStartRunsTheImStartToItsEnd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DatingApplication);
        // Call listeners that earlier applications of this JVM left are not this start's.
        ImStarts.awaitRunning();
        CallListeners.listeners.clear();
        // The start runs on the IO and default threads and hands its SDK start to the main thread;
        // a start that an earlier application left ends first.
        List<Context> ended = new ArrayList<>();
        long deadline = System.currentTimeMillis() + 20_000;
        while (!ended.contains(app) && System.currentTimeMillis() < deadline) {
            ended.addAll(ImStarts.settle());
            Thread.sleep(20);
        }
        assertTrue("the IM start reached its end", ended.contains(app));
        assertTrue(NimSdkInitGate.isReady());
        assertTrue(SdkContext.isReady());

        SDKOptions options = SdkContext.getOptions();
        assertNotNull(options);
        assertSame(app, SdkContext.getApplication());
        assertTrue(options.sessionReadAck);
        assertTrue(options.asyncInitSDK);
        assertNotNull(options.mixPushConfig);
        // The SDK's data sits under the app's cache folder (the user directory).
        String cacheDir = AppUtils.INSTANCE.getCacheDirectoryPath(app);
        assertTrue(options.sdkStorageRootPath, options.sdkStorageRootPath.startsWith(cacheDir));
        assertEquals(AppConfig.reader.getSecret(), options.appKey);

        // The observers: the custom attachments, the message filter, the call listener.
        assertTrue(NIMClient.getAttachmentParser() instanceof CustomAttachParser);
        assertTrue(NIMClient.getMessageFilter() instanceof MessageFilter);
        int handlers = 0;
        for (CallListener listener : CallListeners.listeners) {
            if (listener instanceof CallEventHandler) {
                handlers++;
            }
        }
        // One call listener for each start that ended.
        assertEquals(ended.size(), handlers);
        assertTrue(NimChatBridge.INSTANCE.getUikitInitialized());
    }
}
