package app.dialogs

import android.text.InputFilter
import app.core4.AppResources
import com.prirerex.lite.vibe.app.R

/**
 * What the bottom edit dialog (EditTextDialogs.createEditDialog) edits: its heading, the length the
 * text is cut to and the input filters applied on each edit. Constants in the order the callers
 * first name them (only the live room's title). The tree gives no length limit for the title, so
 * none applies (Int.MAX_VALUE); line breaks are stripped, as a title is one line.
 */
enum class DialogType(private val titleRes: Int, val maxLength: Int) {
    Title(R.string.edit_room_title, Int.MAX_VALUE);

    val title: String get() = AppResources.getString(titleRes)

    val filters: Array<InputFilter> get() = arrayOf(NewlineStrippingFilter())
}
