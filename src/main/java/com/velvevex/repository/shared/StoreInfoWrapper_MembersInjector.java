/*
 * Sets StoreInfoWrapper's persistenceSource field from a provider, either through an injector
 * instance or through the static helper the factory calls.
 */
package com.velvevex.repository.shared;

import com.velvevex.repository.sources.PersistenceSource;

import dagger.MembersInjector;

public final class StoreInfoWrapper_MembersInjector implements MembersInjector<StoreInfoWrapper> {
  private final javax.inject.Provider<PersistenceSource> persistenceSourceProvider;

  public StoreInfoWrapper_MembersInjector(
      javax.inject.Provider<PersistenceSource> persistenceSourceProvider) {
    this.persistenceSourceProvider = persistenceSourceProvider;
  }

  public static MembersInjector<StoreInfoWrapper> create(
      javax.inject.Provider<PersistenceSource> persistenceSourceProvider) {
    return new StoreInfoWrapper_MembersInjector(persistenceSourceProvider);
  }

  @Override
  public void injectMembers(StoreInfoWrapper instance) {
    // The provider is read on each call, so every injection gets whatever the provider returns at
    // that moment.
    injectPersistenceSource(instance, persistenceSourceProvider.get());
  }

  /**
   * The field is overwritten without a null check, so a null argument clears it.
   */
  public static void injectPersistenceSource(StoreInfoWrapper instance,
      PersistenceSource persistenceSource) {
    instance.persistenceSource = persistenceSource;
  }
}
