package app.profile4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.upload4.UserProfileViewModel;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.internal.activity.user.UserTopFansRankActivity;
import com.prirerex.lite.vibe.app.internal.activity.user.UserTopIdolRankActivity;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.user.UserRankItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The profile tab's rules: the intro and interest tags it shows for a loaded user, and the rank page
 * a tap on the top-gift strip opens. The users here are robot users, for whom the tab asks for no
 * close friends: that request needs the relation store, which no part of the build provides
 * (app.locator.store.ServiceFactory has no implementation; RelationRemoteDataSource is not built).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ProfileViewRulesTest {

    private FragmentActivity host;

    private UserProfileFragment showProfile(UserInfo user) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserProfileFragment tab = new UserProfileFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        new ViewModelProvider(host).get(UserProfileViewModel.class).liveData.setValue(user);
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    private static UserInfo robot(String uid) {
        UserInfo user = new UserInfo();
        user.setUid(uid);
        user.setRobotUser(true);
        return user;
    }

    @Test
    public void introAndInterestTags() {
        UserInfo user = robot("42");
        user.setInterests("music,,travel,a,b,c,d");
        UserProfileFragment tab = showProfile(user);
        assertEquals("an empty intro shows the default line", host.getString(R.string.jrc), tab.introView.getText().toString());
        assertEquals(View.VISIBLE, tab.interestTags.getVisibility());
        assertEquals("empty parts are skipped, at most five tags", 5, tab.interestTags.getChildCount());

        UserInfo plain = robot("43");
        plain.setIntro("hi");
        UserProfileFragment other = showProfile(plain);
        assertEquals("hi", other.introView.getText().toString());
        assertEquals(View.GONE, other.interestsTitle.getVisibility());
        assertEquals(View.GONE, other.interestTags.getVisibility());
    }

    @Test
    public void topGiftStripOpensTheRankPageOfTheProfile() {
        UserInfo noRank = robot("42");
        new RankPageClick(showProfile(noRank)).invoke(new View(host));
        assertNull("another user's profile without rank data opens nothing", shadowOf(host).getNextStartedActivity());

        UserInfo user = robot("42");
        user.setUserRankInfo(new UserRankItem("fan", null));
        new RankPageClick(showProfile(user)).invoke(new View(host));
        Intent idol = shadowOf(host).getNextStartedActivity();
        assertEquals(UserTopIdolRankActivity.class.getName(), idol.getComponent().getClassName());
        assertEquals("42", idol.getStringExtra("tdagUtrie"));

        UserInfo anchor = robot("77");
        anchor.setUtype("t_noharc");
        anchor.setUserRankInfo(new UserRankItem("fan", null));
        new RankPageClick(showProfile(anchor)).invoke(new View(host));
        Intent fans = shadowOf(host).getNextStartedActivity();
        assertEquals(UserTopFansRankActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals("77", fans.getStringExtra("tdagUtrie"));
    }
}
