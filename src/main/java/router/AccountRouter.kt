package router

/**
 * Leads a user who is not signed in to the sign-in route. The application registers the
 * implementation in the ServiceLocator; [source] names the screen that asked, for the reports.
 */
fun interface AccountRouter {
    fun toLogin(source: String)
}
