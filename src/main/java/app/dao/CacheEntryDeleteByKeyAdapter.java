package app.dao;

import group.GroupMember;

public final class CacheEntryDeleteByKeyAdapter extends eTS.mu {

    public CacheEntryDeleteByKeyAdapter(eTS.GO go2, int i) {
        super(go2, i);
    }

    @Override
    public final String cv() {
        return StringDecoder.StringDecoder.decode("DRus siL ho _Eg_Hi?`eRd cWnFt` pE=_eEi s`sTEoOosEr`nMsa");
    }

    /**
     * Only groupId is bound, at index 1, going through aIW when it is null, so the statement takes
     * one parameter.
     */
    @Override
    public final void jf(e0E.lg statement, Object obj) {
        String str = ((GroupMember) obj).groupId;
        if (str == null) {
            statement.aIW(1);
        } else {
            statement.XT(1, str);
        }
    }
}
