package app.live.ui

/**
 * The background detail sheet's after-use handler ([RoomBackgroundDetailDialog.itemClickListener]): once a
 * background is put to use, the background list sheet closes too.
 */
class ClickHandler(private val fragment: RoomBackgroundFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismiss()
    }
}
