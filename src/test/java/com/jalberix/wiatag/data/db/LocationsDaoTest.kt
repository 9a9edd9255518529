/*
 * Exercises LocationsDao against an in-memory Room database that allows main-thread queries, so
 * each call runs directly on the test thread. The tests cover ordering and ids, a full round trip
 * of every column, rollback of a batch with a duplicate id and LiveData delivery through the main
 * looper.
 */
package com.jalberix.wiatag.data.db

import android.database.sqlite.SQLiteConstraintException
import android.os.Looper
import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationsDaoTest {

    /**
     * In memory, so each test starts with an empty table; main-thread queries are allowed because
     * Robolectric runs the test on the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.locationsDao()

    @After
    fun close() = db.close()

    private fun message(time: Long?) = MessageEntity(type = 1, time = time)

    @Test
    fun queueInsertListCountMarkDeleteClear() {
        val ids = dao.insertMessages(listOf(message(10), message(null), message(30)))
        // Three distinct ids show a new id was assigned to each row.
        assertEquals(3, ids.toSet().size)
        // Newest first with the null time last: 30, then 10, then null.
        assertEquals(listOf<Long?>(30, 10, null), dao.getAllMessages().map { it.time })
        // The first row read, time 30, is the third inserted, so its id is ids[2].
        assertEquals(ids[2], dao.getAllMessages()[0].id)
        assertEquals(3L, dao.getMessagesCount())

        dao.setAllSent(true)
        assertTrue(dao.getAllMessages().all { it.isSent })

        dao.deleteMessages(listOf(ids[0], ids[2]))
        // Only the middle row, the one with a null time, remains.
        assertEquals(listOf(ids[1]), dao.getAllMessages().map { it.id })

        dao.clearTable()
        assertEquals(0L, dao.getMessagesCount())
    }

    @Test
    fun everyColumnReadsBackAsWrittenAndNullsStayNull() {
        // Positional arguments follow MessageEntity's constructor order and fill every column.
        val full = MessageEntity(2, "t", 3, "p", "{}", "/i.jpg", true, "s", 4, 1.5, 2.5, 3.5, 4.5F, 50L,
            5.5F, 6, 7.toShort(), 8, 9, 10, 11, 87.toByte(), 1, true, 1)
        // Everything but time is left at its defaults, so nulls must come back as nulls.
        val empty = MessageEntity(time = 40L)
        dao.insertMessages(listOf(full, empty))
        // Times 50 and 40 put full first in the DESC listing, which the destructuring relies on.
        val (readFull, readEmpty) = dao.getAllMessages()
        assertEquals(full, readFull)
        assertEquals(empty, readEmpty)
    }

    @Test
    fun duplicateIdRollsBackTheWholeBatch() {
        val first = dao.insertMessages(listOf(message(1)))[0]
        val duplicate = message(3).apply { id = first }
        try {
            // The batch holds a new row, then one reusing first's id. ABORT fails the second row
            // and rolls back the first as well, leaving only the original row.
            dao.insertMessages(listOf(message(2), duplicate))
            fail("duplicate id inserted")
        } catch (expected: SQLiteConstraintException) {
        }
        assertEquals(listOf(first), dao.getAllMessages().map { it.id })
    }

    @Test
    fun liveListFollowsInserts() {
        // Room runs the query off the main thread and posts the result, so the empty table arrives
        // only after the looper is idled.
        val live = dao.getMessagesLiveData()
        val seen = mutableListOf<List<MessageEntity>>()
        live.observeForever { seen.add(it) }
        awaitSize(seen, 1)
        assertEquals(emptyList<MessageEntity>(), seen[0])

        // The insert fires the invalidation tracker, which reruns the query and posts a second
        // list.
        dao.insertMessages(listOf(message(5)))
        awaitSize(seen, 2)
        assertEquals(listOf<Long?>(5), seen[1].map { it.time })
    }

    /**
     * Idles the main looper to deliver posted values and sleeps 10 ms between tries. It gives up
     * after 200 tries, roughly two seconds.
     */
    private fun awaitSize(seen: List<*>, size: Int) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (seen.size >= size) return
            Thread.sleep(10)
        }
        fail("live list delivered ${seen.size} values, expected $size")
    }
}
