/*
 * Connects a login fragment to its dependency-injection component and fills its Google sign-in and
 * marketing fields. The component manager is created lazily under a lock, and the host context is
 * wrapped in a LayoutInflaterContextWrapper that both getContext and the layout inflater hand out.
 * Each onAttach overload builds that wrapper and then calls inject, and the injected flag makes
 * the field setup run only once per instance.
 */
package com.velvevex.authentication.ui.login

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import timber.log.Timber

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.velvevex.authentication.googlesignin.GoogleSignInManagerImpl
import com.velvevex.common.base.TelvoniaBaseFragment

import app.di2.FragmentComponentManager
import app.di2.LayoutInflaterContextWrapper

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import kotlinx.coroutines.Dispatchers

import dagger.hilt.internal.GeneratedComponentManagerHolder

import app.di.MainComponent
import login.LoginFragmentComponent

import dagger.hilt.android.flags.FragmentGetContextFix

import dagger.hilt.internal.Preconditions

import dagger.internal.Preconditions as ProvisionChecks

import androidx.databinding.ViewDataBinding

abstract class Hilt_LoginFragment<T : ViewDataBinding> : TelvoniaBaseFragment<T>(), GeneratedComponentManagerHolder {
    /**
     * Built once from the host context and returned by getContext in place of the raw context.
     */
    var componentManager: LayoutInflaterContextWrapper? = null
    /**
     * Read from the host context when the wrapper is built; when true, getContext keeps returning
     * the wrapper even after super.getContext() becomes null.
     */
    var disableGetContextFix = false
    /**
     * Both onAttach overloads call inject, so this flag keeps the fields from being set a second
     * time.
     */
    var injected = false

    /**
     * Volatile together with the lock lets the double-checked creation in componentManager publish
     * a fully built manager to other threads.
     */
    @Volatile
    var generatedComponentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()

    final override fun componentManager(): FragmentComponentManager {
        if (generatedComponentManager == null) {
            synchronized(componentManagerLock) {
                // The second check inside the lock keeps two racing threads from each creating a
                // manager.
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!
    }

    fun initializeComponentContext() {
        if (componentManager == null) {
            // This calls super.getContext rather than getContext, because the override calls back
            // into this method and would recurse.
            val context = super.getContext()
            componentManager = LayoutInflaterContextWrapper(context, this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            injected = true
            // Both casts throw ClassCastException if the generated component does not implement
            // that type.
            val app = generatedComponent() as LoginFragmentComponent
            val mainComponent = app as MainComponent
            val fragment = this as LoginFragment

            fragment.marketingManager = mainComponent.createRepositoryManager()
            val failureCreator = Timber.asTree()

            val activity = mainComponent.viewModelComponent.activityComponent as FragmentActivity
            // The options ask for the account's e-mail and an ID token for the server client id
            // given here; the client is built on the activity taken from the component.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build()
            val mGoogleSignInClient = GoogleSignIn.getClient(activity as Context, gso)
            val interactor = Dispatchers.Default
            ProvisionChecks.checkNotNullFromProvides(interactor)

            // The manager receives the activity, a Timber tree for failures, the sign-in client
            // and the Default dispatcher.
            fragment.googleSignInManager = GoogleSignInManagerImpl(activity, failureCreator, mGoogleSignInClient, interactor)
        }
    }

    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    final override fun getContext(): Context? {
        // Returns null only when the fragment is detached and the fix is enabled; otherwise it
        // makes sure the wrapper exists and returns it.
        return if (super.getContext() == null && !disableGetContextFix) null else {
            initializeComponentContext()
            componentManager
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(bundle)
        // Views inflated with this inflater see the component-aware wrapper as their context.
        return layoutInflater.cloneInContext(LayoutInflaterContextWrapper(layoutInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentManager

        // Throws IllegalStateException when an existing wrapper sits on a different activity,
        // meaning the same instance was attached to a second host.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.unwrapContext(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }
}
