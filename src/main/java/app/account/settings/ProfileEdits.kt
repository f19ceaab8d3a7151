package app.account.settings

import app.upload4.UserProfileViewModel2
import com.prirerex.lite.vibe.app.lib_commons.model.SettingOption

/**
 * The edit screens' named form of [UserProfileViewModel2.postProfileUpdate]: only the fields
 * given are sent (intro goes in its intro slot, profession in the profession slot).
 */
fun UserProfileViewModel2.updateProfile(
    nickname: String? = null,
    birth: String? = null,
    gender: String? = null,
    portrait: String? = null,
    language: String? = null,
    intro: String? = null,
    profession: String? = null,
) = UserProfileViewModel2.postProfileUpdate(this, nickname, birth, gender, portrait, language, intro, profession, null, null, null, 0)

/** The edit screens read a setting row's current value through its getter name (no value reads as empty). */
fun SettingOption.getValue(): String = value.orEmpty()
