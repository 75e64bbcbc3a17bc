/*
 * Drives the embroidery customise and confirm view models straight from the DI graph, with no
 * screen, against the test server in `start`. The `viewModel` helper builds a bare activity, puts
 * the navigation arguments in its intent and asks the Hilt factory for the model. `waitUntil` then
 * alternates between advancing the paused main looper and sleeping in real time, until a condition
 * on the model's state or collected events holds. The confirm test first gets its selection and
 * price from a customise model, then hands them on as confirm arguments.
 */
package com.telvonia.v2.embroidery

import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceComponent
import app.di.ViewModelComponent
import app.options.AddToCartAction
import com.telvonia.v2.embroidery.ui.confirm.EmbroideryConfirmArguments
import com.telvonia.v2.embroidery.ui.confirm.handleAction
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeArguments
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeResult
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeViewModel
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.shared.StoreInfoWrapper
import compose.EmbroideryConfirmViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import event.EmbroideryActionEvent
import event.EmbroideryColorSelected
import event.EmbroideryFontSelected
import event.EmbroideryResultEvent
import event.EmbroideryTextChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.SignedInStart
import validation.ColorMissing
import validation.FontMissing
import validation.TextEmpty
import java.time.Duration

/**
 * The embroidery sheets' view models, as the second product page's screens get them (the app's
 * view model factory, their arguments from the navigation), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class EmbroideryViewModelsTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own `SignedInStart`
     * and server.
     */
    private val start = SignedInStart()

    /**
     * Runs after every test, passed or not, so the next test's `SignedInStart` starts from a
     * stopped one.
     */
    @After
    fun stop() = start.stop()

    /**
     * Each call builds a new activity, so two models fetched in one test never share a store. The
     * arguments go into the intent before `defaultViewModelCreationExtras` is read, because those
     * extras carry the intent's extras as the default arguments the model's saved state sees.
     * `key` must be the name the model reads them by. `reified` lets `T::class.java` pick the
     * model.
     */
    private inline fun <reified T : androidx.lifecycle.ViewModel> viewModel(key: String, args: android.os.Parcelable): T {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.intent.putExtras(Bundle().apply { putParcelable(key, args) })
        // `keys` and `builder` feed `HiltViewModelFactory`. A class not among `keys` falls back to
        // `NewInstanceFactory`.
        val (keys, builder) = ViewModelComponent(start.component, ServiceComponent(start.component), activity).createViewModelFactory()
        return ViewModelProvider(activity.viewModelStore, HiltViewModelFactory(keys, ViewModelProvider.NewInstanceFactory(), builder), activity.defaultViewModelCreationExtras)[T::class.java]
    }

    /**
     * Polls at most 200 times. Each round moves the paused main looper 25 ms ahead, then sleeps 25
     * ms so background work such as network calls can progress, giving about 5 s of real time
     * before the `AssertionError` naming `what`.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(200) {
            // With the looper paused, posted main-thread work, including the event collector
            // below, only runs when the test idles it here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Add to cart with nothing filled marks the text, font and colour at once; filled, it gives the server-priced result. */
    @Test
    fun theCustomiseSheetChecksEveryFieldThenPricesTheTextByTheServersRule() {
        // A guest start is enough here, since the customise sheet needs no cart.
        start.startAsGuest()
        val vm = viewModel<EmbroideryCustomizeViewModel>("embroideryCustomizeArguments", EmbroideryCustomizeArguments(249.9, "P2001"))
        val events = mutableListOf<Any?>()
        // The collector starts before any submit, so a result event sent later is appended to
        // `events`. Being on `Dispatchers.Main`, it only runs while `waitUntil` idles the looper.
        CoroutineScope(Dispatchers.Main).launch { vm.events.collect { events += it } }
        // The fonts and colours picked below come from these options, so they must have loaded
        // first.
        waitUntil("the options") { vm.uiState.value.options != null }
        vm.onEvent(EmbroideryActionEvent.Submit)
        // Waits on the text error alone; the next line then asserts that the font and colour
        // errors were set along with it.
        waitUntil("the checks") { vm.uiState.value.validationResult.textError == TextEmpty }
        assertEquals(listOf(TextEmpty, FontMissing, ColorMissing), vm.uiState.value.validationResult.run { listOf(textError, fontError, colorError) })

        val options = vm.uiState.value.options!!
        vm.onEvent(EmbroideryTextChanged("DENIZ ADA"))
        vm.onEvent(EmbroideryFontSelected(options.fonts[0]))
        vm.onEvent(EmbroideryColorSelected(options.colors[0]))
        vm.onEvent(EmbroideryActionEvent.Submit)
        waitUntil("the result") { events.any { it is EmbroideryResultEvent } }
        // Takes the last result event in case more than one arrived.
        val result = (events.last { it is EmbroideryResultEvent } as EmbroideryResultEvent).result
        // 50 for the first 5 letters, 5 for each of the 4 more.
        assertEquals(70.0, result.embroideryPrice.totalPrice, 0.001)
        // The test never chooses an area, yet the result's area code must be "chest".
        assertEquals("chest", result.embroideryData.area?.code)
    }

    /** The confirm dialog shows the rendered preview, and its add to cart puts the line with its embroidery in the server's cart. */
    @Test
    fun theConfirmDialogsAddToCartPutsTheEmbroideredLineInTheServersCart() {
        // Inside the sign-in, the user's cart id for the store is fetched over the API and saved.
        // The confirm model's add to cart then targets that cart.
        start.signIn {
            val cartId = start.component.createApiClient().getCartId(StoreIdDto("magaza-magaza-store")).body()!!.data!!.cartId!!
            (start.component.storeInfoWrapperProvider.get() as StoreInfoWrapper).updateCartId(cartId, StoreType.STORE.type)
        }
        // This model is only a source of options, selection and price for the confirm arguments.
        val customize = viewModel<EmbroideryCustomizeViewModel>("embroideryCustomizeArguments", EmbroideryCustomizeArguments(249.9, "P2001"))
        waitUntil("the options") { customize.uiState.value.options != null }
        val state = customize.uiState.value
        // Picks `fonts[1]` and `colors[0]`. The server's cart later holds "script" and "navy" for
        // them.
        val data = state.selection.copy(text = "DENIZ", font = state.options!!.fonts[1], color = state.options!!.colors[0])
        val vm = viewModel<EmbroideryConfirmViewModel>("embroideryConfirmArguments", EmbroideryConfirmArguments(EmbroideryCustomizeResult("P2001", data, state.price!!), 249.9))
        waitUntil("the preview") { vm.viewState.value.renderedImageBytes != null }
        // A PNG file's bytes 1 to 3 are the ASCII letters "PNG", so this checks that the preview
        // is PNG data.
        assertEquals("PNG", String(vm.viewState.value.renderedImageBytes!!, 1, 3))

        vm.handleAction(AddToCartAction)
        // The signed-in user is the owner of the first refresh token that is not a guest's.
        val owner = start.server.shop.refreshTokens.values.first { !it.guest }.owner
        waitUntil("the cart line") { start.server.shop.cartFor(owner, "magaza-magaza-store").entries.isNotEmpty() }
        val extras = start.server.shop.cartFor(owner, "magaza-magaza-store").entries.single().extras
        // The line's extras must be exactly these four keys, no more.
        assertEquals(mapOf("embroideryString" to "DENIZ", "embroideryFont" to "script", "embroideryColor" to "navy", "embroideryPropertyCode" to "chest"), extras)
    }
}
