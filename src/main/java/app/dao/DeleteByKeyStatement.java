/*
 * Reusable Room statement whose fixed query text comes from StringDecoder; the caller binds any
 * placeholders between acquire and release.
 */
package app.dao;

public final class DeleteByKeyStatement extends androidx.room.SharedSQLiteStatement {

    public DeleteByKeyStatement(androidx.room.RoomDatabase gO) {
        super(gO);
    }

    @Override
    public final String createQuery() {
        StringDecoder.StringDecoder.decode("UrtnoHs= a  E_Aco=s osc  pS ngiWdhiiu o_?DT?EP _sEseneETRsi");
        return StringDecoder.StringDecoder.decode("UrtnoHs= a  E_Aco=s osc  pS ngiWdhiiu o_?DT?EP _sEseneETRsi");
    }
}
