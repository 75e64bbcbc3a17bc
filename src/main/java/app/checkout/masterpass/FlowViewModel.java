/*
 * Pairs three channels with three im.a_2 flows, one pair each for events, states and errors,
 * beside a DataSource. Each flow is built over the channel stored next to it. The event channel
 * comes from Kk.a_2.b(), while states and errors both come from Kk.a_2.a().
 */
package app.checkout.masterpass;

import androidx.lifecycle.c0_2;

import app.data.DataSource;

public final class FlowViewModel extends c0_2 {
    public final kotlinx.coroutines.channels.a_2 eventChannel;
    public final im.a_2 eventFlow;
    public final kotlinx.coroutines.channels.a_2 errorChannel;
    public final im.a_2 errorFlow;
    public boolean initialized;
    public final DataSource source;
    public final kotlinx.coroutines.channels.a_2 stateChannel;
    public final im.a_2 stateFlow;

    public FlowViewModel(DataSource dataSource) {
        this.source = dataSource;
        kotlinx.coroutines.channels.a_2 events = Kk.a_2.b();
        this.eventChannel = events;
        this.eventFlow = new im.a_2(events);
        kotlinx.coroutines.channels.a_2 states = Kk.a_2.a();
        this.stateChannel = states;
        this.stateFlow = new im.a_2(states);
        kotlinx.coroutines.channels.a_2 errors = Kk.a_2.a();
        this.errorChannel = errors;
        this.errorFlow = new im.a_2(errors);
    }
}
