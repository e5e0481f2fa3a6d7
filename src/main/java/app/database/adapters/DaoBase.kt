/*
 * Holds a RoomDatabase and implements DaoContract with no members of its own.
 */
package app.database.adapters

import androidx.room.RoomDatabase

class DaoBase(val database: RoomDatabase) : DaoContract
