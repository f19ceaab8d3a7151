/*
 * Gson model of one entry in GiftRoundReward's best-user list: uid, nickname, avatar URL and gift
 * count. Each field is null when its key is missing, including giftNums, which is a boxed Integer.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

public final class RewardUser {
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("gift_nums")
    private Integer giftNums;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("uid")
    private String uid;

    public final Integer getGiftNums() {
        return this.giftNums;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final String getUid() {
        return this.uid;
    }
}
