/*
 * Lazily loads a value from the host application and maps Coupon to CouponInfo.
 */
package app.coupon2

import com.prirerex.lib.appjoint.AppJoint
import app.analytics.AppHost
import app.offline.ResourceCache
import app.coupon.Coupon
import com.prirerex.lite.vibe.app.repository.repo.coupon.CouponInfo

object CouponMapper {
    /**
     * Java reads the Lazy holder itself as a static field and calls getValue() on it.
     */
    @JvmField
    val couponLazy = lazy {
        val obj = AppJoint.get(AppHost::class.java)
        ResourceCache.createWithApplication(obj.getApplication(), Loader::class.java).load()
    }


    /**
     * Arguments go in by position, so their order must match the constructor; the two times are
     * widened with toLong(), so 1700 becomes 1700L.
     */
    fun Coupon.toCouponInfo(): CouponInfo {
        return CouponInfo(
            coupon_id,
            coupon_name,
            coupon_description,
            valid_seconds,
            country_code,
            amount,
            currency,
            currency_symbol,
            unknownFields,
            create_time.toLong(),
            expire_time.toLong()
        )
    }
}
