/*
 * Singleton factory that creates a new CallPreviewPanel on every invoke.
 */
package transform

import app.call.ui5.CallPreviewPanel

object CallPreviewPanelProvider : Function0<CallPreviewPanel> {
    override fun invoke(): CallPreviewPanel = CallPreviewPanel()
}
