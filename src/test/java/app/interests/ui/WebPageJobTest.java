package app.interests.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.home.HomeActivity;
import app.user3.UserManager;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.internal.activity.login.ComInfoJsImp;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/**
 * Web page: the anchor's web page first asks for the permissions it needs; once they are granted it
 * loads the app's web host with the signed-in user's id and token in its headers and hands the page
 * the native bridge. The page asks for the user (the reply carries the page's event id and the
 * user), then asks to go to the home screen, which starts and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class WebPageJobTest {

    /** The name the page calls the native bridge by. */
    static final String BRIDGE = "DaiJgtsn";

    @Test
    public void pageLoadsWithTheUserAndNavigatesHome() {
        UserInfo user = new UserInfo();
        user.setUid("5005");
        user.setToken("tok-5005");
        UserManager.saveUser(user);
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebPageActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWebView web = shadowOf(page.getWebView());
        assertTrue("the permission dialog comes first", page.loadingDialog.isShowing());
        assertNull(web.getJavascriptInterface(BRIDGE));

        page.onPermissionsGranted(1368, new ArrayList<>());
        assertTrue(web.getLastLoadedUrl().startsWith("http://"));
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        assertEquals(1, headers.size());
        String signIn = headers.values().iterator().next();
        assertTrue(signIn, signIn.contains("\"5005\"") && signIn.contains("\"tok-5005\""));

        ComInfoJsImp bridge = (ComInfoJsImp) web.getJavascriptInterface(BRIDGE);
        bridge.getUserInfo(7);
        shadowOf(Looper.getMainLooper()).idle();
        String reply = web.getLastLoadedUrl();
        assertTrue(reply, reply.contains("\"eventId\":7") && reply.contains("\\\"uid\\\":\\\"5005\\\""));

        assertFalse(page.isFinishing());
        bridge.jumpMain();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    /** The page moves on to another page of its own host; an address elsewhere is not loaded into the bridged view. */
    @Test
    public void pageOpensOnlyPagesOfItsOwnHost() {
        UserInfo user = new UserInfo();
        user.setUid("5006");
        user.setToken("tok-5006");
        UserManager.saveUser(user);
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebPageActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        page.onPermissionsGranted(1368, new ArrayList<>());
        ShadowWebView web = shadowOf(page.getWebView());
        ComInfoJsImp bridge = (ComInfoJsImp) web.getJavascriptInterface(BRIDGE);

        String own = Uri.parse(web.getLastLoadedUrl()).buildUpon().path("/rank").build().toString();
        bridge.startPage(own);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(own, web.getLastLoadedUrl());

        bridge.startPage("https://example.org/rank");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(own, web.getLastLoadedUrl());
    }
}
