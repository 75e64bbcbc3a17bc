/*
 * Holds one StoreUseCase, fixed at construction and never reassigned.
 */
package insider;

import com.velvevex.repository.domain.store.StoreUseCase;

public final class StoreHolder {
    public final StoreUseCase store;

    public StoreHolder(StoreUseCase storeUseCase) {
        this.store = storeUseCase;
    }
}
