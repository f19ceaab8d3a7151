package flags

/**
 * Switches the image setup reads when the app starts (CustomGlideModule reads [configureGlideOptions] once).
 */
object FeatureFlags {

    /**
     * Whether Glide gets the app's own request options (GlideOptionsFactory). Nothing in the tree sets it, so the
     * feature stays on.
     */
    @JvmField
    val configureGlideOptions: Lazy<Boolean> = lazyOf(true)
}
