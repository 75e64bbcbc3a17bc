/*
 * Provides two composable helpers and a set of small utilities: suspending on a Play services
 * Task, packing float bits into a long, finishing a list builder, merging group children and
 * clearing an array slot. ContentStateLayout and LazyCarouselRow pass their state and callbacks to
 * a content object (StateLayoutContent or ListContent) that draws the body. After emitting, each
 * asks composer.v() for a scope and, when one exists, stores in its block a restart object built
 * from the same arguments. The pack helpers share packFloatIntoLong, and hasNoHighBits tests the
 * byte just above the low half of such a long.
 */
package app.ui.helpers3

import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.d_2
import arrange.Padding
import com.google.android.gms.tasks.Task
import com.velvevex.common.v2.composestatelayout.ContentState
import executors.DirectExecutor
import functions.Callback
import functions.ValueCallback
import grouping.Group
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.collections.builders.ListBuilder
import kotlinx.coroutines.suspendCancellableCoroutine
import lambdas.ComposableLambdas
import listcontent.ListContent
import listeners.CompletionListener
import listrestart.ListRestart
import ui.EmptyModifier
import ui.ViewModifier
import viewstate.ListViewState
import viewstate.StateLayoutContent
import viewstate.StateLayoutRestart

object ComposeHelpers {

    @JvmStatic
    fun ContentStateLayout(
        modifier: ViewModifier?,
        contentState: ContentState,
        viewState: ListViewState,
        onErrorAction: ValueCallback?,
        onRetry: ValueCallback?,
        callback: Callback?,
        composer: d_2,
        changed: Int
    ) {
        composer.U(-875654654)
        val emptyModifier = EmptyModifier.instance
        androidx.compose.material.b_2.j(
            null, null, 0L, 0L, null, 0.0f,
            ComposableLambdas.create(
                composer, 1598084166,
                StateLayoutContent(emptyModifier, contentState, callback, viewState, onErrorAction, onRetry)
            ),
            composer, 1572864, 63
        )
        val scope = composer.v()
        if (scope != null) {
            // The restart object gets the same content state, view state, callbacks and caller's
            // changed mask as this call, with 0 as its last argument.
            scope.block = StateLayoutRestart(emptyModifier, contentState, viewState, onErrorAction, onRetry, callback, changed, 0)
        }
    }

    @JvmStatic
    fun LazyCarouselRow(
        modifier: ViewModifier?,
        viewState: ListViewState,
        onErrorAction: ValueCallback?,
        onRetry: ValueCallback?,
        composer: d_2,
        changed: Int
    ) {
        composer.U(1767365252)
        val emptyModifier = EmptyModifier.instance
        val fillSize = r_2.c
        val spacing = androidx.compose.foundation.layout.b_2.g(8f)
        // The one 12f value is used for all four sides of the list padding.
        val padding = 12f
        androidx.compose.foundation.lazy.a_2.a(
            fillSize, null, Padding(padding, padding, padding, padding), false, spacing, null, null, false,
            ListContent(viewState, 5, onErrorAction, onRetry), composer, 24960, 234
        )
        val scope = composer.v()
        if (scope != null) {
            // The restart object captures the view state, both callbacks and the caller's changed
            // mask, with 3 as its last argument.
            scope.block = ListRestart(emptyModifier, viewState, onErrorAction, onRetry, changed, 3)
        }
    }

    @JvmStatic
    fun ViewModifier.scaleGraphics(scale: Float): ViewModifier {
        // Only an exact 1.0f skips wrapping and returns the receiver itself, so no extra modifier
        // is chained; any other value, including 0, is wrapped.
        return if (scale != 1.0f) {
            androidx.compose.ui.graphics.b_2.b(this, 0.0f, 0.0f, scale, 0.0f, null, true, 126971)
        } else this
    }

    /** Returns the task result, suspending until the task completes when it is still running. */
    @JvmStatic
    suspend fun <T> Task<T>.awaitTask(): T? {
        val result: T?
        if (isComplete) {
            // A completed task is checked in a fixed order: a stored exception is rethrown first,
            // then cancellation becomes a CancellationException, and only after both is the result
            // read.
            val exception = this.exception
            if (exception != null) {
                throw exception
            }
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            }
            result = this.result
        } else {
            // A task that is still running suspends the coroutine; the continuation goes to a
            // CompletionListener run on the direct executor, so the value or failure comes from
            // that listener.
            result = suspendCancellableCoroutine { continuation ->
                addOnCompleteListener(DirectExecutor.instance, CompletionListener(continuation, 20))
            }
        }
        return result
    }

    /**
     * Both pack helpers convert to Float first, so a Double loses precision and large Ints round.
     * The constant 4294967296L is 1 shl 32, so bit 32 is always set. For example, packInt(1) gives
     * 0x1_3F800000, since 1.0f has bits 0x3F800000.
     */
    @JvmStatic
    fun packDouble(value: Double): Long = packFloatIntoLong(4294967296L, value.toFloat())

    @JvmStatic
    fun packInt(value: Int): Long = packFloatIntoLong(4294967296L, value.toFloat())

    /** Marks the builder read-only and returns the shared empty list when it holds no elements. */
    @JvmStatic
    fun <E> buildList(builder: ListBuilder<E>): List<E> {
        builder.m()
        builder.c = true
        return if (builder.b > 0) builder else ListBuilder.d
    }

    /** Collects the children of every group into one set, or returns null as soon as a group has none. */
    @JvmStatic
    fun Iterable<Group>.flattenLists(): HashSet<Any?>? {
        val result = HashSet<Any?>()
        for (group in this) {
            // A group whose children() is null makes the whole result null and drops whatever
            // earlier groups added. Children repeated across groups appear once because the result
            // is a set. An empty receiver yields an empty set, not null.
            val children = group.children() as Iterable<Any?>? ?: return null
            result.addAll(children)
        }
        return result
    }

    /** True when bits 32 to 39 of [value] are all zero. */
    @JvmStatic
    fun hasNoHighBits(value: Long): Boolean {
        // The mask 0xff00000000 covers bits 32 to 39. For example, packInt(1) has bit 32 set and
        // gives false, while a value with only bit 40 set gives true.
        return (value and 0xff00000000L) == 0L
    }

    @JvmStatic
    fun <T> singletonList2(element: T): List<T> {
        // The returned list is immutable and holds exactly one element, which may be null.
        val list = Collections.singletonList(element)
        return list
    }

    /** Stores the bits of [value] in the low 32 bits of [data]. */
    @JvmStatic
    fun packFloatIntoLong(data: Long, value: Float): Long {
        // The 0xFFFFFFFF mask stops sign extension of a negative bit pattern from reaching the
        // high half. Existing low bits of data are ORed with the float bits, not replaced by them.
        val packedData = data or (value.toBits().toLong() and 0xFFFFFFFFL)
        return packedData
    }

    @JvmStatic
    fun clearAt(index: Int, array: Array<Any?>) {
        // An index at or past the array length is ignored instead of throwing; a negative index
        // still reaches the array write.
        if (index < array.size) {
            array[index] = null
        }
    }
}
