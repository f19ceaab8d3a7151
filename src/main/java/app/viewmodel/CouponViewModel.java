/*
 * Holds the coupon screen state that CouponLoadBlock fills in. Its three observable CouponInfo
 * lists all start null until a load succeeds. selectedCoupons keeps insertion order and ignores
 * duplicates.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.callbacks2.ObservableData;

import com.prirerex.lite.vibe.app.repository.repo.coupon.CouponInfo;

import java.util.LinkedHashSet;
import java.util.List;

public final class CouponViewModel extends ViewModel {
    public final ObservableData<List<CouponInfo>> coupons = new ObservableData<>(null);

    public final ObservableData<List<CouponInfo>> availableCoupons = new ObservableData<>(null);

    public final ObservableData<List<CouponInfo>> usedCoupons = new ObservableData<>(null);

    public final LinkedHashSet selectedCoupons = new LinkedHashSet<>();
}
