package app.featuregate

/**
 * The gate RtcManager asks before it reports a channel join (primaryKey) or a join error
 * (secondaryKey). The tree holds no setting for it and the two report names are not in the tree,
 * so the gate stands enabled with no supported version: nothing is reported under a made-up name.
 */
object DefaultGate {

    /** A gate that is switched on and lets through only the versions it supports. */
    class Gate(val enabled: Boolean) {
        /** No version is listed as supported here. */
        fun isVersionSupported(): Boolean = false
    }

    @JvmField
    val gate = Gate(enabled = true)

    /** Report name for a join; empty, as it is never sent while the gate holds. */
    @JvmField
    val primaryKey: String = ""

    /** Report name for a join error; empty, as it is never sent while the gate holds. */
    @JvmField
    val secondaryKey: String = ""
}
