/*
 * A Flow wrapper that re-collects its upstream each time it is collected, putting a new collector
 * between the upstream and the downstream collector on every call. The kind picks either a
 * TransformingCollector mode number or a LambdaCollector variant, and payload is handed to
 * whichever is built. Kind 11 instead builds its collector from a fresh Boolean holder and payload
 * used as a suspend predicate.
 */
package app.flow.mapping

import app.flow.collect.LambdaCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Wraps an upstream flow; kind selects the collector that transforms its values.
class TransformedFlow(
    val upstream: Flow<Any?>,
    val payload: Any?,
    val kind: Int
) : Flow<Any?> {

    /**
     * Kind numbers do not equal the mode numbers they pass on. For example, kind 1 passes mode 5
     * and kind 4 passes mode 8, and any kind above 13 uses mode 20.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.collect(TransformingCollector(0, collector, payload))
            1 -> upstream.collect(TransformingCollector(5, collector, payload))
            2 -> upstream.collect(LambdaCollector(collector, payload, 0))
            3 -> upstream.collect(LambdaCollector(collector, payload, 1))
            4 -> upstream.collect(TransformingCollector(8, collector, payload))
            5 -> upstream.collect(TransformingCollector(9, collector, payload))
            6 -> upstream.collect(TransformingCollector(10, collector, payload))
            7 -> upstream.collect(TransformingCollector(11, collector, payload))
            8 -> upstream.collect(TransformingCollector(12, collector, payload))
            9 -> upstream.collect(TransformingCollector(13, collector, payload))
            10 -> upstream.collect(TransformingCollector(14, collector, payload))
            11 -> {
                // A new holder is created for each collect call, so its value is not shared
                // between separate collections.
                val matched = Ref.BooleanRef()
                upstream.collect(
                    kotlinx.coroutines.flow.c_2(matched, collector, payload as suspend (Any?) -> Boolean)
                )
            }
            12 -> upstream.collect(TransformingCollector(16, collector, payload))
            13 -> upstream.collect(TransformingCollector(19, collector, payload))
            else -> upstream.collect(TransformingCollector(20, collector, payload))
        }
    }
}
