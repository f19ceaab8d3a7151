package app.viewmodel

import app.api2.ApiResponse
import app.coupon.Coupon
import app.coupon.CouponDetailGroups
import app.service.ServiceLocator
import com.prirerex.lite.vibe.app.ShadowMMKV
import kotlinx.coroutines.CoroutineScope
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
 * The coupon tab's load: it asks the coupon RPC, which the application hands out itself
 * (app.coupon2.ExtendedLoader), for the user's coupon groups and fills the tab's three lists. The
 * app's transport has no server settings here: the test's answers as the server does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class CouponLoadJobTest {

    @After
    fun tearDown() {
        ServiceLocator.unregister(Transport::class.java)
        ShadowMMKV.reset()
    }

    @Test
    fun couponGroupsOfTheServerFillTheTabsLists() {
        val groups = CouponDetailGroups(
            unusedCouponDetailList = listOf(Coupon(coupon_id = "c1"), Coupon(coupon_id = "c2")),
            usedDetailList = listOf(Coupon(coupon_id = "c3")),
            expireDetailList = emptyList()
        )
        ServiceLocator.register(Transport::class.java,
            AnsweringTransport { ApiResponse(status = 200, responseBody = CouponDetailGroups.ADAPTER.encode(groups)) }.transport)
        val tab = CouponViewModel()

        @Suppress("UNCHECKED_CAST")
        val load = CouponLoadBlock(tab, null) as suspend CoroutineScope.() -> Unit
        runBlocking { withTimeout(10_000) { load() } }

        assertEquals(listOf("c1", "c2"), tab.coupons.current()!!.map { it.couponId })
        assertEquals(listOf("c3"), tab.availableCoupons.current()!!.map { it.couponId })
        assertEquals(emptyList<Any>(), tab.usedCoupons.current())
    }
}
