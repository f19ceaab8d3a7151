/*
 * Handles a newly added ContentData item. It dismisses the owner's progress dialog and ignores
 * videos. Otherwise it tracks an analytics event, places the item in the content adapter, shows a
 * dialog and posts an EmptyMarker event. Last, for an interviewee it submits the first
 * attachment's image as the profile photo.
 */
package app.me

import app.analytics4.EventBuilder
import StringDecoder.StringDecoder
import app.dispatch2.AppUtils
import log.api.Analytics
import app.event2.EventBus
import app.model.data.EmptyMarker
import com.prirerex.lite.vibe.app.internal.dialog.DialogFactory2
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData

class AttachmentAddHandler(val owner: ProfileFragment) : (ContentData) -> Unit {
    override fun invoke(it: ContentData) {
        val settingsDialog = owner.getProgressDialog()
        settingsDialog?.dismiss()

        if (it.attachmentType == "video") return

        Analytics.track(EventBuilder(StringDecoder.decode("paodopurl_")))
        val adapter = owner.contentAdapter
        // With 8 or more items the item only goes in through replaceAddItem when an add entry
        // exists; otherwise it is not added.
        if (adapter.items.size >= 8) {
            if (adapter.hasAddItem()) {
                adapter.replaceAddItem(it)
            }
        } else {
            adapter.ensureAddItem()
            // Below 8 items, ensureAddItem runs first and the new item is inserted at index 1.
            adapter.addData(1, it)
        }

        val context = owner.getContext()
        if (context != null) {
            val dialog = DialogFactory2.createSimpleDialog(context, false)
            dialog.show()
        }
        EventBus.post(EmptyMarker())

        val imageUrl = it.attachment?.get(0)?.imgBigUrl
        val photoId = it.itemId

        // Stops when the image URL or item id is null or the user is not an interviewee; past this
        // point accountViewModel must be non-null.
        if (imageUrl == null || photoId == null || !AppUtils.isCurrentUserInterviewee()) return
        owner.accountViewModel!!.submitProfilePhoto(imageUrl, photoId)
    }
}
