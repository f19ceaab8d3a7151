/*
 * True shows the loading cover; false hides it unless coverSuppressed is set.
 */
package app.live.room2

class VisibilityCallback(val owner: CreateGroupDialog) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) CreateGroupDialog.showCoverAndUpdate(owner)
        else if (!owner.coverSuppressed) owner.hideCoverAvatar()
    }
}
