package app.download.dao;

import StringDecoder.StringDecoder;

import eTS.GO;

public final class EmptyKeyAdapter extends eTS.mu {
    public EmptyKeyAdapter(GO database, int unused) {
        super(database, unused);
    }

    @Override
    public final String cv() {
        return StringDecoder.decode("IREDm(eu`SSETe`km ?  tay_LNLbt`a OOD_t,PRae(Au,VTBkARasEseR )NrC`Iae)Ustd?` E` ");
    }

    /**
     * Positions 1 and 2 both go through aIW, whatever the object holds; the cast still rejects
     * other types.
     */
    @Override
    public final void jf(e0E.lg statement, Object obj) {
        EmptyKey emptyKeyEntity = (EmptyKey) obj;
        int isDisplayingFocusableView = 1;
        statement.aIW(isDisplayingFocusableView);
        statement.aIW(2);
    }
}
