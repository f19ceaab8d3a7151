package app.ui.follow;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.followtab.FollowItemInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rows of the follow list: a followed user shows the intimacy icon (only when it has one) and
 * neither country nor level; a "may like" user shows country and level but no intimacy icon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class FollowListAdapterTest {

    private static UserInfo user(String name, String intimacyIcon) {
        UserInfo user = new UserInfo();
        user.setUid("7");
        user.setNickName(name);
        user.setIntimacyRelationInfo(new IntimacyRelationInfo(2, null, intimacyIcon, 0));
        return user;
    }

    private static View bound(FollowItemInfo item) {
        FollowListAdapter adapter = new FollowListAdapter();
        adapter.setItems(Arrays.asList(item));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static String shown(View row) {
        return (row.findViewById(R.id.o8j).getVisibility() == View.VISIBLE ? "intimacy " : "")
                + (row.findViewById(R.id.o1z).getVisibility() == View.VISIBLE ? "country " : "")
                + (row.findViewById(R.id.o8q).getVisibility() == View.VISIBLE ? "level" : "");
    }

    @Test
    public void followedUserShowsTheIntimacyIconOnlyWhenItHasOne() {
        View row = bound(new FollowItemInfo(FollowItemInfo.TYPE_NORMAL, user("Ann", "https://img.example.org/w.png")));
        assertEquals("Ann", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("intimacy ", shown(row));
        assertEquals("", shown(bound(new FollowItemInfo(FollowItemInfo.TYPE_NORMAL, user("Bo", "")))));
    }

    @Test
    public void mayLikeUserShowsCountryAndLevelButNoIntimacy() {
        View row = bound(new FollowItemInfo(FollowItemInfo.TYPE_MAY_LIKE, user("Cy", "https://img.example.org/w.png")));
        assertEquals("Cy", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("country level", shown(row));
    }
}
