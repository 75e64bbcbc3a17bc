package com.velvevex.telvonia

import android.provider.Settings
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp

/**
 * The App that Robolectric creates (it takes "Test" + the manifest's application class when the
 * test class path holds one), with what a device has before App.onCreate runs:
 * Firebase and the Facebook SDK started by their init providers (Robolectric installs no provider
 * before onCreate, robolectric#8461) and the device's ANDROID_ID (Robolectric's settings have none).
 */
class TestApp : App() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        FirebaseApp.initializeApp(this)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        super.onCreate()
    }
}
