package app.notify5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.data.RewardUpdateEvent;
import app.model.data.VipManagerPlaceholder;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.signin.SignInData;
import com.prirerex.lite.vibe.app.lib_commons.model.signin.SignInItem;
import com.prirerex.lite.vibe.app.lib_commons.model.signin.SignInReward;
import com.prirerex.lite.vibe.app.lib_commons.model.signin.SignRewardData;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Sign-in and reward rules: the sign-in dialog's button and text follow whether a day can be signed
 * in, a tap without a signable day closes it, and the reward dialog lists the rewards, acts on each
 * kind and closes itself after three seconds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class SignInRewardRulesTest {

    public static class Received {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onReward(RewardUpdateEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onVip(VipManagerPlaceholder event) {
            events.add(event);
        }
    }

    private static SignInItem day(int number, boolean signable) {
        SignInItem item = new SignInItem();
        item.setDay(number);
        item.setSignable(signable);
        return item;
    }

    @Test
    public void signInButtonFollowsTheCalendar() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SignInDialog dialog = SignInDialog.SignInDialogLauncher.INSTANCE.show(home, "home");
        shadowOf(Looper.getMainLooper()).idle();

        SignInData calendar = new SignInData();
        calendar.setItems(Arrays.asList(day(1, false), day(2, true), day(3, false)));
        dialog.getViewModel().setCalendar(calendar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(1), dialog.getViewModel().getPageIndex().getValue());
        assertEquals(home.getString(R.string.j_x), dialog.getSignInButton().getText().toString());
        assertEquals(home.getString(R.string.j_v), dialog.messageView.getText().toString());

        SignInData signed = new SignInData();
        signed.setItems(Arrays.asList(day(1, false), day(2, false), day(3, false)));
        dialog.getViewModel().setCalendar(signed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.jlg), dialog.getSignInButton().getText().toString());
        assertEquals(home.getString(R.string.q8p), dialog.messageView.getText().toString());

        // With nothing to sign, the button closes the dialog.
        new SignInClickAction(dialog).invoke(dialog.messageView);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void rewardsAreListedAppliedAndCloseThemselves() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Received received = new Received();
        EventBus.getDefault().register(received);
        try {
            SignRewardData data = new SignRewardData(Arrays.asList(
                    new SignInReward(null, "x10", "fdreacer_"),
                    new SignInReward(null, "x1", "vpi"),
                    new SignInReward(null, "x2", "other")));
            RewardDialog.RewardDialogLauncher.INSTANCE.show(home, data, "home", null);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = home.getSupportFragmentManager().getFragments().get(0);
            assertTrue(shown instanceof RewardDialog);
            RecyclerView list = shown.requireView().findViewById(R.id.dwy);
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals(2, received.events.size());
            assertTrue(received.events.get(0) instanceof RewardUpdateEvent);
            assertTrue(received.events.get(1) instanceof VipManagerPlaceholder);

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
            assertTrue(home.getSupportFragmentManager().getFragments().isEmpty());
        } finally {
            EventBus.getDefault().unregister(received);
        }
    }
}
