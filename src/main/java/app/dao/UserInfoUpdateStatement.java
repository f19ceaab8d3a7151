package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import StringDecoder.StringDecoder;

/**
 * Binds all 52 UserInfo fields in the insert order, then uid again at 53, for 53 arguments in all.
 * UserInfoDao.onUserUpdated writes through this class with oN.
 */
public final class UserInfoUpdateStatement extends eTS.mu {
    public UserInfoUpdateStatement(eTS.GO database, int index) {
        super(database, index);
    }

    @Override
    public final String cv() {
        // The text is decoded on each call. It must agree with the 53 indices in jf, including the
        // trailing uid.
        return StringDecoder.decode("UR`f`o`i,s, g=r i`ioau?`h?s`=o?Cehi,g`t `s d et m?nl T=ee`t`i  c=t  a eS=i` u es=yu o=L`s B?v,a`idr?ali,L L i R ETne`o e `G?i,t`rvcv? p, eaP?a?eour, e=tui ga=a,_ o,n,?mb `t oui?`n,=uc,=r?g?ni evP?yl yC`c`s=e `PB_  e?stm dv o?o`, `eX,l,oa S,?=t,_?yil?re`h?eun agv?l `dc? ``pn n,`si l Viderilh,vH= rd ot`, ec?`a  ,= `o=tn,seam?s` dedr re  `dersase``,??,ea`  le acsl=ec?eED Snsrnrn?=triorkki `ao`Ra`tirrsf=`uiNraUc`=  ?,tc` e``C`C,C vep?`O =`` ,=o rd=?yd`==` ` sci  mhs` =``s ,tt=`,=?``ee=a?=`liAE,`iuor=``o?`  f?lugae`_hs`e?al`r=a hsny=coidmvLuRuft`on =et c lt,r,i,igs`h,FV?t` sO=ideenae eii=t `Iu`rnl=aa,c`W`a`=?=`tTg` ,`re`Eutns e `,ilt`e`im=dirte ``lpiPP?cAT=?`n  ula?noe,=`l,r a v=` l onoet`nRwn Ctr?ap` ysl `sT??`ap g gV?Bypnsp,rl  ` VS `?t= s,ts`ioF`?r`Iea=i` ,way,ioWp`e`uSoi`  esc=so=l`t?=geLpeaIn```i,??eOope`s?`=r po P,tiaiva=?ou,epi  e isi,a`da=ye,e dc=uu  olnkaTys`lspnd`,= ie,irrt`");
    }

    @Override
    public final void jf(e0E.lg statement, Object o) {
        // A non-UserInfo argument throws ClassCastException at this cast.
        UserInfo entity = (UserInfo) o;
        // Nullable fields take aIW when null and XT otherwise. XT never receives a null.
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
        // Flags become 1L or 0L. UserInfoDao reads them back as getInt(...) != 0.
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
        // getHighWorth is a flag despite its get prefix and uses the same 1L/0L encoding.
        statement.alr(27, entity.getHighWorth() ? 1L : 0L);
        if (entity.getUserBusiness() == null) {
            statement.aIW(28);
        } else {
            statement.XT(28, entity.getUserBusiness());
        }
        // uid is bound here at 29 and again at 53. Both come from getUid, so they always agree;
        // changing the uid of an entity changes both.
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
        // isVip, isOnline and isBusy are bound like text fields, with a null branch, not as 1/0
        // flags.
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
        if (entity.getSpecieLevel() == null) {
            statement.aIW(52);
        } else {
            statement.XT(52, entity.getSpecieLevel());
        }
        // The trailing uid makes this the 53rd argument. Removing it or moving it before 52 shifts
        // every later index out of step with cv.
        if (entity.getUid() == null) {
            statement.aIW(53);
        } else {
            statement.XT(53, entity.getUid());
        }
    }
}
