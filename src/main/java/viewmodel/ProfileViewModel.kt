package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiResponse
import api.gson.ServiceFactory
import app.api3.AccountApi2
import app.core4.Logger
import kotlinx.coroutines.launch
import okhttp3.FormBody

/** Saves changes of the signed-in user's profile on the server. */
class ProfileViewModel : ViewModel() {

    /** Saves the given fields (only those passed); [language] is the app language the user sees. */
    fun updateProfile(language: String? = null) {
        val body = FormBody.Builder()
        if (language != null) body.add("language", language)
        val form = body.build()
        if (form.size == 0) return
        viewModelScope.launch {
            try {
                val api = ServiceFactory.create(AccountApi2::class.java, true, true)
                api.updateAccount(form)
            } catch (e: Exception) {
                Logger.e("ProfileViewModel", e.toString())
            }
        }
    }
}
