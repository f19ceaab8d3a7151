/*
 * Writes the label, a space, the remaining count and "s" into the holder's status text.
 */
package app.live.gift2

class CountdownTextUpdater(
    val target: GameBannerHolder2,
    val label: String?
) : (Int) -> Unit {
    override fun invoke(remaining: Int) {
        target.statusText.text = "$label $remaining" + "s"
    }
}
