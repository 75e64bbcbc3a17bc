/*
 * Builds a TokenInfoWrapper with its no-argument constructor, then sets persistenceSource through
 * TokenInfoWrapper_MembersInjector, reading the provider on each get.
 */
package com.velvevex.repository.shared;

import com.velvevex.repository.sources.PersistenceSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenInfoWrapper_Factory implements Factory<TokenInfoWrapper> {
  private final Provider<PersistenceSource> persistenceSourceProvider;

  public TokenInfoWrapper_Factory(Provider<PersistenceSource> persistenceSourceProvider) {
    this.persistenceSourceProvider = persistenceSourceProvider;
  }

  @Override
  public TokenInfoWrapper get() {
    TokenInfoWrapper instance = newInstance();
    TokenInfoWrapper_MembersInjector.injectPersistenceSource(instance, persistenceSourceProvider.get());
    return instance;
  }

  public static TokenInfoWrapper_Factory create(Provider<PersistenceSource> persistenceSourceProvider) {
    return new TokenInfoWrapper_Factory(persistenceSourceProvider);
  }

  /**
   * The returned object has no persistenceSource yet; get fills it in right after.
   */
  public static TokenInfoWrapper newInstance() {
    return new TokenInfoWrapper();
  }
}
