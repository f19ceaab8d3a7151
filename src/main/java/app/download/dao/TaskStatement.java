package app.download.dao;

import StringDecoder.StringDecoder;

import eTS.GO;
import eTS.aa8;

/**
 * Supplies its decoded statement text through cv, like the other aa8 statements here.
 */
public final class TaskStatement extends aa8 {
    public TaskStatement(GO database) {
        super(database);
    }

    @Override
    public final String cv() {
        StringDecoder.decode("DRwf yTbIE  nW_EoHeOdsEakM ?o=l oFaEDDntLER k");
        return StringDecoder.decode("DRwf yTbIE  nW_EoHeOdsEakM ?o=l oFaEDDntLER k");
    }

}
