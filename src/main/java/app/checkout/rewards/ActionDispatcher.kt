/*
 * Implements a no-argument action whose invoke switches on kind and casts target and owner to
 * whatever types that branch needs, so a kind paired with the wrong arguments fails with a
 * ClassCastException. Kinds 0, 7, 8 and every kind outside 0–8 share one click debounce, keyed on
 * a long state that holds the last accepted click time. Kind 1 runs an HTTP/2 frame read loop to
 * its end and then closes the connection. Kind 2 builds a type value from the owner's type
 * constructor, and kind 3 collects substitution results. Kinds 4–6 pass owner to the target
 * callback, and every branch except 2 and 3 returns Done.VALUE.
 */
package app.checkout.rewards

import http2.FrameConnection
import http2.FrameReader

import storage.LockingStorageManager

import typesystem.TypeAttributeSet

import substitution.RequestCallback

import descriptors.ClassTypeDescriptor
import descriptors.DescriptorBase
import descriptors.MemberScopeProvider
import descriptors.SubstitutableDescriptor

import androidx.compose.runtime.ParcelableSnapshotMutableLongState

import checkout.payment.state.CreditCardRoute
import checkout.payment.state.ShowMasterPassCardSelectionDialog
import checkout.payment.state.ShowSavedCardSelectionDialog

import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.MasterpassLinkType
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardActions
import com.telvonia.v2.embroidery.domain.model.EmbroideryArea
import com.telvonia.v2.embroidery.domain.model.EmbroideryColor

import statehelpers.LongStateUpdater

import app.order.OrderStatusFilter

import java.io.IOException
import java.util.Collections

import okhttp3.internal.http2.ErrorCode

import ioutil.Closeables

import compact.CompactList

import common.Done

import functions.Callback
import functions.NoArgAction

// Runs one of several bundled actions, selected by kind.
class ActionDispatcher(val kind: Int, val target: Any?, val owner: Any?) : NoArgAction {

    /**
     * Reorders (owner, target, kind) into the primary constructor's (kind, target, owner) order.
     */
    constructor(owner: DescriptorBase, target: Any?, kind: Int) : this(kind, target, owner)

    /**
     * Always selects kind 1, with the reader as target and the connection as owner, which matches
     * the casts in that branch.
     */
    constructor(connection: FrameConnection, reader: FrameReader) : this(1, reader, connection)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Clicks within 500 ms of the previous one are ignored.
                val now = System.currentTimeMillis()
                val lastClick = target as ParcelableSnapshotMutableLongState
                // Example: if the last accepted click was at 1000 ms, a click at 1400 (difference
                // 400) is dropped, and one at 1500 runs the action and stores 1500.
                if (now - lastClick.f() >= 500) {
                    (owner as CreditCardActions?)?.queryRewardPoints()
                    // The time is stored only when a click passes the check, so dropped clicks
                    // never extend the window; it is stored even when owner is null.
                    LongStateUpdater.update(lastClick, now)
                }
                return Done.VALUE
            }
            1 -> {
                // Reads frames until the input ends, then closes the connection with the resulting error codes.
                val connection = owner as FrameConnection
                val reader = target as FrameReader
                // Both codes start as INTERNAL_ERROR, and those are the codes used if something
                // other than an IOException escapes the loop.
                var streamErrorCode = ErrorCode.INTERNAL_ERROR
                var errorException: IOException? = null
                var connectionErrorCode = streamErrorCode
                try {
                    // This dispatcher is passed as the handler for the preface and for each frame.
                    reader.readPreface(this)
                    // Loops with an empty body until nextFrame returns false.
                    do {} while (reader.nextFrame(false, this))
                    // On a clean finish the connection code becomes NO_ERROR and the stream code
                    // CANCEL.
                    connectionErrorCode = ErrorCode.NO_ERROR
                    streamErrorCode = ErrorCode.CANCEL
                } catch (e: IOException) {
                    // An IOException sets both codes to PROTOCOL_ERROR and becomes the close
                    // cause; control then reaches the normal close below and returns Done.VALUE.
                    connectionErrorCode = ErrorCode.PROTOCOL_ERROR
                    streamErrorCode = ErrorCode.PROTOCOL_ERROR
                    errorException = e
                } catch (t: Throwable) {
                    // Any other throwable closes with INTERNAL_ERROR for both codes and no cause,
                    // closes the reader, and is then rethrown.
                    connection.close(connectionErrorCode, streamErrorCode, errorException)
                    Closeables.closeQuietly(reader)
                    throw t
                }
                // Closes the connection before the reader on both the normal and the IOException
                // paths.
                connection.close(connectionErrorCode, streamErrorCode, errorException)
                Closeables.closeQuietly(reader)
                return Done.VALUE
            }
            2 -> {
                val attributes = TypeAttributeSet.EMPTY
                // Owner must be a ClassTypeDescriptor here.
                val typeConstructor = (owner as ClassTypeDescriptor).typeConstructor()
                val arguments: List<Nothing> = Collections.emptyList()
                // The member-scope provider receives this dispatcher together with 0.
                val action = MemberScopeProvider(this, 0)
                val name = LockingStorageManager.NO_LOCKS
                // Returns what d_2.d builds from the scope value (made from NO_LOCKS and the
                // provider), empty attributes, the owner's type constructor, an empty argument
                // list and false.
                return kotlin.reflect.jvm.internal.impl.types.d_2.d(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.b_2(name, action),
                    attributes,
                    typeConstructor,
                    arguments,
                    false
                )
            }
            3 -> {
                // Each of owner's members is substituted with target and appended in iteration
                // order; when owner has no members, the list comes back empty.
                val unsubscribedLambdas = CompactList<Any?>()
                for (callback in (owner as SubstitutableDescriptor).members() as Collection<RequestCallback>) {
                    unsubscribedLambdas.add(callback.substitute(target as kotlin.reflect.jvm.internal.impl.types.g_2))
                }
                return unsubscribedLambdas
            }
            // Kind 4 skips the call when target is null, but kinds 5 and 6 cast to non-null
            // callbacks, so a null target throws there.
            4 -> {
                (target as Callback<OrderStatusFilter>?)?.invoke(owner as OrderStatusFilter)
                return Done.VALUE
            }
            5 -> {
                (target as Callback<EmbroideryArea>).invoke(owner as EmbroideryArea)
                return Done.VALUE
            }
            6 -> {
                (target as Callback<EmbroideryColor>).invoke(owner as EmbroideryColor)
                return Done.VALUE
            }
            7 -> {
                val now = System.currentTimeMillis()
                val lastClick = target as ParcelableSnapshotMutableLongState
                // Applies the same 500 ms debounce as kind 0, then asks the route's view model to
                // send the WHAT_IS MasterPass link.
                if (now - lastClick.f() >= 500) {
                    (owner as CreditCardRoute?)?.let { route ->
                        route.fragment.viewModel().sendMasterPassLink(MasterpassLinkType.WHAT_IS)
                    }
                    LongStateUpdater.update(lastClick, now)
                }
                return Done.VALUE
            }
            8 -> {
                val now = System.currentTimeMillis()
                val lastClick = target as ParcelableSnapshotMutableLongState
                if (now - lastClick.f() >= 500) {
                    (owner as CreditCardRoute?)?.let { route ->
                        val vm = route.fragment.viewModel()
                        // The card list is read from the state current at click time, and that
                        // list is what the dialog receives.
                        val selectedCard = vm.stateContainer.currentState().cardSection.masterPassSection.cards
                        vm.eventChannel.post(ShowMasterPassCardSelectionDialog(selectedCard))
                    }
                    LongStateUpdater.update(lastClick, now)
                }
                return Done.VALUE
            }
            else -> {
                // Any kind other than 0–8 lands here and opens the saved-card dialog behind the
                // same debounce.
                val now = System.currentTimeMillis()
                val lastClick = target as ParcelableSnapshotMutableLongState
                if (now - lastClick.f() >= 500) {
                    (owner as CreditCardRoute?)?.let { route ->
                        val vm = route.fragment.viewModel()
                        val selectedCard = vm.stateContainer.currentState().cardSection.savedCardSection.cards
                        vm.eventChannel.post(ShowSavedCardSelectionDialog(selectedCard))
                    }
                    LongStateUpdater.update(lastClick, now)
                }
                return Done.VALUE
            }
        }
    }
}
