package anchor

/**
 * The anchor card's display setting as the gift panel's click absorber reads it: which card type
 * is shown. Nothing in the tree sets it yet, so it stays 0.
 */
object AnchorCardConfig {
    @JvmField
    var cardType: Int = 0
}
