/*
 * Reads at most one UserInfo from a prepared RoomSQLiteQuery and fills it through setters,
 * returning null when the query yields no row. Column names come from StringDecoder at runtime,
 * and every column index is resolved before the first row is touched. Text columns are
 * null-checked, int and long columns are read directly, and three int columns become booleans by
 * comparison with zero. The cursor is closed and the query released in finally, so one loader
 * instance serves one call.
 */
package app.dao;

import android.database.Cursor;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.concurrent.Callable;

public final class UserInfoLoader implements Callable {
	/**
	 * DAO whose database the query runs against.
	 */
	public final UserInfoDao owner;
	/**
	 * Query prepared and bound elsewhere; call takes over its lifetime and releases it in finally.
	 */
	public final androidx.room.RoomSQLiteQuery query;

	public UserInfoLoader(UserInfoDao __db, androidx.room.RoomSQLiteQuery __query) {
		this.owner = __db;
		this.query = __query;
	}

	@Override
	public final Object call() throws Exception {
		final androidx.room.RoomSQLiteQuery query = this.query;
		// Runs with no CancellationSignal and outside a transaction, on the calling thread, so the
		// read can't be aborted partway.
		final Cursor _stmt = androidx.room.util.DBUtil.query(owner.database, query, false);
		try {
			// getColumnIndexOrThrow throws when the result set lacks the named column, so a schema
			// mismatch shows up here before any row is read, even for an empty result.
			final int _cursorIndexOfEducation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("endcituoa"));
			final int _cursorIndexOfProfession = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("poinosersf"));
			final int _cursorIndexOfInterests = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("isnesettr"));
			final int _cursorIndexOfIntro = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("irton"));
			final int _cursorIndexOfMsgGroup = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("msGuogpr"));
			final int _cursorIndexOfIntroVideo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("iedotVonir"));
			final int _cursorIndexOfVoiceIntro = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("vrtoiIeonc"));
			final int _cursorIndexOfVideoIntro = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("vrtodIoine"));
			final int _cursorIndexOfAvatarSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("aurtaaoecSvr"));
			final int _cursorIndexOfVipId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("vIpdi"));
			final int _cursorIndexOfPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("pnoeh"));
			// Each index is kept in its own variable, so the order of these lookups doesn't have
			// to match the order of the columns in the query.
			final int _cursorIndexOfPurpose = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("purpose"));
			final int _cursorIndexOfToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("tekno"));
			final int _cursorIndexOfYXToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("yXToken"));
			final int _cursorIndexOfAudioCallPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("alicPaCliduroe"));
			final int _cursorIndexOfHasRelation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("hialtnRsoea"));
			final int _cursorIndexOfLanguage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("lagganeu"));
			final int _cursorIndexOfFollowStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("fawllotsuSot"));
			final int _cursorIndexOfRate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("raet"));
			final int _cursorIndexOfReal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("iRasle"));
			final int _cursorIndexOfNamedStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("nttSasemuda"));
			final int _cursorIndexOfGreetingStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("g_eanesuritsttg"));
			final int _cursorIndexOfIntimacy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("inicatym"));
			final int _cursorIndexOfOriginVideoCallPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("odrnliPieaegiVCciorl"));
			final int _cursorIndexOfTrader = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("isredTra"));
			final int _cursorIndexOfFreeImTimes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("ft_remse_meii"));
			final int _cursorIndexOfHighWorth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("hhihrogtW"));
			final int _cursorIndexOfUserBusiness = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("unureBisssse"));
			// This column is treated like any other nullable text column; nothing here checks that
			// it has a value.
			final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("udi"));
			final int _cursorIndexOfNickName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("nikmaceN"));
			final int _cursorIndexOfBirthday = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("bitadryh"));
			final int _cursorIndexOfAge = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("aeg"));
			final int _cursorIndexOfAvatarUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("alvtUrara"));
			final int _cursorIndexOfSpecFollowStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("sopSFutllwtceaos"));
			final int _cursorIndexOfIsVip = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("iiVps"));
			final int _cursorIndexOfGender = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("gneerd"));
			final int _cursorIndexOfCountry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("country"));
			final int _cursorIndexOfState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("staet"));
			// Same decoded column name that the group-member mapping reads as an int; here it is
			// read as text.
			final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("sautst"));
			final int _cursorIndexOfCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("ciyt"));
			final int _cursorIndexOfUtype = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("upyet"));
			final int _cursorIndexOfAnchorType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("apyecronTh"));
			final int _cursorIndexOfSysLanguage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("sagnueLsgay"));
			final int _cursorIndexOfIsOnline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("isnniOel"));
			final int _cursorIndexOfIsBusy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("iBssyu"));
			final int _cursorIndexOfVipLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("viLevple"));
			final int _cursorIndexOfVideoCallPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("vlecPaClidiroe"));
			final int _cursorIndexOfDisplayVideoCallPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("diPlasCplVeroelcyaidi"));
			final int _cursorIndexOfDisplayFreeCallCardPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("draiePaCplldeerlarcFyiCs"));
			final int _cursorIndexOfIncomeLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("ivLeelocemn"));
			final int _cursorIndexOfCashLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("clahveseL"));
			final int _cursorIndexOfSpecieLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_stmt, StringDecoder.StringDecoder.decode("svLeelceeip"));
			// Assigned in exactly one branch, so every path returns either a filled object or
			// null.
			final UserInfo _result;
			// Only the first row is used; a query that matches several rows still yields a single
			// UserInfo.
			if (_stmt.moveToFirst()) {
				// Created with the no-argument constructor and filled by setters in the same order
				// as the index lookups above.
				_result = new UserInfo();
				final String _tmpEducation;
				// Every text column follows this pattern: isNull is checked first, so a SQL NULL
				// becomes a Java null explicitly.
				if (_stmt.isNull(_cursorIndexOfEducation)) {
					_tmpEducation = null;
				} else {
					_tmpEducation = _stmt.getString(_cursorIndexOfEducation);
				}
				_result.setEducation(_tmpEducation);
				final String _tmpProfession;
				if (_stmt.isNull(_cursorIndexOfProfession)) {
					_tmpProfession = null;
				} else {
					_tmpProfession = _stmt.getString(_cursorIndexOfProfession);
				}
				_result.setProfession(_tmpProfession);
				final String _tmpInterests;
				if (_stmt.isNull(_cursorIndexOfInterests)) {
					_tmpInterests = null;
				} else {
					_tmpInterests = _stmt.getString(_cursorIndexOfInterests);
				}
				_result.setInterests(_tmpInterests);
				final String _tmpIntro;
				if (_stmt.isNull(_cursorIndexOfIntro)) {
					_tmpIntro = null;
				} else {
					_tmpIntro = _stmt.getString(_cursorIndexOfIntro);
				}
				_result.setIntro(_tmpIntro);
				final String _tmpMsgGroup;
				if (_stmt.isNull(_cursorIndexOfMsgGroup)) {
					_tmpMsgGroup = null;
				} else {
					_tmpMsgGroup = _stmt.getString(_cursorIndexOfMsgGroup);
				}
				_result.setMsgGroup(_tmpMsgGroup);
				final String _tmpIntroVideo;
				if (_stmt.isNull(_cursorIndexOfIntroVideo)) {
					_tmpIntroVideo = null;
				} else {
					_tmpIntroVideo = _stmt.getString(_cursorIndexOfIntroVideo);
				}
				_result.setIntroVideo(_tmpIntroVideo);
				final String _tmpVoiceIntro;
				if (_stmt.isNull(_cursorIndexOfVoiceIntro)) {
					_tmpVoiceIntro = null;
				} else {
					_tmpVoiceIntro = _stmt.getString(_cursorIndexOfVoiceIntro);
				}
				_result.setVoiceIntro(_tmpVoiceIntro);
				final String _tmpVideoIntro;
				if (_stmt.isNull(_cursorIndexOfVideoIntro)) {
					_tmpVideoIntro = null;
				} else {
					_tmpVideoIntro = _stmt.getString(_cursorIndexOfVideoIntro);
				}
				_result.setVideoIntro(_tmpVideoIntro);
				final int _tmpAvatarSource;
				// Integer columns skip the null check, so a NULL here can't be told apart from a
				// stored number.
				_tmpAvatarSource = _stmt.getInt(_cursorIndexOfAvatarSource);
				_result.setAvatarSource(_tmpAvatarSource);
				final String _tmpVipId;
				if (_stmt.isNull(_cursorIndexOfVipId)) {
					_tmpVipId = null;
				} else {
					_tmpVipId = _stmt.getString(_cursorIndexOfVipId);
				}
				_result.setVipId(_tmpVipId);
				final String _tmpPhone;
				if (_stmt.isNull(_cursorIndexOfPhone)) {
					_tmpPhone = null;
				} else {
					_tmpPhone = _stmt.getString(_cursorIndexOfPhone);
				}
				_result.setPhone(_tmpPhone);
				final String _tmpPurpose;
				if (_stmt.isNull(_cursorIndexOfPurpose)) {
					_tmpPurpose = null;
				} else {
					_tmpPurpose = _stmt.getString(_cursorIndexOfPurpose);
				}
				_result.setPurpose(_tmpPurpose);
				final String _tmpToken;
				if (_stmt.isNull(_cursorIndexOfToken)) {
					_tmpToken = null;
				} else {
					_tmpToken = _stmt.getString(_cursorIndexOfToken);
				}
				// Token values pass through as stored text, with no change made in this mapping.
				_result.setToken(_tmpToken);
				final String _tmpYXToken;
				if (_stmt.isNull(_cursorIndexOfYXToken)) {
					_tmpYXToken = null;
				} else {
					_tmpYXToken = _stmt.getString(_cursorIndexOfYXToken);
				}
				_result.setYXToken(_tmpYXToken);
				final String _tmpAudioCallPrice;
				if (_stmt.isNull(_cursorIndexOfAudioCallPrice)) {
					_tmpAudioCallPrice = null;
				} else {
					_tmpAudioCallPrice = _stmt.getString(_cursorIndexOfAudioCallPrice);
				}
				// Prices are read as strings rather than numbers, so no parsing or rounding
				// happens here; an empty string stays empty.
				_result.setAudioCallPrice(_tmpAudioCallPrice);
				final int _tmpHasRelation;
				_tmpHasRelation = _stmt.getInt(_cursorIndexOfHasRelation);
				// Copied straight to the setter with no range check.
				_result.setHasRelation(_tmpHasRelation);
				final String _tmpLanguage;
				if (_stmt.isNull(_cursorIndexOfLanguage)) {
					_tmpLanguage = null;
				} else {
					_tmpLanguage = _stmt.getString(_cursorIndexOfLanguage);
				}
				_result.setLanguage(_tmpLanguage);
				final String _tmpFollowStatus;
				if (_stmt.isNull(_cursorIndexOfFollowStatus)) {
					_tmpFollowStatus = null;
				} else {
					_tmpFollowStatus = _stmt.getString(_cursorIndexOfFollowStatus);
				}
				_result.setFollowStatus(_tmpFollowStatus);
				final String _tmpRate;
				if (_stmt.isNull(_cursorIndexOfRate)) {
					_tmpRate = null;
				} else {
					_tmpRate = _stmt.getString(_cursorIndexOfRate);
				}
				_result.setRate(_tmpRate);
				final boolean _tmpReal;
				final int _tmp;
				_tmp = _stmt.getInt(_cursorIndexOfReal);
				// The stored int becomes a boolean: 0 gives false, and any other value, such as 1
				// or -1, gives true.
				_tmpReal = _tmp != 0;
				_result.setReal(_tmpReal);
				final int _tmpNamedStatus;
				_tmpNamedStatus = _stmt.getInt(_cursorIndexOfNamedStatus);
				// namedStatus, greetingStatus and intimacy are plain ints and are passed on
				// unchanged, negatives included.
				_result.setNamedStatus(_tmpNamedStatus);
				final int _tmpGreetingStatus;
				_tmpGreetingStatus = _stmt.getInt(_cursorIndexOfGreetingStatus);
				_result.setGreetingStatus(_tmpGreetingStatus);
				final int _tmpIntimacy;
				_tmpIntimacy = _stmt.getInt(_cursorIndexOfIntimacy);
				_result.setIntimacy(_tmpIntimacy);
				final String _tmpOriginVideoCallPrice;
				if (_stmt.isNull(_cursorIndexOfOriginVideoCallPrice)) {
					_tmpOriginVideoCallPrice = null;
				} else {
					_tmpOriginVideoCallPrice = _stmt.getString(_cursorIndexOfOriginVideoCallPrice);
				}
				// Read as text like the other price columns; no numeric form of it is produced
				// here.
				_result.setOriginVideoCallPrice(_tmpOriginVideoCallPrice);
				final boolean _tmpTrader;
				final int _tmp_1;
				_tmp_1 = _stmt.getInt(_cursorIndexOfTrader);
				// Same zero test as the earlier boolean column: only 0 maps to false.
				_tmpTrader = _tmp_1 != 0;
				_result.setTrader(_tmpTrader);
				final int _tmpFreeImTimes;
				_tmpFreeImTimes = _stmt.getInt(_cursorIndexOfFreeImTimes);
				// No range check, so a negative stored count reaches the setter as is.
				_result.setFreeImTimes(_tmpFreeImTimes);
				final boolean _tmpHighWorth;
				final int _tmp_2;
				_tmp_2 = _stmt.getInt(_cursorIndexOfHighWorth);
				_tmpHighWorth = _tmp_2 != 0;
				// The third int-to-boolean column; a stored 2 gives true.
				_result.setHighWorth(_tmpHighWorth);
				final String _tmpUserBusiness;
				if (_stmt.isNull(_cursorIndexOfUserBusiness)) {
					_tmpUserBusiness = null;
				} else {
					_tmpUserBusiness = _stmt.getString(_cursorIndexOfUserBusiness);
				}
				_result.setUserBusiness(_tmpUserBusiness);
				final String _tmpUid;
				if (_stmt.isNull(_cursorIndexOfUid)) {
					_tmpUid = null;
				} else {
					_tmpUid = _stmt.getString(_cursorIndexOfUid);
				}
				_result.setUid(_tmpUid);
				final String _tmpNickName;
				if (_stmt.isNull(_cursorIndexOfNickName)) {
					_tmpNickName = null;
				} else {
					_tmpNickName = _stmt.getString(_cursorIndexOfNickName);
				}
				_result.setNickName(_tmpNickName);
				final long _tmpBirthday;
				// Read with getLong, so values beyond the int range, for example 3000000000, stay
				// intact; no conversion to a date happens here.
				_tmpBirthday = _stmt.getLong(_cursorIndexOfBirthday);
				_result.setBirthday(_tmpBirthday);
				final int _tmpAge;
				_tmpAge = _stmt.getInt(_cursorIndexOfAge);
				// Age is copied as stored, without any check against the birthday value.
				_result.setAge(_tmpAge);
				final String _tmpAvatarUrl;
				if (_stmt.isNull(_cursorIndexOfAvatarUrl)) {
					_tmpAvatarUrl = null;
				} else {
					_tmpAvatarUrl = _stmt.getString(_cursorIndexOfAvatarUrl);
				}
				_result.setAvatarUrl(_tmpAvatarUrl);
				final String _tmpSpecFollowStatus;
				if (_stmt.isNull(_cursorIndexOfSpecFollowStatus)) {
					_tmpSpecFollowStatus = null;
				} else {
					_tmpSpecFollowStatus = _stmt.getString(_cursorIndexOfSpecFollowStatus);
				}
				_result.setSpecFollowStatus(_tmpSpecFollowStatus);
				final String _tmpIsVip;
				if (_stmt.isNull(_cursorIndexOfIsVip)) {
					_tmpIsVip = null;
				} else {
					// Read as text like its neighbours; an integer 1 stored in this column arrives
					// as the string "1", not as a boolean.
					_tmpIsVip = _stmt.getString(_cursorIndexOfIsVip);
				}
				_result.setIsVip(_tmpIsVip);
				final String _tmpGender;
				if (_stmt.isNull(_cursorIndexOfGender)) {
					_tmpGender = null;
				} else {
					_tmpGender = _stmt.getString(_cursorIndexOfGender);
				}
				_result.setGender(_tmpGender);
				final String _tmpCountry;
				if (_stmt.isNull(_cursorIndexOfCountry)) {
					_tmpCountry = null;
				} else {
					_tmpCountry = _stmt.getString(_cursorIndexOfCountry);
				}
				_result.setCountry(_tmpCountry);
				final String _tmpState;
				if (_stmt.isNull(_cursorIndexOfState)) {
					_tmpState = null;
				} else {
					_tmpState = _stmt.getString(_cursorIndexOfState);
				}
				_result.setState(_tmpState);
				final String _tmpStatus;
				if (_stmt.isNull(_cursorIndexOfStatus)) {
					_tmpStatus = null;
				} else {
					// The status text is passed on as read, with no lookup or conversion.
					_tmpStatus = _stmt.getString(_cursorIndexOfStatus);
				}
				_result.setStatus(_tmpStatus);
				final String _tmpCity;
				if (_stmt.isNull(_cursorIndexOfCity)) {
					_tmpCity = null;
				} else {
					_tmpCity = _stmt.getString(_cursorIndexOfCity);
				}
				_result.setCity(_tmpCity);
				final String _tmpUtype;
				if (_stmt.isNull(_cursorIndexOfUtype)) {
					_tmpUtype = null;
				} else {
					_tmpUtype = _stmt.getString(_cursorIndexOfUtype);
				}
				_result.setUtype(_tmpUtype);
				final String _tmpAnchorType;
				if (_stmt.isNull(_cursorIndexOfAnchorType)) {
					_tmpAnchorType = null;
				} else {
					_tmpAnchorType = _stmt.getString(_cursorIndexOfAnchorType);
				}
				_result.setAnchorType(_tmpAnchorType);
				final String _tmpSysLanguage;
				if (_stmt.isNull(_cursorIndexOfSysLanguage)) {
					_tmpSysLanguage = null;
				} else {
					_tmpSysLanguage = _stmt.getString(_cursorIndexOfSysLanguage);
				}
				_result.setSysLanguage(_tmpSysLanguage);
				final String _tmpIsOnline;
				if (_stmt.isNull(_cursorIndexOfIsOnline)) {
					_tmpIsOnline = null;
				} else {
					// The online and busy values are also strings here, so callers compare text,
					// not flags.
					_tmpIsOnline = _stmt.getString(_cursorIndexOfIsOnline);
				}
				_result.setIsOnline(_tmpIsOnline);
				final String _tmpIsBusy;
				if (_stmt.isNull(_cursorIndexOfIsBusy)) {
					_tmpIsBusy = null;
				} else {
					_tmpIsBusy = _stmt.getString(_cursorIndexOfIsBusy);
				}
				_result.setIsBusy(_tmpIsBusy);
				final String _tmpVipLevel;
				if (_stmt.isNull(_cursorIndexOfVipLevel)) {
					_tmpVipLevel = null;
				} else {
					_tmpVipLevel = _stmt.getString(_cursorIndexOfVipLevel);
				}
				// The level columns below are text as well; no numeric parsing is done, so any
				// ordering of levels is up to the code that reads them.
				_result.setVipLevel(_tmpVipLevel);
				final String _tmpVideoCallPrice;
				if (_stmt.isNull(_cursorIndexOfVideoCallPrice)) {
					_tmpVideoCallPrice = null;
				} else {
					_tmpVideoCallPrice = _stmt.getString(_cursorIndexOfVideoCallPrice);
				}
				_result.setVideoCallPrice(_tmpVideoCallPrice);
				final String _tmpDisplayVideoCallPrice;
				if (_stmt.isNull(_cursorIndexOfDisplayVideoCallPrice)) {
					_tmpDisplayVideoCallPrice = null;
				} else {
					_tmpDisplayVideoCallPrice = _stmt.getString(_cursorIndexOfDisplayVideoCallPrice);
				}
				// Display prices are read the same way as the other prices: text in, text out.
				_result.setDisplayVideoCallPrice(_tmpDisplayVideoCallPrice);
				final String _tmpDisplayFreeCallCardPrice;
				if (_stmt.isNull(_cursorIndexOfDisplayFreeCallCardPrice)) {
					_tmpDisplayFreeCallCardPrice = null;
				} else {
					_tmpDisplayFreeCallCardPrice = _stmt.getString(_cursorIndexOfDisplayFreeCallCardPrice);
				}
				_result.setDisplayFreeCallCardPrice(_tmpDisplayFreeCallCardPrice);
				final String _tmpIncomeLevel;
				if (_stmt.isNull(_cursorIndexOfIncomeLevel)) {
					_tmpIncomeLevel = null;
				} else {
					_tmpIncomeLevel = _stmt.getString(_cursorIndexOfIncomeLevel);
				}
				// Same nullable text handling as every other level column.
				_result.setIncomeLevel(_tmpIncomeLevel);
				final String _tmpCashLevel;
				if (_stmt.isNull(_cursorIndexOfCashLevel)) {
					_tmpCashLevel = null;
				} else {
					_tmpCashLevel = _stmt.getString(_cursorIndexOfCashLevel);
				}
				_result.setCashLevel(_tmpCashLevel);
				final String _tmpSpecieLevel;
				if (_stmt.isNull(_cursorIndexOfSpecieLevel)) {
					_tmpSpecieLevel = null;
				} else {
					_tmpSpecieLevel = _stmt.getString(_cursorIndexOfSpecieLevel);
				}
				// The last setter; after it the object holds one value for each column looked up
				// above.
				_result.setSpecieLevel(_tmpSpecieLevel);
			} else {
				// When no row matches, null is returned, so callers must handle a missing user.
				_result = null;
			}
			return _result;
		} finally {
			// Runs on success and on any exception thrown by the lookups or setters, so the cursor
			// never stays open.
			_stmt.close();
			// Returns the query to Room's pool; calling this loader again would run a query that
			// has already been released, so each instance serves one call.
			query.release();
		}
	}
}
