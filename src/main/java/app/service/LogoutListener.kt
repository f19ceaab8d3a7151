package app.service

/** Told when the user logs out (LogoutTask asks ServiceRegistry for one by name). */
interface LogoutListener {
    fun onLogout()
}
