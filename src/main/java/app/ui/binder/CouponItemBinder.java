/*
 * Binds coupon rows whose look and clickability depend on one selected flag that is fixed at
 * construction. When the flag is false, bind disables and recolours the row and hides the
 * remaining-time text. bind also wires click listeners on the row, the check icon and the action
 * button. The row and action-button listeners forward the coupon to onSelect only when the flag is
 * true. Remaining validity is shown in the largest non-zero unit, and the validity period is
 * formatted from second-based timestamps.
 */
package app.ui.binder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import StringDecoder.StringDecoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.core4.AppResources;
import app.dialog.internal.CountFormatter;
import app.dialog.internal.GameLobbyList;
import app.time.DateUtil;
import app.ui11.MenuClickListener;
import app.ui14.SingleLayoutAdapter;
import ComposeUtils.AppUtils;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.repository.repo.coupon.CouponInfo;

public final class CouponItemBinder extends SingleLayoutAdapter<CouponInfo> {
    public kotlin.jvm.functions.Function0<Unit> actionCallback;
    /**
     * Receives the clicked coupon from the row and action-button listeners; while it is null,
     * those clicks are ignored.
     */
    public Function1<? super CouponInfo, Unit> onSelect;
    /**
     * This is fixed for each adapter instance, so every row it binds shares the same enabled state
     * and colours.
     */
    public final boolean selected;

    @Override
    public final int getLayoutResId() {
        return R.layout.s6q;
    }

    public CouponItemBinder(boolean z) {
        super(null);
        selected = z;
    }

    @Override
    public final void bind(View view, Object o) {
        CouponInfo info = (CouponInfo) o;
        TextView nameView = (TextView) view.findViewById(R.id.dt4);
        ImageView checkView = (ImageView) view.findViewById(R.id.dt5);
        TextView remainingView = (TextView) view.findViewById(R.id.old);
        TextView periodView = (TextView) view.findViewById(R.id.hyo);
        TextView priceView = (TextView) view.findViewById(R.id.ddt);
        TextView actionView = (TextView) view.findViewById(R.id.h0o);
        boolean z = selected;
        view.setSelected(z);
        view.setEnabled(z);
        // Setting a new listener on every bind replaces the one left over from the previous coupon
        // this recycled view showed.
        view.setOnClickListener(new SelectClickListener(0, this, info));
        String couponName = info.getCouponName();
        if (couponName == null) {
            couponName = StringDecoder.decode("");
        }
        nameView.setText(couponName);
        nameView.setTextColor(z ? ContextCompat.getColor(view.getContext(), R.color.cgg) : ContextCompat.getColor(view.getContext(), R.color.cve));
        checkView.setImageResource(z ? R.mipmap.lcc : R.mipmap.lcj);
        checkView.setOnClickListener(new MenuClickListener(this, 1));
        int remainingSeconds = info.getValidSeconds();
        CountFormatter total = new CountFormatter<>(remainingSeconds, GameLobbyList.Second);
        CountFormatter days = AppUtils.scaleDimension(total, GameLobbyList.Day);
        CountFormatter hours = AppUtils.scaleDimension(total, GameLobbyList.Hour);
        CountFormatter minutes = AppUtils.scaleDimension(total, GameLobbyList.Minute);
        // Clamping only the minute count means a coupon with zero remaining seconds, whose day and
        // hour counts are also not positive, still reads as one minute rather than zero.
        if (minutes.count <= 0L) {
            minutes.count = 1L;
        }
        // Show the largest non-zero unit, at least one minute
        remainingView.setText(AppResources.getFormattedString(R.string.j72, days.count > 0L ? days.format() : hours.count > 0L ? hours.format() : minutes.format()));
        remainingView.setTextColor(z ? ContextCompat.getColor(view.getContext(), R.color.cuj) : ContextCompat.getColor(view.getContext(), R.color.cve));
        remainingView.setVisibility(z ? 0 : 8);
        long createTime = info.getCreateTime();
        long expireTime = info.getExpireTime();
        // Create and expire times are stored in seconds and are scaled to milliseconds before
        // formatting. Both ends use the same pattern and are joined by a hyphen.
        long millisPerSecond = 1000;
        periodView.setText(DateUtil.INSTANCE.format(createTime * millisPerSecond, StringDecoder.decode("ydy .mH.Md:yyHMm")) + "-"
                + DateUtil.INSTANCE.format(expireTime * millisPerSecond, StringDecoder.decode("ydy .mH.Md:yyHMm")));
        periodView.setTextColor(z ? ContextCompat.getColor(view.getContext(), R.color.cuj) : ContextCompat.getColor(view.getContext(), R.color.cve));
        priceView.setText(info.getDisplayPrice());
        actionView.setEnabled(z);
        // Mode 0 of ActionClickListener gives the action button the same guarded forwarding to
        // onSelect as the row click.
        actionView.setOnClickListener(new ActionClickListener(0, this, info));
    }
}
