/*
 * Application entry point. It builds its own Hilt component, fills its injected fields from it,
 * and then starts Firebase, Facebook, Clarity, Timber, Insider and Adjust in order. Insider
 * callbacks and startup both log the user in without a forced flag. The cache clear runs last.
 */
package com.velvevex.telvonia

import android.app.Application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.velvevex.repository.shared.SharedValues
import com.useinsider.insider.Insider
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import app.common.runnable.DelegatingCallback
import app.di.AppComponent
import app.di.AppResources
import facebook.AdvertisingIdProvider
import insider.InsiderUserManager
import insider.StoreNotificationBadgeManager
import javax.inject.Inject
import listeners.FocusChangeListener
import timber.log.Timber
import modules.AppModule
import rootcheck.RootDetector

open class App : Application(), GeneratedComponentManagerHolder {

    @Inject
    lateinit var sharedValues: SharedValues

    @Inject
    lateinit var deletePdfFilesInCacheUseCase: RootDetector

    @Inject
    lateinit var insiderHelper: InsiderUserManager

    @Inject
    lateinit var analyticsHelper: StoreNotificationBadgeManager

    @Inject
    lateinit var facebookManager: AdvertisingIdProvider

    @Inject
    lateinit var deviceId: String

    /**
     * The supplier only runs when generatedComponent is called, so the component is built on the
     * first injectDependencies call.
     */
    private val componentManager: ApplicationComponentManager = ApplicationComponentManager { AppComponent(AppResources(this), AppModule()) }
    /**
     * Guards injectDependencies so the lateinit fields are assigned only once, even if it is
     * called again.
     */
    private var injected = false

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    override fun componentManager(): GeneratedComponentManager<*> {
        return componentManager
    }

    /**
     * Each field is read from the same component returned by generatedComponent. These fields must
     * be set before any of them is read in onCreate.
     */
    private fun injectDependencies() {
        if (!injected) {
            injected = true
            sharedValues = (this.generatedComponent() as AppComponent).sharedValues()
            deletePdfFilesInCacheUseCase = (this.generatedComponent() as AppComponent).deletePdfFilesInCacheUseCase()
            insiderHelper = (this.generatedComponent() as AppComponent).insiderHelper()
            analyticsHelper = (this.generatedComponent() as AppComponent).analyticsHelper()
            facebookManager = (this.generatedComponent() as AppComponent).facebookManager()
            deviceId = (this.generatedComponent() as AppComponent).deviceId()
        }
    }

    override fun onCreate() {
        // Runs before super.onCreate and every SDK setup, because facebookManager, deviceId and
        // insiderHelper are used below.
        injectDependencies()
        super.onCreate()
        FirebaseApp.initializeApp(this)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        // The listener is given the Application, so it lives as long as the process.
        facebookManager.focusChangeListener = FocusChangeListener(this)
        val clarityConfig = ClarityConfig("CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, clarityConfig)
        // Clarity sessions are tagged with the injected device id, not a user account.
        Clarity.setCustomUserId(deviceId)
        Timber.plant(Timber.DebugTree())

        // init must come before the callback is registered and before loginUser uses Insider.
        val insider = Insider.Instance
        insider.init(this, "INSIDER_PARTNER_NAME")
        // Every Insider callback goes to the app's own (a push opened: its link) and leads to loginUser.
        insider.registerInsiderCallback { data, type ->
                DelegatingCallback(this).doAction(data, type)
                // insiderCallback is a getter that builds a new lambda on each access. The
                // trailing parentheses run that lambda, which calls loginUser(false).
                insiderCallback()
        }
        // Also logs the user in once at startup, independent of any callback.
        insiderHelper.loginUser(false)

        val adjustConfig = AdjustConfig(this, "ADJUST_APP_TOKEN", "production")
        // Adjust receives the Facebook app id from resources before initSdk is called.
        adjustConfig.setFbAppId(this.getString(R.string.facebook_app_id))
        Adjust.initSdk(adjustConfig)

        // Runs after every SDK is initialised, as the final startup step.
        deletePdfFilesInCacheUseCase
            .clearPdfCache()
    }

    private val insiderCallback get() = {
        insiderHelper
            .loginUser(false)
    }
}
