/*
 * A callback that reshows the call fragment's views, then forwards one event flagged true.
 */
package app.call.video

import StringDecoder.StringDecoder as StringDecoder2

class ClearCallState(val session: VideoCallFragment) : () -> Unit {
    override fun invoke() {
        session.showViews()
        session.forwardEvent(StringDecoder2.decode("as_rurhceon"), StringDecoder2.decode("feesadFerrDdtdoiiemVco"), true)
    }
}
