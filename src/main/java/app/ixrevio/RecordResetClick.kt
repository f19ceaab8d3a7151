/*
 * Click listener that starts a new recording on the view, with no duration or state check.
 */
package app.ixrevio

import android.view.View
import com.prirerex.lite.vibe.app.internal.widget.record.IxreVioView

/** 点击后开始录制。 */
internal class RecordResetClick(
    private val recordView: IxreVioView
) : (View) -> Unit {
    override fun invoke(p1: View): Unit = IxreVioView.startRecording(recordView)
}
