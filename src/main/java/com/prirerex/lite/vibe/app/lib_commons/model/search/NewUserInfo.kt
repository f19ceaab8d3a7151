/*
 * Holds a user record read by Gson and works out from its raw fields whether the user is an
 * anchor, a plain user, female, male or the current account, and which level applies.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.search

import account.isCurrentUser
import app.user3.UserManager

import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem
import com.google.gson.annotations.SerializedName

data class NewUserInfo(
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("is_online")
    var isOnline: Int = 0, //在线状态
    @SerializedName("gender")
    var gender: String? = null, //F 女 M 男
    @SerializedName("age")
    var age: Int = 0, //年龄
    @SerializedName("utype")
    val uType: String? = "",
    @SerializedName("cash_level")
    val cashLevel: Int = 0,//花费等级
    @SerializedName("specie_level")
    val specieLevel: Int = 0,//魅力等级
    @SerializedName("avatar_frame")
    val avatarFrame: BagResItem? = null,
    @SerializedName("is_pgc_anchor")
    var isPgcAnchor: Boolean = false,//是否是PGC主播
    @SerializedName("room_type")
    var roomType: Int = 0, //房间类型
    @SerializedName("live_id")
    var liveId: String = ""
) {
    /*返回用户等级（主播为魅力，反之为消费）*/
    fun getLevel(): Int {
        // With specieLevel 5 and cashLevel 2, an anchor yields 5 and anyone else yields 2.
        return if (isAnchor()) specieLevel else cashLevel
    }

    fun isAnchor():Boolean {
        // The matches are case-sensitive because ignoreCase is false, and a null uType matches
        // none of them, so it counts as not an anchor.
        return uType.equals("t_noharc", false) || uType.equals("c_noharc", false) ||
                uType.equals("l_noharc", false)
    }

    fun isFemale():Boolean {
        // The match is exact and case-sensitive, so a lowercase or null gender makes both this and
        // isMale false.
        return gender.equals("F", false)
    }

    fun isMale():Boolean {
        return gender.equals("M", false)
    }


    fun isMe():Boolean {
        return UserManager.isCurrentUser(uid)
    }

    fun isUser():Boolean {
        return uType.equals("usre", false) || uType.equals("uobter_sor", false)
    }
}
