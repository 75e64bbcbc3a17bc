package app.common3

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velvevex.common.base.TelvoniaBaseDialogFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * How screens hand results to each other and follow their view model: fragment results by request
 * key, and live data or flows observed for as long as the fragment's view (or, before it has one,
 * the fragment) lives.
 */
object FragmentResultHelper {

    // A TelvoniaBaseDialogFragment sets its views up once (setupViews), so what it observes there
    // follows the dialog itself, past its view's re-creation (back from a page it opened).
    private fun ownerOf(fragment: Fragment): LifecycleOwner =
        if (fragment.view != null && fragment !is TelvoniaBaseDialogFragment<*>) fragment.viewLifecycleOwner else fragment

    /** Hands each value of [liveEvent] to [handleEvents]. */
    @JvmStatic
    fun <T> observe(fragment: Fragment, liveEvent: LiveData<T>, handleEvents: (T) -> Any?) {
        liveEvent.observe(ownerOf(fragment)) { handleEvents(it) }
    }

    /** The same as [observe], by the name the delivery screens use. */
    @JvmStatic
    fun <T> observeResult(fragment: Fragment, liveData: LiveData<T>, onResult: (T) -> Any?) {
        observe(fragment, liveData, onResult)
    }

    /** Collects [flow] while the fragment is at least started, handing each value to [action]. */
    @JvmStatic
    fun <T> observeFlow(fragment: Fragment, flow: Flow<T>, action: suspend (T) -> Any?) {
        val owner = ownerOf(fragment)
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { action(it) }
            }
        }
    }

    /** Sends [result] under [requestKey] to whoever listens for it on [fragment]'s manager. */
    @JvmStatic
    fun setResult(result: Bundle, fragment: Fragment, requestKey: String) {
        fragment.setFragmentResult(requestKey, result)
    }

    /** The same as [setResult], by the name the payment dialogs use. */
    @JvmStatic
    fun sendResult(result: Bundle, fragment: Fragment, requestKey: String) {
        setResult(result, fragment, requestKey)
    }

    /** Calls [invoke] with the key and the bundle each time a result comes under [requestKey]. */
    @JvmStatic
    fun registerListener(fragment: Fragment, requestKey: String, invoke: (String, Bundle) -> Any?) {
        fragment.setFragmentResultListener(requestKey) { key, bundle -> invoke(key, bundle) }
    }

    /** Hands each event of [liveEvent] to [handleEvent]; the same as [observe], for one-shot events. */
    @JvmStatic
    fun <T> observeEvent(fragment: Fragment, liveEvent: LiveData<T>, handleEvent: (T) -> Any?) {
        observe(fragment, liveEvent, handleEvent)
    }

    /** The request key [fragment]'s own results go out under: its class's name. */
    @JvmStatic
    fun getFragmentResultKey(fragment: Fragment): String = fragment.javaClass.name

    /** Calls [listener] with the key and the bundle each time a result comes under [key]. */
    @JvmStatic
    fun setFragmentResultListener(fragment: Fragment, key: String, listener: (String, Bundle) -> Any?) {
        registerListener(fragment, key, listener)
    }

    /** Drops the result and the listener kept under [requestKey] on [fragment]'s manager. */
    @JvmStatic
    fun clearFragmentResult(fragment: Fragment, requestKey: String) {
        fragment.clearFragmentResult(requestKey)
        fragment.clearFragmentResultListener(requestKey)
    }

    /** Hands each value of [liveData], null included, to [handleEvents]. */
    @JvmStatic
    fun <T> observeNullable(fragment: Fragment, liveData: LiveData<T?>, handleEvents: (T?) -> Any?) {
        observe(fragment, liveData, handleEvents)
    }

    /** Hands [handleEvents] only the values of [liveData] that differ from the one before. */
    @JvmStatic
    fun <T> observeDistinct(fragment: Fragment, liveData: LiveData<T>, handleEvents: (T) -> Any?) {
        observe(fragment, liveData.distinctUntilChanged(), handleEvents)
    }

    /** The same as [setResult], by the name the home and password screens use. */
    @JvmStatic
    fun sendFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) {
        setResult(result, fragment, requestKey)
    }

    /** A result that carries nothing but its request key. */
    @JvmStatic
    fun emptyBundle(): Bundle = Bundle()
}
