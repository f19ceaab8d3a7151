/*
 * Room insertion adapter used by UserInfoDao.notifyUserInserted through its replaceStatement
 * field. It binds one UserInfo into the 52 parameters of a decoded insert statement. Room compiles
 * the createQuery text on first use and reuses it, calling bind before each execution. The bind
 * order must stay the same as in the other UserInfo adapters and the column text.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import StringDecoder.StringDecoder;

public final class UserInfoReplaceStatement extends androidx.room.EntityInsertionAdapter {
    public UserInfoReplaceStatement(androidx.room.RoomDatabase database, int index) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Room decodes and compiles this once. The statement's 52 parameters must appear in the
        // order bind uses below.
        return StringDecoder.decode("IR s`apoe``po`td`r,,,enkdraogfaaRauean,Vl`r_sWunikb``rctig```s``rsaO`,eeiseised`ea`e (,,,,,,,,,,,,) N_e`stis`eevoSvhroTuiR,ew`sm`n`cili,_h`suNratsw`eostipoyeiuLirpC`yC`Ls`vU?,??,?,?,??SN` osrtrro,rope```Pel`u,`sg``eeemi`s`,,apairy`ceyaiiivcaliacehp`???????,,,NOedr`,GVcev`osyi`igt`n`tmnidthr`maveu,ut,ypgly`llPlan,,l,?,?????,TTo,,nuoo,cp,oasnoeersoariou,i`,t`ts,cLn```d`li`eA?,??,,,,RnnioiiIu``ncnor,eig`r`BnhalVc,`Tg,vPidrmve,?,,?,?Ii`emd`t`t,`uslgtdTm,dtron``nus,`rece)??,???G(e`nraneCtle,iC`gs`aSeet`eldePli???,,Euostieu`llai`,eieU`n`eseipeeE,?,?Oun```olattys,,`o`u``CalcL,,??rnooI,httaatclpahBl,oL?,?Rcrvr`a,_oi`,`tnpoic???O``aX``,feedu`erl,??`,tp`di``st,,rV,? ``e,s`ilysl`,,IgiliPeF,vFS, td,tegt`C,?inoar`ays,tnara,oL?i``h,de,ier,n ?aSdseEpira?`c`,s`sv,u`?`a,Saf`,e?sf,a,,c,k`yIVt");
    }

    /**
     * Binds positions 1 to 52 for one entity. Nullable fields are read twice, once for the null
     * test and once to bind, so the entity should not change while bind runs.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        // Passing anything other than a UserInfo fails here with ClassCastException.
        UserInfo entity = (UserInfo) o;
        // Null text binds SQL NULL, and the DAO's isNull checks turn it back into null on read.
        if (entity.getEducation() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getEducation());
        }
        if (entity.getProfession() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getProfession());
        }
        if (entity.getInterests() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getInterests());
        }
        if (entity.getIntro() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getIntro());
        }
        if (entity.getMsgGroup() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getMsgGroup());
        }
        if (entity.getIntroVideo() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getIntroVideo());
        }
        if (entity.getVoiceIntro() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getVoiceIntro());
        }
        if (entity.getVideoIntro() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getVideoIntro());
        }
        // avatarSource has no null case because it is a primitive int, widened to long (5 becomes
        // 5L).
        statement.bindLong(9, entity.getAvatarSource());
        if (entity.getVipId() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getVipId());
        }
        if (entity.getPhone() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getPhone());
        }
        if (entity.getPurpose() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getPurpose());
        }
        if (entity.getToken() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.getToken());
        }
        if (entity.getYXToken() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.getYXToken());
        }
        if (entity.getAudioCallPrice() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.getAudioCallPrice());
        }
        // hasRelation is stored as its int value.
        statement.bindLong(16, entity.getHasRelation());
        if (entity.getLanguage() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity.getLanguage());
        }
        if (entity.getFollowStatus() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, entity.getFollowStatus());
        }
        if (entity.getRate() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, entity.getRate());
        }
        // Booleans become 1L for true and 0L for false; UserInfoDao reads any non-zero value as
        // true.
        statement.bindLong(20, entity.isReal() ? 1L : 0L);
        // Positions 21 to 23 are ints bound as longs without any range check.
        statement.bindLong(21, entity.getNamedStatus());
        statement.bindLong(22, entity.getGreetingStatus());
        statement.bindLong(23, entity.getIntimacy());
        if (entity.getOriginVideoCallPrice() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, entity.getOriginVideoCallPrice());
        }
        // trader at 25 and highWorth at 27 use 1L/0L; freeImTimes at 26 is a plain int count.
        statement.bindLong(25, entity.isTrader() ? 1L : 0L);
        statement.bindLong(26, entity.getFreeImTimes());
        statement.bindLong(27, entity.getHighWorth() ? 1L : 0L);
        if (entity.getUserBusiness() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, entity.getUserBusiness());
        }
        // The uid sits at position 29 in the 52-field order.
        if (entity.getUid() == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, entity.getUid());
        }
        if (entity.getNickName() == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, entity.getNickName());
        }
        // birthday is the only long field; it is bound unchanged, matching the DAO's getLong read.
        statement.bindLong(31, entity.getBirthday());
        statement.bindLong(32, entity.getAge());
        if (entity.getAvatarUrl() == null) {
            statement.bindNull(33);
        } else {
            statement.bindString(33, entity.getAvatarUrl());
        }
        if (entity.getSpecFollowStatus() == null) {
            statement.bindNull(34);
        } else {
            statement.bindString(34, entity.getSpecFollowStatus());
        }
        // isVip is a string getter, so the value is stored as text, not as 1L/0L.
        if (entity.isVip() == null) {
            statement.bindNull(35);
        } else {
            statement.bindString(35, entity.isVip());
        }
        if (entity.getGender() == null) {
            statement.bindNull(36);
        } else {
            statement.bindString(36, entity.getGender());
        }
        if (entity.getCountry() == null) {
            statement.bindNull(37);
        } else {
            statement.bindString(37, entity.getCountry());
        }
        if (entity.getState() == null) {
            statement.bindNull(38);
        } else {
            statement.bindString(38, entity.getState());
        }
        if (entity.getStatus() == null) {
            statement.bindNull(39);
        } else {
            statement.bindString(39, entity.getStatus());
        }
        if (entity.getCity() == null) {
            statement.bindNull(40);
        } else {
            statement.bindString(40, entity.getCity());
        }
        if (entity.getUtype() == null) {
            statement.bindNull(41);
        } else {
            statement.bindString(41, entity.getUtype());
        }
        if (entity.getAnchorType() == null) {
            statement.bindNull(42);
        } else {
            statement.bindString(42, entity.getAnchorType());
        }
        if (entity.getSysLanguage() == null) {
            statement.bindNull(43);
        } else {
            statement.bindString(43, entity.getSysLanguage());
        }
        // isOnline and isBusy are strings too and may be null.
        if (entity.isOnline() == null) {
            statement.bindNull(44);
        } else {
            statement.bindString(44, entity.isOnline());
        }
        if (entity.isBusy() == null) {
            statement.bindNull(45);
        } else {
            statement.bindString(45, entity.isBusy());
        }
        if (entity.getVipLevel() == null) {
            statement.bindNull(46);
        } else {
            statement.bindString(46, entity.getVipLevel());
        }
        if (entity.getVideoCallPrice() == null) {
            statement.bindNull(47);
        } else {
            statement.bindString(47, entity.getVideoCallPrice());
        }
        if (entity.getDisplayVideoCallPrice() == null) {
            statement.bindNull(48);
        } else {
            statement.bindString(48, entity.getDisplayVideoCallPrice());
        }
        if (entity.getDisplayFreeCallCardPrice() == null) {
            statement.bindNull(49);
        } else {
            statement.bindString(49, entity.getDisplayFreeCallCardPrice());
        }
        if (entity.getIncomeLevel() == null) {
            statement.bindNull(50);
        } else {
            statement.bindString(50, entity.getIncomeLevel());
        }
        if (entity.getCashLevel() == null) {
            statement.bindNull(51);
        } else {
            statement.bindString(51, entity.getCashLevel());
        }
        // Final position 52. Column changes must be mirrored here, in the statement text, in the
        // sibling adapters and in UserInfoDao's cursor mappings.
        if (entity.getSpecieLevel() == null) {
            statement.bindNull(52);
        } else {
            statement.bindString(52, entity.getSpecieLevel());
        }
    }
}
