/*
 * Checks that the keys and builder from ViewModelComponent.createViewModelFactory, wrapped in
 * Hilt's HiltViewModelFactory, route each view model request the way the app does. Each test
 * builds a Robolectric activity and asks a ViewModelProvider for one class. A listed class is
 * built with the request's saved state: intent extras for an activity, arguments for a fragment.
 * An unlisted class falls through to the recording delegate. The delegate's list of requested
 * classes shows which path a request took. JUnit makes a new instance for each test, so that list
 * starts empty every time.
 */
package injection

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.AppComponent
import app.di.MainComponent
import app.di.ServiceComponent
import app.di.ViewModelComponent
import com.velvevex.common.dialog.webviewdialog.WebViewDialogViewModel
import com.velvevex.common.dialog.webviewfragment.WebViewViewModel
import com.velvevex.telvonia.App
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The activity component's view model factory data (keys and the CartItemHolder builder) in Hilt's
 * HiltViewModelFactory, as BaseActivity and MainComponent hand them on: a listed view model comes
 * from its ViewModelBindings provider with the SavedStateHandle of the request, any other class
 * from the delegate factory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ViewModelFactoryChainTest {

    /**
     * It is not among the factory's keys, so only the delegate can answer a request for it.
     */
    private class NotListedViewModel : ViewModel()

    /** A fragment with a Hilt_ base's two parts: its component, and the default factory from it. */
    class HostedFragment : Fragment(), GeneratedComponentManager<Any> {
        /**
         * Builds the component chain afresh on each call: AppComponent, then a ServiceComponent,
         * then the view model and main components. requireActivity() means this works only while
         * the fragment is attached.
         */
        override fun generatedComponent(): Any {
            val appComponent = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
            val serviceComponent = ServiceComponent(appComponent)
            return MainComponent(appComponent, serviceComponent, ViewModelComponent(appComponent, serviceComponent, requireActivity()), this)
        }

        /**
         * Wraps the fragment's own default factory in Hilt's, which reads this fragment's
         * generatedComponent(). ViewModelProvider(fragment) in the third test goes through this
         * getter.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    /**
     * Every class the delegate was asked for, in the order asked; empty means no request fell
     * through.
     */
    private val delegated = mutableListOf<Class<*>>()

    private val delegate = object : ViewModelProvider.Factory {
        // Answers every request with a new NotListedViewModel, whatever class was asked for. The
        // unchecked cast holds only when that class is the one requested.
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            delegated += modelClass
            @Suppress("UNCHECKED_CAST")
            return NotListedViewModel() as T
        }
    }

    private fun provider(activity: ComponentActivity): ViewModelProvider {
        val appComponent = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        // The keys name the listed view models, and the builder makes the component that provides
        // them.
        val (keys, builder) = ViewModelComponent(appComponent, ServiceComponent(appComponent), activity).createViewModelFactory()
        // The activity's default creation extras carry its intent extras as default arguments, and
        // Hilt turns those into the SavedStateHandle.
        return ViewModelProvider(activity.viewModelStore, HiltViewModelFactory(keys, delegate, builder), activity.defaultViewModelCreationExtras)
    }

    @Test
    fun listedViewModelComesFromItsProviderWithTheRequestsArguments() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The extras' default arguments become the view model's SavedStateHandle.
        activity.intent.putExtras(Bundle().apply {
            putString("title", "Terms")
            putString("url", "https://shop.example/terms")
        })

        val viewModel = provider(activity)[WebViewDialogViewModel::class.java]

        assertEquals("https://shop.example/terms", viewModel.content.url)
        assertEquals("Terms", viewModel.content.title)
        // An empty list shows the delegate never ran, so the view model came from its listed
        // provider.
        assertEquals(emptyList<Class<*>>(), delegated)
    }

    @Test
    fun classNotInTheMapGoesToTheDelegateFactory() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        val viewModel = provider(activity)[NotListedViewModel::class.java]

        assertSame(NotListedViewModel::class.java, viewModel.javaClass)
        // Exactly one delegation, for the class requested, and the instance returned is the
        // delegate's.
        assertEquals(listOf<Class<*>>(NotListedViewModel::class.java), delegated)
    }

    @Test
    fun fragmentGetsItsViewModelThroughItsComponent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HostedFragment()
        fragment.arguments = Bundle().apply {
            putString("title", "Help")
            putString("url", "https://shop.example/help")
        }
        // commitNow attaches the fragment synchronously, so requireActivity() in
        // generatedComponent() finds an activity when the provider asks.
        activity.supportFragmentManager.beginTransaction().add(fragment, "page").commitNow()

        val viewModel = ViewModelProvider(fragment)[WebViewViewModel::class.java]

        // The URL read back shows the fragment's arguments reached the SavedStateHandle through
        // its own component.
        assertEquals("https://shop.example/help", viewModel.content.url)
    }
}
