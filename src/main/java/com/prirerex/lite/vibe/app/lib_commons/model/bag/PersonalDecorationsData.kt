/*
 * Holds the avatar, chat and profile frame items, each decoded by Gson from its own JSON key into
 * a private field. Each field has a getter and setter pair, and every read checks the stored
 * item's canWear() again.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.bag

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PersonalDecorationsData(
    @SerializedName("avatar_frame")
    private var avatarFrame: BagResItem? = null,
    @SerializedName("chat_frame")
    private var chatFrame: BagResItem? = null,
    @SerializedName("profile_frame")
    private var profileFrame: BagResItem? = null,
) : Serializable {

    // Only frames that can currently be worn are exposed.
    fun getAvatarFrame(): BagResItem? = avatarFrame?.takeIf { it.canWear() }

    /**
     * Stores the item as given with no check, so an item that cannot be worn is kept but reads
     * back as null.
     */
    fun setAvatarFrame(avatarFrame: BagResItem?) {
        this.avatarFrame = avatarFrame
    }

    fun getChatFrame(): BagResItem? = chatFrame?.takeIf { it.canWear() }

    fun setChatFrame(chatFrame: BagResItem?) {
        this.chatFrame = chatFrame
    }

    fun getProfileFrame(): BagResItem? = profileFrame?.takeIf { it.canWear() }

    fun setProfileFrame(profileFrame: BagResItem?) {
        this.profileFrame = profileFrame
    }

}
