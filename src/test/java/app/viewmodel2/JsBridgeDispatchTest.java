package app.viewmodel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import StringDecoder.StringDecoder;
import api.ScriptedServer;
import app.bridge.commands.GetTokenCommand;
import app.bridge.commands.OpenCheckoutCommand;
import app.bridge2.BridgeCommandDispatcher;
import app.bridge3.JsBridge;
import app.core4.GiftViewModel;
import app.jsbridge.command.SaveImageCommand;
import app.slide.RequestResult2;
import com.prirerex.lib.js_bridge.model.JsBridgeResponseModel;
import com.prirerex.lib.js_bridge.model.JsResponseBody;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.internal.activity.login.ComInfoJsImp;
import model.pair.ChatEvents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The JS bridge's parsing and dispatch: page messages answered by command name (unknown ones with
 * status 10000, checkout refused with 20000, the support query with 1/0 per method, an escaped batch
 * parsed on the second try),
 * the bridge handler's requests to its page host, the web page's navigation call, and an image
 * save whose file cannot be written.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class JsBridgeDispatchTest {

    private static Map<String, Object> answer(JsBridge bridge, String name, Map<String, Object> data) throws Exception {
        JsBridgeResponseModel message = new JsBridgeResponseModel();
        message.setId("c1");
        message.setName(name);
        message.setData(data);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> bridge.handleMessage(message, cont));
        assertEquals("the reply keeps the request's id", "c1", message.getId());
        return message.getData();
    }

    @Test
    public void pageMessagesAreAnsweredByName() throws Exception {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> scripts = Collections.synchronizedList(new ArrayList<>());
        JsBridge bridge = new JsBridge(page, (script, callback) -> scripts.add(script));
        BridgeCommandDispatcher dispatcher = new BridgeCommandDispatcher(new JsBridgeHandler(page, event -> Unit.INSTANCE));
        GetTokenCommand token = new GetTokenCommand(dispatcher);
        OpenCheckoutCommand checkout = new OpenCheckoutCommand(dispatcher);
        bridge.getHandlers().put(token.name(), token);
        bridge.getHandlers().put(checkout.name(), checkout);

        assertEquals(10000, answer(bridge, "fly", new HashMap<>()).get("status"));
        assertEquals(20000, answer(bridge, checkout.name(), new HashMap<>()).get("status"));
        Map<String, Object> query = new HashMap<>();
        query.put("methods", Arrays.asList(token.name(), "fly"));
        Map<?, ?> support = (Map<?, ?>) answer(bridge, "isSupportMethod", query).get("data");
        assertEquals(1, support.get(token.name()));
        assertEquals(0, support.get("fly"));

        // A batch the page sent as an escaped string is parsed on the second try and answered.
        // (The reply's script template is a hidden string, so only that a reply went out is checked.)
        for (int i = 0; i < 100 && scripts.size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        scripts.clear();
        bridge.dispatchMessages("\"[{\\\"id\\\":\\\"c3\\\",\\\"name\\\":\\\"fly\\\",\\\"data\\\":{}}]\"");
        for (int i = 0; i < 100 && scripts.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, scripts.size());
    }

    @Test
    public void bridgeHandlerAsksItsHostToCloseOrRestyle() {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<ParamSource> events = new ArrayList<>();
        JsBridgeHandler handler = new JsBridgeHandler(page, event -> {
            events.add(event);
            return Unit.INSTANCE;
        });
        assertEquals(200, handler.closeWeb().status);
        assertEquals(200, handler.setNavBar(new RequestResult2("#101010", null, 1, "Help", "#ffffff")).status);
        assertEquals(20000, handler.openCheckout().status);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, events.size());
        assertEquals(ParamSource.Empty.INSTANCE, events.get(0));
        ParamSource.Params style = (ParamSource.Params) events.get(1);
        assertTrue(style.getValues().containsValue("Help"));
        assertTrue(style.getValues().containsValue("1"));
    }

    @Test
    public void webPageGoesToThePhotoWall() {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ComInfoJsImp bridge = new ComInfoJsImp(page, new WebView(page), null);
        bridge.goPage(5);
        assertFalse("an unknown page does nothing", page.isFinishing());

        bridge.goPage(0);
        ChatEvents.KeyValue target = EventBus.getDefault().getStickyEvent(ChatEvents.KeyValue.class);
        assertEquals(GiftViewModel.SelnoRel.INSTANCE, target.getValue());
        assertTrue(page.isFinishing());
        EventBus.getDefault().removeStickyEvent(target);
    }

    @Test
    public void imageSaveWhoseFileCannotBeWrittenIsAnsweredAsFailed() throws Exception {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SaveImageCommand save = new SaveImageCommand(page);
        try (ScriptedServer server = new ScriptedServer()) {
            server.reply("200 OK", "img");
            Map<String, Object> data = new HashMap<>();
            // A URL without a file name: the cache file would be the cache folder itself.
            data.put(StringDecoder.decode("ulr"), server.url("/"));
            JsResponseBody reply = (JsResponseBody) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> TimeoutKt.<JsResponseBody>withTimeoutOrNull(10_000L, (s, c) -> save.call(data, c), cont));
            assertNotNull("the page gets an answer", reply);
            assertEquals(20002, reply.getStatus());
        }
    }
}
