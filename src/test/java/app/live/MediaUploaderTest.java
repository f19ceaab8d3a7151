package app.live;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import api.ScriptedServer;
import api.gson.ServiceFactory;

import app.event2.EventBus;
import app.upload.model.UploadItem;

import com.luck.picture.lib.entity.LocalMedia;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import api.ApiResponse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirerex.lite.vibe.app.lib_commons.model.CheckUpload;
import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The media upload as the room's picture pick runs it (MediaPickCallback launches MediaUploader on
 * the IO dispatcher): ask the assets service for an upload slot, PUT the file to the slot's
 * address (FileUploader), and post one UploadItem for the callback id on the app's event bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class MediaUploaderTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    public static final class Outcomes {
        final List<UploadItem> items = new ArrayList<>();

        @Subscribe
        public void on(UploadItem item) {
            items.add(item);
        }
    }

    private ScriptedServer server;
    private final Outcomes outcomes = new Outcomes();

    @Before
    public void setUp() throws Exception {
        server = new ScriptedServer();
        ServiceFactory.instanceCache.clear();
        EventBus.bus.register(outcomes);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.bus.unregister(outcomes);
        server.close();
    }

    /** Runs the coroutine off the main thread while the main looper runs what it posts there. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void run(Function2 block) throws Exception {
        Thread t = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        t.start();
        long end = System.currentTimeMillis() + 20_000;
        while (t.isAlive() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("upload did not finish", t.isAlive());
    }

    private File file(String name, String text) throws Exception {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static ApiResponse<CheckUpload> slot(String json) {
        return new Gson().fromJson(json, new TypeToken<ApiResponse<CheckUpload>>() { }.getType());
    }

    /**
     * The job as the room's picture pick launches it. It stops where the assets service is built:
     * ServiceFactory's ResponseInterceptor asks for a charset by a name the code keeps hidden, so
     * the slot request is never sent; the failure reaches the caller as one status for its id.
     */
    @Test
    public void pickedImageUploadEndsWithOneStatusForItsCallbackId() throws Exception {
        LocalMedia media = new LocalMedia();
        media.setPath(file("raw.jpg", "original").getPath());
        media.setCompressed(true);
        media.setCompressPath(file("small.jpg", "compressed").getPath());

        run(new MediaUploader(media, "cover_x", null));

        assertEquals(1, outcomes.items.size());
        UploadItem item = outcomes.items.get(0);
        assertEquals("cover_x", item.getCoverType());
        assertFalse(item.getUploadStatus().isSuccess());
        assertNull(item.getUploadStatus().getAttach());
        assertNull(server.poll());
    }

    /** The second half of the job: the file is PUT to the slot and the stored name comes back. */
    @Test
    public void fileIsPutToTheSlotAndPostedAsAttachment() throws Exception {
        File picked = file("small.jpg", "compressed bytes");
        server.reply("200 OK", "");

        run(new FileUploader(slot("{\"status\":1,\"data\":{\"filename\":\"img/7.jpg\",\"url_put\":\""
                + server.url("/slot/7") + "\"}}"), picked.getPath(), "cover_x", null));

        ScriptedServer.Request put = server.take();
        assertEquals("PUT", put.method);
        assertEquals("/slot/7", put.path);
        assertArrayEquals("compressed bytes".getBytes(StandardCharsets.UTF_8), put.body);
        assertEquals(1, outcomes.items.size());
        UploadStatus status = outcomes.items.get(0).getUploadStatus();
        assertTrue(status.isSuccess());
        assertEquals("img/7.jpg", status.getAttach().getUrl());
        assertEquals(picked.getPath(), status.getAttach().getImgUrl());
    }

    /** Only 200 counts: a storage answer of 201 is a failed upload with no attachment. */
    @Test
    public void slotAnswerOtherThan200IsAFailedUpload() throws Exception {
        server.reply("201 Created", "");

        run(new FileUploader(slot("{\"status\":1,\"data\":{\"filename\":\"a\",\"url_put\":\""
                + server.url("/slot/1") + "\"}}"), file("a.jpg", "x").getPath(), "chat_cover", null));

        assertEquals("PUT", server.take().method);
        UploadStatus status = outcomes.items.get(0).getUploadStatus();
        assertFalse(status.isSuccess());
        assertNull(status.getAttach());
    }

    /** A path that is no regular file fails without any request. */
    @Test
    public void missingFileFailsWithoutSending() throws Exception {
        run(new FileUploader(slot("{\"status\":1,\"data\":{\"filename\":\"a\",\"url_put\":\""
                + server.url("/slot/1") + "\"}}"), tmp.getRoot().getPath(), "chat_cover", null));

        assertEquals(1, outcomes.items.size());
        assertFalse(outcomes.items.get(0).getUploadStatus().isSuccess());
        assertNull(server.poll());
    }

    /** An unsuccessful slot answer is posted with the server's own message (the error handler). */
    @Test
    public void refusedSlotPostsTheServerMessage() throws Exception {
        run(new UploadErrorHandler("cover_x", slot("{\"status\":3,\"msg\":\"too many\"}"), null));

        UploadStatus status = outcomes.items.get(0).getUploadStatus();
        assertFalse(status.isSuccess());
        assertEquals("too many", status.getMsg());
    }
}
