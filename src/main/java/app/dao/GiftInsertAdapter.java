/*
 * Builds and fills the insert statement for GiftStore's gift table. createQuery writes one column
 * name and one placeholder for each entry of GiftStore.COLUMNS. bind fills placeholders 1 to 25
 * from a GiftInfo in that same order, so reordering or adding a column needs both changed
 * together. Text fields go through bindText, so a null value becomes SQL NULL.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo;

/**
 * Writes one GiftInfo row into GiftStore's table; the placeholders follow GiftStore.COLUMNS.
 */
public final class GiftInsertAdapter extends androidx.room.EntityInsertionAdapter<GiftInfo> {
   /**
    * Held for its converters, which turn the gift names map into text at position 6.
    */
   public final GiftStore store;

   public GiftInsertAdapter(GiftStore store, androidx.room.RoomDatabase db) {
      super(db);
      this.store = store;
   }

   @Override
   public final String createQuery() {
      // With INSERT OR REPLACE, a row whose key is already stored overwrites that row instead of
      // failing; insertGifts relies on this.
      StringBuilder sql = new StringBuilder("INSERT OR REPLACE INTO `").append(GiftStore.TABLE).append("` (");
      StringBuilder values = new StringBuilder(" VALUES (");
      for (int i = 0; i < GiftStore.COLUMNS.length; i++) {
         // The comma goes before every item but the first, so 25 columns give 25 names and 25
         // placeholders with none trailing.
         if (i > 0) {
            sql.append(',');
            values.append(',');
         }
         sql.append('`').append(GiftStore.COLUMNS[i]).append('`');
         values.append('?');
      }
      return sql.append(')').append(values).append(')').toString();
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, GiftInfo gift) {
      statement.bindLong(1, gift.getCoins());
      statement.bindLong(2, gift.getDisplayCoins());
      bindText(statement, 3, gift.getCtime());
      bindText(statement, 4, gift.getGiftRank());
      bindText(statement, 5, gift.getGiftName());
      // A null map is stored as NULL rather than passed to the converter.
      bindText(statement, 6, gift.getGiftNames() == null ? null : store.converters.mapToString(gift.getGiftNames()));
      bindText(statement, 7, gift.getIconUrl());
      bindText(statement, 8, gift.getGiftId());
      statement.bindLong(9, gift.getAnimationDurationSec());
      bindText(statement, 10, gift.getAnimationFileType());
      bindText(statement, 11, gift.getAnimationFileUrl());
      statement.bindLong(12, gift.getSpecie());
      bindText(statement, 13, gift.getGiftGroup());
      statement.bindLong(14, gift.getRequiredLevel());
      bindText(statement, 15, gift.getGiftGroupSort());
      bindText(statement, 16, gift.getGiftGroupIcon());
      statement.bindLong(17, gift.getCount());
      statement.bindLong(18, gift.getGiftProperty());
      statement.bindLong(19, gift.getSpecieType());
      // SQLite has no boolean type, so the flag is stored as 1 or 0.
      statement.bindLong(20, gift.isNewCombo() ? 1L : 0L);
      bindText(statement, 21, gift.getExtDesc());
      bindText(statement, 22, gift.getIconAnimUrl());
      bindText(statement, 23, gift.getIconAnimType());
      bindText(statement, 24, gift.getSoundUrl());
      bindText(statement, 25, gift.getExtAnimUrl());
   }

   private static void bindText(androidx.sqlite.db.SupportSQLiteStatement statement, int index, String value) {
      if (value == null) {
         statement.bindNull(index);
      } else {
         statement.bindString(index, value);
      }
   }
}
