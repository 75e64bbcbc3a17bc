/*
 * Holds several unrelated helpers: a composable panel, a spacer emitter, two walks over the
 * modifier node tree for focus state, and small string helpers. renderPanel and addSpacer drive
 * the composer d directly, so their group calls, slot reads and Updater.set calls must stay
 * balanced and in the same order on every pass. renderPanel lays out a checkbox row with styled
 * clickable text and, while pending.checked is true, a bordered box that hosts a view.
 * notifyFocusListeners walks upward from a focus node and asks findFocusState, which searches
 * downward, for the state to hand each listener it meets. getImpact and format together turn
 * identifiers into a dotted name, quoting the parts that need it.
 */
package app.compose

import actions.DispatchingAction
import androidx.compose.foundation.layout.`SpacerKt$Spacer$$inlined$Layout$1`
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.d_2
import androidx.compose.ui.focus.FocusStateImpl
import borders.Borders
import checkout.payment.state.CreditCardInputHandler
import app.checkout.newcard.NewCardInformationViewState
import com.huawei.hms.locationSdk.A_2
import composition.Markers
import composition.MutableValue
import composition.NodeUpdater
import composition.StateMarker
import composition.StringOutlines
import androidx.compose.runtime.Updater
import controls.Checkboxes
import app.focus.FocusStateListener
import functions.Callback
import functions.NoArgAction
import graphics.ColorValue
import groups.ComposerGroups
import ui.dispatch.DispatchingLambda
import layouts.ColumnPolicies
import layouts.RowPolicies
import lists.ListFactory
import naming.Identifier
import nodes.DelegatableNodes
import androidx.compose.ui.node.DelegatingNode
import nodes.TailNode
import palette.ColorResources
import app.checkout2.PaymentCallback
import recompose.RecomposeLambda
import rendering.Keywords
import resources.StringResources
import shapes.Shapes
import text.StyledStrings
import androidx.compose.material.Colors
import theme.ThemeLocals
import theme.Typography
import ui.Alignments
import ui.ComposeModifier
import ui.ModifierCompanion
import vectors.NodeVector
import java.io.BufferedReader
import java.io.StringWriter

object ComposeHelpers {

    /**
     * Emits a column built on r_2.a that holds a row (checkbox, spacer, styled clickable text)
     * and, only while pending.checked is true, a spacer plus a bordered box hosting a view. The
     * lambdas given to the checkbox, the text click and the view factory are kept in composer
     * slots and rebuilt only when their flag slots or an empty slot require it.
     */
    fun renderPanel(
        handler: CreditCardInputHandler,
        pending: NewCardInformationViewState,
        modifier: ComposeModifier,
        callback: Callback,
        d: d_2,
        i: Int
    ) {
        // Change flags for the parameters, as the composer tracks them
        var bitfield = i
        d.U(1693583916)

        // Each parameter owns a three-bit slot in the flags: handler bits 0–2, pending 3–5,
        // modifier 6–8 and callback 9–11. A slot is filled only when the caller left its upper two
        // bits clear. It then gets the higher bit (4, 32, 2048) when d.f or d.h returns true, and
        // the lower bit (2, 16, 1024) otherwise.
        if ((bitfield and 6) == 0) {
            bitfield = bitfield or if (d.f(handler)) 4 else 2
        }
        if ((bitfield and 48) == 0) {
            bitfield = bitfield or if (d.f(pending)) 32 else 16
        }
        // The modifier slot is set to 384 without any call, and its 128 bit is the one the skip
        // test below expects.
        bitfield = bitfield or 384
        if ((bitfield and 3072) == 0) {
            bitfield = bitfield or if (d.h(callback)) 2048 else 1024
        }

        val passed: ComposeModifier
        // Mask 1171 keeps bit 0 plus the low bit of each slot. For i = 0 with every check false,
        // the flags are 2|16|384|1024 = 1426, and 1426 and 1171 = 1170, so the body is skipped
        // when d.C() is true. If handler's check is true, the flags become 1428, the masked value
        // is 1168, and the full body runs.
        if ((bitfield and 1171) == 1170 && d.C()) {
            d.O()
            passed = modifier
        } else {
            val companion = ModifierCompanion.instance
            d.T(2036675834)
            // formValue is created from pending.formState.initialValue only when the slot read
            // returns Markers.empty, and it is stored with f0. Later passes reuse whatever that
            // slot holds, so a new initialValue alone does not replace it.
            var remembered = d.K()
            val empty = Markers.empty
            if (remembered === empty) {
                remembered = androidx.compose.runtime.e_2.h(pending.formState.initialValue, StateMarker.policy)
                d.f0(remembered)
            }
            val formValue = remembered as MutableValue
            d.r(false)

            // The column, the row and the box each repeat one emit sequence: open groups, read P_3
            // and n(), build the content, call W(), choose m or i0 on O_3, set the policy and
            // locals, then pass the hash to A_2.x when O_3 is true or the stored value differs.
            // Keep these steps in this order in all three.
            val fill = r_2.a
            d.T(-483455358)
            val column = ColumnPolicies.measurePolicy(b_2.c, Alignments.columnAlignment, d)
            d.T(-1323940314)
            val columnHash = d.P_3
            val columnLocals = d.n()
            val nodeConstructor = androidx.compose.ui.node.d_2.b
            val columnContent = androidx.compose.ui.layout.d_2.f(fill)
            d.W()

            if (d.O_3) d.m(nodeConstructor) else d.i0()

            val setPolicy = androidx.compose.ui.node.d_2.f
            Updater.set(setPolicy, d, column)
            val setLocals = androidx.compose.ui.node.d_2.e
            Updater.set(setLocals, d, columnLocals)

            val setHash = androidx.compose.ui.node.d_2.i_2
            if (d.O_3 || d.K() != columnHash) {
                A_2.x(columnHash, d, columnHash, setHash)
            }

            A_2.y(0, columnContent, NodeUpdater(d), d, 2058660585)

            val rowAlignment = Alignments.rowAlignment
            d.T(693286680)
            val row = RowPolicies.measurePolicy(b_2.a, rowAlignment, d)
            d.T(-1323940314)
            val rowHash = d.P_3
            val rowLocals = d.n()
            val rowContent = androidx.compose.ui.layout.d_2.f(fill)
            d.W()

            if (d.O_3) d.m(nodeConstructor) else d.i0()
            Updater.set(setPolicy, d, row)
            Updater.set(setLocals, d, rowLocals)

            if (d.O_3 || d.K() != rowHash) {
                A_2.x(rowHash, d, rowHash, setHash)
            }

            A_2.y(0, rowContent, NodeUpdater(d), d, 2058660585)
            d.T(385321658)

            // handlerBits is handler's slot, and it equals 4 only when d.f(handler) returned true.
            // The checkbox lambda is rebuilt when that holds, when callback's slot is exactly
            // 2048, or when the slot is empty.
            val handlerBits = bitfield and 14
            val checkedChanged = (if ((bitfield and 7168) == 2048) 1 else 0) or (if (handlerBits == 4) 1 else 0)
            var onChecked = d.K()
            if (checkedChanged != 0 || onChecked === empty) {
                onChecked = DispatchingLambda(2, callback, handler)
                d.f0(onChecked)
            }
            val checkedCallback = onChecked as Callback
            d.r(false)

            val toggleModifier = r_2.g(companion, 20f)
            Checkboxes.checkbox(pending.checked, checkedCallback, toggleModifier, null, d, 384, 8)

            // The same 8f is reused for both spacers and for the box's corner rounding.
            val spacing = 8f
            addSpacer(r_2.j(companion, spacing), d)

            // Pairs one resource string with one resource colour and spreads that single pair into
            // StyledStrings.build over the template string, so the text shows that word with the
            // given colour.
            val words = ListFactory.singleton(StringResources.stringResource(2131952672, d))
            val color = ColorResources.colorResource(2131100327, d)
            val highlight = ColorValue(color)
            val highlights = ListFactory.singleton(Pair(words, highlight))
            val template = StringResources.stringResource(2131952673, d)
            val pairs = (highlights as Collection<Pair<*, *>>).toTypedArray()
            val text = StyledStrings.build(template, *pairs)

            d.k(ThemeLocals.localTypography) as Typography
            val linkStyle = Typography.style(d)
            d.T(385347221)
            // The click action depends only on handler, so a changed callback does not rebuild it.
            val clickChanged = if (handlerBits == 4) 1 else 0
            var onClick = d.K()
            if (clickChanged != 0 || onClick === empty) {
                onClick = DispatchingAction(handler, 9)
                d.f0(onClick)
            }
            val clickAction = onClick as NoArgAction
            d.r(false)
            androidx.compose.material.D_2.c(
                text, androidx.compose.foundation.e_2.g(companion, null, clickAction, 7), 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, linkStyle, d, 0, 0, 131068
            )
            // Closes the groups that were opened for the row, before the conditional part starts.
            ComposerGroups.endGroups(d, false, true, false, false)

            // The group is opened before the test, so the same group exists whether or not the box
            // is emitted.
            d.T(236293867)
            if (pending.checked) {
                addSpacer(r_2.d(companion, spacing), d)
                val boxModifier = Borders.border(
                    fill, 1f, (d.k(ThemeLocals.localColors) as Colors).borderColor(), Shapes.rounded(spacing)
                )
                d.T(733328855)
                val box = androidx.compose.foundation.layout.f_2.c(Alignments.boxAlignment, false, d)
                d.T(-1323940314)
                val boxHash = d.P_3
                val boxLocals = d.n()
                val boxContent = androidx.compose.ui.layout.d_2.f(boxModifier)
                d.W()

                if (d.O_3) d.m(nodeConstructor) else d.i0()
                Updater.set(setPolicy, d, box)
                Updater.set(setLocals, d, boxLocals)

                if (d.O_3 || d.K() != boxHash) {
                    A_2.x(boxHash, d, boxHash, setHash)
                }

                A_2.y(0, boxContent, NodeUpdater(d), d, 2058660585)
                d.T(385363011)
                val viewChanged = if (handlerBits == 4) 1 else 0
                var viewBlock = d.K()
                if (viewChanged != 0 || viewBlock === empty) {
                    // The view factory captures the remembered formValue, not pending, so
                    // rebuilding it on a handler change still reuses the same stored value.
                    viewBlock = DispatchingLambda(3, formValue, handler)
                    d.f0(viewBlock)
                }
                val viewFactory = viewBlock as Callback
                d.r(false)
                androidx.compose.ui.viewinterop.e_2.b(
                    viewFactory,
                    androidx.compose.foundation.layout.c_2.l(r_2.d(fill, 48f), 16f, 0.0f, 2), null, d, 48
                )
                ComposerGroups.endGroups(d, false, true, false, false)
            }
            // Closes the column's groups. d.r(false) then ends the group opened with key
            // 1693583916.
            ComposerGroups.endGroups(d, false, false, true, false)
            d.r(false)
            passed = companion
        }

        // When d.v() returns a scope, its block gets a RecomposeLambda with the caller's raw flags
        // i, not the computed bitfield. On the skip path passed is the caller's modifier; after a
        // full run it is ModifierCompanion.instance.
        val scope = d.v()
        if (scope != null) {
            scope.block = RecomposeLambda(handler, pending, passed, callback, i, 11)
        }
    }

    /**
     * Emits one layout node with the e_2.c measure policy and the modifier returned by b_2.b.
     * Unlike the panel's nodes, it sets the modifier directly through d_2.c instead of through a
     * content lambda.
     */
    fun addSpacer(modifier: ComposeModifier, d: d_2) {
        d.T(-72882467)
        val boxMeasurePolicy = androidx.compose.foundation.layout.e_2.c
        d.T(544976794)
        val hash = d.P_3
        val modifierCombined = androidx.compose.ui.b_2.b(modifier, d)
        val locals = d.n()
        val nodeConstructor = androidx.compose.ui.node.d_2.b
        d.T(1405779621)
        d.W()
        if (d.O_3) d.m(`SpacerKt$Spacer$$inlined$Layout$1`(nodeConstructor)) else d.i0()

        Updater.set(androidx.compose.ui.node.d_2.f, d, boxMeasurePolicy)
        Updater.set(androidx.compose.ui.node.d_2.e, d, locals)
        Updater.set(androidx.compose.ui.node.d_2.c, d, modifierCombined)

        val setHash = androidx.compose.ui.node.d_2.i_2
        if (d.O_3 || d.K() != hash) {
            A_2.x(hash, d, hash, setHash)
        }
        ComposerGroups.endGroups(d, true, false, false, false)
    }

    // Looks through the node's own delegates, then its children, for a focus target in the first three states
    fun findFocusState(listener: FocusStateListener): FocusStateImpl {
        // The first phase checks impl.a_4 and its delegates. A delegating node with exactly one
        // delegate carrying the 0x400 bit is followed in place. With two or more, all of them go
        // onto som and are popped one by one.
        val impl = listener as androidx.compose.ui.c_2
        var gNode: androidx.compose.ui.c_2? = impl.a_4
        var som: NodeVector? = null

        while (gNode != null) {
            if (gNode is androidx.compose.ui.focus.e_2) {
                val state = gNode.E0()
                val ordinal = state.ordinal
                // The search stops only on ordinals 0, 1 or 2. A focus node in any other state is
                // passed over, and the walk moves to the next popped node.
                if (ordinal == 0 || ordinal == 1 || ordinal == 2) return state
            } else if ((gNode.c and 0x400) != 0 && gNode is DelegatingNode) {
                var matchCount = 0
                var rem = gNode.delegate
                while (rem != null) {
                    if ((rem.c and 0x400) != 0) {
                        matchCount++
                        if (matchCount == 1) {
                            gNode = rem
                        } else {
                            if (som == null) {
                                som = NodeVector(arrayOfNulls<androidx.compose.ui.c_2>(16))
                            }
                            gNode?.let { som!!.add(it) }
                            gNode = null
                            som!!.add(rem)
                        }
                    }
                    rem = rem.f
                }
                // A single matching delegate has replaced gNode, so the loop examines it without
                // touching the stack.
                if (matchCount == 1) continue
            }
            gNode = DelegatableNodes.popOrNull(som)
        }

        // The second phase throws unless start.m is true. It seeds the queue with start.f when
        // that is set, and with start's children otherwise.
        val start = impl.a_4
        if (!start.m) throw IllegalStateException("visitChildren called on an unattached node")
        val queue = NodeVector(arrayOfNulls<androidx.compose.ui.c_2>(16))
        val f = start.f
        if (f == null) {
            DelegatableNodes.addChildren(queue, start)
        } else {
            queue.add(f)
        }

        while (queue.isNotEmpty()) {
            // Taking from the end makes the queue last-in-first-out, so the search goes
            // depth-first.
            val node = queue.removeAt(queue.size - 1) as androidx.compose.ui.c_2
            // When the aggregate d lacks the 0x400 bit, the node is only expanded into its
            // children. Otherwise its f chain is scanned for the first node whose own c has that
            // bit.
            if ((node.d and 0x400) == 0) {
                DelegatableNodes.addChildren(queue, node)
            } else {
                var obj: androidx.compose.ui.c_2? = node
                while (obj != null) {
                    if ((obj.c and 0x400) != 0) {
                        var inner: androidx.compose.ui.c_2? = obj
                        var stack: NodeVector? = null
                        while (inner != null) {
                            if (inner is androidx.compose.ui.focus.e_2) {
                                val state2 = inner.E0()
                                val ordinal = state2.ordinal
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) return state2
                            } else if ((inner.c and 0x400) != 0 && inner is DelegatingNode) {
                                var count = 0
                                var nextNode = inner.delegate
                                while (nextNode != null) {
                                    if ((nextNode.c and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            inner = nextNode
                                        } else {
                                            if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<androidx.compose.ui.c_2>(16))
                                            }
                                            inner?.let { stack!!.add(it) }
                                            inner = null
                                            stack!!.add(nextNode)
                                        }
                                    }
                                    nextNode = nextNode.f
                                }
                                if (count == 1) continue
                            }
                            inner = DelegatableNodes.popOrNull(stack)
                        }
                        // After the first matching node in a chain has been searched, the rest of
                        // that chain and everything below it are not expanded.
                        break
                    }
                    obj = obj.f
                }
            }
        }
        // Inactive is returned when neither phase finds a focus node in the first three states.
        return FocusStateImpl.Inactive
    }

    /**
     * Only 5 and 6 are accepted; any other value throws IllegalArgumentException.
     */
    fun getParameterSetName(i: Int): String {
        return when (i) {
            5 -> "qTESLA-p-I"
            6 -> "qTESLA-p-III"
            else -> throw IllegalArgumentException("unknown security category: $i")
        }
    }

    /**
     * 64, 128 and 192 pick the APPLICATION, CONTEXT and PRIVATE prefixes. Any other value, 0
     * included, falls back to UNIVERSAL. For example, (128, 3) hands 3, "[CONTEXT " and "]" to
     * StringOutlines.wrap.
     */
    fun formatTypeTag(i: Int, i2: Int): String {
        val prefix = when (i) {
            64 -> "[APPLICATION "
            128 -> "[CONTEXT "
            192 -> "[PRIVATE "
            else -> "[UNIVERSAL "
        }
        return StringOutlines.wrap(i2, prefix, "]")
    }

    fun requestFocus(listener: FocusStateListener) {
        // The cast throws ClassCastException when the owner is not this view type.
        val view = DelegatableNodes.requireOwner(listener) as androidx.compose.ui.platform.d_2
        val focusMgr = view.focusOwner as androidx.compose.ui.focus.c_2
        val focusMgrImpl = focusMgr.b
        focusMgrImpl.a(focusMgrImpl.c, listener)
    }

    fun submit(callback: PaymentCallback, bool: Boolean?, i: Int) {
        // When bit 0 of i is set, false is sent whatever bool is. Otherwise bool goes through
        // unchanged, null included, and the second argument is always null.
        val finalB = if ((i and 1) != 0) false else bool
        callback.onResult(finalB, null)
    }

    fun readAll(reader: BufferedReader): String {
        val sb = StringWriter()
        val buffer = CharArray(8192)
        // Reads chunks of up to 8192 characters until read returns -1, so an empty reader gives
        // "". The reader is not closed here, and closing it stays with the caller.
        var read = reader.read(buffer)
        while (read >= 0) {
            sb.write(buffer, 0, read)
            read = reader.read(buffer)
        }
        return sb.toString()
    }

    // Walks up from the node and hands every focus listener on the way its current focus state
    fun notifyFocusListeners(listener: androidx.compose.ui.focus.e_2) {
        // Throws unless start.m is true. It then scans each layout node's chain from node along e,
        // but only when the chain head's aggregate d has a 0x400 or 0x1000 bit.
        val start = listener.a_4
        if (!start.m) throw IllegalStateException("visitAncestors called on an unattached node")
        var gNode: androidx.compose.ui.node.i? = DelegatableNodes.requireLayoutNode(listener)
        var node: androidx.compose.ui.c_2? = start
        while (gNode != null) {
            if (((gNode.y.head as androidx.compose.ui.c_2).d and 0x1400) != 0) {
                while (node != null) {
                    val kinds = node.c
                    if ((kinds and 0x1400) != 0) {
                        // Reaching another node with the 0x400 bit ends the whole walk, so
                        // listeners beyond the nearest enclosing focus node are not notified.
                        if (node !== start && (kinds and 0x400) != 0) return
                        if ((kinds and 0x1000) != 0) {
                            var content: androidx.compose.ui.c_2? = node
                            var stack: NodeVector? = null
                            while (content != null) {
                                if (content is FocusStateListener) {
                                    // Each listener gets its own downward search, so the state it
                                    // receives comes from its own subtree.
                                    content.onFocusStateChanged(findFocusState(content))
                                } else if ((content.c and 0x1000) != 0 && content is DelegatingNode) {
                                    var count = 0
                                    var nextNode = content.delegate
                                    while (nextNode != null) {
                                        if ((nextNode.c and 0x1000) != 0) {
                                            count++
                                            if (count == 1) {
                                                content = nextNode
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<androidx.compose.ui.c_2>(16))
                                                }
                                                content?.let { stack!!.add(it) }
                                                content = null
                                                stack!!.add(nextNode)
                                            }
                                        }
                                        nextNode = nextNode.f
                                    }
                                    if (count == 1) continue
                                }
                                content = DelegatableNodes.popOrNull(stack)
                            }
                        }
                    }
                    node = node.e
                }
            }
            // Moves to gNode.r() and resumes from the tail of that node's chain. When there is no
            // next node or no chain, node becomes null, and the loop ends on the following check.
            gNode = gNode.r()
            if (gNode != null) {
                val chain = gNode.y
                if (chain != null) {
                    node = chain.tail as TailNode
                    continue
                }
            }
            node = null
        }
    }

    fun getImpact(name: Identifier): String {
        // Quotes the name in backticks when it is in Keywords.names or contains any character that
        // is neither a letter, a digit nor an underscore. "foo_1" is returned as it is, and
        // "my-name" becomes "`my-name`".
        val text = name.asString()
        var shouldQuote = true
        if (!Keywords.names.contains(text)) {
            var i = 0
            while (true) {
                // An empty name that is not a keyword reaches this point at once and is returned
                // unquoted.
                if (i >= text.length) {
                    shouldQuote = false
                    break
                }
                val ch = text[i]
                if (!Character.isLetterOrDigit(ch) && ch != '_') {
                    shouldQuote = true
                    break
                }
                i++
            }
        }
        if (shouldQuote) {
            return "`" + name.asString() + "`"
        } else {
            return name.asString()
        }
    }

    fun format(names: List<Identifier>): String {
        // Joins the names with dots, quoting each one through getImpact. An empty list gives "",
        // and [a, b-c] gives "a.`b-c`".
        val sb = StringBuilder()
        for (name in names) {
            if (sb.length > 0) {
                sb.append(".")
            }
            sb.append(getImpact(name))
        }
        return sb.toString()
    }
}
