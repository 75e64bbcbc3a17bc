/*
 * A ViewModel that exposes a buffered channel as a flow. Senders suspend when the buffer is full,
 * and receiveAsFlow delivers each element to only one collector.
 */
package app.livedata.adapters;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class EventViewModel extends ViewModel {
    public final Channel<Object> channel = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
    public final Flow<Object> flow = FlowKt.receiveAsFlow(this.channel);
}
