package app.offline.sync

import app.callback5.CompletionCallback
import app.offline2.DownloadConfig
import app.offline2.OfflineResource
import com.prirerex.lite.vibe.app.ShadowMMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The SSR config sync: its request fails where the resource client is built (its response log
 * interceptor asks for a charset under a hidden name), so the sync ends in its error branch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class SsrSyncTest {

    @After
    fun tearDown() {
        ShadowMMKV.reset()
    }

    @Test
    fun aFailedSyncTellsItsCallbackOnce() {
        OfflineResource.listener = DownloadConfig("http://127.0.0.1:1/", "res", "ssr", "http://127.0.0.1:1/", "sync", "")
        var errors = 0
        var done = 0
        val callback = object : CompletionCallback {
            override fun onDone() {
                done++
            }

            override fun onError() {
                errors++
            }
        }

        runBlocking { SsrSync(false, callback).run() }

        assertEquals(1, errors)
        assertEquals(0, done)
    }
}
