/*
 * Starts the payment flow for one tapped channel. A click is ignored when the adapter's host is
 * unset, when it comes too fast, or when the checkout presenter, its host or its order is missing.
 * Otherwise the channel type picks the action: types 10, 3, 5 and 7 attach a PayTask built from
 * the channel's fields together with a follow-up task bound to the handler. Types 4, 6, 8 and 9
 * open a screen for the order and record the channel through PayTracker. Any other type does
 * nothing.
 */
package pay.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.core.AppUtils;
import app.core.Logger;
import app.dispatch2.ActivityHost;
import app.pay.img.order.OrderPayActivity;
import app.pay.img.status.PayStatusActivity;
import app.pay.ui.screens.img.waiting.PayWaitActivity;
import app.pay.ui.screens.img.altwaiting.AltWaitActivity;
import app.pay.order.CancelTask;
import app.pay.order.CheckoutHandler;
import app.pay.order.DismissTask;
import app.pay.order.PayOrderFragment;
import app.pay.order.ReloadTask;
import StringDecoder.StringDecoder;

import com.base.paysdk.pay.model.PayChannel;
import com.base.paysdk.pay.model.PayGroup;
import com.base.paysdk.pay.util.PayTracker;

import payment.task.PayTask;

public final class PayOptionClickListener implements View.OnClickListener
{
    public final PayOptionAdapter adapter;
    public final PayChannel option;

    public PayOptionClickListener(PayOptionAdapter adapter, PayChannel channel,
        int index)
    {
        this.adapter = adapter;
        this.option = channel;
    }

    @Override
    public final void onClick(View v)
    {
        final PayOptionAdapter adapter = this.adapter;
        if (adapter.host == null || AppUtils.isFastClick())
            return;

        // The host must be a PayOrderFragment; its presenter holds the activity host and the order
        // that every branch needs.
        final CheckoutHandler handler = ((PayOrderFragment) adapter.host).presenter;
        if (handler == null)
            return;

        final PayChannel option = this.option;
        if (option == null)
        {
            return;
        }

        Logger.logDebug(CheckoutHandler.logger, StringDecoder.decode("oien k:tlCIcm") + option.type);
        // When the presenter has no host or no order, the click is logged and dropped.
        if (handler.host == null || handler.order == null)
        {
            Logger.logDebug(CheckoutHandler.logger, StringDecoder.decode("oirl:ktr CmcrIneeo") + handler.host + StringDecoder.decode(", ") + handler.order);
            return;
        }

        final String orderId = handler.order.getOrderId();
        switch (option.type)
        {
            default:
            {
                break;
            }

            case 10:
            {
                Logger.logDebug(CheckoutHandler.logger, StringDecoder.decode("cheomtt klyancreip "));
                // Type 10 runs a simple pay task for the order, finished with a DismissTask; it is
                // skipped when the order id is empty.
                if (!TextUtils.isEmpty(orderId))
                {
                    new PayTask.SimplePayTask().attach(orderId, new DismissTask(handler), handler.host);
                }

                break;
            }

            case 3:
            {
                // Type 3 needs both an order id and a channel code; the code becomes the trade
                // number, and a ReloadTask is attached.
                if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(option.code))
                {
                    PayTask.UpiPayTask.UpiPayTaskBuilder builder = new PayTask.UpiPayTask.UpiPayTaskBuilder();
                    builder.tradeNo = option.code;
                    builder.params = PayTracker.PayChannel.ChannelKind.CARD;
                    builder.build().attach(orderId, new ReloadTask(handler), handler.host);
                }

                break;
            }

            case 8:
            {
                // Types 8 and 9 open their screen and record the channel even when the order id is
                // empty.
                PayStatusActivity.start(handler.host, orderId);
                PayTracker.handleOrderCallback(handler.host, orderId, PayTracker.ChannelId.NET_BANKING);

                break;
            }

            case 9:
            {
                OrderPayActivity.launch(handler.host, orderId);
                PayTracker.handleOrderCallback(handler.host, orderId, PayTracker.ChannelId.CASH);

                break;
            }

            case 4:
            {
                if (!TextUtils.isEmpty(orderId))
                {
                    ActivityHost host = handler.host;
                    if (!TextUtils.isEmpty(orderId) && host != null)
                    {
                        Intent intent = new Intent(host, PayWaitActivity.class);
                        intent.putExtra(StringDecoder.decode("orderId"), orderId);
                        // Request code 10004 marks this screen's result when it returns to the
                        // host; type 6 uses 10002.
                        host.startActivityForResult(intent, 10004);
                    }
                }

                // The UPI event is recorded even when no screen was started.
                PayTracker.handleOrderCallback(handler.host, orderId, PayTracker.ChannelId.UPI);

                break;
            }

            case 5:
            case 7:
            {
                if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(option.code))
                {
                    PayTask.GenericPayTask.GenericPayTaskBuilder builder = new PayTask.GenericPayTask.GenericPayTaskBuilder();
                    // Types 5 and 7 reuse the channel's name, code and icon as the app id, trade
                    // number and callback URL. Type 5 is sent as a wallet payment and type 7 as
                    // net banking, both with a CancelTask attached.
                    builder.appId = option.name;
                    builder.tradeNo = option.code;
                    builder.callbackUrl = option.icon;
                    builder.params = PayTracker.PayChannel.ChannelKind.CARD;
                    builder.payType = (option.type == 5 ? PayGroup.WALLETS : PayGroup.NET_BANKING);

                    builder.build().attach(orderId, new CancelTask(handler), handler.host);
                }

                break;
            }

            case 6:
            {
                ActivityHost host = handler.host;
                if (!TextUtils.isEmpty(orderId) && host != null)
                {
                    Intent intent = new Intent(host, AltWaitActivity.class);
                    intent.putExtra(StringDecoder.decode("orderId"), orderId);
                    // Type 6 follows type 4 but opens AltWaitActivity with request code 10002, and
                    // records the wallet channel whether or not the screen started.
                    host.startActivityForResult(intent, 10002);
                }
                PayTracker.handleOrderCallback(handler.host, orderId, PayTracker.ChannelId.WALLETS);

                break;
            }
        }

    }
}
