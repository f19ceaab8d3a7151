package app.net

import api.gson.ServiceFactory
import app.api3.UserApi

/** The user service the bag screen loads its items from. */
object ApiClient {
    @JvmStatic
    fun service(): UserApi = ServiceFactory.getService(UserApi::class.java, true, true)
}
