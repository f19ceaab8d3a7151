package settings

/**
 * App-wide settings the pay screen reports with its page-show event. [experimentValue] is the
 * experiment group the screen is shown under; nothing in the tree sets it yet, so it stays 0.
 */
object AppSettings {

    @JvmField
    var experimentValue: Int = 0
}
