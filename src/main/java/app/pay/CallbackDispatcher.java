/*
 * One object implements five listener interfaces, and each method casts the single stored target
 * to the type that its callback expects. The expected types are a DateTimePicker for value
 * changes, a PhoneBindActivity for country selection, a LiveChatFragment for refresh, an
 * AtomicReference for the future completer, and a PhotoWallFilterPanel for banner clicks. An
 * instance must therefore be registered only for the callback that matches its target; any other
 * callback fails with a ClassCastException.
 */
package app.pay;

import StringDecoder.StringDecoder;


import app.account.phonebind.PhoneBindActivity;

import android.view.View;
import android.widget.TextView;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerex.lite.vibe.app.lib_commons.model.Country;
import com.prirerex.lite.vibe.app.lib_commons.thirdlib.timepicker.DateTimePicker;
import com.prirerex.lite.vibe.app.lib_commons.thirdlib.timepicker.number_picker.NumberPicker;

import app.adapter.ContentAdapterBase;
import app.list.BagItemHolder;

import app.selnorel.PhotoWallFilterPanel;
import app.live5.LiveChatFragment;
import country.CountryListAdapter;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 通用回调适配器：按所包装的目标对象实现多个回调接口。
 */
public final class CallbackDispatcher implements CountryListAdapter.CountrySelectListener, CallbackToFutureAdapter.Resolver, ContentAdapterBase.BannerClickListener, NumberPicker.OnValueChangedListener, SwipeRefreshLayout.OnRefreshListener {

    public final Object target;

    public CallbackDispatcher(Object target) {
        this.target = target;
    }

    @Override
    public void onValueChanged() {
        DateTimePicker picker = (DateTimePicker) target;
        // The day picker's value is copied into the day field first, so that the range update and
        // the change notification both see the new day.
        picker.day = picker.dayPicker.getValue();
        picker.updateMonthAndDayRanges();
        picker.notifyDateChanged();
    }

    @Override
    public void onCountrySelected(Country country) {
        PhoneBindActivity self = (PhoneBindActivity) target;
        // The presenter is told of every selection, including a null one, but the views are only
        // updated for a non-null country.
        if (self.presenter != null) {
            self.presenter.onCountrySelected(country);
        }
        if (country != null) {
            TextView anchorView = self.countryAnchorView;
            if (anchorView == null) anchorView = null;
            anchorView.setText(country.getCode());
            TextView codeView = self.countryCodeView;
            if (codeView == null) codeView = null;
            // The country's mcc is formatted into the code view, and then the popup is dismissed
            // if one exists.
            codeView.setText(String.format(StringDecoder.decode("%s"), Arrays.copyOf(new Object[]{country.getMcc()}, 1)));
            if (self.countryPopup != null) {
                self.countryPopup.dismiss();
            }
        }
    }

    @Override
    public void onRefresh() {
        LiveChatFragment fragment = (LiveChatFragment) target;
        RecyclerView.Adapter adapter = fragment.recyclerView != null ? fragment.recyclerView.getAdapter() : null;
        // Refresh only when the list's adapter is a paged one; a missing list or any other
        // adapter makes this a no-op.
        BagItemHolder holder = adapter instanceof BagItemHolder ? (BagItemHolder) adapter : null;
        if (holder != null) {
            holder.refresh();
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        AtomicReference<CallbackToFutureAdapter.Completer> ref = (AtomicReference<CallbackToFutureAdapter.Completer>) target;
        // Stores the completer so that whoever owns the reference can complete the future later.
        // The returned string serves only as the future's debug label.
        ref.set(completer);
        return "startRecording";
    }

    @Override
    public void onBannerClick(ContentAdapterBase banner, View itemView, int position) {
        PhotoWallFilterPanel panel = (PhotoWallFilterPanel) target;
        String savedType = PhotoWallFilterPanel.savedType;
        // The clicked position is passed to onFilterSelected with the fixed first argument 3; the
        // banner and the item view are not used.
        panel.onFilterSelected(3, position);
    }

}
