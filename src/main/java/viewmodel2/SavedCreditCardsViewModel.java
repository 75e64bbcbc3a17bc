package viewmodel2;

import L1.c_2;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.f0_2;

import app.embroidery.compose.CartItemHolder;

/**
 * Sends classes listed in assistedMap to a kind-0 HiltViewModelFactory and every other class to
 * delegate.
 */
public final class SavedCreditCardsViewModel implements f0_2 {
    /**
     * A single static key, read by HiltViewModelFactory to find the assisted creation callback in
     * the extras.
     */
    public static final bn.b_2 creationKey = new bn.b_2(10);
    public final hk.b_2 assistedMap;
    public final f0_2 delegate;
    public final HiltViewModelFactory hiltFactory;

    public SavedCreditCardsViewModel(hk.b_2 keyMap, f0_2 delegateFactory, CartItemHolder cartItemHolder) {
        this.assistedMap = keyMap;
        this.delegate = delegateFactory;
        this.hiltFactory = new HiltViewModelFactory((Object) cartItemHolder, 0);
    }

    @Override // androidx.lifecycle.f0_2
    public final c0_2 a(Class cls) {
        // Classes in assistedMap need creation extras, so this extras-free entry point refuses
        // them rather than falling through to delegate.
        if (this.assistedMap.containsKey(cls)) {
            throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
        } else {
            return this.delegate.a(cls);
        }
    }

    @Override // androidx.lifecycle.f0_2
    public final c0_2 b(Class cls, c_2 creationExtras) {
        if (this.assistedMap.containsKey(cls)) {
            return this.hiltFactory.b(cls, creationExtras);
        }
        return this.delegate.b(cls, creationExtras);
    }
}
