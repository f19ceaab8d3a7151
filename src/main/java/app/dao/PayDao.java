package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.pay.PayInfo;

/**
 * Each method takes a continuation last and returns Object.
 */
public interface PayDao {
   Object findPayJson(String key, PayJsonContinuation continuation);

   Object insertPay(PayInfo info, PayInsertContinuation continuation);
}
