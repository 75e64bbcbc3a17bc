package app.livedata.adapters;

import androidx.lifecycle.c0_2;

public final class EventViewModel extends c0_2 {
    public final kotlinx.coroutines.channels.a_2 channel = Bm.l_2.c(-2, 6, null);
    /**
     * `flow` wraps the field above, so `channel` must stay declared first.
     */
    public final im.a_2 flow = new im.a_2(this.channel);
}
