/*
 * Gson model of a round-based gift reward: the gift and its icon, the target and collected counts,
 * per-round and total rewards, round counters, timestamps and the top senders. Every numeric field
 * is a boxed type, so each is null when its key is absent, and callers must check before unboxing.
 * The level, round and reward fields are Integer, while gift_nums and the three time fields are
 * Long.
 */
package app.live.model2;

import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GiftRoundReward {
    @SerializedName("anchor")
    private String anchor;
    @SerializedName("best_users")
    private List<RewardUser> bestUsers;
    @SerializedName("collect")
    private Integer collect;
    @SerializedName("ctime")
    private Long ctime;
    @SerializedName("finish_time")
    private Long finishTime;
    @SerializedName("gift")
    private GiftInfo gift;
    @SerializedName("gift_icon_url")
    private String giftIconUrl;
    @SerializedName("gift_id")
    private String giftId;
    @SerializedName("gift_nums")
    private Long giftNums;
    @SerializedName("level")
    private Integer level;
    @SerializedName("rounds_id")
    private Integer roundsId;
    @SerializedName("rounds_reward")
    private Integer roundsReward;
    @SerializedName("target")
    private Integer target;
    @SerializedName("total_reward")
    private Integer totalReward;
    @SerializedName("total_rounds_finish")
    private Integer totalRoundsFinish;
    @SerializedName("utime")
    private Long utime;

    public final Integer getCollect() {
        return this.collect;
    }

    public final GiftInfo getGift() {
        return this.gift;
    }

    /**
     * May be null when the key is missing; each RewardUser in it carries its own nullable gift
     * count.
     */
    public final List<RewardUser> getBestUsers() {
        return this.bestUsers;
    }

    public final Long getGiftNums() {
        return this.giftNums;
    }

    public final Integer getTarget() {
        return this.target;
    }

    public final Integer getTotalReward() {
        return this.totalReward;
    }

    public final Integer getRoundsReward() {
        return this.roundsReward;
    }

    /**
     * The count the room owner's panel shows next to the per-round reward: the reward of all
     * finished rounds together (total_reward).
     */
    public final Integer getGiftCount() {
        // Reads the same field as getTotalReward, not giftNums, so the two getters always return
        // the same value.
        return this.totalReward;
    }

    public final Integer getTotalRoundsFinish() {
        return this.totalRoundsFinish;
    }
}
