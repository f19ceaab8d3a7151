package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import StringDecoder.StringDecoder;

/**
 * Binds the same 52 UserInfo fields, in the same order, as UserInfoInsertStatement, with no
 * trailing uid.
 */
public final class UserInfoInsertIgnoreStatement extends eTS.mu {
    public UserInfoInsertIgnoreStatement(eTS.GO database, int index) {
        super(database, index);
    }

    @Override
    public final String cv() {
        // Decoded on every call. Its argument places have to line up with indices 1 to 52 in jf.
        return StringDecoder.decode("INr(io`ens,iooo`ovpp,,nocR`alueae`iuiodrs,m,res`ar`v`otVno``,``yselsv`CelCelarneh`eA,,,,,,,,,,,,,S fcpnsrrt,tearIesneC`aa`atlSgsi,iirrmhue,ed`Ucaiettu`,pa```eo`yldedilee` ,??,?,?,??,Tee,ot`pdei,c``tTdetgl,sm`ttia``iWr,cigrFs,`saya`unuee,iiaC,vviV,,,?,,????R_ufnioVIIt`n`Xi`n`t`artcVertoui``te`gn`ceean,`raryrocs)??,??,?,?Ion,,Gerru`oyaaloa`,s`CT_iBd`e,S`u,tcyss,id,C`,, ,,,?,?,,`dssgo,viu`usutRt_ylde``ma`ud,``sO`diPre`cE,???,,Nn`em`vrho`hg`,eneas``hawetiogivdclmel??,,,,uotuvt,p`,ertag,_si,psy`r,iloFclU,??,?sr`n`er,loet```i,a,csTivsicLS??,?T`too,`if`gnfhka``tnyc``p???, e,cS`P,n,P``,tapiiaP`?,??``i`ei`eoiur`tLLeiL?,?`rndanarens,n`pav??)irplSnis``hp``???``,odl,legPe(?Eo`k`atlt,se,,`aeseasBe??tnr`go,Ve,sowctu`L?`o`N,l,ia,nrp?ilepl,isbe?`ill?ksaO`rs`yaey?ieuLm?id l`,`h`a`,");
    }

    @Override
    public final void jf(e0E.lg statement, Object o) {
        // A non-UserInfo argument throws ClassCastException at this cast.
        UserInfo entity = (UserInfo) o;
        // Each nullable field is sent to aIW when null and to XT otherwise. XT never receives a
        // null.
        if (entity.getEducation() == null) {
            statement.aIW(1);
        } else {
            statement.XT(1, entity.getEducation());
        }
        if (entity.getProfession() == null) {
            statement.aIW(2);
        } else {
            statement.XT(2, entity.getProfession());
        }
        if (entity.getInterests() == null) {
            statement.aIW(3);
        } else {
            statement.XT(3, entity.getInterests());
        }
        if (entity.getIntro() == null) {
            statement.aIW(4);
        } else {
            statement.XT(4, entity.getIntro());
        }
        if (entity.getMsgGroup() == null) {
            statement.aIW(5);
        } else {
            statement.XT(5, entity.getMsgGroup());
        }
        if (entity.getIntroVideo() == null) {
            statement.aIW(6);
        } else {
            statement.XT(6, entity.getIntroVideo());
        }
        if (entity.getVoiceIntro() == null) {
            statement.aIW(7);
        } else {
            statement.XT(7, entity.getVoiceIntro());
        }
        if (entity.getVideoIntro() == null) {
            statement.aIW(8);
        } else {
            statement.XT(8, entity.getVideoIntro());
        }
        // Numeric fields are bound through alr with no null check.
        statement.alr(9, entity.getAvatarSource());
        if (entity.getVipId() == null) {
            statement.aIW(10);
        } else {
            statement.XT(10, entity.getVipId());
        }
        if (entity.getPhone() == null) {
            statement.aIW(11);
        } else {
            statement.XT(11, entity.getPhone());
        }
        if (entity.getPurpose() == null) {
            statement.aIW(12);
        } else {
            statement.XT(12, entity.getPurpose());
        }
        if (entity.getToken() == null) {
            statement.aIW(13);
        } else {
            statement.XT(13, entity.getToken());
        }
        if (entity.getYXToken() == null) {
            statement.aIW(14);
        } else {
            statement.XT(14, entity.getYXToken());
        }
        if (entity.getAudioCallPrice() == null) {
            statement.aIW(15);
        } else {
            statement.XT(15, entity.getAudioCallPrice());
        }
        statement.alr(16, entity.getHasRelation());
        if (entity.getLanguage() == null) {
            statement.aIW(17);
        } else {
            statement.XT(17, entity.getLanguage());
        }
        if (entity.getFollowStatus() == null) {
            statement.aIW(18);
        } else {
            statement.XT(18, entity.getFollowStatus());
        }
        if (entity.getRate() == null) {
            statement.aIW(19);
        } else {
            statement.XT(19, entity.getRate());
        }
        // Flags are stored as 1L or 0L, which UserInfoDao turns back into booleans with
        // getInt(...) != 0.
        statement.alr(20, entity.isReal() ? 1L : 0L);
        statement.alr(21, entity.getNamedStatus());
        statement.alr(22, entity.getGreetingStatus());
        statement.alr(23, entity.getIntimacy());
        if (entity.getOriginVideoCallPrice() == null) {
            statement.aIW(24);
        } else {
            statement.XT(24, entity.getOriginVideoCallPrice());
        }
        statement.alr(25, entity.isTrader() ? 1L : 0L);
        statement.alr(26, entity.getFreeImTimes());
        // getHighWorth is a flag despite its get prefix and gets the same 1L/0L encoding.
        statement.alr(27, entity.getHighWorth() ? 1L : 0L);
        if (entity.getUserBusiness() == null) {
            statement.aIW(28);
        } else {
            statement.XT(28, entity.getUserBusiness());
        }
        // uid keeps index 29, as in every UserInfo statement here.
        if (entity.getUid() == null) {
            statement.aIW(29);
        } else {
            statement.XT(29, entity.getUid());
        }
        if (entity.getNickName() == null) {
            statement.aIW(30);
        } else {
            statement.XT(30, entity.getNickName());
        }
        // birthday is bound as a long, matching the getLong read in UserInfoDao.
        statement.alr(31, entity.getBirthday());
        statement.alr(32, entity.getAge());
        if (entity.getAvatarUrl() == null) {
            statement.aIW(33);
        } else {
            statement.XT(33, entity.getAvatarUrl());
        }
        if (entity.getSpecFollowStatus() == null) {
            statement.aIW(34);
        } else {
            statement.XT(34, entity.getSpecFollowStatus());
        }
        // isVip, isOnline and isBusy are checked for null and bound like text, not encoded as 1 or
        // 0.
        if (entity.isVip() == null) {
            statement.aIW(35);
        } else {
            statement.XT(35, entity.isVip());
        }
        if (entity.getGender() == null) {
            statement.aIW(36);
        } else {
            statement.XT(36, entity.getGender());
        }
        if (entity.getCountry() == null) {
            statement.aIW(37);
        } else {
            statement.XT(37, entity.getCountry());
        }
        if (entity.getState() == null) {
            statement.aIW(38);
        } else {
            statement.XT(38, entity.getState());
        }
        if (entity.getStatus() == null) {
            statement.aIW(39);
        } else {
            statement.XT(39, entity.getStatus());
        }
        if (entity.getCity() == null) {
            statement.aIW(40);
        } else {
            statement.XT(40, entity.getCity());
        }
        if (entity.getUtype() == null) {
            statement.aIW(41);
        } else {
            statement.XT(41, entity.getUtype());
        }
        if (entity.getAnchorType() == null) {
            statement.aIW(42);
        } else {
            statement.XT(42, entity.getAnchorType());
        }
        if (entity.getSysLanguage() == null) {
            statement.aIW(43);
        } else {
            statement.XT(43, entity.getSysLanguage());
        }
        if (entity.isOnline() == null) {
            statement.aIW(44);
        } else {
            statement.XT(44, entity.isOnline());
        }
        if (entity.isBusy() == null) {
            statement.aIW(45);
        } else {
            statement.XT(45, entity.isBusy());
        }
        if (entity.getVipLevel() == null) {
            statement.aIW(46);
        } else {
            statement.XT(46, entity.getVipLevel());
        }
        if (entity.getVideoCallPrice() == null) {
            statement.aIW(47);
        } else {
            statement.XT(47, entity.getVideoCallPrice());
        }
        if (entity.getDisplayVideoCallPrice() == null) {
            statement.aIW(48);
        } else {
            statement.XT(48, entity.getDisplayVideoCallPrice());
        }
        if (entity.getDisplayFreeCallCardPrice() == null) {
            statement.aIW(49);
        } else {
            statement.XT(49, entity.getDisplayFreeCallCardPrice());
        }
        if (entity.getIncomeLevel() == null) {
            statement.aIW(50);
        } else {
            statement.XT(50, entity.getIncomeLevel());
        }
        if (entity.getCashLevel() == null) {
            statement.aIW(51);
        } else {
            statement.XT(51, entity.getCashLevel());
        }
        // 52 is the final index, with no second uid bind, unlike the update and upsert statements.
        if (entity.getSpecieLevel() == null) {
            statement.aIW(52);
        } else {
            statement.XT(52, entity.getSpecieLevel());
        }
    }
}
