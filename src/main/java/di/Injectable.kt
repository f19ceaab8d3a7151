package di

/**
 * Marks a class the app's dependency container builds (the intent handler ChatListHandler). A marker only: nothing
 * reads it at run time.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Injectable
