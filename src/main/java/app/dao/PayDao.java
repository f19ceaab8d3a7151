/*
 * Declares coroutine-style storage of a PayInfo and lookup of a stored JSON string by key.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.pay.PayInfo;

public interface PayDao {
   Object findPayJson(String key, kotlin.coroutines.Continuation<? super String> continuation);

   Object insertPay(PayInfo info, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
