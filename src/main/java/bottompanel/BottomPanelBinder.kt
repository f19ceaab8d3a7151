package bottompanel

import android.view.View
import app.chat.ChatFragment3

/** Binds the chat page's bottom area: holds the page's root view and the page it belongs to. */
class BottomPanelBinder(val root: View, val fragment: ChatFragment3)
