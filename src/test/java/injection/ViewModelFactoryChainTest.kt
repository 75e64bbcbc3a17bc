package injection

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.AppComponent
import app.di.ServiceComponent
import app.embroidery.compose.CartItemHolder
import com.google.common.collect.ImmutableMap
import com.velvevex.common.dialog.webviewdialog.WebViewDialogViewModel
import com.velvevex.telvonia.App
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.internal.LazyClassKeyMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Hilt's HiltViewModelFactory over the view model component builder (CartItemHolder kind 6) and
 * the bindings it builds: a listed view model comes from its provider with the SavedStateHandle of
 * the request, any other class from the delegate factory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ViewModelFactoryChainTest {

    private class NotListedViewModel : ViewModel()

    private val delegated = mutableListOf<Class<*>>()

    private val delegate = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            delegated += modelClass
            @Suppress("UNCHECKED_CAST")
            return NotListedViewModel() as T
        }
    }

    private fun provider(activity: ComponentActivity): ViewModelProvider {
        val appComponent = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val builder = CartItemHolder(6, appComponent, ServiceComponent(appComponent))
        val keys = LazyClassKeyMap.of(ImmutableMap.of(WebViewDialogViewModel::class.java.name, true))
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
        assertEquals(emptyList<Class<*>>(), delegated)
    }

    @Test
    fun classNotInTheMapGoesToTheDelegateFactory() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        val viewModel = provider(activity)[NotListedViewModel::class.java]

        assertSame(NotListedViewModel::class.java, viewModel.javaClass)
        assertEquals(listOf<Class<*>>(NotListedViewModel::class.java), delegated)
    }
}
