package com.prirerex.lite.vibe.app.lib_commons.helper

import app.api2.ApiResponse
import app.gift.ResourceInfo2
import app.gift.ResourceItemList
import app.gift.VersionInfo
import app.service.ServiceLocator
import com.prirerex.lite.vibe.app.ShadowMMKV
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import transport.api.AnsweringTransport
import transport.api.Transport

/**
 * The app's resource labels: the refresh sends the stored version to the resource stream, which the
 * application hands out itself (app.accounts.StreamProvider), and publishes the labels of a newer
 * list by name. The app's transport has no server settings here: the test's answers as the server does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class ResourceLabelsJobTest {

    @After
    fun tearDown() {
        AppResourceUtils.resourceMapFlow.value = null
        ServiceLocator.unregister(Transport::class.java)
        ShadowMMKV.reset()
    }

    @Test
    fun newerResourceListIsPublishedByName() {
        val sent = ResourceItemList(listOf(ResourceInfo2(resKey = "gift_bg", resUrl = "https://cdn.example/gift_bg.png")), 7L)
        val server = AnsweringTransport { ApiResponse(status = 200, responseBody = ResourceItemList.ADAPTER.encode(sent)) }
        ServiceLocator.register(Transport::class.java, server.transport)

        runBlocking { withTimeout(10_000) { AppResourceUtils.INSTANCE.refreshResourceMap() } }

        assertEquals("no version stored yet", -1L, VersionInfo.ADAPTER.decode(server.bodies.single()!!).version)
        assertEquals("https://cdn.example/gift_bg.png", AppResourceUtils.resourceMapFlow.value!!["gift_bg"]!!.label)
    }
}
