package app.database

import androidx.room.RoomDatabase

/**
 * The IM database's open callback (ImRepository adds it before build). The tree gives no work for
 * the database's create/open events, so it keeps Room's defaults (does nothing).
 */
class ImDatabaseCallback : RoomDatabase.Callback()
