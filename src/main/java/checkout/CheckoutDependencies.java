/*
 * Bundles the checkout repository, the store use case and a session binding into one immutable
 * holder whose public final fields callers read directly.
 */
package checkout;

import app.payment2.FragmentBinding;

import com.velvevex.repository.data.checkout.repository.CheckoutRepository;
import com.velvevex.repository.domain.store.StoreUseCase;

public final class CheckoutDependencies {

    public final CheckoutRepository repository;

    public final StoreUseCase store;

    public final FragmentBinding session;

    /**
     * Each argument is stored as given and null is accepted; the store and session parameters land
     * in the shorter-named fields.
     */
    public CheckoutDependencies(CheckoutRepository repository, StoreUseCase storeUseCase, FragmentBinding sessionUseCase) {
        this.repository = repository;
        this.store = storeUseCase;
        this.session = sessionUseCase;
    }
}
