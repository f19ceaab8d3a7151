package app.dao;

import android.os.CancellationSignal;

import app.dispatch2.ConfigHelpers;

import com.prirerex.lite.vibe.app.lib_commons.model.pay.PayInfo;

public final class PayDaoImpl implements PayDao {
   public final eTS.GO db;
   public final PayInsertAdapter insertAdapter;

   public PayDaoImpl(eTS.GO database) {
      this.db = database;
      this.insertAdapter = new PayInsertAdapter(database, 1);
   }

   @Override
   public final Object insertPay(PayInfo info, PayInsertContinuation continuation) {
      return C1K.L.p3(this.db, new PayInsertTransaction(this, info), continuation);
   }

   @Override
   public final Object findPayJson(String key, PayJsonContinuation continuation) {
      // The single placeholder gets the key; null goes to aIW. Reading the row and releasing the
      // query happen in PayJsonQuery.
      eTS.aas queryCallable = ConfigHelpers.buildEntry("saf_etmcoahatpooyiy r?erw  yaempli=s _ejgp1l f_  nint", "saf_etmcoahatpooyiy r?erw  yaempli=s _ejgp1l f_  nint", 1);
      if (key == null) {
         queryCallable.aIW(1);
      } else {
         queryCallable.XT(1, key);
      }

      return C1K.L.vz(this.db, new CancellationSignal(), new PayJsonQuery(this, queryCallable), continuation);
   }
}
