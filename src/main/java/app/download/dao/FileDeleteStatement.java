package app.download.dao;

import StringDecoder.StringDecoder;

import eTS.GO;
import eTS.aa8;

/**
 * Statement text for FileDeleteDao.deleteEntry, which binds one value at position 1.
 */
public final class FileDeleteStatement extends aa8 {
    public FileDeleteStatement(GO database) {
        super(database);
    }

    @Override
    public final String cv() {
        StringDecoder.decode("DRRt yTbDE  eW_EtHeOesEmkM ?u=s aFaEBDatLER k");
        return StringDecoder.decode("DRRt yTbDE  eW_EtHeOesEmkM ?u=s aFaEBDatLER k");
    }
}
