/*
 * Acts as a one-argument function over ContentData that is bound to an ImagePickerDialog. When
 * invoked, it shows an alert dialog with a RemoveByIdRunnable built from that dialog and the
 * item's id.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData
import StringDecoder.StringDecoder
import app.dispatch3.createAlertDialog
import kotlin.jvm.internal.FunctionReferenceImpl
import app.util7.UiHelper

class ContentItemClickAction(receiver: ImagePickerDialog) : FunctionReferenceImpl(
    1,
    receiver,
    ImagePickerDialog::class.java,
    StringDecoder.decode("olmtIeeetDne"),
    StringDecoder.decode("olm/in/DIetymlaeclcdtm/estno/mtegontveVi/)nCe_;labDoa(entdmoLoo"),
    0,
), (ContentData) -> Any? {
    override fun invoke(data: ContentData) {
        val dialog = this.receiver as ImagePickerDialog
        val itemId = data.itemId
        // A null itemId or a null dialog context ends the call without showing anything.
        if (itemId != null) {
            val context = dialog.context
            if (context != null) {
                createAlertDialog(
                    context,
                    UiHelper.getString(R.string.q7t),
                    null,
                    RemoveByIdRunnable(dialog, itemId),
                )
            }
        }
    }
}
