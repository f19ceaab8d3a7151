/*
 * Connects the web payment flow to the gateway interface. It handles only the DalroRen option and
 * gives each createHandler call a new DalroRenHandler. It needs no setup, so isReady is always
 * true and setup runs the task at once. isAvailable and startTran always return false, and
 * getToken and getPermissions return null.
 */
package app.dalroren;

import app.data.Task2;
import app.payment.gateway.PaymentGateway;
import app.payment.handler.TranHandler;
import app.payment.tran.TranController;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.content.ContextWrapper;

import com.renvero.yapsdk.yap.model.TranOption;

/**
 * Web方式交易。
 */
public final class DalroRenStrategy
    implements PaymentGateway
{

    @Override
    public final String getSdkName()
    {
        return StringDecoder.decode("wbaeyp");
    }

    @Override
    public final void init()
    {
    }

    @Override
    public final boolean isReady()
    {
        return true;
    }

    @Override
    public final boolean supports(TranOption option)
    {
        // This strategy handles the DalroRen option and no other.
        return option == TranOption.DalroRen;
    }

    @Override
    public final void setup(Task2 task)
    {
        // The task runs synchronously on the calling thread.
        task.run();
    }

    @Override
    public final String getToken()
    {
        return null;
    }

    @Override
    public final TranHandler createHandler(Activity activity, TranController.PaymentErrorCallback notifier)
    {
        // Each call builds a new handler with no state. The order must go through processOrder on
        // that same instance before processSimple can open the page.
        return new DalroRenHandler(activity, notifier);
    }

    @Override
    public final boolean isAvailable()
    {
        return false;
    }

    @Override
    public final boolean startTran(TranOption option, String bizKey)
    {
        return false;
    }

    @Override
    public final String[] getPermissions(ContextWrapper context)
    {
        return null;
    }
}
