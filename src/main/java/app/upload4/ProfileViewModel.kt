package app.upload4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core4.Logger
import app.user3.UserManager
import app.util7.UiHelper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.SettingOption
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * State of the profile edit screen (ProfileFragment) and the edit screens it opens (language,
 * avatar): the option rows (id 1 nickname, 2 gender, 3 birthday, 4 language, 5 education,
 * 6 profession, 7 interests, 8 intro), the user they were built from, and the edits not yet sent
 * ([changes], keyed by the request field the screens put there).
 */
class ProfileViewModel : ViewModel() {

    /** The option rows the settings list shows. */
    val data = MutableLiveData<MutableList<SettingOption>>()

    /** The user the rows were built from. */
    val userInfo = MutableLiveData<UserInfo?>()

    /** Text picked in a selection dialog; the screen writes it into option 4. */
    val selectedText = MutableLiveData<String>()

    /** A row whose edit dialog the screen should open. */
    val optionDialog = MutableLiveData<SettingOption>()

    /** Languages the language screen lists. */
    val languageList = MutableLiveData<List<String>>()

    /** Avatar address and badge of the avatar edit screen. */
    @JvmField
    val avatarData = MutableLiveData<String?>()
    val badgeData = MutableLiveData<Int?>()

    /** Edited values not yet saved, keyed by request field. */
    val changes = HashMap<String, String>()

    /** The language screen's name for [changes]. */
    val changedSettings: HashMap<String, String> get() = changes

    /** The text input screens' name for [changes]. */
    val changedValues: HashMap<String, String> get() = changes

    /** The wheel picker's entries for option 5 (key = the text shown and stored). */
    val pickerOptions = LinkedHashMap<String, String>()

    /** The language row opens its screen only while it may be changed. */
    val canEditLanguage: Boolean get() = findOption(4)?.canChange ?: false

    /** The first row with [id], or null (also before the rows are built). */
    fun findOption(id: Int): SettingOption? = data.value?.firstOrNull { it.id == id }

    /** The language screen's name for [findOption]. */
    fun getOption(id: Int): SettingOption? = findOption(id)

    /** Writes [value] into [option] and republishes the rows so the list redraws. */
    fun updateOption(option: SettingOption?, value: String?) {
        if (option == null) return
        option.value = value
        data.value = data.value
    }

    /** The birthday row's text: the user's birthday as a date (the same pattern the date picker sends). */
    fun formatUserValue(user: UserInfo): String {
        if (user.birthday <= 0L) return StringDecoder.StringDecoder.decode("")
        return SimpleDateFormat(StringDecoder.StringDecoder.decode("yd-dyM-yMy"), Locale.getDefault())
            .format(Date(user.birthday))
    }

    /** Builds the rows from [user]'s fields. */
    fun initOptions(user: UserInfo) {
        userInfo.value = user
        val empty = StringDecoder.StringDecoder.decode("")
        val gender = if (user.isMale) R.string.qtj else if (user.isFemale) R.string.jkg else R.string.qqv
        data.value = mutableListOf(
            SettingOption(1, empty, user.nickName),
            SettingOption(2, empty, UiHelper.getString(gender)),
            SettingOption(3, empty, formatUserValue(user)),
            SettingOption(4, empty, user.language),
            SettingOption(5, empty, user.education),
            SettingOption(6, empty, user.profession),
            SettingOption(7, empty, user.interests),
            SettingOption(8, empty, user.intro),
        )
    }

    /** Reloads the signed-in user from the server and rebuilds the rows. */
    fun refresh() {
        viewModelScope.launch {
            try {
                val user = UserManager.fetchUser() ?: return@launch
                changes.clear()
                initOptions(user)
            } catch (e: Exception) {
                Logger.e(javaClass.simpleName, e.toString())
            }
        }
    }

    /** The avatar edit screen's first feed: the user's avatar and its badge. */
    fun initUser(user: UserInfo) {
        userInfo.value = user
        avatarData.value = user.avatarUrl
        // 0 hides the badge; which image marks an audit state is not known here, so it stays hidden.
        badgeData.value = 0
    }

    /** The avatar profile screen's name for [avatarData]. */
    val avatarUrl: MutableLiveData<String?> get() = avatarData
    /** [badgeData] with no value given as 0 (hidden). */
    val badgeRes: LiveData<Int> by lazy { badgeData.map { it ?: 0 } }

    /** Reloads the signed-in user from the server and feeds the avatar profile screen ([initUser]). */
    fun loadProfile() {
        viewModelScope.launch {
            try {
                val user = UserManager.fetchUser() ?: return@launch
                initUser(user)
            } catch (e: Exception) {
                Logger.e(javaClass.simpleName, e.toString())
            }
        }
    }

    /** The same feed after the avatar changed (cleared avatar, new audit status). */
    fun refreshUser(user: UserInfo) = initUser(user)

    /** Stores the edited user (the avatar screen saves after each avatar change); null saves nothing. */
    fun save(user: UserInfo?) {
        user ?: return
        UserManager.saveUser(user)
        userInfo.value = user
    }
}
