package app.dns2

/**
 * The key of one DNS provider: the results a provider returns are tagged with it, and its [label]
 * goes into the lookup logs.
 */
enum class AppContext {
    DOH_KEY_GOOGLE,
    DOH_KEY_CLOUDFLARE,
    DOH_KEY_CLOUDFLARE_IP,
    DOH_KEY_QUAD9,
    DOH_KEY_DEFAULT,
    DOH_KEY_CACHE,
    DOH_KEY_SYSTEM;

    /** The key's name, as the logs show it. */
    val label: String
        get() = name
}
