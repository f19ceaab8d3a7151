package apiclient

import api.gson.ServiceFactory

/** The API clients the screens call directly. */
object ApiClients {
    @JvmStatic
    fun user(): UserClient = ServiceFactory.create(UserClient::class.java, true, true)
}
