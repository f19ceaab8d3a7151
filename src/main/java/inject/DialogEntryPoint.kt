package inject

/**
 * Marks a dialog the app opens from outside its own screen (CoinRechargeDialog2). A marker only:
 * nothing reads it at run time.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class DialogEntryPoint
