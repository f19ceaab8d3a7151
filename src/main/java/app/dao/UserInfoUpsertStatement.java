/*
 * Room update-style adapter for UserInfo with the same binding layout as UserInfoUpdateStatement:
 * 52 fields in the shared order, then the uid again at position 53. Its statement text is decoded
 * from createQuery and compiled once by Room, which calls bind before each execution.
 * UserInfoDao's constructor builds it alongside the other UserInfo adapters.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import StringDecoder.StringDecoder;

public final class UserInfoUpsertStatement extends androidx.room.EntityDeletionOrUpdateAdapter {
    public UserInfoUpsertStatement(androidx.room.RoomDatabase database, int index) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Compiled once by Room. It must declare 53 parameters in the order bind fills them, with
        // the last one taking the repeated uid.
        return StringDecoder.decode("Uuoenpo`t`=G o=c d`vr, o,et k,a`ao`efa? R?S=ea?a,Vl=r _shhun?=k h?=t=ct pg=n?`t `t?r a O=u,e`l sei,ylc`e?e?e=E= fd f=r? r,d`rvoaei,=o`?nur,t,`lsa`=d isn=il d`t?r`e`,ei= a?lss, t` si` T,u,es?lir,VP?Fa o h L?uD_ `e?stm=iv`o?o`? `eX?l?ia S,? t,_ yia?re`h?iun=agv l `dc =`ypn n?`si a yrderils,vH sEosi= pr,=na ``snodee?=trsn`n=`nis,mg,s`ar`a,w,??   = yy=nyLvcpl`Cem,`iW ru, ```ee` cd ===Ps ?u``te  d``m` `  `?`o`eotat`pLi,`?ilcpr,=leRA =ns?? orSI??yi   ` `?tmi =etud` `su=,st `?`  ,`d=a ` liease,ioitve,elluw=ag,`rei`s`b` t ue,e`e?poder= ` PTre`tn =h `c``` ``r,riB?t,ei`a?=`s`=?lenacd`` g`,r`  =ntes`gi_=,, Fir`,e` eaii`e```nn apkaao,uio , meo`=`cgBCoae= S o tpp`nolg?T =`U=`ua ve `vEcnut`u ==etc sdl tug==sLe`io??` ,,ueW a``?avideTo InTgit` N`rcs`ac ire`Cl e=cpy, `P` `` lmooy?snlC ,? `e s,ehelptIogse  =Penor crS  vt=oafr=dL,= aayC?ihC?o ?pri,lii?ni Ress P?``ii,i`urcaialt? VE,V`sitia,");
    }

    /**
     * Fills positions 1 to 53 for one entity. Nullable getters are called twice per field, once
     * for the null test and once for the value.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        // Passing a non-UserInfo throws ClassCastException.
        UserInfo entity = (UserInfo) o;
        // Null text fields bind SQL NULL, which the DAO's isNull checks map back to null.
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
        // avatarSource is primitive, widened to long (4 becomes 4L), with no null case.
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
        // hasRelation is bound as its int value.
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
        // Booleans are written as 1L or 0L; readers accept any non-zero value as true.
        statement.bindLong(20, entity.isReal() ? 1L : 0L);
        // Positions 21 to 23 are ints bound as longs.
        statement.bindLong(21, entity.getNamedStatus());
        statement.bindLong(22, entity.getGreetingStatus());
        statement.bindLong(23, entity.getIntimacy());
        if (entity.getOriginVideoCallPrice() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, entity.getOriginVideoCallPrice());
        }
        // trader at 25 and highWorth at 27 follow 1L/0L; freeImTimes at 26 is a count.
        statement.bindLong(25, entity.isTrader() ? 1L : 0L);
        statement.bindLong(26, entity.getFreeImTimes());
        statement.bindLong(27, entity.getHighWorth() ? 1L : 0L);
        if (entity.getUserBusiness() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, entity.getUserBusiness());
        }
        // The uid's first binding, at position 29 among the entity fields.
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
        // birthday stays a long all the way into the statement.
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
        // isVip is a string getter and is stored as text.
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
        // isOnline and isBusy are also text and may be NULL.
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
        // Position 52 closes the shared field list.
        if (entity.getSpecieLevel() == null) {
            statement.bindNull(52);
        } else {
            statement.bindString(52, entity.getSpecieLevel());
        }
        // Position 53 repeats the uid, so both uid parameters always come from the same getter on
        // the same entity.
        if (entity.getUid() == null) {
            statement.bindNull(53);
        } else {
            statement.bindString(53, entity.getUid());
        }
    }
}
