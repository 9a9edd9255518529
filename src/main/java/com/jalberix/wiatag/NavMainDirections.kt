/*
 * Typed directions for the main graph's global actions. The companion's factories return
 * NavDirections for a NavController. Actions without arguments use ActionOnlyNavDirections. The
 * map-layer and send-image actions wrap their argument in a private data class whose getArguments
 * packs it into a Bundle under "layer" or "imageURI".
 */
package com.jalberix.wiatag

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

class NavMainDirections private constructor() {
    companion object {
        fun actionGlobalSettingsFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.action_global_settings_fragment)

        fun actionGlobalLoginFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.action_global_login_fragment)

        fun actionGlobalChatFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.action_global_chat_fragment)

        fun actionGlobalMapLayerFragment(layer: Int): NavDirections = ActionGlobalMapLayerFragment(layer)

        fun actionGlobalSendImageFragment(imageURI: Uri? = null): NavDirections = ActionGlobalSendImageFragment(
            imageURI)
    }

    private data class ActionGlobalMapLayerFragment(
        val layer: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_map_layer_fragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("layer", this.layer)
            return result
        }
    }

    private data class ActionGlobalSendImageFragment(
        val imageURI: Uri? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_send_image_fragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Uri implements Parcelable, so the first branch is taken; a null imageURI is stored
            // as a null entry under the key rather than omitted.
            if(Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                result.putParcelable("imageURI", this.imageURI as Parcelable?)
            } else if(Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                result.putSerializable("imageURI", this.imageURI as Serializable?)
            }
            return result
        }
    }
}
