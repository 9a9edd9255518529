package com.jalberix.wiatag

import android.app.Application
import dagger.hilt.internal.GeneratedComponentManager

/** The start: the host creates it from the manifest, and it holds the one component. */
class App : Application(), GeneratedComponentManager<Any> {

    private val component by lazy { AppComponent(this) }

    override fun generatedComponent(): Any = component
}
