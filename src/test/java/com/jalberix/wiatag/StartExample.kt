/*
 * Runs the app's startup path once under Robolectric and prints the results. It prints the
 * application class, the queue contents the heartbeat service left in the database and a settings
 * row written and read back through a content provider.
 */
package com.jalberix.wiatag

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.jalberix.wiatag.services.HeartBeatService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Not a test: the README's start command runs it. It does the host's part: Robolectric creates App
 * from the manifest, this starts HeartBeatService with an intent and uses the settings provider.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")

        // create() runs onCreate, and startCommand(0, 1) delivers start id 1, which the service
        // later passes to stopSelf.
        val service = Robolectric.buildService(HeartBeatService::class.java,
            Intent(app, HeartBeatService::class.java)).create().startCommand(0, 1).get()
        // The write runs on the IO dispatcher and stopSelf runs back on the main looper. The loop
        // therefore keeps idling that looper until the shadow reports the service stopped itself.
        while (!shadowOf(service).isStoppedBySelf) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val component = (app as App).generatedComponent() as AppComponent
        var queued = emptyList<Any>()
        // Read on a separate thread because the database was built without allowMainThreadQueries;
        // join waits for the result before printing.
        Thread { queued = component.locationsDao.getAllMessages() }.apply { start(); join() }
        component.appDatabase.close()
        println("heartbeat service stopped itself; queued: $queued")

        val uri = Uri.parse("content://com.vertex.beatroute.settings/main")
        // Inserts a key/value row, then queries it back by key and prints each match; use closes
        // the cursor.
        app.contentResolver.insert(uri, ContentValues().apply { put("key", "server"); put("value", "localhost") })
        app.contentResolver.query(uri, arrayOf("key", "value"), "key = ?", arrayOf("server"), null)!!.use {
            while (it.moveToNext()) println("setting: ${it.getString(0)} = ${it.getString(1)}")
        }
    }
}
