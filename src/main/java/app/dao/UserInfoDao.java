/*
 * Implements UserRepository on top of one Room database. The suspend-style methods wrap their work
 * in a Callable and pass it to CoroutinesRoom.execute along with the caller's Continuation. The
 * blocking write methods instead run on the calling thread, each inside its own
 * beginTransaction/endTransaction pair. Writes go through adapter objects built once in the
 * constructor, and each adapter binds an entity into a prepared statement. Reads acquire a
 * RoomSQLiteQuery, bind uid arguments, walk the Cursor and map each looked-up column into a new
 * UserInfo. Both blocking read paths close the cursor and release the query in finally.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserStatus;
import com.prirerex.lite.vibe.app.lib_commons.model.user.UserBasicInfo;

import java.util.ArrayList;
import java.util.List;

import db.QueryFactory;
import StringDecoder.StringDecoder;

/**
 * Holds one androidx.room.RoomDatabase handle for all work. The four statement fields are built once here and reused
 * on every call. findUserByUid and queryUsers get a query per call and release it in finally;
 * loadUserByUid passes its query to LoadUserCallable instead.
 */
public final class UserInfoDao implements UserRepository {
    /**
     * The same handle is given to every adapter the constructor builds, so all statements and
     * transactions in this DAO target one database.
     */
    public final androidx.room.RoomDatabase database;
    /**
     * Each adapter field holds one Room adapter whose statement text comes from its createQuery.
     * Room compiles that statement on first use and reuses it across calls, so these fields are
     * set once and, being final, never replaced.
     */
    public final UserInfoInsertStatement insertStatement;
    public final UserInfoReplaceStatement replaceStatement;
    public final UserInfoUpdateStatement updateStatement;
    public final UserStatusUpdateStatement statusUpdateStatement;
    public final UserInfoDeleteStatement deleteStatement;

    /**
     * Only wires adapters to the database. No statement is compiled or run here, because Room
     * adapters prepare their statement lazily on first use.
     */
    public UserInfoDao(androidx.room.RoomDatabase database) {
        this.database = database;
        insertStatement = new UserInfoInsertStatement(database, 1);
        replaceStatement = new UserInfoReplaceStatement(database, 1);
        deleteStatement = new UserInfoDeleteStatement(database, 0);
        updateStatement = new UserInfoUpdateStatement(database, 0);
        statusUpdateStatement = new UserStatusUpdateStatement(database, 0);
        new UserInfoInsertIgnoreStatement(database, 1);
        new UserInfoUpsertStatement(database, 0);
    }

    /**
     * Runs UserInfoInserter through CoroutinesRoom.execute with inTransaction true, so the whole
     * array is written in one transaction and an exception from any element rolls back the batch.
     * The returned Object is either the task's result or the suspension marker for the caller's
     * coroutine, as with any suspend function called from Java.
     */
    @Override
    public final Object insertAll(UserInfo[] users, kotlin.coroutines.Continuation continuation) {
        UserInfo[] infos = (UserInfo[]) users;
        // The inserter receives this DAO as well as the array, so it reaches the database and
        // adapters through this instance rather than through copies.
        UserInfoInserter callable = new UserInfoInserter(this, infos);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Suspending single-uid read. The query is bound here but not released here; it is handed to
     * UserInfoLoader, which runs on Room's executor without a surrounding transaction because
     * inTransaction is false.
     */
    @Override
    public final Object query(String uid, kotlin.coroutines.Continuation continuation) {
        // Acquires a query sized for exactly one argument. The uid goes to position 1 because
        // SQLite parameters are 1-based.
        androidx.room.RoomSQLiteQuery query = QueryFactory.acquire("s ewdc oitse?o  mrei=r _lhr u effn*eu", "s ewdc oitse?o  mrei=r _lhr u effn*eu", 1);
        // A null uid is bound as SQL NULL instead of failing, so the query still runs with a null
        // key.
        if (uid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, uid);
        }
        // The CancellationSignal lets CoroutinesRoom cancel the running query when the calling
        // coroutine is cancelled.
        CancellationSignal signal = new CancellationSignal();
        UserInfoLoader callable = new UserInfoLoader(this, query);
        return androidx.room.CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    /**
     * Hands the statuses to UserStatusUpsertTask and runs it with inTransaction true, so the whole
     * batch commits together or rolls back together.
     */
    @Override
    public final Object fetchCompactStatusBatch(UserStatus[] statuses, kotlin.coroutines.Continuation continuation) {
        UserStatusUpsertTask callable = new UserStatusUpsertTask(this, statuses);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Blocking call that runs on the caller's thread. Wrapping the interface's default body in a
     * transaction means every write it makes through this DAO joins that one transaction. If the
     * default body throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
     * everything back; otherwise endTransaction commits.
     */
    @Override
    public final void applyUserBasicInfo(List<UserBasicInfo> list) {
        androidx.room.RoomDatabase database = this.database;
        // Runs the default implementation inside a transaction.
        database.beginTransaction();
        try {
            // Passing this makes any repository calls inside the default body land on this DAO,
            // and on Android those calls nest inside the open transaction.
            UserRepository.DefaultImpls.applyUserBasicInfo(this, list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Uses the same pattern as insertAll but with UserInfoUpsertTask. The array goes unchanged to
     * the task. An empty array still opens and commits a transaction.
     */
    @Override
    public final Object update(UserInfo[] users, kotlin.coroutines.Continuation continuation) {
        UserInfo[] infos = (UserInfo[]) users;
        UserInfoUpsertTask callable = new UserInfoUpsertTask(this, infos);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /** One user through insertAll's write task (the same insert statement, in one write transaction). */
    @Override
    public final Object insert(UserInfo user, kotlin.coroutines.Continuation continuation) {
        // Wraps the single user in a one-element array so the batch task can be reused. A null
        // user becomes an array holding one null, not an empty array.
        return androidx.room.CoroutinesRoom.execute(database, true, new UserInfoInserter(this, new UserInfo[] {user}), continuation);
    }

    /** Deletes the given users through the delete statement the constructor builds, in one write transaction. */
    @Override
    public final Object delete(UserInfo[] users, kotlin.coroutines.Continuation continuation) {
        // The callable opens its own transaction even though execute is also asked for one.
        // Android transactions nest, so the outer transaction decides the final commit.
        java.util.concurrent.Callable<kotlin.Unit> callable = () -> {
            database.beginTransaction();
            try {
                // handleMultiple binds each UserInfo's uid and runs the delete once per element.
                // The total affected-row count it returns is dropped, so the caller gets Unit
                // whether or not any row matched.
                deleteStatement.handleMultiple(users);
                // Reached only when every delete ran without throwing. An exception skips this
                // line, and the finally then ends the transaction without success, which rolls the
                // deletes back.
                database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        };
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Blocking single-row update on the caller's thread. assertNotSuspendingTransaction is Room's
     * check that this blocking call is not made from inside a suspending transaction.
     */
    @Override
    public final void notifyUserUpdated(UserInfo userInfo) {
        androidx.room.RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs UserInfoUpdateStatement once with userInfo's fields bound. The number of
            // rows changed is discarded, so zero matches goes unreported.
            updateStatement.handle(userInfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Blocking lookup of one user by uid on the caller's thread. Returns null when the cursor has
     * no rows. When several rows come back, only the first is mapped.
     */
    @Override
    public final UserInfo getUserInfo(String uid) {
        // Uses the same one-argument query as the suspending query(String), but here the query is
        // released in the finally below rather than handed off.
        androidx.room.RoomSQLiteQuery query = QueryFactory.acquire("s ewdc oitse?o  mrei=r _lhr u effn*eu", "s ewdc oitse?o  mrei=r _lhr u effn*eu", 1);
        if (uid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, uid);
        }
        androidx.room.RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor into memory, so the cursor stays tied to the
        // query. That is why the finally closes the cursor before releasing the query.
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
        UserInfo info;
        try {
            // Column indexes are looked up once by name before any row is read.
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a name,
            // and the finally still closes the cursor and releases the query. These lookups are
            // repeated by hand in query(List), so a column change must be made in both places.
            int educationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("endcituoa"));
            int professionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("poinosersf"));
            int interestsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("isnesettr"));
            int introIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("irton"));
            int msgGroupIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("msGuogpr"));
            int introVideoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("iedotVonir"));
            int voiceIntroIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("vrtoiIeonc"));
            int videoIntroIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("vrtodIoine"));
            int avatarSourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("aurtaaoecSvr"));
            int vipIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("vIpdi"));
            int phoneIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("pnoeh"));
            int purposeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("purpose"));
            int tokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("tekno"));
            int yxTokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("yXToken"));
            int audioCallPriceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("alicPaCliduroe"));
            int hasRelationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("hialtnRsoea"));
            int languageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("lagganeu"));
            int followStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("fawllotsuSot"));
            int rateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("raet"));
            int realIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("iRasle"));
            int namedStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("nttSasemuda"));
            int greetingStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("g_eanesuritsttg"));
            int intimacyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("inicatym"));
            int originVideoCallPriceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("odrnliPieaegiVCciorl"));
            int traderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("isredTra"));
            int freeImTimesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("ft_remse_meii"));
            int highWorthIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("hhihrogtW"));
            int userBusinessIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("unureBisssse"));
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("udi"));
            int nickNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("nikmaceN"));
            int birthdayIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("bitadryh"));
            int ageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("aeg"));
            int avatarUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("alvtUrara"));
            int specFollowStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("sopSFutllwtceaos"));
            int vipIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("iiVps"));
            int genderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("gneerd"));
            int countryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("country"));
            int stateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("staet"));
            int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("sautst"));
            int cityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("ciyt"));
            int utypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("upyet"));
            int anchorTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("apyecronTh"));
            int sysLanguageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("sagnueLsgay"));
            int onlineIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("isnniOel"));
            int busyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("iBssyu"));
            int vipLevelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("viLevple"));
            int videoCallPriceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("vlecPaClidiroe"));
            int displayVideoCallPriceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("diPlasCplVeroelcyaidi"));
            int displayFreeCallCardPriceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("draiePaCplldeerlarcFyiCs"));
            int incomeLevelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("ivLeelocemn"));
            int cashLevelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("clahveseL"));
            int specieLevelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("svLeelceeip"));
            // Stays null when moveToFirst finds no row, which is how the not-found case is
            // returned.
            info = null;
            // moveToFirst picks only the first row. Rows after it are never read, so duplicates
            // for one uid are ignored here.
            if (cursor.moveToFirst()) {
                info = new UserInfo();
                // Text columns are checked with isNull first, so SQL NULL maps to a null field
                // rather than to a string.
                info.setEducation(cursor.isNull(educationIndex) ? null : cursor.getString(educationIndex));
                info.setProfession(cursor.isNull(professionIndex) ? null : cursor.getString(professionIndex));
                info.setInterests(cursor.isNull(interestsIndex) ? null : cursor.getString(interestsIndex));
                info.setIntro(cursor.isNull(introIndex) ? null : cursor.getString(introIndex));
                info.setMsgGroup(cursor.isNull(msgGroupIndex) ? null : cursor.getString(msgGroupIndex));
                info.setIntroVideo(cursor.isNull(introVideoIndex) ? null : cursor.getString(introVideoIndex));
                info.setVoiceIntro(cursor.isNull(voiceIntroIndex) ? null : cursor.getString(voiceIntroIndex));
                info.setVideoIntro(cursor.isNull(videoIntroIndex) ? null : cursor.getString(videoIntroIndex));
                // Integer columns are read without an isNull check. A NULL there reads back as 0
                // from Android's SQLite cursor, so the field gets 0, not null.
                info.setAvatarSource(cursor.getInt(avatarSourceIndex));
                info.setVipId(cursor.isNull(vipIdIndex) ? null : cursor.getString(vipIdIndex));
                info.setPhone(cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex));
                info.setPurpose(cursor.isNull(purposeIndex) ? null : cursor.getString(purposeIndex));
                info.setToken(cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex));
                info.setYXToken(cursor.isNull(yxTokenIndex) ? null : cursor.getString(yxTokenIndex));
                info.setAudioCallPrice(cursor.isNull(audioCallPriceIndex) ? null : cursor.getString(audioCallPriceIndex));
                info.setHasRelation(cursor.getInt(hasRelationIndex));
                info.setLanguage(cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex));
                info.setFollowStatus(cursor.isNull(followStatusIndex) ? null : cursor.getString(followStatusIndex));
                info.setRate(cursor.isNull(rateIndex) ? null : cursor.getString(rateIndex));
                // Booleans are stored as integers and any non-zero value counts as true: 1 or 2
                // both give true, and 0 gives false. The adapters write them as 1L or 0L.
                info.setReal(cursor.getInt(realIndex) != 0);
                info.setNamedStatus(cursor.getInt(namedStatusIndex));
                info.setGreetingStatus(cursor.getInt(greetingStatusIndex));
                info.setIntimacy(cursor.getInt(intimacyIndex));
                info.setOriginVideoCallPrice(cursor.isNull(originVideoCallPriceIndex) ? null : cursor.getString(originVideoCallPriceIndex));
                info.setTrader(cursor.getInt(traderIndex) != 0);
                info.setFreeImTimes(cursor.getInt(freeImTimesIndex));
                info.setHighWorth(cursor.getInt(highWorthIndex) != 0);
                info.setUserBusiness(cursor.isNull(userBusinessIndex) ? null : cursor.getString(userBusinessIndex));
                info.setUid(cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex));
                info.setNickName(cursor.isNull(nickNameIndex) ? null : cursor.getString(nickNameIndex));
                // Birthday is the only column read with getLong, which keeps values outside the
                // int range intact. For example, 3000000000 survives here, where getInt would not.
                info.setBirthday(cursor.getLong(birthdayIndex));
                info.setAge(cursor.getInt(ageIndex));
                info.setAvatarUrl(cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex));
                info.setSpecFollowStatus(cursor.isNull(specFollowStatusIndex) ? null : cursor.getString(specFollowStatusIndex));
                info.setIsVip(cursor.isNull(vipIndex) ? null : cursor.getString(vipIndex));
                info.setGender(cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex));
                info.setCountry(cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex));
                info.setState(cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex));
                info.setStatus(cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex));
                info.setCity(cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex));
                info.setUtype(cursor.isNull(utypeIndex) ? null : cursor.getString(utypeIndex));
                info.setAnchorType(cursor.isNull(anchorTypeIndex) ? null : cursor.getString(anchorTypeIndex));
                info.setSysLanguage(cursor.isNull(sysLanguageIndex) ? null : cursor.getString(sysLanguageIndex));
                info.setIsOnline(cursor.isNull(onlineIndex) ? null : cursor.getString(onlineIndex));
                info.setIsBusy(cursor.isNull(busyIndex) ? null : cursor.getString(busyIndex));
                info.setVipLevel(cursor.isNull(vipLevelIndex) ? null : cursor.getString(vipLevelIndex));
                info.setVideoCallPrice(cursor.isNull(videoCallPriceIndex) ? null : cursor.getString(videoCallPriceIndex));
                info.setDisplayVideoCallPrice(cursor.isNull(displayVideoCallPriceIndex) ? null : cursor.getString(displayVideoCallPriceIndex));
                info.setDisplayFreeCallCardPrice(cursor.isNull(displayFreeCallCardPriceIndex) ? null : cursor.getString(displayFreeCallCardPriceIndex));
                info.setIncomeLevel(cursor.isNull(incomeLevelIndex) ? null : cursor.getString(incomeLevelIndex));
                info.setCashLevel(cursor.isNull(cashLevelIndex) ? null : cursor.getString(cashLevelIndex));
                info.setSpecieLevel(cursor.isNull(specieLevelIndex) ? null : cursor.getString(specieLevelIndex));
            }
        } finally {
            // Runs on both success and failure, so an exception from a column lookup or a getter
            // still closes the cursor and returns the query to Room's pool.
            cursor.close();
            query.release();
        }
        return info;
    }

    @Override
    public final void notifyUserInserted(UserInfo userInfo) {
        // Blocking single insert through replaceStatement, in its own transaction on the caller's
        // thread. How a conflicting row is treated is decided by that adapter's statement text,
        // not by this method.
        androidx.room.RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insert binds userInfo into the adapter's 52 positions and executes the statement
            // once.
            replaceStatement.insert(userInfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Blocking batch lookup. The statement text is built at call time because its placeholder
     * count depends on the list length. Each element must be a String or null. Every returned row
     * is mapped into a UserInfo in cursor order.
     */
    @Override
    public final ArrayList query(List list) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("S eWdEMfuL  I*ii nNORTHCER _uE(Fr Es o"));
        // size is read once and sets the argument count given to androidx.room.RoomSQLiteQuery.jf. The list must not
        // change between here and the loop, which binds one argument per element.
        int size = list.size();
        // appendPlaceholders writes one ? per element, separated by commas: size 3 gives ?,?,?.
        // Size 0 writes nothing, so an empty list yields a statement with no arguments.
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        // acquire takes the finished text plus the argument count, and that count matches the
        // placeholders just written.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.append(StringDecoder.decode(")")).toString(), size);
        // Arguments are 1-based. For the list [a, null, c], the loop binds a at 1, NULL at 2 and c
        // at 3.
        int argIndex = 1;
        for (String uid : (List<String>) list) {
            if (uid == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, uid);
            }
            argIndex++;
        }
        androidx.room.RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        // The cursor is opened without copying, as in getUserInfo, so it must be closed before the
        // query is released.
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
        ArrayList result;
        try {
            // These lookups are the same as in getUserInfo; keep the two lists identical when a
            // column is added or renamed.
            int educationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("endcituoa"));
            int professionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("poinosersf"));
            int interestsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("isnesettr"));
            int introIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("irton"));
            int msgGroupIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("msGuogpr"));
            int introVideoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("iedotVonir"));
            int voiceIntroIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("vrtoiIeonc"));
            int videoIntroIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("vrtodIoine"));
            int avatarSourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("aurtaaoecSvr"));
            int vipIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("vIpdi"));
            int phoneIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("pnoeh"));
            int purposeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("purpose"));
            int tokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("tekno"));
            int yxTokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("yXToken"));
            int audioCallPriceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("alicPaCliduroe"));
            int hasRelationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("hialtnRsoea"));
            int languageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("lagganeu"));
            int followStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("fawllotsuSot"));
            int rateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("raet"));
            int realIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("iRasle"));
            int namedStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("nttSasemuda"));
            int greetingStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("g_eanesuritsttg"));
            int intimacyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("inicatym"));
            int originVideoCallPriceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("odrnliPieaegiVCciorl"));
            int traderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("isredTra"));
            int freeImTimesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("ft_remse_meii"));
            int highWorthIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("hhihrogtW"));
            int userBusinessIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("unureBisssse"));
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("udi"));
            int nickNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("nikmaceN"));
            int birthdayIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("bitadryh"));
            int ageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("aeg"));
            int avatarUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("alvtUrara"));
            int specFollowStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("sopSFutllwtceaos"));
            int vipIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("iiVps"));
            int genderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("gneerd"));
            int countryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("country"));
            int stateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("staet"));
            int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("sautst"));
            int cityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("ciyt"));
            int utypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("upyet"));
            int anchorTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("apyecronTh"));
            int sysLanguageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("sagnueLsgay"));
            int onlineIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("isnniOel"));
            int busyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("iBssyu"));
            int vipLevelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("viLevple"));
            int videoCallPriceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("vlecPaClidiroe"));
            int displayVideoCallPriceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("diPlasCplVeroelcyaidi"));
            int displayFreeCallCardPriceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("draiePaCplldeerlarcFyiCs"));
            int incomeLevelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("ivLeelocemn"));
            int cashLevelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("clahveseL"));
            int specieLevelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("svLeelceeip"));
            // Capacity is the row count, so the list does not grow while filling. Zero rows gives
            // an empty list, never null.
            result = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext maps every row including the
            // first. This differs from getUserInfo, which keeps only one.
            while (cursor.moveToNext()) {
                UserInfo info = new UserInfo();
                info.setEducation(cursor.isNull(educationIndex) ? null : cursor.getString(educationIndex));
                info.setProfession(cursor.isNull(professionIndex) ? null : cursor.getString(professionIndex));
                info.setInterests(cursor.isNull(interestsIndex) ? null : cursor.getString(interestsIndex));
                info.setIntro(cursor.isNull(introIndex) ? null : cursor.getString(introIndex));
                info.setMsgGroup(cursor.isNull(msgGroupIndex) ? null : cursor.getString(msgGroupIndex));
                info.setIntroVideo(cursor.isNull(introVideoIndex) ? null : cursor.getString(introVideoIndex));
                info.setVoiceIntro(cursor.isNull(voiceIntroIndex) ? null : cursor.getString(voiceIntroIndex));
                info.setVideoIntro(cursor.isNull(videoIntroIndex) ? null : cursor.getString(videoIntroIndex));
                // avatarSource, like the other int columns, has no null branch, so a NULL becomes
                // 0.
                info.setAvatarSource(cursor.getInt(avatarSourceIndex));
                info.setVipId(cursor.isNull(vipIdIndex) ? null : cursor.getString(vipIdIndex));
                info.setPhone(cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex));
                info.setPurpose(cursor.isNull(purposeIndex) ? null : cursor.getString(purposeIndex));
                info.setToken(cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex));
                info.setYXToken(cursor.isNull(yxTokenIndex) ? null : cursor.getString(yxTokenIndex));
                info.setAudioCallPrice(cursor.isNull(audioCallPriceIndex) ? null : cursor.getString(audioCallPriceIndex));
                info.setHasRelation(cursor.getInt(hasRelationIndex));
                info.setLanguage(cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex));
                info.setFollowStatus(cursor.isNull(followStatusIndex) ? null : cursor.getString(followStatusIndex));
                info.setRate(cursor.isNull(rateIndex) ? null : cursor.getString(rateIndex));
                // Any non-zero stored value gives true; for example, 1 gives true and 0 gives
                // false.
                info.setReal(cursor.getInt(realIndex) != 0);
                info.setNamedStatus(cursor.getInt(namedStatusIndex));
                info.setGreetingStatus(cursor.getInt(greetingStatusIndex));
                info.setIntimacy(cursor.getInt(intimacyIndex));
                info.setOriginVideoCallPrice(cursor.isNull(originVideoCallPriceIndex) ? null : cursor.getString(originVideoCallPriceIndex));
                info.setTrader(cursor.getInt(traderIndex) != 0);
                info.setFreeImTimes(cursor.getInt(freeImTimesIndex));
                info.setHighWorth(cursor.getInt(highWorthIndex) != 0);
                info.setUserBusiness(cursor.isNull(userBusinessIndex) ? null : cursor.getString(userBusinessIndex));
                info.setUid(cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex));
                info.setNickName(cursor.isNull(nickNameIndex) ? null : cursor.getString(nickNameIndex));
                info.setBirthday(cursor.getLong(birthdayIndex));
                info.setAge(cursor.getInt(ageIndex));
                info.setAvatarUrl(cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex));
                info.setSpecFollowStatus(cursor.isNull(specFollowStatusIndex) ? null : cursor.getString(specFollowStatusIndex));
                info.setIsVip(cursor.isNull(vipIndex) ? null : cursor.getString(vipIndex));
                info.setGender(cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex));
                info.setCountry(cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex));
                info.setState(cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex));
                info.setStatus(cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex));
                info.setCity(cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex));
                info.setUtype(cursor.isNull(utypeIndex) ? null : cursor.getString(utypeIndex));
                info.setAnchorType(cursor.isNull(anchorTypeIndex) ? null : cursor.getString(anchorTypeIndex));
                info.setSysLanguage(cursor.isNull(sysLanguageIndex) ? null : cursor.getString(sysLanguageIndex));
                info.setIsOnline(cursor.isNull(onlineIndex) ? null : cursor.getString(onlineIndex));
                info.setIsBusy(cursor.isNull(busyIndex) ? null : cursor.getString(busyIndex));
                info.setVipLevel(cursor.isNull(vipLevelIndex) ? null : cursor.getString(vipLevelIndex));
                info.setVideoCallPrice(cursor.isNull(videoCallPriceIndex) ? null : cursor.getString(videoCallPriceIndex));
                info.setDisplayVideoCallPrice(cursor.isNull(displayVideoCallPriceIndex) ? null : cursor.getString(displayVideoCallPriceIndex));
                info.setDisplayFreeCallCardPrice(cursor.isNull(displayFreeCallCardPriceIndex) ? null : cursor.getString(displayFreeCallCardPriceIndex));
                info.setIncomeLevel(cursor.isNull(incomeLevelIndex) ? null : cursor.getString(incomeLevelIndex));
                info.setCashLevel(cursor.isNull(cashLevelIndex) ? null : cursor.getString(cashLevelIndex));
                info.setSpecieLevel(cursor.isNull(specieLevelIndex) ? null : cursor.getString(specieLevelIndex));
                // Rows are appended in the order the cursor returns them. The result is not
                // re-sorted to follow the order of the uid list.
                result.add(info);
            }
        } finally {
            // Closing the cursor and then releasing the query runs even when mapping a row throws.
            cursor.close();
            query.release();
        }
        return result;
    }
}
