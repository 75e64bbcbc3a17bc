package app.delivery;

import app.common.util.EventTrigger;
import app.common.util.TrackedLiveData;
import app.embroidery.compose.CartItemHolder;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.flow.FlowCollectorWrapper;
import app.flow.mapping.ListingFlowCollector;
import app.store.session.SelectedMarketBuilder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource;
import com.velvevex.repository.data.deliverypreferenceselection.repository.LorveRiaFlowFactory;
import com.velvevex.repository.data.deliverypreferenceselection.source.remote.model.LorveRiaRequest;
import com.velvevex.repository.domain.authentication.AuthenticationUseCase;
import com.velvevex.repository.v2.addressoperations.domain.LocationAddressResolver;
import com.telvonia.v2.deliverypreferenceselection.deliverytoaddress.DeliveryToAddressViewModel$fetchLorveRiaInfoAndUserAddresses$$inlined$onEachResource$default$1;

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

        // This expects useCases.extras to be a CartItemHolder. Any other type throws
        // ClassCastException during construction.
        preferenceInfo.setValue(new DeliveryAddressViewState(((CartItemHolder) useCases.extras).getCurrentPreference()));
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

        final ListingFlowCollector listingFlow = new ListingFlowCollector(flow, helper, 7);

        final DeliveryToAddressViewModel$fetchLorveRiaInfoAndUserAddresses$$inlined$onEachResource$default$1 callback =
                new DeliveryToAddressViewModel$fetchLorveRiaInfoAndUserAddresses$$inlined$onEachResource$default$1(
                        null, this
                );

        // Each call builds a new collector chain. The callback receives this view model so results
        // can update its state.
        final FlowCollectorWrapper wrappedFlow = new FlowCollectorWrapper(listingFlow, callback, 3);

        // Every call launches another collection. Nothing here cancels a collection started
        // earlier.
        LocalFirstOfflineRepositoryResource.safeLaunchIn(wrappedFlow, ViewModelKt.getViewModelScope(this));
    }
}
