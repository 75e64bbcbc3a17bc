package com.velvevex.telvonia

import app.di.AppComponent
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's start: the manifest names App, Robolectric creates it and runs onCreate, which takes
 * its members from the component and starts the SDKs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppStartTest {

    @Test
    fun appStartsAndTakesItsMembersFromTheComponent() {
        val app = RuntimeEnvironment.getApplication() as App
        val component = app.generatedComponent() as AppComponent

        // Scoped bindings: the App holds the component's single instances.
        assertSame(component.sharedValues(), app.sharedValues)
        assertSame(component.insiderHelper(), app.insiderHelper)
        assertSame(component.deviceId(), app.deviceId)
        assertTrue(app.deviceId.isNotEmpty())
        assertSame(app, app.facebookManager.focusChangeListener!!.application)
        assertSame(component, app.generatedComponent())
    }
}
