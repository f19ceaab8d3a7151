package FieldFormatter;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLoggerImpl;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.UUID;

/**
 * The app-events logger of the Facebook SDK (AppEventsLoggerImpl) under the name the purchase
 * tracker and the event builder call it by. The application id comes from the SDK's settings.
 */
public final class CallState {

    private final AppEventsLoggerImpl logger;

    public CallState(Context context) {
        this.logger = new AppEventsLoggerImpl(context, null, null);
    }

    public void logEvent(String name, Bundle params) {
        logger.logEvent(name, params);
    }

    /**
     * The purchase amount and currency, with the optional parameters; implicit marks a purchase
     * the SDK logged by itself. The operation id is not passed on (this SDK version has no such
     * argument).
     */
    public void logPurchase(BigDecimal amount, Currency currency, Bundle params, boolean implicit, UUID operationId) {
        logger.logPurchase(amount, currency, params, implicit);
    }
}
