package app.live.ui;

import static org.junit.Assert.assertEquals;

import com.prirerex.lite.vibe.app.live.data.PlayGameRewardBoxInfo;
import com.prirerex.lite.vibe.app.live.data.PlayGameRewardContentInfo;
import com.prirerex.lite.vibe.app.live.data.PlayGameRewardInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game reward dialog's claim list: the claimable boxes of the daily and weekly tabs are merged
 * into one list, and the merge leaves each tab's own rewards as they were.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardDialogMergeTest {

    private static PlayGameRewardInfo claimable(PlayGameRewardContentInfo reward) {
        ArrayList<PlayGameRewardContentInfo> rewards = new ArrayList<>();
        rewards.add(reward);
        ArrayList<PlayGameRewardBoxInfo> boxes = new ArrayList<>();
        boxes.add(new PlayGameRewardBoxInfo("task", 1, 1, false, rewards));
        return new PlayGameRewardInfo(1, 1, boxes);
    }

    @Test
    public void mergingTheWeeklyCoinsKeepsTheDailyBoxOwnAmount() {
        PlayGameRewardContentInfo daily = new PlayGameRewardContentInfo(0, 50, "coin1", "coin", "Coins", "");
        PlayGameRewardContentInfo weekly = new PlayGameRewardContentInfo(0, 30, "coin1", "coin", "Coins", "");
        ArrayList<PlayGameRewardContentInfo> all = new ArrayList<>();
        ArrayList<PlayGameRewardContentInfo> snapshot = new ArrayList<>();

        RewardDialog.Companion.collectRewards(all, snapshot, claimable(daily));
        RewardDialog.Companion.collectRewards(all, snapshot, claimable(weekly));

        assertEquals(1, all.size());
        assertEquals(80, all.get(0).getItemAmount());
        assertEquals("the daily tab still shows its own coins", 50, daily.getItemAmount());
        assertEquals(30, weekly.getItemAmount());
    }
}
