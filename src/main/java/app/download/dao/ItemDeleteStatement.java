package app.download.dao;

import StringDecoder.StringDecoder;

import eTS.GO;
import eTS.aa8;

/**
 * Statement text for ItemDaoImpl.deleteItem, which binds one task id at position 1.
 */
public final class ItemDeleteStatement extends aa8 {
    public ItemDeleteStatement(GO database) {
        super(database);
    }

    @Override
    public final String cv() {
        StringDecoder.decode("DRcnt ECaa ODRyFl EbH=DELe_ sMkh?WS Ta ekpEE");
        return StringDecoder.decode("DRcnt ECaa ODRyFl EbH=DELe_ sMkh?WS Ta ekpEE");
    }
}
