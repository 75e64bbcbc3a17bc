/*
 * Builds a StoreInfoWrapper in two steps: constructor injection of the StoreUtils value, then
 * field injection of PersistenceSource through StoreInfoWrapper_MembersInjector.
 */
package com.velvevex.repository.shared;

import com.velvevex.repository.sources.PersistenceSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.store2.StoreUtils;

public final class StoreInfoWrapper_Factory implements Factory<StoreInfoWrapper> {
  private final Provider<StoreUtils> storeIdValidationUseCaseProvider;

  private final Provider<PersistenceSource> persistenceSourceProvider;

  public StoreInfoWrapper_Factory(Provider<StoreUtils> storeIdValidationUseCaseProvider,
      Provider<PersistenceSource> persistenceSourceProvider) {
    this.storeIdValidationUseCaseProvider = storeIdValidationUseCaseProvider;
    this.persistenceSourceProvider = persistenceSourceProvider;
  }

  @Override
  public StoreInfoWrapper get() {
    // Each get reads both providers again, so whether instances are shared depends on those
    // providers.
    StoreInfoWrapper instance = newInstance(storeIdValidationUseCaseProvider.get());
    // persistenceSource is set only after the constructor returns, so the constructor cannot rely
    // on it.
    StoreInfoWrapper_MembersInjector.injectPersistenceSource(instance, persistenceSourceProvider.get());
    return instance;
  }

  public static StoreInfoWrapper_Factory create(Provider<StoreUtils> storeIdValidationUseCaseProvider,
      Provider<PersistenceSource> persistenceSourceProvider) {
    return new StoreInfoWrapper_Factory(storeIdValidationUseCaseProvider, persistenceSourceProvider);
  }

  /**
   * newInstance alone leaves persistenceSource unset; callers must inject it afterwards.
   */
  public static StoreInfoWrapper newInstance(StoreUtils storeIdValidationUseCase) {
    return new StoreInfoWrapper(storeIdValidationUseCase);
  }
}
