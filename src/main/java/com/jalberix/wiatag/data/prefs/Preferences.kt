package com.jalberix.wiatag.data.prefs

import android.content.Context
import com.google.gson.Gson
import com.jalberix.wiatag.data.models.Config
import javax.inject.Inject

class Preferences @Inject constructor() {

    private val gson = Gson()

    /** The config stored as JSON, or an empty config (the default mode) when none is stored. */
    fun getConfig(context: Context): Config {
        val json = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getString(KEY_CONFIG, null)
        return json?.let { gson.fromJson(it, Config::class.java) } ?: Config()
    }

    companion object {
        const val PREFERENCES_NAME = "main_preferences"
        const val KEY_CONFIG = "key_config"
    }
}
