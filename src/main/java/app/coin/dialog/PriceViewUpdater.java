/*
 * Coroutine body that LoadBlueDiamondPriceJob runs through withContext on the main dispatcher. It
 * scans a list of currency amounts and shows the blue-diamond amount in the given TextView. There
 * is no suspension point, so a single pass of invokeSuspend finishes the work.
 */
package app.coin.dialog;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import app.country2.CurrencyAmount;
import app.country2.CurrencyType;
import app.core4.Logger;
import app.ui12.ViewAndNetUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.widget.TextView;

import java.util.List;

public final class PriceViewUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextView $priceView;
    /**
     * The loaded amounts; entries of any other currency type are skipped.
     */
    public final List<CurrencyAmount> $prices;

    public PriceViewUpdater(List<CurrencyAmount> list, TextView textView, Continuation<? super PriceViewUpdater> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$prices = list;
        this.$priceView = textView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new PriceViewUpdater(this.$prices, this.$priceView, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PriceViewUpdater) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CurrencyType currencyType;
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // With several blue-diamond entries, each one overwrites the text, so the last one shows.
        // An empty list leaves the view unchanged.
        for (CurrencyAmount currencyAmount : this.$prices) {
            currencyType = currencyAmount.getCurrency_type();
            switch (currencyType) {
                case CURRENCY_TYPE_BLUE_DIAMOND: {
                    Logger logger = Logger.ErrorLogger;
                    // Each matching amount is also written to the error log before the view is
                    // updated.
                    Logger.error(StringDecoder.decode("PegamtFynra"), StringDecoder.decode("sDnuBnmwdnerotheuooi :lma atE") + currencyAmount.getAmount());
                    TextView textView = this.$priceView;
                    // A null view still gets the log entry but no text. The amount is shown
                    // through formatCompactCount rather than as raw digits.
                    if (textView != null) {
                        textView.setText(ViewAndNetUtil.formatCompactCount(currencyAmount.getAmount()));
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
