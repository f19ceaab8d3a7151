/*
 * Gson TypeToken subclass that keeps the generic type List<Object> available at runtime for
 * deserialization.
 */
package com.prirerex.pay3.spay.subscription;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SubscriptionInfoRepository$dataType$1
    extends TypeToken<List<Object>> {

}
