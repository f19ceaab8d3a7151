package app.account.settings

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.core4.ToastHelper
import app.debug.LogUploader
import app.ui11.ActionClickListener
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.launch

/**
 * The log report page the "me" screen's log row opens: one row sends the app's log folder (zipped) through
 * [LogUploader.uploadLatestLog], the other runs the network check of [ActionClickListener] kind 4, whose result
 * replaces that row's text.
 */
class LogReportActivity : BaseActivity() {

    /** Where the page was opened from, as its launcher was given it. */
    @JvmField
    var source: String? = null

    private var uploadText: TextView? = null
    private var networkCheckText: TextView? = null

    companion object Launcher {
        private const val EXTRA_SOURCE = "source"

        @JvmStatic
        fun start(context: Context, source: String?) {
            context.startActivity(Intent(context, LogReportActivity::class.java).putExtra(EXTRA_SOURCE, source))
        }
    }

    override fun getLayoutId() = R.layout.activity_log_report

    override fun initConfig(view: View) {
        super.initConfig(view)
        uploadText = view.findViewById(R.id.log_report_upload)
        networkCheckText = view.findViewById(R.id.log_report_network_check)
    }

    override fun onAfterContent() {
        source = intent.getStringExtra(EXTRA_SOURCE)
    }

    override fun onBeforeContent() {
        uploadText?.setOnClickListener { uploadLogs() }
        networkCheckText?.let { it.setOnClickListener(ActionClickListener(it, 4)) }
    }

    private fun uploadLogs() {
        uploadText?.isEnabled = false
        lifecycleScope.launch {
            // A failed request counts as a failed upload.
            val uploaded = runCatching { LogUploader().uploadLatestLog() }.getOrDefault(false)
            ToastHelper.show(if (uploaded) R.string.log_report_uploaded else R.string.log_report_upload_failed)
            uploadText?.isEnabled = true
        }
    }
}
