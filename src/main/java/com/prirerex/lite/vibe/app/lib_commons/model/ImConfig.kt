package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Chat settings of the anchor config, which ConfigFetcher copies into the flag store: the page size
 * of a batch user-info request, the reward for a user's reply and whether that reward is on (1).
 */
data class ImConfig(
    @SerializedName("batch_info_page_size")
    val batchInfoPageSize: Int = 0,
    @SerializedName("user_reply_reward")
    val userReplyReward: Int = 0,
    @SerializedName("reply_reward_switch")
    val replyRewardSwitch: Int = 0,
) : Serializable
