/*
 * Holds a RoomDatabase and implements QualityTimeDao, adding no members of its own.
 */
package app.database.adapters

import androidx.room.RoomDatabase

class ScreenUnlockDaoImpl(val database: RoomDatabase) : QualityTimeDao {

}
