/*
 * Click listener that passes the view's dorleNorConfig to uploadCallback.onRecordSelected. With no
 * config it logs and returns, and a null callback makes the click do nothing.
 */
package app.ixrevio

import StringDecoder.StringDecoder as StringDecoder2
import android.view.View
import app.core4.Logger
import com.prirerex.lite.vibe.app.internal.widget.record.IxreVioView

/** 发送录音按钮点击：把模板配置交给 uploadCallback 处理。 */
class RecordSendClick(
    private val recordView: IxreVioView
) : (View) -> Unit {
    override fun invoke(p1: View) {
        val template = recordView.dorleNorConfig
        if (template == null) {
            Logger.instance.d(StringDecoder2.decode("AcnroedeRoihcVrw"), StringDecoder2.decode("prd RciyonolaFlicsedller e ur"))
            return
        }
        recordView.uploadCallback?.onRecordSelected(template)
    }
}
