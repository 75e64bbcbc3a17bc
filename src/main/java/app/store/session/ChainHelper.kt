/*
 * Bundles several unrelated helpers into one class, where the constructor sets kind and decides
 * what the nine untyped Any? fields hold. The form-request constructor fills sorted header and
 * parameter maps and a POST method, then execute writes the parameters as the body over a given
 * HTTPS connection and reads back the text. The barcode constructor creates three channels with
 * flows and registers an activity-result launcher on the fragment. The node-chain constructor
 * starts from a single coordinator; applyDiff edits the linked node chain against two element
 * vectors, syncCoordinators relinks coordinators, and the companion helpers insert, remove and
 * update single nodes. Methods cast fields to the types their kind stores, so each method only
 * works on an instance of the matching kind.
 */
package app.store.session

import app.callback.LauncherCallback
import app.channel.ChannelFactory
import app.collection.IntStack
import app.flow.ReceiveFlow
import app.log.AppLog
import app.modifier.ModifierElement
import app.node.NodeElement
import app.node.NodeHelpers
import app.node.TailNode
import app.scanner.BarcodeResultHandler
import app.vector.ElementVector
import com.huawei.location.crowdsourcing.upload.http.Vw.yn
import com.telvonia.v2.search.ui.barcode.scanner.SearchWithBarcodeScannerFragment
import androidx.compose.ui.c_2
import androidx.compose.ui.node.b_2
import androidx.compose.ui.node.f_2
import androidx.compose.ui.node.h_2
import androidx.compose.ui.node.i
import androidx.compose.ui.node.m_2
import androidx.compose.ui.node.n_2
import androidx.compose.ui.node.o_2
import androidx.fragment.app.Z_2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.ProtocolException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.HashSet
import java.util.TreeMap
import javax.net.ssl.HttpsURLConnection

/**
 * Shared holder whose fields are used differently depending on [kind]:
 * 0 = form POST request, 1 = barcode scanner helper, 2 = selected market builder (moved to
 * SelectedMarketBuilder),
 * 3 = empty, 4 = modifier node chain.
 */
class ChainHelper {

    /**
     * Set once by the constructor; only toString branches on it, while every other method assumes
     * the fields already hold the types of the matching kind.
     */
    @JvmField
    var kind: Int = 0
    @JvmField
    var owner: Any? = null   // url / fragment / AuthenticationGate / layout node
    @JvmField
    var inner: Any? = null   // path / callback / delivery preference repository / inner coordinator
    @JvmField
    var outer: Any? = null   // "" / channel / PreferenceRepository / outer coordinator
    /**
     * In kind 4 this is cast to TailNode, and syncCoordinators and applyDiff start their backward
     * walks from its e.
     */
    @JvmField
    var tail: Any? = null    // "" / flow / StoreUseCase / tail node
    @JvmField
    var head: Any? = null    // request headers / channel / ItemAnalyticsMapper / head node
    @JvmField
    var extra: Any? = null   // map / channel / ConfigRepository
    @JvmField
    var params: Any? = null  // request body params / flow / MergeCartsUseCase
    /**
     * In kind 4 this starts null; applyDiff creates the differ here on its first call and reuses
     * it on later calls, resetting its inputs each time.
     */
    @JvmField
    var helper: Any? = null  // request method / result launcher / LocationMapper / differ

    /**
     * The empty kind leaves every other field null.
     */
    constructor() {
        kind = 3
    }

    /**
     * kind=0: form POST request.
     */
    constructor(url: String, path: String) {
        kind = 0
        val yna: yn = yn.POST
        head = TreeMap<String, String>()
        extra = TreeMap<String, String>()
        helper = yna
        owner = url
        inner = path
        params = TreeMap<String, String>()
        outer = ""
        tail = ""
        // Default headers go through addHeader into the head TreeMap, so a caller that adds the
        // same name later replaces the value, and execute sends headers in name order.
        addHeader("Charset", "UTF-8")
        addHeader("Content-Type", "application/x-www-form-urlencoded")
        addHeader("Connection", "close")
    }

    /**
     * kind=1: barcode scanner.
     */
    constructor(fragment: SearchWithBarcodeScannerFragment, callback: BarcodeResultHandler) {
        kind = 1
        owner = fragment
        inner = callback
        // Each of the three channels is wrapped in a ReceiveFlow; the first and third flows are
        // kept in tail and params.
        val channel = ChannelFactory.create()
        outer = channel
        tail = ReceiveFlow(channel)
        val channel2 = ChannelFactory.create()
        head = channel2
        ReceiveFlow(channel2)
        val channel3 = ChannelFactory.create()
        extra = channel3
        params = ReceiveFlow(channel3)
        // Registration has to happen while the fragment is being set up, since registering too
        // late in its lifecycle throws, so this constructor must run early.
        val registerForActivityResult = fragment.registerForActivityResult(
            Z_2(3),
            LauncherCallback(this, 12)
        )
        helper = registerForActivityResult
    }

    /**
     * kind=4: modifier node chain of a layout node.
     */
    constructor(node: i) {
        kind = 4
        owner = node
        // One coordinator serves as both inner and outer until syncCoordinators or applyDiff links
        // in more coordinators.
        val coordinator = f_2(node)
        inner = coordinator
        outer = coordinator
        tail = coordinator.I
        // Head and tail start as the same object, so toString prints "[]" until nodes are inserted
        // between them.
        head = tail
    }

    fun hasAggregateKind(mask: Int): Boolean {
        // True when the mask shares any bit with the head's d; for example mask 2 against d = 6
        // gives true, while mask 1 gives false.
        return (mask and (head as c_2).d) != 0
    }

    /**
     * Runs the attach step on every node from the head and flushes pending invalidations.
     */
    fun attachAll() {
        // Walks forward through f from the head, so nodes inserted after the head by applyDiff are
        // all visited.
        var node: c_2? = head as c_2?
        while (node != null) {
            node.A0()
            // The i_2 and j flags mark work that createChildNode, applyDiff and updateNode
            // postponed for unattached nodes; clearing them after the flush keeps a later pass
            // from repeating it.
            if (node.i_2) o_2.a(node)
            if (node.j) o_2.d(node)
            node.i_2 = false
            node.j = false
            node = node.f
        }
    }

    /**
     * Diffs the old and new element lists (Myers algorithm) and removes, inserts
     * or updates the nodes after [start] accordingly.
     */
    fun applyDiff(
        offset: Int,
        before: ElementVector,
        after: ElementVector,
        start: c_2,
        shouldAttach: Boolean
    ) {
        // The differ lives in helper across calls; its c field acts as a cursor for where the next
        // removal, insertion or match happens.
        var differ = helper as com.huawei.location.lite.common.chain.f_2?
        if (differ == null) {
            differ = com.huawei.location.lite.common.chain.f_2()
            differ.f = this
            differ.c = start
            differ.a = offset
            differ.d = before
            differ.e = after
            differ.b = shouldAttach
            helper = differ
        } else {
            differ.c = start
            differ.a = offset
            differ.d = before
            differ.e = after
            differ.b = shouldAttach
        }
        // Both sizes exclude the first offset elements, so the diff only covers what follows them;
        // for example sizes 5 and 4 with offset 1 give oldSize 4, newSize 3, maxHalf 4 and arrays
        // of length 9.
        val oldSize = before.size - offset
        val newSize = after.size - offset
        val maxHalf = (oldSize + newSize + 1) / 2
        // Diagonals are stored as triples and ranges as quads of oldStart, oldEnd, newStart,
        // newEnd, which the pop below reads back in reverse.
        val diagonals = IntStack(maxHalf * 3)
        val ranges = IntStack(maxHalf * 4)
        ranges.pushRange(0, oldSize, 0, newSize)
        val arraySize = maxHalf * 2 + 1
        val forward = IntArray(arraySize)
        val backward = IntArray(arraySize)
        // Holds startX, startY, endX, endY and a flag that is 1 when the overlap was found by the
        // backward pass.
        val snake = IntArray(5)
        while (true) {
            val top = ranges.size
            if (top == 0) {
                break
            }
            val values = ranges.values
            val newEnd = values[top - 1]
            val newStart = values[top - 2]
            val oldEnd = values[top - 3]
            // Shrinking size before reading values[top - 4] is harmless because popping leaves the
            // backing array untouched.
            ranges.size = top - 4
            val oldStart = values[top - 4]
            val oldLength = oldEnd - oldStart
            val newLength = newEnd - newStart
            // A range with an empty side needs no search: all its elements become plain removals
            // or insertions, which the walk recovers from the gaps between diagonals.
            if (oldLength >= 1 && newLength >= 1) {
                val maxD = (oldLength + newLength + 1) / 2
                val center = arraySize / 2
                // These seeds make the d = 0 step start at oldStart going forward and at oldEnd
                // going backward, because k equals -d there and the else branch reads index center
                // + 1.
                forward[center + 1] = oldStart
                backward[center + 1] = oldEnd
                var d = 0
                search@ while (d < maxD) {
                    val delta = oldLength - newLength
                    val odd = Math.abs(delta) % 2 == 1
                    var found = false
                    var k = -d
                    while (k <= d) {
                        val startX: Int
                        var x: Int
                        // Either step right from diagonal k - 1, taking x + 1, or step down from k
                        // + 1, keeping x; the right step is chosen at the top edge or when k - 1
                        // has reached further.
                        if (k != -d && (k == d || forward[center + k + 1] <= forward[center + k - 1])) {
                            startX = forward[center + k - 1]
                            x = startX + 1
                        } else {
                            startX = forward[center + k + 1]
                            x = startX
                        }
                        // y follows from x and the diagonal number; for example oldStart 0,
                        // newStart 0, k 1 and x 2 give y 1.
                        var y = x - oldStart + newStart - k
                        // Records the point before the single edge step, so the reported snake
                        // includes that step.
                        val startY = if (d != 0 && x == startX) y - 1 else y
                        while (x < oldEnd && y < newEnd && differ.a(x, y)) {
                            x++
                            y++
                        }
                        forward[center + k] = x
                        // With an odd difference in lengths, the forward and backward paths can
                        // only meet during the forward pass; they meet once the backward x on the
                        // mirrored diagonal is at or below this x.
                        if (odd) {
                            val backwardK = delta - k
                            if (backwardK >= -d + 1 && backwardK <= d - 1 && backward[center + backwardK] <= x) {
                                snake[0] = startX
                                snake[1] = startY
                                snake[2] = x
                                snake[3] = y
                                snake[4] = 0
                                found = true
                                break
                            }
                        }
                        k += 2
                    }
                    if (!found) {
                        // With an even difference, meeting is checked in the backward pass
                        // instead, against the forward x on the mirrored diagonal.
                        val even = delta % 2 == 0
                        k = -d
                        while (k <= d) {
                            val startX: Int
                            var x: Int
                            if (k != -d && (k == d || backward[center + k + 1] >= backward[center + k - 1])) {
                                startX = backward[center + k - 1]
                                x = startX - 1
                            } else {
                                startX = backward[center + k + 1]
                                x = startX
                            }
                            // Same diagonal arithmetic measured from the range end; the backward
                            // pass compares x - 1 and y - 1 because it runs toward the start.
                            var y = newEnd - (oldEnd - x - k)
                            val startY = if (d != 0 && x == startX) y + 1 else y
                            while (x > oldStart && y > newStart && differ.a(x - 1, y - 1)) {
                                x--
                                y--
                            }
                            backward[center + k] = x
                            if (even) {
                                val forwardK = delta - k
                                if (forwardK >= -d && forwardK <= d && forward[center + forwardK] >= x) {
                                    snake[0] = x
                                    snake[1] = y
                                    snake[2] = startX
                                    snake[3] = startY
                                    snake[4] = 1
                                    found = true
                                    break
                                }
                            }
                            k += 2
                        }
                    }
                    // d grows by one until the two paths meet, and maxD bounds how far it goes.
                    if (!found) {
                        d++
                        continue@search
                    }
                    // A snake whose x and y spans differ starts with one edge step, so a forward
                    // snake's diagonal is moved past it; for example start (2,1), end (5,5) gives
                    // yDiff 4 > xDiff 3, so the diagonal starts at (2,2).
                    if (NodeHelpers.diagonalSize(snake) > 0) {
                        val endY = snake[3]
                        val startY = snake[1]
                        val yDiff = endY - startY
                        val endX = snake[2]
                        val startX = snake[0]
                        val xDiff = endX - startX
                        if (yDiff != xDiff) {
                            if (snake[4] != 0) {
                                diagonals.pushDiagonal(startX, startY, NodeHelpers.diagonalSize(snake))
                            } else if (yDiff > xDiff) {
                                diagonals.pushDiagonal(startX, startY + 1, NodeHelpers.diagonalSize(snake))
                            } else {
                                diagonals.pushDiagonal(startX + 1, startY, NodeHelpers.diagonalSize(snake))
                            }
                        } else {
                            diagonals.pushDiagonal(startX, startY, xDiff)
                        }
                    }
                    // Pushes the ranges before and after the meeting snake, so splitting continues
                    // until every range has an empty side.
                    ranges.pushRange(oldStart, snake[0], newStart, snake[1])
                    ranges.pushRange(snake[2], oldEnd, snake[3], newEnd)
                    break
                }
            }
        }
        val diagonalCount = diagonals.size
        if (diagonalCount % 3 != 0) {
            throw IllegalStateException("Array size not a multiple of 3")
        }
        if (diagonalCount > 3) {
            // Ranges are split depth-first, so diagonals arrive out of order; the walk below needs
            // them in ascending position.
            diagonals.sortDiagonals(0, diagonalCount - 3)
        }
        // A closing entry of size 0: for it removeUntil becomes oldSize and insertUntil newSize,
        // so removals and insertions after the last match are still carried out.
        diagonals.pushDiagonal(oldSize, newSize, 0)
        var index = 0
        var oldIndex = 0
        var newIndex = 0
        while (index < diagonals.size) {
            val values = diagonals.values
            // The gap between the current indexes and these limits is what must be removed from
            // the old list and inserted from the new one before the next run of matches.
            var matchCount = values[index + 2]
            val removeUntil = values[index] - matchCount
            val insertUntil = values[index + 1] - matchCount
            index += 3
            val chain = differ.f as ChainHelper
            while (oldIndex < removeUntil) {
                val child = (differ.c as c_2).f!!
                // Bit 2 in c marks a node that owns coordinator h; before removal it is spliced
                // out by linking its k and j to each other, and the parents that used it are
                // switched to the j coordinator.
                if ((child.c and 2) != 0) {
                    val childCoordinator = child.h!!
                    val parentCoordinator = childCoordinator.k
                    val wrappedCoordinator = childCoordinator.j!!
                    if (parentCoordinator != null) {
                        parentCoordinator.j = wrappedCoordinator
                    }
                    wrappedCoordinator.k = parentCoordinator
                    updateParentCoordinators(chain, differ.c as c_2, wrappedCoordinator)
                }
                // removeNode returns the parent, so the cursor stays put and the next removal
                // takes the following child.
                differ.c = removeNode(child)
                oldIndex++
            }
            while (newIndex < insertUntil) {
                // newIndex counts from offset, so the element is read at offset + newIndex.
                val position = differ.a + newIndex
                val parent = differ.c as c_2
                val element = (differ.e as ElementVector).items[position] as ModifierElement
                val node = createChildNode(element, parent)
                differ.c = node
                // With shouldAttach the new node gets a coordinator and has u0, A0 and o_2.a run
                // now; otherwise only i_2 is set, and attachAll runs A0 and o_2.a later.
                if (differ.b) {
                    val child = node.f!!
                    val childCoordinator = child.h!!
                    val layoutModifier = NodeHelpers.asLayoutModifier(differ.c as c_2)
                    if (layoutModifier != null) {
                        // A layout-modifier node gets its own coordinator, inserted between the
                        // child coordinator's k and the child coordinator itself.
                        val coordinator: n_2 = h_2(chain.owner as i, layoutModifier)
                        (differ.c as c_2).C0(coordinator)
                        updateParentCoordinators(chain, differ.c as c_2, coordinator)
                        coordinator.k = childCoordinator.k
                        coordinator.j = childCoordinator
                        childCoordinator.k = coordinator
                    } else {
                        (differ.c as c_2).C0(childCoordinator)
                    }
                    (differ.c as c_2).u0()
                    (differ.c as c_2).A0()
                    o_2.a(differ.c as c_2)
                } else {
                    node.i_2 = true
                }
                newIndex++
            }
            // Matched positions reuse the existing node, and updateNode runs only when the two
            // elements are not equal by equals.
            while (matchCount > 0) {
                val child = (differ.c as c_2).f!!
                differ.c = child
                val beforeVector = differ.d as ElementVector
                val currentOffset = differ.a
                val previous = beforeVector.items[currentOffset + oldIndex] as ModifierElement
                val next = (differ.e as ElementVector).items[currentOffset + newIndex] as ModifierElement
                if (previous != next) {
                    updateNode(previous, next, differ.c as c_2)
                }
                oldIndex++
                newIndex++
                matchCount--
            }
        }
        // Rebuilds each d as the running OR of c from the tail toward the head; for example c
        // values 1, 4, 2 give d values 1, 5, 7.
        var node = (tail as TailNode).e
        var aggregate = 0
        while (node != null && node !== m_2.a) {
            aggregate = aggregate or node.c
            node.d = aggregate
            node = node.e
        }
    }

    /**
     * Walks from the tail towards the head, creating or reusing a coordinator for each
     * layout modifier node and linking all coordinators together.
     */
    fun syncCoordinators() {
        // Walks from the tail toward the head; nodes that are not layout modifiers share the most
        // recent coordinator, and each layout modifier adds a new link to the coordinator chain.
        var node: c_2? = (tail as TailNode).e
        var coordinator: n_2 = inner as f_2
        val layoutNode = owner as i
        while (node != null) {
            val layoutModifier = NodeHelpers.asLayoutModifier(node)
            if (layoutModifier != null) {
                val modifierCoordinator: h_2
                val existing = node.h
                if (existing != null) {
                    modifierCoordinator = existing as h_2
                    val oldModifier = modifierCoordinator.I
                    modifierCoordinator.I = layoutModifier
                    if (oldModifier !== node) modifierCoordinator.A?.invalidate()
                } else {
                    modifierCoordinator = h_2(layoutNode, layoutModifier)
                    node.C0(modifierCoordinator)
                }
                coordinator.k = modifierCoordinator
                modifierCoordinator.j = coordinator
                coordinator = modifierCoordinator
            } else {
                node.C0(coordinator)
            }
            node = node.e
        }
        // The last coordinator's k points to the parent layout's coordinator, or to null when r()
        // gives nothing, and it becomes the chain's outer.
        val mark = layoutNode.r()?.y?.c as f_2?
        coordinator.k = mark
        outer = coordinator
    }

    /**
     * Sends the form body over [connection] and returns the response text, or null on failure.
     */
    fun execute(connection: HttpsURLConnection): String? {
        // helper must hold the method set by the form constructor.
        val method = helper as yn
        try {
            // Setting an unsupported method throws ProtocolException, and the request then ends
            // with null before anything is sent.
            connection.requestMethod = method.a
        } catch (unused: ProtocolException) {
            AppLog.error("HttpsRequest", "protocol not support.$method")
            AppLog.error("HttpsRequest", "fill connection failed")
            return null
        }
        for ((key, value) in head as TreeMap<String, String>) {
            connection.setRequestProperty(key, value)
        }
        connection.doOutput = true
        connection.useCaches = false
        // Connect and read are each limited to 30 seconds.
        connection.readTimeout = 30000
        connection.connectTimeout = 30000
        var isWriteSuccess = false
        // The body is the parameter map in key order, encoded as UTF-8 bytes and copied in chunks
        // of up to 1024 bytes.
        val body = buildQuery(params as TreeMap<String, String>)
        val byteArrayInputStream = ByteArrayInputStream(body.toByteArray(StandardCharsets.UTF_8))
        try {
            byteArrayInputStream.use {
                connection.outputStream.use { outputStream ->
                    val read = ByteArray(1024)
                    while (true) {
                        val len = byteArrayInputStream.read(read)
                        if (len != -1) {
                            outputStream.write(read, 0, len)
                        } else {
                            AppLog.debug()
                            break
                        }
                    }
                    // a full write counts even if closing the streams fails afterwards
                    isWriteSuccess = true
                }
            }
        } catch (unused: ProtocolException) {
            // ProtocolException is caught before IOException because it is a subclass.
            isWriteSuccess = false
            AppLog.error("HttpsRequest", "protocol error, method:" + connection.requestMethod)
        } catch (unused: IOException) {
            AppLog.error("HttpsRequest", "IO or close failed")
        }
        if (!isWriteSuccess) {
            AppLog.error("HttpsRequest", "write all failed")
            return null
        }
        val responseCode: Int
        val isHttpResponseSuccess: Boolean
        try {
            responseCode = connection.responseCode
            // Only 2xx codes count; for example 204 passes, while 301 or 404 return null.
            isHttpResponseSuccess = !(responseCode < 200 || responseCode >= 300)
        } catch (unused: IOException) {
            AppLog.error("HttpsRequest", "get response code error, io exception.")
            return null
        }
        if (!isHttpResponseSuccess) {
            AppLog.error("HttpsRequest", "http code error$responseCode")
            return null
        }
        AppLog.debug()
        var response: String? = null
        try {
            // The whole response is buffered and decoded as UTF-8 only after end of stream, so a
            // read failure partway leaves response null.
            connection.inputStream.use { inputStream ->
                val sb = ByteArrayOutputStream()
                val read = ByteArray(1024)
                while (true) {
                    val len = inputStream.read(read)
                    if (len != -1) {
                        sb.write(read, 0, len)
                    } else {
                        response = String(sb.toByteArray(), StandardCharsets.UTF_8)
                        break
                    }
                }
            }
        } catch (unused: FileNotFoundException) {
            // FileNotFoundException is caught before IOException because it is a subclass.
            AppLog.error(
                "HttpsRequest",
                "path not exist. url:" + connection.url
            )
        } catch (unused: IOException) {
            AppLog.error("HttpsRequest", "read all error")
        }
        return response
    }

    /**
     * Adds a request header; empty names are ignored.
     */
    fun addHeader(name: String, value: String?) {
        // A null value is still stored under the name.
        if (name.isEmpty()) return
        (head as TreeMap<String, String?>)[name] = value
    }

    companion object {

        /**
         * URL-encodes a string with UTF-8.
         */
        @JvmStatic
        fun urlEncode(s: String): String {
            // On failure the result is an empty string instead of an exception.
            return try {
                URLEncoder.encode(s, "UTF-8")
            } catch (unused: UnsupportedEncodingException) {
                AppLog.error("HttpsRequest", "not support UTF-8")
                ""
            }
        }

        /**
         * Sets [coordinator] on the parents of [start] up to the first layout node
         * or the sentinel head; at the sentinel head it becomes the chain's outer coordinator.
         */
        @JvmStatic
        fun updateParentCoordinators(
            chain: ChainHelper,
            start: c_2,
            coordinator: n_2
        ) {
            // Walks from start through e; each node up to the first one with bit 2 in c takes the
            // coordinator through C0, and reaching m_2.a ends the walk by linking to the parent
            // layout.
            var node: c_2? = start.e
            while (node != null) {
                if (node === m_2.a) {
                    val nearestAncestor: i? =
                        (chain.owner as i).r()
                    val parentLayout: f_2? =
                        nearestAncestor?.y?.c as f_2?
                    coordinator.k = parentLayout
                    chain.outer = coordinator
                    return
                }
                if ((node.c and 2) != 0) return
                node.C0(coordinator)
                node = node.e
            }
        }

        /**
         * Creates the node for [element] and links it in as the child of [parent].
         */
        @JvmStatic
        fun createChildNode(element: ModifierElement, parent: c_2): c_2 {
            // A NodeElement creates its own node with flags from o_2.g; any other element is
            // wrapped in a b_2 holding the element in n and an empty set in p.
            val node: c_2 = if (element is NodeElement<*>) {
                element
                    .create()
                    .apply { c = o_2.g(this) }
            } else {
                b_2().apply { c = o_2.e(element) }
                    .apply { n = element }
                    .apply { p = HashSet<Any>() }
            }
            // create() must return a node whose m flag is false.
            check(!node.m) { "A ModifierNodeElement cannot return an already attached node from create() " }
            node.i_2 = true
            // Inserts the node between parent and its former f: with parent P and P.f = A, the
            // result is P.f = N, N.e = P, N.f = A, A.e = N.
            val existingChild = parent.f
            if (existingChild != null) {
                existingChild.e = node
                node.f = existingChild
            }
            parent.f = node
            node.e = parent
            return node
        }

        /**
         * Detaches [node] if attached, unlinks it and returns its former parent.
         */
        @JvmStatic
        fun removeNode(node: c_2): c_2 {
            // When m is set, the node gets o_2.b with -1 and 2, B0 and v0 before it is unlinked.
            val attached = node.m
            if (attached) {
                check(attached) { "autoInvalidateRemovedNode called on unattached node" }
                o_2.b(node, -1, 2)
                node.B0()
                node.v0()
            }
            // The neighbours are joined to each other and the node's links are cleared; a node
            // without e makes the final !! throw NullPointerException.
            val child = node.f
            val parent = node.e
            if (child != null) {
                child.e = parent
                node.f = null
            }
            if (parent != null) {
                parent.f = child
                node.e = null
            }
            return parent!!
        }

        /**
         * Applies [newElement] to the existing [node] in place.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun updateNode(
            oldElement: ModifierElement,
            newElement: ModifierElement,
            node: c_2
        ) {
            // When both elements are NodeElement, the new element updates the node in place; an
            // attached node gets o_2.d now, while others get j set for attachAll.
            if (oldElement is NodeElement<*> && newElement is NodeElement<*>) {
                (newElement as NodeElement<c_2>).update(node)
                if (node.m) o_2.d(node)
                else node.j = true
                return
            }
            // Any other pair requires a b_2; when attached it is bracketed by E0 and D0(false)
            // around the swap of n and the recomputed c.
            if (node !is b_2) error("Unknown Modifier.Node type")
            if (node.m) node.E0()
            node.n = newElement
            node.c = o_2.e(newElement)
            if (node.m) node.D0(false)
            if (node.m) o_2.d(node)
            else node.j = true
        }

        /**
         * Serialises a TreeMap<String,String> into k=v&k=v form.
         */
        @JvmStatic
        fun buildQuery(params: TreeMap<String, String>): String {
            // Keys come in TreeMap order and values are appended as given; for example {b=2, a=1}
            // gives "a=1&b=2", and an empty map gives "".
            val sb = StringBuilder()
            for ((key, value) in params) {
                if (sb.isNotEmpty()) sb.append("&")
                sb.append(key).append("=")
                    .append(value)
            }
            return sb.toString()
        }
    }

    /**
     * Lists the nodes from head to tail as "[a,b,c]".
     */
    override fun toString(): String {
        // Only the node-chain kind gets a custom form; for example head A with A.f = B and B.f =
        // tail prints "[A,B]", and other kinds use the default Object text.
        when (kind) {
            4 -> {
                val sb = StringBuilder()
                sb.append("[")
                var node: c_2? = head as c_2?
                val tailNode = tail as TailNode
                if (node !== tailNode) {
                    while (node != null && node !== tailNode) {
                        sb.append(node.toString())
                        if (node.f === tailNode) {
                            sb.append("]")
                            break
                        }
                        sb.append(",")
                        node = node.f
                    }
                } else {
                    sb.append("]")
                }
                return sb.toString()
            }
            else -> return super.toString()
        }
    }
}
