/*
 * Tests how LocationEntity survives a parcel round trip and finds named text parameters in its
 * params JSON. It also tests its bit-flag operations. The entity helper fixes every other field so
 * each test varies only what it checks.
 */
package com.jalberix.wiatag.data.migration.database

import android.location.Location
import android.os.Parcel
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationEntityTest {

    /**
     * Constructor order, as the assertions below read it back: id, location, device time, flags,
     * lbs bytes, params JSON, battery, image file, statuses JSON, mock flag.
     */
    private fun entity(params: String?, image: File? = null, flags: Int = 0) = LocationEntity(
        7L, Location("gps").apply { latitude = 1.5; longitude = 2.5 }, 1000L, flags,
        byteArrayOf(1, 2), params, 80, image, "[]", 1
    )

    @Test
    fun parcelRoundTripKeepsEveryField() {
        val parcel = Parcel.obtain()
        entity("[]", File("/tmp/a.jpg"), 3).writeToParcel(parcel, 0)
        // Rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0)
        val copy = LocationEntity.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(7L, copy.id)
        assertEquals(1.5, copy.location.latitude, 0.0)
        assertEquals(1000L, copy.deviceTime)
        assertEquals(3, copy.flags)
        assertArrayEquals(byteArrayOf(1, 2), copy.lbsData)
        assertEquals("[]", copy.paramsJson)
        assertEquals(80, copy.battery)
        // The image comes back as the file's absolute path.
        assertEquals(File("/tmp/a.jpg").absolutePath, copy.image.path)
        assertEquals("[]", copy.statusesJson)
        assertEquals(1, copy.mockLocation)
    }

    @Test
    fun textParameterIsFoundOnlyForTextEntriesOfThatName() {
        // A match needs t equal to 1 and the given n. The t = 2 entry named a is skipped, so the
        // second entry's v, x, is returned.
        val e = entity("""[{"t":2,"n":"a","v":"int"},{"t":1,"n":"a","v":"x"}]""")
        assertEquals("x", e.getTextParameter("a"))
        assertEquals("", e.getTextParameter("b"))
        // Malformed or null JSON yields an empty string rather than an exception.
        assertEquals("", entity("{not json").getTextParameter("a"))
        assertEquals("", entity(null).getTextParameter("a"))
    }

    @Test
    fun flagsAddRemoveAndMatch() {
        val e = entity(null, flags = 1)
        e.addFlags(2)
        assertEquals(3, e.flags)
        // hasFlags needs every bit of the mask. With flags at 3, 3 matches, but 6 needs bit 4,
        // which is missing. hasFlag needs any one bit, and 6 shares bit 2.
        assertTrue(e.hasFlags(3))
        assertFalse(e.hasFlags(6))
        assertTrue(e.hasFlag(6))
        e.removeFlags(1)
        assertEquals(2, e.flags)
        // Clearing the location also clears the flags, from 2 to 0.
        e.location = null
        assertEquals(0, e.flags)
    }
}
