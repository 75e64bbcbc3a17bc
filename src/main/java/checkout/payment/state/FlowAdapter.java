/*
 * A Flow that forwards collection to a hot upstream flow. It wraps the downstream collector in a
 * MappingCollector whose mode code depends on the variant: 3 for variant 0 and 10 for any other.
 */
package checkout.payment.state;

import app.coroutines.Continuation2;
import flow.Flow;
import flow.FlowCollector;
import flow.HotFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.flow.mapping2.MappingCollector;

public final class FlowAdapter implements Flow {
    // Selects the mapping applied to upstream values.
    public final int variant;
    public final HotFlow upstream;

    public FlowAdapter(HotFlow flow, int variant) {
        this.variant = variant;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation2 continuation2) {
        HotFlow flow;
        switch (this.variant) {
            case 0:
                flow = this.upstream;
                flow.collect(new MappingCollector(flowCollector, 3), continuation2);
                // The suspension marker is returned whatever upstream.collect returned, so callers
                // always see this call as suspended.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                flow = this.upstream;
                flow.collect(new MappingCollector(flowCollector, 10), continuation2);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
