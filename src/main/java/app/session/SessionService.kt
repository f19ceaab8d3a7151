package app.session

/**
 * The app service told when a signed-in user has been routed into the app (ActivityRouter looks
 * it up through ServiceLocator after the user's checks pass); the part that keeps the user's
 * session registers its implementation.
 */
interface SessionService {
    /** Called once the current user is known and routed. */
    fun onUserLogin()
}
