/*
 * Wraps a delegate factory together with a kind-0 HiltViewModelFactory built around the given
 * CartItemHolder. Only the map's keys are tested; its Boolean values are never read. creationKey
 * is where HiltViewModelFactory looks for a creation callback.
 */
package viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;
import kotlin.jvm.functions.Function1;

import app.embroidery.compose.CartItemHolder;

/**
 * Sends classes listed in assistedMap to a kind-0 HiltViewModelFactory and every other class to
 * delegate. (A second copy of Hilt's own HiltViewModelFactory, which BaseActivity uses.)
 */
public final class SavedCreditCardsViewModel implements ViewModelProvider.Factory {
    /**
     * An anonymous subclass, so lookups match only this exact instance, never an equal-looking
     * key.
     */
    public static final CreationExtras.Key<Function1<Object, ViewModel>> creationKey = new CreationExtras.Key<Function1<Object, ViewModel>>() {
    };
    public final Map<Class<?>, Boolean> assistedMap;
    public final ViewModelProvider.Factory delegate;
    public final HiltViewModelFactory hiltFactory;

    public SavedCreditCardsViewModel(Map<Class<?>, Boolean> keyMap, ViewModelProvider.Factory delegateFactory, CartItemHolder cartItemHolder) {
        this.assistedMap = keyMap;
        this.delegate = delegateFactory;
        this.hiltFactory = new HiltViewModelFactory((Object) cartItemHolder, 0);
    }

    @Override
    public final ViewModel create(Class cls) {
        if (this.assistedMap.containsKey(cls)) {
            // Listed classes need the extras for their SavedStateHandle, so the no-extras create
            // refuses them instead of passing them on.
            throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
        } else {
            return this.delegate.create(cls);
        }
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        if (this.assistedMap.containsKey(cls)) {
            return this.hiltFactory.create(cls, creationExtras);
        }
        return this.delegate.create(cls, creationExtras);
    }
}
