package app.account.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.recyclerview.widget.RecyclerView;

import app.config11.ClientConfig;
import app.game.web.SplashActivity;
import app.identity3.DeviceInfo2;
import app.model.data.PairHolder;
import app.ui12.KvStore;
import app.user3.UserManager;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ScreenTestSupport;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.internal.activity.me.MyLanguageActivity;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings: the app language, the launcher icon (the manifest's aliases) and the account rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class SettingsJobTest {

    @Before
    public void setUp() {
        ClientConfig config = new ClientConfig();
        config.proxyHost = "";
        DeviceInfo2.config = config;
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    @Test
    public void pickedLanguageIsStoredAndTheAppStartsAgain() throws Exception {
        com.prirerex.lib.strings.obfuscator.skin.manager.SkinManager.INSTANCE.setMApp(RuntimeEnvironment.getApplication());
        MyLanguageActivity screen = Robolectric.buildActivity(MyLanguageActivity.class).setup().get();
        TextView save = screen.findViewById(R.id.hak);
        assertFalse("nothing to save yet", save.isEnabled());

        RecyclerView list = screen.findViewById(R.id.ozw);
        row(list, 0).performClick();
        assertFalse("the current language is no change", save.isEnabled());
        row(list, 1).performClick();
        assertTrue(save.isEnabled());

        save.performClick();
        assertEquals("ar", screen.getSharedPreferences("cmoonm", Context.MODE_PRIVATE).getString("aeuuncgreln_pr_gatpa", null));
        assertTrue("every screen closes", screen.isFinishing());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    @Test
    public void choosingAnIconEnablesItsAliasAndDisablesTheOriginal() throws Exception {
        // The "ask before switching" notice was already answered.
        KvStore.putBoolean("kgsrnheiaawh__t_cc_eneloyo", false);
        AppIconActivity screen = Robolectric.buildActivity(AppIconActivity.class).setup().get();
        String label = screen.getString(R.string.lw5);
        SemanticsNode cell = null;
        for (int i = 0; i < 100 && cell == null; i++) {
            idle(1);
            cell = find(root(screen), label);
        }
        assertNotNull("the icon choices are listed", cell);
        click(cell);
        idle(5);
        click(find(root(screen), screen.getString(R.string.app_icon_apply)));
        idle(5);

        PackageManager pm = screen.getPackageManager();
        String pkg = screen.getPackageName();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                pm.getComponentEnabledSetting(new ComponentName(pkg, "com.prirerex.lite.vibe.app.LauncherIcon1")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(pkg, "com.prirerex.lite.vibe.app.LauncherDefault")));
        assertEquals(screen.getString(R.string.q10), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void boundGoogleAccountIsShownOnTheAccountRows() throws Exception {
        UserInfo user = new UserInfo();
        user.setUid("1001");
        UserManager.saveUser(user);
        AccountSettingsFragment screen = Robolectric.buildActivity(AccountSettingsFragment.class).setup().get();
        // The bind row is offered to guest logins only; nothing in the tree marks a user as one.
        assertEquals(View.GONE, screen.findViewById(R.id.heq).getVisibility());

        EventBus.getDefault().post(new PairHolder("ann@example.com", "token-1"));

        assertEquals("ann@example.com", ((TextView) screen.findViewById(R.id.hen)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.hen).getVisibility());
        assertFalse("bound once", screen.findViewById(R.id.heq).isEnabled());
    }

    // --- the icon screen is Compose: its cells are reached through the semantics tree ---

    private static SemanticsNode root(android.app.Activity screen) {
        RootForTest root = ScreenTestSupport.findComposeRoot(screen.getWindow().getDecorView());
        return root.getSemanticsOwner().getRootSemanticsNode();
    }

    /** The clickable node whose merged text contains [text]. */
    private static SemanticsNode find(SemanticsNode node, String text) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (Object line : (List<?>) config.get(SemanticsProperties.INSTANCE.getText())) {
                if (line.toString().equals(text)) {
                    return node;
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(SemanticsNode node) {
        ((kotlin.jvm.functions.Function0<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
    }
}
