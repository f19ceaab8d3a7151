/*
 * Builds the checkout screen's list of payment options and, when a primary channel is enabled,
 * tries to resume the payment method the user saved last time. refreshItems sorts the raw channel
 * list and puts net-banking and some other channel types into filteredItems. Along the way it
 * records wallet and primary flags and, for UPI, wallet and simple-pay channels, calls bmq.mq or
 * PayManager.clearTasks. It then copies the enabled options into the fragment's adapter and may
 * preload one wallet. Next it reads saved preferences to start a wallet payment, send an order
 * query, or fall back to onPaymentStart. order and items must be set before refreshItems runs, and
 * onDestroy clears host and view, which turns off the UI and resume steps.
 */
package app.pay.order;

import StringDecoder.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.compose.foundation.lazy.layout.bmq;

import app.base.PayBaseActivity;
import payment.channel2.Channel2;
import app.core.DeviceInfo2;
import app.core.Logger;
import app.core.Prefs;
import app.dispatch2.ActivityHost;
import app.lifecycle.PaySdkContext;
import app.sdk.SdkFlags;
import app.pay3.PayManager;
import app.pay4.PayConfigResponse;
import com.base.paysdk.pay.model.PayChannel;
import com.base.paysdk.pay.model.PayGroup;
import com.base.paysdk.pay.model.PayOptionKey;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.util.ChannelQueryCallback;
import com.base.paysdk.pay.util.ExitCallback;
import com.base.paysdk.pay.util.OrderQueryCallback;
import com.base.paysdk.pay.util.PayInitHelper;
import com.base.paysdk.pay.util.PaySdkLoader;
import app.ads.cache.ApiRequest;
import app.order.OrderQueryRequest;
import pay.net.RequestParams;
import payment.cache.JsonCache;
import payment.cache.ResponseCache;
import pay.ui.PayOptionAdapter;
import ui.DestroyListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public final class CheckoutHandler
implements DestroyListener
{
    public static final Logger.LogTag logger = new Logger.LogTag(StringDecoder.decode("PeaaianNviyMt"));
    /**
     * Order being paid. When it is null, wallet and simple-pay channels skip clearTasks,
     * net-banking channels are left out of the list, and the saved-method step does not run.
     */
    public PayOrder order;
    /**
     * Raw channel list. refreshItems sorts it in place, so whoever shares this list sees the new
     * order. When it is null or empty, filteredItems is not cleared and keeps its entries from the
     * previous call.
     */
    public List<PayChannel> items;
    /**
     * Channels picked for display. The same instance is reused across calls and is cleared only
     * when items has entries.
     */
    public final ArrayList<PayChannel> filteredItems = new ArrayList<>();
    /**
     * Priority of the enabled type-5 channel whose code matches the preloaded wallet code, with -1
     * meaning none was seen. refreshItems never resets it, so a value found once stays set on
     * later calls.
     */
    public int walletId = -1;
    /**
     * Only ever set to true, because the branch that sets it runs only for enabled channels. It
     * gates the wallet preload and the direct wallet payment in the resume step.
     */
    public boolean walletSelected = false;
    /**
     * Priority of the enabled type-0 channel. If there are several, the last one in sorted order
     * wins.
     */
    public int primaryId = -1;
    /**
     * Once true it stays true, because nothing here sets it back to false. When true, refreshItems
     * tries to resume the saved payment method.
     */
    public boolean primaryEnabled = false;
    /**
     * Activity reference. It is nulled in onDestroy, and the UPI branch passes it to bmq.mq.
     */
    public ActivityHost host;
    /**
     * Listener that refreshItems casts to PayOrderFragment to reach the adapter, the list view and
     * the host. When it is null, the UI update and the resume step are skipped.
     */
    public PayListener view;
    /**
     * Application context, taken once so it does not depend on the activity's lifetime. onDestroy
     * does not clear it.
     */
    public final Context appContext;

    /**
     * The listener must actually be a PayOrderFragment, because refreshItems casts it to that
     * type. Any other implementation fails with ClassCastException.
     */
    public CheckoutHandler(PayBaseActivity activity, PayListener listener)
    {
        this.host = activity;
        this.view = listener;
        appContext = activity.getApplicationContext();
    }

    @Override
    public final void onDestroy()
    {
        // Dropping both references means a later refreshItems skips the whole update block and the
        // final visibility step.
        this.host = null;
        this.view = null;
    }

    public final void refreshItems()
    {
        List<PayChannel> items = this.items;
        ArrayList<PayChannel> filteredItems = this.filteredItems;
        // Skipping this block leaves filteredItems as it was, so the adapter is refilled from the
        // previous result.
        if (items != null && items.size() != 0)
        {
            filteredItems.clear();
            List<PayChannel> sortedItems = this.items;
            // Sorts by PayChannel's natural ordering. Later assignments in this loop therefore let
            // the last channel in that order win.
            Collections.sort(sortedItems);
            for (PayChannel channel : sortedItems)
            {
                int enable = channel.enable;
                // Disabled channels are ignored completely: they are not listed, not recorded, and
                // trigger no clearing.
                if (enable == 1)
                {
                    int type = channel.type;
                    if (type == 0)
                    {
                        // At this point enable is already 1, so primaryEnabled becomes true
                        // whenever an enabled type-0 channel exists.
                        this.primaryId = channel.priority;
                        this.primaryEnabled = enable == 1;
                    }
                    else if (type == 3)
                    {
                        PayOrder order = this.order;
                        // UPI channel. The pay type resolves to null without an order, and it goes
                        // to bmq.mq together with the host. The channel itself is not added to the
                        // displayed list.
                        String payType = order != null ? order.resolvePayType(PayGroup.UPI, null) : null;
                        bmq.mq(this.host, payType);
                    }
                    else if ((type == 5) && (StringDecoder.decode("1090").equals(channel.code)))
                    {
                        // The first type-5 branch matches one specific wallet code. Its priority
                        // becomes walletId, which later triggers the preload.
                        this.walletId = channel.priority;
                        this.walletSelected = channel.enable == 1;
                    }
                    else if ((channel.type == 5) && (StringDecoder.decode("1060").equals(channel.code)))
                    {
                        if (this.order == null) {
                            // With no order there is no pay type to resolve, so the loop moves on
                            // to the next channel.
                            continue;
                        }
                        PayGroup group = PayGroup.WALLETS;
                        // Clears PayManager tasks for this wallet's resolved pay type, group and
                        // code.
                        PayManager.clearTasks(this.order.resolvePayType(group, channel.code), group, channel.code);
                    }
                    else if (channel.type == 5)
                    {
                        if (this.order == null) {
                            continue;
                        }
                        PayGroup group = PayGroup.WALLETS;
                        // Handles every other type-5 code. It makes the same clearTasks call as
                        // the branch above.
                        PayManager.clearTasks(this.order.resolvePayType(group, channel.code), group, channel.code);
                    }
                    else if (channel.type == 7)
                    {
                        PayOrder order = this.order;
                        // Net-banking channel. It is listed only if the order maps (NET_BANKING,
                        // code) to a non-empty pay type, so with no order, or an unmapped code, it
                        // is left out.
                        if (order != null)
                        {
                            PayGroup group = PayGroup.NET_BANKING;
                            String code = channel.code;
                            int zeroCode = PayManager.ZERO_CODE;
                            if (!TextUtils.isEmpty(order.getPayTypeFor(new PayOptionKey(group, code)))) {
                                filteredItems.add(channel);
                            }
                        }
                    }
                    else if ((channel.type != 1) && (channel.type != 9) && (channel.type != 4) && (channel.type != 6) && (channel.type != 8))
                    {
                        // This branch gets every type other than 0, 1, 3, 4, 5, 6, 7, 8 and 9.
                        // Only type 10 acts, clearing simple-pay tasks. Types such as 2 or 11 are
                        // dropped.
                        if (channel.type == 10)
                        {
                            if (this.order == null) {
                                continue;
                            }
                            PayGroup group = PayGroup.SimplePay;
                            PayManager.clearTasks(this.order.resolvePayType(group, channel.code), group, channel.code);
                        }
                    }
                    else {
                        // Types 1, 4, 6, 8 and 9 are always listed, with no check against the
                        // order.
                        filteredItems.add(channel);
                    }
                }
            }
        }
        // The labeled block lets the resume paths break out as soon as a request is started. They
        // then skip the fallback calls and go straight to the final visibility step.
        update:
        {
            if (this.view != null)
            {
                // Builds new PayChannel objects for the adapter and copies each field over, so the
                // adapter never holds the filteredItems instances.
                ArrayList<PayChannel> options = new ArrayList<>();
                for (PayChannel channel : filteredItems)
                {
                    int enable = channel.enable;
                    // Filters again on enable, because filteredItems may still hold entries from
                    // an earlier call when items was empty.
                    if (enable == 1)
                    {
                        PayChannel.Builder builder = new PayChannel.Builder(channel.type, channel.name);
                        builder.icon = channel.icon;
                        builder.iconDrawable = channel.iconDrawable;
                        builder.priority = channel.priority;
                        builder.code = channel.code;
                        builder.state = channel.state;
                        builder.enable = enable;
                        builder.sdkPayType = channel.sdkPayType;
                        builder.pMidGroup = channel.pMidGroup;
                        options.add(builder.build());
                    }
                }
                PayOptionAdapter adapter = ((PayOrderFragment) this.view).adapter;
                if (adapter != null)
                {
                    // The adapter's backing list is cleared and refilled in place, then
                    // notifyDataSetChanged redraws every row.
                    ArrayList adapterOptions = adapter.options;
                    adapterOptions.clear();
                    adapterOptions.addAll(options);
                    adapter.notifyDataSetChanged();
                }
                Context context = this.appContext;
                // Preloads the specific wallet only when an enabled channel with that code was
                // seen and an order exists. Failures go to PayErrorHandler.
                if ((context != null) && (this.walletId != -1))
                {
                    PayOrder order = this.order;
                    if ((order != null) && (this.walletSelected))
                    {
                        PayGroup group = PayGroup.WALLETS;
                        PaySdkLoader.loadPayment(context, order.resolvePayType(group, StringDecoder.decode("1090")), group, StringDecoder.decode("1090"), new PayErrorHandler());
                    }
                }
                if (this.primaryEnabled)
                {
                    PayOrder order = this.order;
                    if (order != null)
                    {
                        // Local copy read inside the config loop, where it decides between a
                        // direct SDK payment and an order query.
                        boolean walletSelected = this.walletSelected;
                        PayResultHandler resultHandler = new PayResultHandler(this);
                        Application application = PaySdkContext.getApplication();
                        // Saved group read from preferences. A missing value falls back to
                        // PayGroup.NULL's key, which leads to the final else and onPaymentStart.
                        PayGroup savedGroup = PayGroup.fromKey(Prefs.getStringPref(application,
                                StringDecoder.decode("hatrOopPnnytsyeoimit"), PayGroup.NULL.key));
                        String savedPayType = Prefs.getStringPref(application, StringDecoder.decode("hatpyyrPysiToe"), null);
                        PayConfigResponse config;
                        // If loading the cached configuration throws, config becomes null. The
                        // wallet path then finds no match and calls onPaymentStart, and
                        // hasEnabledMethod receives null.
                        try {
                            config = PayManager.loadCache(order.getMerchantId(), order.getRegion(), order.getChannelInfo());
                        } catch (Exception e) {
                            e.printStackTrace();
                            config = null;
                        }
                        // Wallets and net banking both need the saved name, code and icon, so they
                        // share this restore path.
                        if (savedGroup == PayGroup.WALLETS || savedGroup == PayGroup.NET_BANKING)
                        {
                            String savedName = Prefs.getStringPref(application, StringDecoder.decode("hayrNetsmoi"), null);
                            String savedCode = Prefs.getStringPref(application, StringDecoder.decode("hoyrCetsdoi"), null);
                            String savedIcon = Prefs.getStringPref(application, StringDecoder.decode("hcyrIntsooi"), null);
                            // The saved pay type must equal the type the current order resolves
                            // for the saved group and code. Otherwise a method saved under another
                            // configuration could be reused.
                            String payType = order.resolvePayType(savedGroup, savedCode);
                            if (!TextUtils.isEmpty(savedName) && !TextUtils.isEmpty(savedIcon) && !TextUtils.isEmpty(payType)
                                    && TextUtils.equals(savedPayType, payType))
                            {
                                // Channel type 7 for net banking and 5 for wallets, the same type
                                // numbers refreshItems uses.
                                PayChannel.Builder builder = new PayChannel.Builder(savedGroup == PayGroup.NET_BANKING ? 7 : 5, savedName);
                                builder.code = savedCode;
                                builder.enable = 1;
                                builder.icon = savedIcon;
                                PayChannel savedChannel = builder.build();
                                Logger.LogTag logTag = PayInitHelper.log;
                                if (savedGroup == PayGroup.WALLETS)
                                {
                                    if (config != null && config.getConfigList() != null)
                                    {
                                        // The first config entry that is enabled and has the saved
                                        // code decides the action. Entries with an empty or
                                        // different code are skipped.
                                        for (PayChannel configChannel : config.getConfigList())
                                        {
                                            if (TextUtils.isEmpty(configChannel.code) || !configChannel.code.equals(savedCode) || configChannel.enable != 1) {
                                                continue;
                                            }
                                            Logger.logDebug(logTag, StringDecoder.decode("clel:tcosaWeceh kd") + savedChannel.code);
                                            // For the preloaded wallet code, when walletSelected
                                            // is true, payment starts through the SDK with
                                            // ExitCallback and the rest of the block is skipped.
                                            if (StringDecoder.decode("1090").equals(savedChannel.code) && walletSelected)
                                            {
                                                PaySdkLoader.loadPayment(application.getApplicationContext(), savedPayType,
                                                        PayGroup.WALLETS, StringDecoder.decode("1090"),
                                                        new ExitCallback(application, resultHandler));
                                                break update;
                                            }
                                            Context applicationContext = application.getApplicationContext();
                                            boolean sandbox = SdkFlags.sandbox;
                                            OrderQueryCallback queryCallback = new OrderQueryCallback(application,
                                                    savedChannel, resultHandler, savedPayType);
                                            // Any other matching wallet is handled with an order
                                            // query, built from the order fields and answered
                                            // through OrderQueryCallback.
                                            RequestParams request = new RequestParams<>();
                                            String path = OrderQueryRequest.QUERY_PATH;
                                            // Only the base URL depends on the sandbox flag. The
                                            // path is the same in both cases.
                                            if (sandbox) {
                                                request.baseUrl = ApiRequest.TEST_BASE_URL;
                                                request.path = path;
                                            } else {
                                                request.baseUrl = ApiRequest.BASE_URL;
                                                request.path = path;
                                            }
                                            request.userId = order.getUserId();
                                            request.listener = queryCallback;
                                            // TreeMap keeps the request fields sorted by key. The
                                            // first seven fields are always put in, even when an
                                            // order getter returns null.
                                            TreeMap<String, String> map = new TreeMap<>();
                                            map.put(StringDecoder.decode("guopr"), StringDecoder.decode("wv_2lteasl"));
                                            map.put(StringDecoder.decode("mi_doed_rr"), order.getOrderNo());
                                            map.put(StringDecoder.decode("udi"), order.getUserId());
                                            map.put(StringDecoder.decode("pnutymaao_"), String.valueOf(order.getAmount()));
                                            map.put(StringDecoder.decode("c_allbklrcau"), order.getCallbackUrl());
                                            map.put(StringDecoder.decode("mdi"), order.getMerchantId());
                                            map.put(StringDecoder.decode("chcusemk"), order.getSign());
                                            // The optional fields below are added only when they
                                            // are non-empty.
                                            if (!TextUtils.isEmpty(order.getReturnUrl())) {
                                                map.put(StringDecoder.decode("rrultnre_u"), order.getReturnUrl());
                                            }
                                            if (!TextUtils.isEmpty(order.getNotifyUrl())) {
                                                map.put(StringDecoder.decode("unti"), order.getNotifyUrl());
                                            }
                                            if (!TextUtils.isEmpty(order.getPhone())) {
                                                map.put(StringDecoder.decode("pm_noeurenhb"), order.getPhone());
                                            }
                                            if (!TextUtils.isEmpty(order.getChannelInfo())) {
                                                map.put(StringDecoder.decode("ci_daenhln"), order.getChannelInfo());
                                                // Channel info is split on the decoded separator.
                                                // With separator S, "aSb" gives two parts that fill
                                                // both keys, while "aSbSc" puts only "a" under the
                                                // second key. Input made only of separators splits
                                                // into an empty array, so parts[0] throws
                                                // ArrayIndexOutOfBoundsException, which this catch
                                                // handles.
                                                if (order.getChannelInfo().contains(StringDecoder.decode(";"))) {
                                                    String[] parts = order.getChannelInfo().split(StringDecoder.decode(";"));
                                                    try {
                                                        if (parts.length == 2) {
                                                            map.put(StringDecoder.decode("unelhrdiscen__a"), parts[0]);
                                                            map.put(StringDecoder.decode("an_ieahn_pplcd"), parts[1]);
                                                        } else {
                                                            map.put(StringDecoder.decode("an_ieahn_pplcd"), parts[0]);
                                                        }
                                                    } catch (IndexOutOfBoundsException e) {
                                                        e.printStackTrace();
                                                        String message = StringDecoder.decode("csdBntthiOnnnlopuIaue l Osdxef");
                                                        Logger.logError(ResponseCache.logger, message);
                                                    }
                                                }
                                            }
                                            if (!TextUtils.isEmpty(order.getProductName())) {
                                                map.put(StringDecoder.decode("omaed_rrne"), order.getProductName());
                                            }
                                            if (!TextUtils.isEmpty(order.getRegion())) {
                                                map.put(StringDecoder.decode("loaoicnt"), order.getRegion());
                                            }
                                            if (!TextUtils.isEmpty(order.getUserName())) {
                                                map.put(StringDecoder.decode("uesranem_"), order.getUserName());
                                            }
                                            if (!TextUtils.isEmpty(order.getEmail())) {
                                                map.put(StringDecoder.decode("eialm"), order.getEmail());
                                            }
                                            // The device id is sent only when one has been
                                            // captured.
                                            String deviceId = DeviceInfo2.deviceId;
                                            if (!TextUtils.isEmpty(deviceId)) {
                                                map.put(StringDecoder.decode("gadi"), deviceId);
                                            }
                                            request.fields = map;
                                            // Runs the query through ResponseCache with the query
                                            // path. queryCallback receives the outcome, and the
                                            // break jumps to the visibility step.
                                            new ResponseCache(applicationContext, request, path).execute();
                                            break update;
                                        }
                                    }
                                    // no enabled wallet in the config matches the saved one
                                    resultHandler.onPaymentStart();
                                }
                                else if (savedGroup == PayGroup.NET_BANKING)
                                {
                                    // Net banking resumes only if the config reports method 8 as
                                    // enabled. Otherwise the else branch starts the normal flow.
                                    if (PayInitHelper.hasEnabledMethod(config, 8))
                                    {
                                        // With no saved pay type there is nothing to resume, so
                                        // the normal payment flow starts.
                                        if (TextUtils.isEmpty(savedPayType)) {
                                            resultHandler.onPaymentStart();
                                        } else {
                                            // Looks up an existing PayManager task for the saved
                                            // pay type and resolves it when one exists.
                                            Channel2 payChannel = PayManager.findTask(savedPayType);
                                            if (payChannel != null) {
                                                payChannel.resolve();
                                            }
                                            if (TextUtils.isEmpty(null)) {
                                                resultHandler.onPaymentStart();
                                            } else {
                                                Logger.logDebug(logTag, StringDecoder.decode("cBckneic t:okngeeNdah") + savedChannel.code);
                                                Context applicationContext = application.getApplicationContext();
                                                boolean sandbox = SdkFlags.sandbox;
                                                ChannelQueryCallback queryCallback = new ChannelQueryCallback(application,
                                                        savedChannel, resultHandler, savedPayType);
                                                RequestParams request = new RequestParams<>();
                                                String path = OrderQueryRequest.QUERY_PATH;
                                                if (sandbox) {
                                                    request.baseUrl = ApiRequest.TEST_BASE_URL;
                                                    request.path = path;
                                                } else {
                                                    request.baseUrl = ApiRequest.BASE_URL;
                                                    request.path = path;
                                                }
                                                request.userId = order.getUserId();
                                                request.listener = queryCallback;
                                                TreeMap<String, String> map = new TreeMap<>();
                                                map.put(StringDecoder.decode("guopr"), null);
                                                map.put(StringDecoder.decode("mi_doed_rr"), order.getOrderNo());
                                                map.put(StringDecoder.decode("udi"), order.getUserId());
                                                map.put(StringDecoder.decode("pnutymaao_"), String.valueOf(order.getAmount()));
                                                map.put(StringDecoder.decode("c_allbklrcau"), order.getCallbackUrl());
                                                map.put(StringDecoder.decode("mdi"), order.getMerchantId());
                                                map.put(StringDecoder.decode("chcusemk"), order.getSign());
                                                if (!TextUtils.isEmpty(order.getReturnUrl())) {
                                                    map.put(StringDecoder.decode("rrultnre_u"), order.getReturnUrl());
                                                }
                                                if (!TextUtils.isEmpty(order.getNotifyUrl())) {
                                                    map.put(StringDecoder.decode("unti"), order.getNotifyUrl());
                                                }
                                                if (!TextUtils.isEmpty(order.getPhone())) {
                                                    map.put(StringDecoder.decode("pm_noeurenhb"), order.getPhone());
                                                }
                                                if (!TextUtils.isEmpty(order.getChannelInfo())) {
                                                    map.put(StringDecoder.decode("ci_daenhln"), order.getChannelInfo());
                                                    if (order.getChannelInfo().contains(StringDecoder.decode(";"))) {
                                                        String[] parts = order.getChannelInfo().split(StringDecoder.decode(";"));
                                                        try {
                                                            if (parts.length == 2) {
                                                                map.put(StringDecoder.decode("unelhrdiscen__a"), parts[0]);
                                                                map.put(StringDecoder.decode("an_ieahn_pplcd"), parts[1]);
                                                            } else {
                                                                map.put(StringDecoder.decode("an_ieahn_pplcd"), parts[0]);
                                                            }
                                                        } catch (IndexOutOfBoundsException e) {
                                                            e.printStackTrace();
                                                            String message = StringDecoder.decode("csdBntthiOnnnlopuIaue l Osdxef");
                                                            Logger.logError(JsonCache.logger, message);
                                                        }
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(order.getProductName())) {
                                                    map.put(StringDecoder.decode("omaed_rrne"), order.getProductName());
                                                }
                                                if (!TextUtils.isEmpty(order.getRegion())) {
                                                    map.put(StringDecoder.decode("loaoicnt"), order.getRegion());
                                                }
                                                if (!TextUtils.isEmpty(order.getUserName())) {
                                                    map.put(StringDecoder.decode("uesranem_"), order.getUserName());
                                                }
                                                if (!TextUtils.isEmpty(order.getEmail())) {
                                                    map.put(StringDecoder.decode("eialm"), order.getEmail());
                                                }
                                                String deviceId = DeviceInfo2.deviceId;
                                                if (!TextUtils.isEmpty(deviceId)) {
                                                    map.put(StringDecoder.decode("gadi"), deviceId);
                                                }
                                                request.fields = map;
                                                new JsonCache(applicationContext, request, null).execute();
                                            }
                                        }
                                    }
                                    else {
                                        // The config lacks method 8, whether because config is
                                        // null or the method is disabled, so the normal payment
                                        // flow starts.
                                        resultHandler.onPaymentStart();
                                    }
                                }
                                else {
                                    resultHandler.onPaymentStart();
                                }
                            }
                            else {
                                // Reached when the saved name, icon or resolved pay type is empty,
                                // or the saved and current pay types differ.
                                resultHandler.onPaymentStart();
                            }
                        }
                        else if (savedGroup == PayGroup.UPI)
                        {
                            // UPI resumes only if the config reports method 4 as enabled.
                            if (!PayInitHelper.hasEnabledMethod(config, 4)) {
                                resultHandler.onPaymentStart();
                            } else {
                                // A saved UPI entry must exist, and the order's UPI pay type must
                                // match the saved pay type, before anything is resumed.
                                String savedUpiEntry = Prefs.getStringPref(application, StringDecoder.decode("hloinettCysir"), null);
                                String upiPayType = order.resolvePayType(PayGroup.UPI, null);
                                if (TextUtils.isEmpty(savedUpiEntry) || TextUtils.isEmpty(upiPayType) || !TextUtils.equals(upiPayType, savedPayType)) {
                                    resultHandler.onPaymentStart();
                                } else {
                                    // A match only adds the bmq.mq call. onPaymentStart runs in
                                    // both branches.
                                    bmq.mq(application, savedPayType);
                                    resultHandler.onPaymentStart();
                                }
                            }
                        }
                        else {
                            // Any other saved group, including the default from a missing
                            // preference, starts the normal payment flow.
                            resultHandler.onPaymentStart();
                        }
                    }
                }
            }
        }
        // Runs after the update block however it ended, including the early breaks, as long as the
        // view is still attached.
        PayListener view = this.view;
        if (view != null)
        {
            View recyclerView = ((PayOrderFragment) view).recyclerView;
            if (recyclerView != null) {
                // 0 is View.VISIBLE, so the option list is shown even when it is empty.
                recyclerView.setVisibility(0);
            }
            PayBaseActivity host = ((PayOrderFragment) this.view).host;
            if (host != null)
            {
                // Hides the loading indicator on the fragment's host activity, if it has one.
                host.hideLoading();
            }
        }
    }
}
