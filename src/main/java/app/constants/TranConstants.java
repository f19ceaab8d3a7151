package app.constants;

import app.data.PayNotifier;

/**
 * 交易常量类
 */

public final class TranConstants
    extends PayNotifier
{

    /**
     * Read by DalroRenHandler when it builds the order result report.
     */
    public static final int DEFAULT_CODE = 0;

}
