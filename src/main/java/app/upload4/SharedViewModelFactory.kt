package app.upload4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Hands every profile edit screen (avatar, language, nickname, the text input screens) the same
 * [ProfileViewModel], so an edit made on one screen is seen by the others. The screens clear it
 * once none of them is open any more; the next screen then starts with a fresh one.
 */
object SharedViewModelFactory : ViewModelProvider.Factory {

    private var shared: ProfileViewModel? = null

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ProfileViewModel::class.java)) {
            val model = shared ?: ProfileViewModel().also { shared = it }
            return model as T
        }
        return modelClass.getDeclaredConstructor().newInstance()
    }

    /** Drops the shared view model. */
    fun clear() {
        shared = null
    }

    /** The nickname screen's name for [clear]. */
    fun reset() = clear()

    /** The language screen's name for [clear]. */
    fun resetProfileViewModelFactory() = clear()
}

/** The language screen's name for [SharedViewModelFactory]. */
typealias ProfileViewModelFactory = SharedViewModelFactory

/** The nickname screen's name for [SharedViewModelFactory]. */
typealias SettingsViewModelFactory = SharedViewModelFactory

/** The text input screens' name for [SharedViewModelFactory]. */
typealias UserProfileFactory = SharedViewModelFactory
