/*
 * Shows a payment order's amount and a vertical list of pay options, filled from a cached channel
 * config or from a network request. onViewCreated binds the text view and the list, and Android
 * calls it before onActivityCreated. onActivityCreated then builds the CheckoutHandler, looks up
 * the order by orderId and loads the options. The handler holds the order and the option items,
 * and onDestroy passes teardown on to it.
 */
package app.pay.order;

import StringDecoder.StringDecoder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lite.vibe.app.R;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.util.GsonUtil;
import com.base.paysdk.pay.util.PayTracker;

import pay.ui.PayOptionAdapter;
import app.base.PayBaseActivity;
import payment.cache.PaymentCache;
import app.pay4.PayConfigResponse;
import app.pay3.PayManager;
import app.lifecycle.PayRouter;
import ui.BaseFragment;

public class PayOrderFragment extends BaseFragment implements PayOptionAdapter.PayOptionHost, PayListener<Object> {
    public CheckoutHandler presenter;
    public TextView statusText;
    public RecyclerView recyclerView;
    public PayOptionAdapter adapter;
    /**
     * Must be set before onActivityCreated runs; when it is empty, no order is looked up from
     * PayRouter.
     */
    public String orderId;

    /**
     * Stays null when the activity is not a PayBaseActivity, and the loading indicator is then not
     * shown.
     */
    public PayBaseActivity host;


    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof PayBaseActivity) {
            host = (PayBaseActivity) getActivity();
        }
        presenter = new CheckoutHandler(host, this);
        // Show the amount of the cached order, if there is one
        if (!TextUtils.isEmpty(orderId)) {
            PayOrder order = PayRouter.INSTANCE.getOrder(orderId);
            presenter.order = order;
            if (order != null) {
                // The handler's view is cast back to this fragment type to reach its status text
                // and string resources.
                PayListener view = presenter.view;
                if (view != null) {
                    PayOrderFragment page = (PayOrderFragment) view;
                    page.statusText.setText(page.getString(R.string.qw5, order.getPayAmount()));
                }
            }
        }
        // Shows the host's loading indicator before the options come from either the cache or the
        // request.
        PayListener listener = presenter.view;
        if (listener != null) {
            PayBaseActivity activity = ((PayOrderFragment) listener).host;
            if (activity != null) {
                activity.showLoading();
            }
        }
        // Use the cached channel config when it has enough entries, otherwise request it
        PayConfigResponse response;
        // Any exception thrown here, including one from reading the order's fields, leaves
        // response null, so the request branch runs.
        try {
            response = PayManager.loadCache(presenter.order.getMid(), presenter.order.getCountry(), presenter.order.getChannelId());
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        // Only more than two entries count as enough: three cached configs are reported to the
        // tracker and shown, while two or fewer send a fresh request.
        if (response != null && response.getConfigList() != null && response.getConfigList().size() > 2) {
            PayTracker.reportOrderTo(presenter.host, presenter.order, StringDecoder.decode("lhcda c :aoe") + GsonUtil.toJson(response));
            presenter.items = response.getConfigList();
            presenter.refreshItems();
        } else {
            // OrderLoadCallback refreshes the list on success and on error.
            // Signed with the secret base key, as SdkPayLauncher's request for the same config.
            PaymentCache.PaymentRequestFactory.create(presenter.host, presenter.order, false, new OrderLoadCallback(presenter)).execute();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.sp8, container, false);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // presenter is still null if the fragment is destroyed before onActivityCreated runs.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusText = view.findViewById(R.id.ox_);
        recyclerView = view.findViewById(R.id.oso);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);

        adapter = new PayOptionAdapter(getContext());
        // The adapter reports option events back through this fragment as its PayOptionHost.
        adapter.host = this;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

}
