/*
 * Describes one bag tab by an icon resource id, a string resource id and a type key.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.bag

data class BagTabItem(val tabIconId:Int, val tabStrId:Int, val type:String) {
    /**
     * Type keys for the type field; each is a plain string, so matching a tab type is an equality
     * check on these values.
     */
    companion object{
        const val BAG_TYPE_AVATAR_FRAME = "avatar_frame"
        const val BAG_TYPE_PROFILE_FRAME = "profile_frame"
        const val BAG_TYPE_CHAT_FRAME = "chat_frame"
        const val BAG_TYPE_ENTRY_CAR = "entry_car"
        const val BAG_TYPE_ENTRY_BANNER = "entry_banner"
        const val BAG_TYPE_ROOM_BACKGROUND = "room_background"
        const val BAG_TYPE_RECHARGE_COUPON = "bag_recharge_coupon"
    }
}
