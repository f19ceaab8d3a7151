package app.billing5

/**
 * Keeps what the package-level purchase helpers report to: the listener [init] is handed once the
 * subscription query has connected, and the app's package name.
 */
object Helper {

    @Volatile
    var target: ReflectUtils.Target? = null
        private set

    @Volatile
    var packageName: String? = null
        private set

    @JvmStatic
    fun init(target: ReflectUtils.Target, packageName: String) {
        this.target = target
        this.packageName = packageName
    }
}
