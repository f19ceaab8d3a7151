/*
 * Holds the checked reply and order from DalroRenHandler, next to the inherited activity and
 * callback, for processSimple and startSession to read.
 */
package app.dalroren;

import app.device.Logger;
import app.tran.TranErrorNotifier;

import StringDecoder.StringDecoder;

import com.renvero.webyap.yap.network.WebOdrResponse;
import com.renvero.yapsdk.yap.model.TranOdr;

public final class DalroRenState
    extends TranErrorNotifier
{

    public static final Logger.LogTag LOGGER = new Logger.LogTag(StringDecoder.decode("WcSpevrimbeIel"));
    public WebOdrResponse webResponse;
    public TranOdr tranOdr;

    public DalroRenState() {
    }
}
