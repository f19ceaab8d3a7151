/*
 * Room update-style adapter used by UserInfoDao.notifyUserUpdated through its updateStatement
 * field. bind fills 53 parameters of a decoded statement: the 52 UserInfo fields in the shared
 * adapter order, then the uid again at position 53. Room compiles the createQuery text once and
 * calls bind before each execution. handle reports how many rows changed.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import StringDecoder.StringDecoder;

public final class UserInfoUpdateStatement extends androidx.room.EntityDeletionOrUpdateAdapter {
    public UserInfoUpdateStatement(androidx.room.RoomDatabase database, int index) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Decoded and compiled once by Room. It must declare 53 parameters, and the last one
        // receives the uid bound at position 53.
        return StringDecoder.decode("UR`f`o`i,s, g=r i`ioau?`h?s`=o?Cehi,g`t `s d et m?nl T=ee`t`i  c=t  a eS=i` u es=yu o=L`s B?v,a`idr?ali,L L i R ETne`o e `G?i,t`rvcv? p, eaP?a?eour, e=tui ga=a,_ o,n,?mb `t oui?`n,=uc,=r?g?ni evP?yl yC`c`s=e `PB_  e?stm dv o?o`, `eX,l,oa S,?=t,_?yil?re`h?eun agv?l `dc? ``pn n,`si l Viderilh,vH= rd ot`, ec?`a  ,= `o=tn,seam?s` dedr re  `dersase``,??,ea`  le acsl=ec?eED Snsrnrn?=triorkki `ao`Ra`tirrsf=`uiNraUc`=  ?,tc` e``C`C,C vep?`O =`` ,=o rd=?yd`==` ` sci  mhs` =``s ,tt=`,=?``ee=a?=`liAE,`iuor=``o?`  f?lugae`_hs`e?al`r=a hsny=coidmvLuRuft`on =et c lt,r,i,igs`h,FV?t` sO=ideenae eii=t `Iu`rnl=aa,c`W`a`=?=`tTg` ,`re`Eutns e `,ilt`e`im=dirte ``lpiPP?cAT=?`n  ula?noe,=`l,r a v=` l onoet`nRwn Ctr?ap` ysl `sT??`ap g gV?Bypnsp,rl  ` VS `?t= s,ts`ioF`?r`Iea=i` ,way,ioWp`e`uSoi`  esc=so=l`t?=geLpeaIn```i,??eOope`s?`=r po P,tiaiva=?ou,epi  e isi,a`da=ye,e dc=uu  olnkaTys`lspnd`,= ie,irrt`");
    }

    /**
     * Fills positions 1 to 53 for one entity. Room reuses the compiled statement across calls, and
     * each nullable getter is read twice, once for the null test and once for the value.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        // Any other type fails here with ClassCastException.
        UserInfo entity = (UserInfo) o;
        // Null text binds SQL NULL, and the DAO reads it back as null.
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
        // avatarSource is a primitive int widened to long, with no null branch.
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
        // true becomes 1L and false becomes 0L. The DAO treats any non-zero value as true when
        // reading.
        statement.bindLong(20, entity.isReal() ? 1L : 0L);
        // namedStatus, greetingStatus and intimacy are ints bound as longs.
        statement.bindLong(21, entity.getNamedStatus());
        statement.bindLong(22, entity.getGreetingStatus());
        statement.bindLong(23, entity.getIntimacy());
        if (entity.getOriginVideoCallPrice() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, entity.getOriginVideoCallPrice());
        }
        // trader and highWorth share the 1L/0L encoding; freeImTimes is a plain int.
        statement.bindLong(25, entity.isTrader() ? 1L : 0L);
        statement.bindLong(26, entity.getFreeImTimes());
        statement.bindLong(27, entity.getHighWorth() ? 1L : 0L);
        if (entity.getUserBusiness() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, entity.getUserBusiness());
        }
        // First use of the uid, as an ordinary field value at position 29.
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
        // birthday is bound as a full long, so large values keep their exact number.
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
        // isVip, isOnline and isBusy are text, not booleans, so they may be NULL.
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
        // Position 52 ends the shared field list; the next binding is specific to this adapter.
        if (entity.getSpecieLevel() == null) {
            statement.bindNull(52);
        } else {
            statement.bindString(52, entity.getSpecieLevel());
        }
        // The uid is bound a second time at position 53. With uid "u1", both 29 and 53 receive
        // "u1"; a null uid makes both positions NULL.
        if (entity.getUid() == null) {
            statement.bindNull(53);
        } else {
            statement.bindString(53, entity.getUid());
        }
    }
}
