package app.error2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The statistics database's migration from [startVersion] to [endVersion] (StatisticsDataBase.migrations: 1 to 2).
 * The tree does not say what version 2 changed (the schema exists only as the generated Impl's hidden statements),
 * so the migration changes nothing; every database this build creates starts at version 2.
 */
class ErrorAdapter(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
