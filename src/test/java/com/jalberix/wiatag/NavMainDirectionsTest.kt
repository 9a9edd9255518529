/*
 * Checks that each global navigation action built by NavMainDirections carries its own action id.
 * It also checks that arguments land in the Bundle under `layer` and `imageURI`, including the
 * case where the image argument is left at its default.
 */
package com.jalberix.wiatag

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavMainDirectionsTest {

    @Test
    fun eachGlobalActionCarriesItsIdAndArguments() {
        assertEquals(R.id.action_global_settings_fragment,
            NavMainDirections.actionGlobalSettingsFragment().actionId)
        assertEquals(R.id.action_global_login_fragment,
            NavMainDirections.actionGlobalLoginFragment().actionId)
        assertEquals(R.id.action_global_chat_fragment,
            NavMainDirections.actionGlobalChatFragment().actionId)

        val layer = NavMainDirections.actionGlobalMapLayerFragment(3)
        assertEquals(R.id.action_global_map_layer_fragment, layer.actionId)
        // The layer number travels as an Int under the key `layer`.
        assertEquals(3, layer.arguments.getInt("layer"))

        // The URI is only parsed and compared, never opened, so the path need not exist.
        val uri = Uri.parse("file:///sdcard/photo.jpg")
        val image = NavMainDirections.actionGlobalSendImageFragment(uri)
        assertEquals(R.id.action_global_send_image_fragment, image.actionId)
        assertEquals(uri, image.arguments.getParcelable<Uri>("imageURI"))

        val noImage = NavMainDirections.actionGlobalSendImageFragment().arguments
        // The key is written even when the default null is used, so containsKey is true while the
        // value is null.
        assertTrue(noImage.containsKey("imageURI"))
        assertNull(noImage.getParcelable<Uri>("imageURI"))
    }
}
