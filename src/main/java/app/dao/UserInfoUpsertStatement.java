package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import StringDecoder.StringDecoder;

/**
 * Binds the same 53 arguments as UserInfoUpdateStatement: the 52 fields in the insert order, then
 * uid again at 53.
 */
public final class UserInfoUpsertStatement extends eTS.mu {
    public UserInfoUpsertStatement(eTS.GO database, int index) {
        super(database, index);
    }

    @Override
    public final String cv() {
        // Decoded on each call. It has to stay in step with all 53 indices in jf, including the
        // trailing uid.
        return StringDecoder.decode("Uuoenpo`t`=G o=c d`vr, o,et k,a`ao`efa? R?S=ea?a,Vl=r _shhun?=k h?=t=ct pg=n?`t `t?r a O=u,e`l sei,ylc`e?e?e=E= fd f=r? r,d`rvoaei,=o`?nur,t,`lsa`=d isn=il d`t?r`e`,ei= a?lss, t` si` T,u,es?lir,VP?Fa o h L?uD_ `e?stm=iv`o?o`? `eX?l?ia S,? t,_ yia?re`h?iun=agv l `dc =`ypn n?`si a yrderils,vH sEosi= pr,=na ``snodee?=trsn`n=`nis,mg,s`ar`a,w,??   = yy=nyLvcpl`Cem,`iW ru, ```ee` cd ===Ps ?u``te  d``m` `  `?`o`eotat`pLi,`?ilcpr,=leRA =ns?? orSI??yi   ` `?tmi =etud` `su=,st `?`  ,`d=a ` liease,ioitve,elluw=ag,`rei`s`b` t ue,e`e?poder= ` PTre`tn =h `c``` ``r,riB?t,ei`a?=`s`=?lenacd`` g`,r`  =ntes`gi_=,, Fir`,e` eaii`e```nn apkaao,uio , meo`=`cgBCoae= S o tpp`nolg?T =`U=`ua ve `vEcnut`u ==etc sdl tug==sLe`io??` ,,ueW a``?avideTo InTgit` N`rcs`ac ire`Cl e=cpy, `P` `` lmooy?snlC ,? `e s,ehelptIogse  =Penor crS  vt=oafr=dL,= aayC?ihC?o ?pri,lii?ni Ress P?``ii,i`urcaialt? VE,V`sitia,");
    }

    @Override
    public final void jf(e0E.lg statement, Object o) {
        // Any object other than a UserInfo throws ClassCastException here.
        UserInfo entity = (UserInfo) o;
        // A null field goes to aIW and a non-null one to XT, so XT is never given a null.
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
        // Integer fields such as avatarSource go straight to alr with no null branch.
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
        // isReal, isTrader and getHighWorth are encoded as 1L or 0L. The reads in UserInfoDao
        // treat any nonzero value as true.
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
        statement.alr(27, entity.getHighWorth() ? 1L : 0L);
        if (entity.getUserBusiness() == null) {
            statement.aIW(28);
        } else {
            statement.XT(28, entity.getUserBusiness());
        }
        // uid appears twice, at 29 and at 53, both from getUid, so the two positions always hold
        // the same value.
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
        // birthday is bound as a long, which UserInfoDao reads back with getLong.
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
        // isVip, isOnline and isBusy return nullable values bound with XT like the text fields,
        // not the 1/0 flags.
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
        // The 53rd argument repeats uid after the 52 field binds. Keep it last so the field
        // indices 1 to 52 match UserInfoUpdateStatement.
        if (entity.getUid() == null) {
            statement.aIW(53);
        } else {
            statement.XT(53, entity.getUid());
        }
    }
}
