package api

/** Hands out the request wrappers that answer a Result2 (one instance of each). */
class ApiProvider private constructor() {

    private val userApi = UserSwitchApi()

    fun userApi(): UserSwitchApi = userApi

    companion object {
        private val instance = ApiProvider()

        @JvmStatic
        fun instance(): ApiProvider = instance
    }
}
