package app.sysprop

/** The system property [key] (android.os.SystemProperties); null when it is unset, empty or unreadable. */
fun system(key: String): String? = try {
    val value = Class.forName("android.os.SystemProperties")
        .getMethod("get", String::class.java)
        .invoke(null, key) as? String
    if (value.isNullOrEmpty()) null else value
} catch (e: Exception) {
    null
}
