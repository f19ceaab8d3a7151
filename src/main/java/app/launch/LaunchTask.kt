package app.launch

import android.content.Context
import app.calltask.ListType
import app.serialize.AppHelper

/** Opens the user [uid] from the list [fromSource] (the chat or profile the list leads to), as AppHelper.launchTask does. */
fun Context.launchTask(uid: String, fromSource: ListType) {
    AppHelper.launchTask(this, uid, fromSource)
}
