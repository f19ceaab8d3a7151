package app.bridge

/** The answer of a native call to the game page: the result code and the returned data. */
typealias CallNativeCallback = (Int, Map<*, *>?) -> Unit
