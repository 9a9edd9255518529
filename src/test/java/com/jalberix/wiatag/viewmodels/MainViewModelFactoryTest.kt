/*
 * Checks that the main view model factory taken from the app's component builds a view model bound
 * to the running App, and that each get() returns a new instance rather than a cached one.
 */
package com.jalberix.wiatag.viewmodels

import com.jalberix.wiatag.App
import com.jalberix.wiatag.AppComponent
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainViewModelFactoryTest {

    @Test
    fun componentFactoryBuildsAViewModelOfTheApp() {
        val app = RuntimeEnvironment.getApplication() as App
        val factory = (app.generatedComponent() as AppComponent).mainViewModelFactory()
        val viewModel = factory.get()
        assertSame(app, viewModel.getApplication<App>())
        assertNotSame(viewModel, factory.get())
    }
}
