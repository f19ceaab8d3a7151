package app.features

/** Switches of the call screens. Nothing in the tree sets them: each keeps its plain default (on). */
object CallFeatures {

    @JvmStatic
    fun isEnabled(): Boolean = true
}
