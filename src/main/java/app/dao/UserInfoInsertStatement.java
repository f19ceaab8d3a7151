/*
 * Room insertion adapter that writes one UserInfo through a decoded insert statement with 52
 * parameters. Room compiles the createQuery text on first use and calls bind before every
 * execution. UserInfoDao keeps this adapter in its insertStatement field. Its bind order is the
 * same as in the other UserInfo adapters.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import StringDecoder.StringDecoder;

public final class UserInfoInsertStatement extends androidx.room.EntityInsertionAdapter {
    public UserInfoInsertStatement(androidx.room.RoomDatabase database, int index) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Decoded once, when Room first compiles the statement. Its parameter order must match the
        // positions bind fills, 1 to 52, or fields end up in the wrong columns.
        return StringDecoder.decode("IREuoc`it,,ur,nioa```seouPhin`trsnteti`nl,eeeh`iuc`y,UeS``,yeuyeo`us,`vdridrier,Lcli) ?????????????O e(oei```ii,tt,`p`y`lanal```utumiC`ri,tB,ib,v,l`,`,``tc,ansi`ldecllcm``LA?,?,,?,?,?,)RTnao``si`rIa`hpnna``eStltescVrre`hsdmd``oinnt`uhy`e,`lsC,rPc,,vE,,,,,,,??? O`nos`````uduk`real`aan`oasr`,snrelwVr`a,ns`iLo,o`CeveeU?,?,,,,,NLrusemtcerp``aeo,ses_iie`su`a`aos`t,`ee`ealPyreve?,?,,???T eftGdo`v,,isgaiSsyoatrsea`te`s,sOyi`lF``pL?,??,?SI`siponce`Cafeeg,P,iuk`ssc,`pi`CydaesS,,?,,,Nt,oedrrTcluai`cm``hr,utagueVp`h`,,,??EfnrorI,o,tmtidg`tpps`L`vieoe,?,?,C`soo,o``Rrg`o`aattasceie,??,R en,oeta`rfe,cdc`v`al ,?,P,gtik`,`ihNrey,,inl,,,_ree,gda_ito`npCc?,,iovtu`eWaiiiai(?,irSdw,_`upp`L??s,p,,`etrll??Atnlamased?,rvigslyae?paodi`i`,ne`rrPV?vRi`B, o,ggs``laa,oTT?n`gaVtl,ot?,e`,?i,ndnlIesEXF``ln");
    }

    /**
     * Fills positions 1 to 52 for one entity per call. Room reuses the compiled statement, so no
     * earlier binding survives into this call. Nullable getters are called once to test for null
     * and once more to bind.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        // Only UserInfo is accepted; any other type fails the cast with ClassCastException.
        UserInfo entity = (UserInfo) o;
        // A null text field binds SQL NULL, not an empty string, so the DAO's isNull checks read
        // it back as null.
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
        // avatarSource is a primitive int, so it always binds as a number and is widened to long;
        // for example, 7 becomes 7L.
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
        // hasRelation keeps its int value, and the DAO restores it with getInt.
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
        // true binds as 1L and false as 0L. Readers in UserInfoDao accept any non-zero value as
        // true.
        statement.bindLong(20, entity.isReal() ? 1L : 0L);
        // namedStatus, greetingStatus and intimacy are ints, widened to long without checks.
        statement.bindLong(21, entity.getNamedStatus());
        statement.bindLong(22, entity.getGreetingStatus());
        statement.bindLong(23, entity.getIntimacy());
        if (entity.getOriginVideoCallPrice() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, entity.getOriginVideoCallPrice());
        }
        // trader and highWorth use the same 1L/0L encoding; freeImTimes between them is a plain
        // count.
        statement.bindLong(25, entity.isTrader() ? 1L : 0L);
        statement.bindLong(26, entity.getFreeImTimes());
        statement.bindLong(27, entity.getHighWorth() ? 1L : 0L);
        if (entity.getUserBusiness() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, entity.getUserBusiness());
        }
        // Position 29 carries the uid, the same value the delete and update adapters use to pick a
        // row.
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
        // birthday is bound as a full long, so a value such as 3000000000 is stored without loss.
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
        // isVip returns a string here, so it is stored as text and may be null.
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
        // isOnline and isBusy are also strings; they go through the same null check as the other
        // text fields.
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
        // Last position. Any new UserInfo column must be added here, in the statement text, in the
        // sibling adapters and in UserInfoDao's two cursor mappings, all in the same order.
        if (entity.getSpecieLevel() == null) {
            statement.bindNull(52);
        } else {
            statement.bindString(52, entity.getSpecieLevel());
        }
    }
}
