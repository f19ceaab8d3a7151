// Stand-in for Compose's text-field state as the app's input-connection helper reads it: the text and
// the selection as a packed TextRange (start in the upper 32 bits, end in the lower).
package editing

import androidx.compose.ui.text.AnnotatedString

interface AnchorActionHandler {
    val content: AnnotatedString
    val selection: Long
}
