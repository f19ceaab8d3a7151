package app.login3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config11.ClientConfig;
import app.dispatch2.ActivityHost;
import app.identity3.DeviceInfo2;
import app.login.facebook.ThirdPartyAuth;
import app.verify.VerifyCodeActivity;

import com.prirerex.ext.model.ThirdInfo;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.Country;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in, through what the sign-in screen hands its work to: the presenter it creates with itself
 * as the view, and the login jobs of the shared auth holder. The app's API client cannot be built
 * here (its response interceptor asks for a charset under a hidden name), so every request ends in
 * the jobs' failure paths, which these tests follow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class LoginJobTest {

    /** The sign-in screen's side of the presenter: records what it is told to show. */
    static final class ScreenView implements LoginView {
        final List<String> calls = new ArrayList<>();
        volatile ThirdInfo info;

        @Override public void onThirdInfoLoaded(int status, ThirdInfo info) { this.info = info; calls.add("info " + status); }
        @Override public void showCountries(List<Country> countries) { calls.add("countries"); }
        @Override public void showLoginError() { calls.add("error"); }
        @Override public void showLoginForm() { calls.add("form"); }
        @Override public void showLoginSuccess(String t, String id, String tok, String uid, String nick) { calls.add("login"); }
        @Override public void showMessage(String message) { calls.add("message " + message); }
        @Override public void showRegisterSuccess(String t, String id, String tok, String uid, String nick) { calls.add("register"); }
        @Override public void accept(LoginCallback presenter) { }
    }

    private ActivityHost screen;
    private ScreenView view;
    private LoginPresenter presenter;

    @Before
    public void screen() {
        ClientConfig config = new ClientConfig();
        config.proxyHost = "";
        DeviceInfo2.config = config;
        screen = Robolectric.buildActivity(ActivityHost.class).setup().get();
        view = new ScreenView();
        presenter = new LoginPresenter(screen, view);
    }

    @After
    public void destroy() {
        presenter.onDestroy();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, 200);
    }

    private static void waitFor(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void guestLoginThatCannotReachTheServerBringsBackTheLoginForm() throws Exception {
        // What the screen's guest button runs once the used-account check is declined.
        ThirdPartyAuth.AuthHolder.getInstance().loginWithToken(null);

        // The toast is posted from the login's worker thread after the form comes back.
        waitFor(() -> view.calls.contains("form") && ShadowToast.getTextOfLatestToast() != null);
        assertEquals(List.of("form"), view.calls);
        assertEquals(text(R.string.jm7), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneNumberNeedsFourCharacters() {
        assertFalse(presenter.isPhoneValid(null));
        assertFalse(presenter.isPhoneValid(""));
        assertFalse(presenter.isPhoneValid("123"));
        assertTrue(presenter.isPhoneValid("1234"));
    }

    @Test
    public void codeRequestForAShortNumberSendsNothing() {
        presenter.onCodeSent("12");
        assertFalse("no request in flight", presenter.loading);
        assertTrue(view.calls.isEmpty());
    }

    @Test
    public void smsLoginJobThatFailsClearsLoadingAndShowsTheFallbackMessage() throws Exception {
        presenter.loading = true;
        ThirdLoginJob job = new ThirdLoginJob("+1", "5550100", "key", presenter, "captcha", "5550100", null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, job);

        assertFalse(presenter.loading);
        assertEquals(List.of("message " + text(R.string.qxy)), view.calls);
    }

    @Test
    public void thirdPartyResultsPickWhatTheScreenShows() throws Exception {
        ThirdPartyAuth auth = ThirdPartyAuth.AuthHolder.getInstance();
        ThirdInfo info = new ThirdInfo();
        auth.ensureState();

        // A provider account that the server does not know yet (4501) goes to the sign-up step.
        app.login2.LoginEventNotifier notifier = new app.login2.LoginEventNotifier();
        notifier.dispatchLoginEvent(3, true, 4501, null, info, null);
        waitFor(() -> !view.calls.isEmpty());
        assertEquals(List.of("info 3"), view.calls);
        assertSame(info, view.info);

        // Any other error of a provider login shows its message, or the fallback text.
        view.calls.clear();
        notifier.dispatchLoginEvent(2, true, 500, "", info, null);
        waitFor(() -> !view.calls.isEmpty());
        assertEquals(List.of("message " + text(R.string.qxy)), view.calls);

        // A failed guest or token login without 4501 brings the form back.
        view.calls.clear();
        notifier.dispatchLoginEvent(0, false, 7, "x", null, null);
        waitFor(() -> !view.calls.isEmpty());
        assertEquals(List.of("form"), view.calls);

        // A failed provider sign-in of the login itself shows the login error.
        view.calls.clear();
        app.login2.LoginEventNotifier.dispatchUserEvent(3, true, false, null, null);
        assertEquals(List.of("error"), view.calls);
    }

    @Test
    public void usedAccountCheckThatFailsGoesOnWithTheFailureStepAndABusySessionIgnoresTaps() throws Exception {
        app.login2.LoginSession session = new app.login2.LoginSession(screen);
        List<String> steps = new ArrayList<>();
        session.launchLogin("x", "token", null, false,
                () -> { steps.add("confirm"); return kotlin.Unit.INSTANCE; },
                () -> { steps.add("dismiss"); return kotlin.Unit.INSTANCE; },
                () -> { steps.add("failure"); return kotlin.Unit.INSTANCE; },
                () -> { steps.add("cancel"); return kotlin.Unit.INSTANCE; });
        waitFor(() -> !steps.isEmpty());
        assertEquals(List.of("failure"), steps);
        assertFalse("the session is free again", session.inProgress);

        session.inProgress = true;
        session.launchLogin("x", "token", null, false,
                () -> { steps.add("confirm"); return kotlin.Unit.INSTANCE; },
                () -> { steps.add("dismiss"); return kotlin.Unit.INSTANCE; },
                () -> { steps.add("failure"); return kotlin.Unit.INSTANCE; },
                () -> { steps.add("cancel"); return kotlin.Unit.INSTANCE; });
        waitFor(() -> steps.size() > 1, 20);
        assertEquals(List.of("failure"), steps);
    }

    @Test
    public void usedAccountCheckThatFailsAfterTheCodeShowsTheErrorOnTheCodeScreen() throws Exception {
        // The phone sign-in's code screen: the code is typed, and the server asks for the used-account
        // check (4501), which cannot reach the server here.
        ActivityController<VerifyCodeActivity> controller = Robolectric.buildActivity(VerifyCodeActivity.class).setup();
        VerifyCodeActivity code = controller.get();
        code.codeInput.setText("1234");
        new app.login2.LoginEventNotifier().dispatchLoginEvent(1, false, 4501, "", null, null);

        // The screen stays: it shows the error and clears the code for a new try.
        waitFor(() -> code.codeInput.getTextStr().isEmpty(), 40);
        TextView message = (TextView) ((ViewGroup) code.codeInput.getParent()).getChildAt(2);
        assertEquals("", code.codeInput.getTextStr());
        assertEquals(text(R.string.qxy), message.getText().toString());
        assertNull(shadowOf(code).getNextStartedActivity());
        controller.destroy();
    }

    @Test
    public void aDestroyedScreenHearsNoMoreResults() throws Exception {
        presenter.onDestroy();
        app.login2.LoginEventNotifier.dispatchUserEvent(2, true, false, null, null);
        new app.login2.LoginEventNotifier().dispatchLoginEvent(4, false, 0, "x", null, null);
        waitFor(() -> false, 20);
        assertTrue(view.calls.isEmpty());
        assertNull(presenter.getActivity());
    }
}
