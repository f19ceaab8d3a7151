package app.analytics3

/**
 * The Adjust event tokens of the pay reports, by the app's package name: [ALL_PACKAGES] for a
 * payment, [GAME_PACKAGES] for a first payment, [SOCIAL_PACKAGES] for a created order. The tokens
 * belong to the attribution account and are not part of this tree, so no package has one here;
 * the reports then skip the Adjust event (they send it only for a non-empty token).
 */
object PackageMaps {

    @JvmField
    val ALL_PACKAGES: Map<String, String> = emptyMap()

    @JvmField
    val GAME_PACKAGES: Map<String, String> = emptyMap()

    @JvmField
    val SOCIAL_PACKAGES: Map<String, String> = emptyMap()
}
