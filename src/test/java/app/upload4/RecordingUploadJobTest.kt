package app.upload4

import app.upload3.UploadTask
import com.prirerex.lite.vibe.app.ShadowMMKV
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The recording screen's upload of one row (UploadViewModel2.upload): a row whose upload fails is
 * marked failed, so the next tap on "next" uploads it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class RecordingUploadJobTest {

    @Test
    fun failedUploadLeavesTheRowRetryable() {
        val viewModel = UploadViewModel2()
        // A row with no recording file: the upload fails at once, without a request.
        val task = UploadTask(name = "intro")
        runBlocking { withTimeout(10_000) { viewModel.upload(task) } }
        assertEquals(UploadTask.Status.UPLOAD_FAIL, task.status)
    }
}
