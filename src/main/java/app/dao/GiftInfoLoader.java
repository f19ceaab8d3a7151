/*
 * Runs a prepared Room query and turns each returned row into a GiftInfo, collecting them in a
 * list in cursor order. The GiftStore and the bound query are handed in at construction; call()
 * borrows the store's database, resolves every column index once by decoded name, then walks the
 * cursor. Nullable text columns are checked with isNull first, integer columns are read directly,
 * and one text column goes through the store's converters to become a map. The cursor is closed
 * and the query released in a finally block, whether mapping succeeds or throws.
 */
package app.dao;

import android.database.Cursor;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class GiftInfoLoader implements Callable {
   /**
    * Source of both the database handle (__db) and the converters used for the gift-names column,
    * so it must be non-null by the time call() runs.
    */
   public final GiftStore giftStore;
   /**
    * Query with its arguments already bound; call() releases it back to Room when done, so the
    * caller should not use it again afterwards.
    */
   public final androidx.room.RoomSQLiteQuery query;

   public GiftInfoLoader(GiftStore giftStore, androidx.room.RoomSQLiteQuery query) {
      this.giftStore = giftStore;
      this.query = query;
   }

   @Override
   public final Object call() throws Exception {
      GiftStore giftStore = this.giftStore;
      androidx.room.RoomDatabase db = giftStore.__db;
      androidx.room.RoomSQLiteQuery statementToQuery = this.query;
      // The false argument tells DBUtil not to copy the result into memory first, so rows are read
      // straight from the live cursor.
      Cursor cursor = androidx.room.util.DBUtil.query(db, statementToQuery, false);
      try {
         // Every column index is resolved once, before the loop; getColumnIndexOrThrow throws
         // IllegalArgumentException when a decoded name is absent from the result, so a schema
         // mismatch fails before any row is mapped.
         int _cursorIndexOfCoins = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("cniso"));
         int _cursorIndexOfDisplayCoins = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("doapslCsnyii"));
         int _cursorIndexOfCtime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("cmiet"));
         int _cursorIndexOfGiftRank = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("gitnafkR"));
         int _cursorIndexOfGiftName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("gitmafeN"));
         int _cursorIndexOfGiftNames = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("gsitmafeN"));
         int _cursorIndexOfIconUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("iconUrl"));
         int _cursorIndexOfGiftId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("gfIidt"));
         int _cursorIndexOfAnimationDurationSec = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("anntiaoocaDmiireSunt"));
         int _cursorIndexOfAnimationFileType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("aneFieimpyntliaTo"));
         int _cursorIndexOfAnimationFileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("anniarloiFUmietl"));
         int _cursorIndexOfSpecie = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("seipec"));
         int _cursorIndexOfGiftGroup = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("gpitorfuG"));
         int _cursorIndexOfRequiredLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("rLieevludeqer"));
         int _cursorIndexOfGiftGroupSort = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("gpGirottuofSr"));
         int _cursorIndexOfGiftGroupIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("gpGiocntuofIr"));
         int _cursorIndexOfCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("cnuto"));
         int _cursorIndexOfGiftProperty = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("gertfPpytoir"));
         int _cursorIndexOfSpecieType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("spyeeeipTc"));
         int _cursorIndexOfIsNewCombo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("neCbmwoo"));
         int _cursorIndexOfExtDesc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("extDesc"));
         int _cursorIndexOfIconAnimUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("iUinmlnorAc"));
         int _cursorIndexOfIconAnimType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("iTnnoAmepicy"));
         int _cursorIndexOfSoundUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("sonrUuld"));
         int _cursorIndexOfExtAnimUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("erUltinxmA"));
         // Pre-sized to the row count so the list never grows while filling; a query with zero
         // rows returns an empty list, not null.
         ArrayList _result = new ArrayList(cursor.getCount());

         // The outer loop body runs only once: the inner loop drains the cursor and the return
         // that follows leaves the method.
         while(true) {
            while(cursor.moveToNext()) {
               // A fresh GiftInfo per row, filled through setters; integer columns such as this
               // one are read with getInt without the isNull check the text columns get.
               GiftInfo _item = new GiftInfo();
               _item.setCoins(cursor.getInt(_cursorIndexOfCoins));
               _item.setDisplayCoins(cursor.getInt(_cursorIndexOfDisplayCoins));
               // _tmp is reused for each nullable text column; both branches assign it every time,
               // so no value carries over from one column to the next.
               String _tmp;
               if (cursor.isNull(_cursorIndexOfCtime)) {
                  _tmp = null;
               } else {
                  _tmp = cursor.getString(_cursorIndexOfCtime);
               }

               _item.setCtime(_tmp);
               if (cursor.isNull(_cursorIndexOfGiftRank)) {
                  _tmp = null;
               } else {
                  _tmp = cursor.getString(_cursorIndexOfGiftRank);
               }

               _item.setGiftRank(_tmp);
               if (cursor.isNull(_cursorIndexOfGiftName)) {
                  _tmp = null;
               } else {
                  _tmp = cursor.getString(_cursorIndexOfGiftName);
               }

               _item.setGiftName(_tmp);
               String _tmp_1;
               if (cursor.isNull(_cursorIndexOfGiftNames)) {
                  _tmp_1 = null;
               } else {
                  _tmp_1 = cursor.getString(_cursorIndexOfGiftNames);
               }

               // The gift-names text, which may be null, is handed to the store's converters and
               // stored as a map; what happens for null is decided by stringToMap.
               _item.setGiftNames(giftStore.converters.stringToMap(_tmp_1));
               if (cursor.isNull(_cursorIndexOfIconUrl)) {
                  _tmp = null;
               } else {
                  _tmp = cursor.getString(_cursorIndexOfIconUrl);
               }

               _item.setIconUrl(_tmp);
               if (cursor.isNull(_cursorIndexOfGiftId)) {
                  _tmp = null;
               } else {
                  _tmp = cursor.getString(_cursorIndexOfGiftId);
               }

               _item.setGiftId(_tmp);
               // Animation duration, specie and required level are plain integers, set directly
               // without any null handling.
               _item.setAnimationDurationSec(cursor.getInt(_cursorIndexOfAnimationDurationSec));
               if (cursor.isNull(_cursorIndexOfAnimationFileType)) {
                  _tmp = null;
               } else {
                  _tmp = cursor.getString(_cursorIndexOfAnimationFileType);
               }

               _item.setAnimationFileType(_tmp);
               if (cursor.isNull(_cursorIndexOfAnimationFileUrl)) {
                  _tmp = null;
               } else {
                  _tmp = cursor.getString(_cursorIndexOfAnimationFileUrl);
               }

               _item.setAnimationFileUrl(_tmp);
               _item.setSpecie(cursor.getInt(_cursorIndexOfSpecie));
               if (cursor.isNull(_cursorIndexOfGiftGroup)) {
                  _tmp = null;
               } else {
                  _tmp = cursor.getString(_cursorIndexOfGiftGroup);
               }

               _item.setGiftGroup(_tmp);
               _item.setRequiredLevel(cursor.getInt(_cursorIndexOfRequiredLevel));
               if (cursor.isNull(_cursorIndexOfGiftGroupSort)) {
                  _tmp = null;
               } else {
                  _tmp = cursor.getString(_cursorIndexOfGiftGroupSort);
               }

               _item.setGiftGroupSort(_tmp);
               if (cursor.isNull(_cursorIndexOfGiftGroupIcon)) {
                  _tmp = null;
               } else {
                  _tmp = cursor.getString(_cursorIndexOfGiftGroupIcon);
               }

               _item.setGiftGroupIcon(_tmp);
               // Count, gift property and specie type are also read as raw integers.
               _item.setCount(cursor.getInt(_cursorIndexOfCount));
               _item.setGiftProperty(cursor.getInt(_cursorIndexOfGiftProperty));
               _item.setSpecieType(cursor.getInt(_cursorIndexOfSpecieType));
               // Booleans are stored as integers: any nonzero value gives true, so 0 maps to false
               // while 1 or -1 both map to true.
               boolean isNewCombo;
               if (cursor.getInt(_cursorIndexOfIsNewCombo) != 0) {
                  isNewCombo = true;
               } else {
                  isNewCombo = false;
               }

               _item.setNewCombo(isNewCombo);
               if (cursor.isNull(_cursorIndexOfExtDesc)) {
                  _tmp = null;
               } else {
                  _tmp = cursor.getString(_cursorIndexOfExtDesc);
               }

               _item.setExtDesc(_tmp);
               if (cursor.isNull(_cursorIndexOfIconAnimUrl)) {
                  _tmp = null;
               } else {
                  _tmp = cursor.getString(_cursorIndexOfIconAnimUrl);
               }

               _item.setIconAnimUrl(_tmp);
               if (cursor.isNull(_cursorIndexOfIconAnimType)) {
                  _tmp = null;
               } else {
                  _tmp = cursor.getString(_cursorIndexOfIconAnimType);
               }

               _item.setIconAnimType(_tmp);
               if (cursor.isNull(_cursorIndexOfSoundUrl)) {
                  _tmp = null;
               } else {
                  _tmp = cursor.getString(_cursorIndexOfSoundUrl);
               }

               _item.setSoundUrl(_tmp);
               // _tmp_1, last set for the gift-names column, is reused for this final text column;
               // both branches reassign it, so the earlier value cannot leak in.
               if (cursor.isNull(_cursorIndexOfExtAnimUrl)) {
                  _tmp_1 = null;
               } else {
                  _tmp_1 = cursor.getString(_cursorIndexOfExtAnimUrl);
               }

               _item.setExtAnimUrl(_tmp_1);
               _result.add(_item);
            }

            ArrayList items = _result;
            return items;
         }
      } finally {
         // Runs on success and on any exception during mapping; the cursor is closed before the
         // query is released, so both are freed even if a setter throws.
         cursor.close();
         statementToQuery.release();
      }
   }
}
