/*
 * Exercises SettingsContentProvider through the application's ContentResolver, inserting,
 * querying, updating and deleting key/value rows under a content URI whose last path segment
 * selects the table.
 */
package com.jalberix.wiatag.migration.providers

import android.content.ContentValues
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsContentProviderTest {

    private val resolver = RuntimeEnvironment.getApplication().contentResolver
    private val uri = Uri.parse("content://com.vertex.beatroute.settings/main")

    /**
     * Collects the value column of every row matching the key, in cursor order; no match gives an
     * empty list.
     */
    private fun valueOf(key: String): List<String> =
        resolver.query(uri, arrayOf("value"), "key = ?", arrayOf(key), null)!!.use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }

    private fun row(key: String, value: String) = ContentValues().apply {
        put(SettingsContentProvider.KEY, key)
        put(SettingsContentProvider.VALUE, value)
    }

    @Test
    fun insertQueryUpdateDeleteThroughTheRegisteredAuthority() {
        resolver.insert(uri, row("server", "host-a"))
        resolver.insert(uri, row("port", "21"))
        assertEquals(listOf("host-a"), valueOf("server"))

        val changed = resolver.update(uri, ContentValues().apply { put("value", "host-b") },
            "key = ?", arrayOf("server"))
        // The update reports one changed row, and the port row keeps its value.
        assertEquals(1, changed)
        assertEquals(listOf("host-b"), valueOf("server"))
        assertEquals(listOf("21"), valueOf("port"))

        resolver.delete(uri, "key = ?", arrayOf("server"))
        assertEquals(emptyList<String>(), valueOf("port"))
    }

    @Test
    fun tablesAreSeparateAndAQuotedNameIsOneTable() {
        // This last path segment contains a double quote and is still used as one table name,
        // separate from main.
        val other = Uri.parse("content://com.vertex.beatroute.settings/a\"b")
        resolver.insert(other, row("server", "host-c"))
        assertEquals(emptyList<String>(), valueOf("server"))
        // With a null projection and selection, the query sees just the one row inserted into that
        // table.
        resolver.query(other, null, null, null, null)!!.use { assertEquals(1, it.count) }
    }
}
