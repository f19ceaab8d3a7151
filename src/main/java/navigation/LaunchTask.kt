package navigation

import android.content.Context
import app.calltask.ListType
import app.serialize.AppHelper

/** Opens the user [uid] from the list [type] (the chat or profile the list leads to), as AppHelper.launchTask does. */
fun launchTask(context: Context, uid: String, type: ListType) {
    AppHelper.launchTask(context, uid, type)
}
