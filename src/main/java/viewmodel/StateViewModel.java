/*
 * View model holding a repository, a data provider, a boolean LiveData that starts true, an empty
 * LiveData, and a channel with a flow over it; initialize returns Unit at once.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import channel.ChannelFactory;

import kotlin.Unit;

import com.velvevex.core.base.viewmodel.BaseViewModel;

import kotlin.coroutines.Continuation;

import data.Repository;

import flow.ChannelBackedFlow;

import jobs.Job;

import kotlinx.coroutines.channels.Channel;

import providers.DataProvider;

public final class StateViewModel extends BaseViewModel {
    public Job job;
    public final Repository repository;
    public final DataProvider dataProvider;
    public final MutableLiveData flagData;
    public final MutableLiveData valueData;
    public final Channel channel;
    public final ChannelBackedFlow flow;

    public StateViewModel(Repository repository, DataProvider dataProvider) {
        this.repository = repository;
        this.dataProvider = dataProvider;
        // Starts as true so observers read true before anything posts.
        flagData = new MutableLiveData(Boolean.TRUE);
        valueData = new MutableLiveData();
        channel = ChannelFactory.create();
        // Built on the channel created just above, so both fields refer to one channel.
        flow = new ChannelBackedFlow(channel);
    }

    @Override
    public final Object initialize(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
