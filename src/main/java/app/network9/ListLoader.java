/*
 * Loads a CurrencyAmount list for the given currency types, delivering a Result2 through the
 * continuation.
 */
package app.network9;

import kotlin.coroutines.Continuation;

import app.country2.CurrencyAmount;
import app.country2.CurrencyType;

import app.core3.Result2;

import java.util.List;

public interface ListLoader {
    Object loadList(List<? extends CurrencyType> input, Continuation<? super Result2<? extends List<CurrencyAmount>>> continuation);
}
