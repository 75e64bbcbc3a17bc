package app.delivery;

import app.common.util.EventTrigger;
import app.common.util.TrackedLiveData;
import app.config.ConfigRepository;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.store.session.SelectedMarketBuilder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velvevex.repository.data.FlowExtenstionKt;
import com.velvevex.repository.data.deliverypreferenceselection.repository.LorveRiaFlowFactory;
import com.velvevex.repository.data.deliverypreferenceselection.source.remote.model.LorveRiaRequest;
import com.velvevex.repository.domain.authentication.AuthenticationUseCase;
import com.velvevex.repository.v2.addressoperations.domain.LocationAddressResolver;

import kotlin.collections.EmptyList;

/**
 * Holds delivery preference and address state for the screen. The address list starts empty and
 * the preference starts as the cart's current one. Both are refreshed by
 * fetchLorveRiaInfoAndUserAddresses.
 */
public final class DeliveryAddressViewModel extends ViewModel {
    public final SelectedMarketBuilder useCases;
    public final LocationAddressResolver addressUseCase;

    public final MutableLiveData preferenceInfo;
    public final MutableLiveData addresses;
    public final MutableLiveData events;

    public final TrackedLiveData mutableNavigationEvents;
    public final TrackedLiveData navigationEvents;

    public final TrackedLiveData mutableToasts;
    public final TrackedLiveData toasts;

    public final EventTrigger mutableErrors;
    public final EventTrigger errors;

    public final kotlinx.coroutines.channels.Channel addressChannel;
    public final Flow addressFlow;

    public final kotlinx.coroutines.channels.Channel deliveryChannel;
    public final Flow deliveryFlow;

    public final kotlinx.coroutines.channels.Channel userChannel;
    public final Flow userFlow;

    public DeliveryAddressViewModel(final SelectedMarketBuilder useCases, final LocationAddressResolver addressUseCase) {
        this.useCases = useCases;
        this.addressUseCase = addressUseCase;

        preferenceInfo = new MutableLiveData();
        // Starting with an empty list means observers get a state before any load finishes.
        addresses = new MutableLiveData(new DeliveryToAddressViewState(EmptyList.INSTANCE));
        events = new MutableLiveData();

        mutableNavigationEvents = new TrackedLiveData();
        // This is the same object as mutableNavigationEvents, not a copy. It only gives a separate
        // name for readers.
        navigationEvents = mutableNavigationEvents;

        mutableToasts = new TrackedLiveData();
        // This is the same object as mutableToasts, not a copy.
        toasts = mutableToasts;

        mutableErrors = new EventTrigger();
        errors = new EventTrigger();

        addressChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        addressFlow = FlowKt.receiveAsFlow(addressChannel);

        // createCustomChannel in the decompiled code; the same rendezvous channel as the others.
        deliveryChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        deliveryFlow = FlowKt.receiveAsFlow(deliveryChannel);

        userChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        userFlow = FlowKt.receiveAsFlow(userChannel);

        // This expects useCases.extra to be a ConfigRepository. Any other type throws
        // ClassCastException during construction.
        preferenceInfo.setValue(new DeliveryAddressViewState(((ConfigRepository) useCases.extra).getCurrentPreference()));
    }

    public final void fetchLorveRiaInfoAndUserAddresses() {
        final SelectedMarketBuilder helper;

        // Login state is read on every call, so a call made after sign-in sends the new flag. The
        // second flag is always false here.
        final LorveRiaRequest request =
                new LorveRiaRequest(
                        ((AuthenticationUseCase) (helper = useCases).owner).getTokenInfoWrapper().isLogin(),
                        false
                );

        final Flow flow = ((LorveRiaFlowFactory) helper.inner).fetchLorveRiaInfoAndUserAddresses(request);

        // The answer as the page's rows (info texts, then the addresses).
        final Flow listingFlow = LorveRiaAddressRowsKt.mapLorveRiaAddressRows(flow);

        // Each call builds a new collector chain. The page's status and list follow each answer.
        final Flow wrappedFlow = LorveRiaAddressRowsKt.onEachLorveRiaAddressRows(listingFlow, this);

        // Every call launches another collection. Nothing here cancels a collection started
        // earlier.
        FlowExtenstionKt.safeLaunchIn(wrappedFlow, ViewModelKt.getViewModelScope(this));
    }
}
