/*
 * Handles taps on the confirm button by trimming the entered text. If it differs from the host's
 * originalText, it shows the progress dialog and passes it to submitText; unchanged text just
 * closes the screen.
 */
package app.appinput

import android.view.View
import android.widget.TextView
import app.text.StringUtils

class InputSubmitListener(
    private val view: TextView,
    private val host: TextInputActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        view.isClickable = false

        val input = host.inputField
        val raw = input.text
        val trimmed = raw?.let { StringUtils.trim(it) }.toString()

        // Blank input does nothing, and the screen stays open.
        if (trimmed.isNotEmpty()) {
            if (host.originalText != trimmed) {
                host.progressDialog?.show()
                host.submitText(trimmed)
            } else {
                host.finish()
            }
        }

        // Re-enable the button after a short delay to block repeated taps
        view.postDelayed({ view.isClickable = true }, 600L)
    }
}
