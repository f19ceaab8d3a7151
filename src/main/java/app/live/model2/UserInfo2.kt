/*
 * Gson-mapped user profile that Android data binding can observe. level takes cashLevel for plain
 * users (utype "user") and specieLevel for any other utype. markInvited sets inviteStatus and
 * signals bound views.
 */
package app.live.model2

import androidx.databinding.BaseObservable
import format.AppUtils
import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import com.google.gson.annotations.SerializedName

data class UserInfo2(
    @SerializedName("uid")
    val uid: String? = "",
    @SerializedName("nickname")
    val nickname: String? = "",
    @SerializedName("avatar_url")
    val avatarUrl: String? = "",
    @SerializedName("gender")
    val gender: String? = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("coins")
    var coins: Long = 0,
    @SerializedName("cash_level")
    val cashLevel: Int = 0,
    @SerializedName("specie_level")
    val specieLevel: Int = 0,
    @SerializedName("show_coins")
    val showCoins: Boolean? = false,
    @SerializedName("utype")
    val utype: String? = "",

    @SerializedName("intimacy_relation_info")
    // 亲密度信息
    val intimacyRelationInfo: IntimacyRelationInfo? = null
) : BaseObservable(){
    /**
     * Declared in the class body, not the constructor, so the data class's equals, hashCode, copy
     * and toString leave it out. It starts at 0 and markInvited sets it to 1.
     */
    @SerializedName("invite_status")
    var inviteStatus: Int = 0

    /**
     * 是否是普通用户
     */
    val isUser: Boolean
        get() = utype == "user"

    /**
     * 普通用户的账号等级和主播等级不一样，做个逻辑上的合并
     */
    val level: Int
        get() = if (isUser) cashLevel else specieLevel

    /**
     * 金币数量的格式化显示
     */
    val coinsText: String
        get() = AppUtils.formatCompactCount(coins)

    /**
     * 标记用户被邀请
     */
    fun markInvited() {
        // Assigning alone would not refresh bound views, so the notify call must follow the
        // change.
        inviteStatus = 1
        // 通知 inviteStatus 的绑定属性变化
        notifyPropertyChanged(14)
    }
}
