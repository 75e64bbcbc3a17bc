/*
 * Adapts one wrapped source into a Flow, choosing at each collect call how to read it from kind.
 * Kinds 1 and 2 emit straight to the collector, and every other kind casts source to a fixed type
 * and collects it through a wrapper around the collector, so a mismatched source fails the cast.
 */
package app.flow.mapping2

import checkout.payment.state.FlowAdapter
import im.Flow
import im.FlowBlock
import kotlinx.coroutines.flow.FlowCollector
import im.HotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.g_2
import kotlinx.coroutines.flow.j_2

// kind selects how the wrapped source is collected.
class FlowSource(val source: Any?, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when(kind) {
            0 -> (source as FlowBlock<Any?>).collect(MappingCollector(collector, 0))
            1 -> {
                val list = source as List<*>
                // Emits elements in list order; an empty list completes without emitting.
                for (listItem in list) {
                    collector.emit(listItem)
                }
            }
            2 -> collector.emit(source)
            3 -> (source as FlowAdapter<Any?>).collect(MappingCollector(collector, 4))
            4 -> {
                val index = Ref.IntRef()
                (source as FlowSource).collect(
                    g_2(collector, index, 1)
                )
            }
            5 -> (source as FlowSource).collect(MappingCollector(collector, 7))
            6 -> (source as HotFlow).collect(MappingCollector(collector, 8))
            else -> (source as j_2).collect(MappingCollector(collector, 9))
        }
    }

    constructor(list: List<*>) : this(list, 1)
}
