/*
 * Flow that wraps the downstream collector in a MappingCollector and collects the upstream into
 * it. Type 0 passes 5 to MappingCollector and any other type passes 6. If the upstream returns
 * COROUTINE_SUSPENDED, that marker is handed back unchanged so the caller's coroutine can resume
 * later. Any other completion is reported as Unit.INSTANCE.
 */
package app.store2;

import app.flow.Flow;

import app.flow.FlowCollector;

import app.flow.FlowCollectorWrapper;

import app.flow.mapping2.MappingCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import collections.Unit;

import app.coroutines.Continuation2;

public final class MappingFlow implements Flow {
    public final FlowCollectorWrapper upstream;
    public final int type;

    public MappingFlow(FlowCollectorWrapper upstream, int type) {
        this.type = type;
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation2 continuation) {
        switch (type) {
            case 0: {
                MappingCollector mappingCollector = new MappingCollector(collector, 5);
                Object object = upstream.collect(mappingCollector, continuation);
                return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
            }
            default: {
                MappingCollector mappingCollector = new MappingCollector(collector, 6);
                Object object = upstream.collect(mappingCollector, continuation);
                return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
            }
        }
    }
}
