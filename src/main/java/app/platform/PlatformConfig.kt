package app.platform

/**
 * The pay platform's settings as SdkController hands them to the order requests: the client type
 * (first), the pay type (second) and a number (third; 1 in every branch). The tree names Kotlin's Triple so.
 */
typealias PlatformConfig = Triple<String, String, Int>
