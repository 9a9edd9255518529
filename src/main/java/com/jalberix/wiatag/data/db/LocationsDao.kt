/*
 * Writers add messages in batches and get back row ids. Readers list the queue newest first and
 * can pass those ids to deleteMessages. The sent flag can only be set for the whole table at once.
 */
package com.jalberix.wiatag.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The message queue in `events`; LocationsDao_Impl runs these statements. */
@Dao
abstract class LocationsDao {

    /**
     * Returns the new ids in list order. ABORT rolls back the whole batch when any row clashes on
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertMessages(messages: List<MessageEntity>): List<Long>

    /**
     * No WHERE clause: every row, sent or not, gets the same value.
     */
    @Query("UPDATE events SET isSent= :sent ")
    abstract fun setAllSent(sent: Boolean)

    @Query("DELETE FROM events")
    abstract fun clearTable()

    /**
     * SQLite sorts NULL lowest, so rows with no time come after all others in DESC order.
     */
    @Query("SELECT * FROM events ORDER BY time DESC")
    abstract fun getMessagesLiveData(): LiveData<List<MessageEntity>>

    @Query("SELECT * FROM events ORDER BY time DESC")
    abstract fun getAllMessages(): List<MessageEntity>

    @Query("SELECT COUNT(*) FROM events")
    abstract fun getMessagesCount(): Long

    /**
     * An empty list deletes nothing.
     */
    @Query("DELETE FROM events where id in (:idList)")
    abstract fun deleteMessages(idList: List<Long>)
}
