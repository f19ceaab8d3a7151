package app.team

import app.api2.ApiResponse
import app.chat.group.BizGroupInfo
import app.chat.group.GroupInfo
import app.chat.group.GroupInfoList
import app.chat.group.ScanRequest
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
 * The group cache's load: it asks the group calls, which the application hands out
 * (app.rpc.AfterCallAction), for the groups of the numeric ids and keeps each group the server
 * sends. The app's transport has no server settings here: the test's answers as the server does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class TeamLoadJobTest {

    @After
    fun tearDown() {
        TeamCache.teamMap.value.clear()
        ServiceLocator.unregister(Transport::class.java)
        ShadowMMKV.reset()
    }

    @Test
    fun groupsOfTheNumericIdsAreFetchedAndKept() {
        val sent = GroupInfoList(listOf(BizGroupInfo(group_info = GroupInfo(group_id = 42L, name = "Friday"))))
        val server = AnsweringTransport { ApiResponse(status = 200, responseBody = GroupInfoList.ADAPTER.encode(sent)) }
        ServiceLocator.register(Transport::class.java, server.transport)

        val teams = runBlocking { withTimeout(10_000) { TeamCache.loadTeams(arrayListOf("42", "not-a-group")) } }

        assertEquals(listOf(42L), ScanRequest.ADAPTER.decode(server.bodies.single()!!).group_ids)
        assertEquals("Friday", teams["42"]!!.name)
        assertEquals("Friday", TeamCache.teamMap.value["42"]!!.name)
    }
}
