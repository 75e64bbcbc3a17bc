/*
 * Sets TokenInfoWrapper's persistenceSource from a provider, through an injector instance or the
 * static helper that TokenInfoWrapper_Factory calls after construction.
 */
package com.velvevex.repository.shared;

import com.velvevex.repository.sources.PersistenceSource;

import dagger.MembersInjector;

public final class TokenInfoWrapper_MembersInjector implements MembersInjector<TokenInfoWrapper> {
  private final javax.inject.Provider<PersistenceSource> persistenceSourceProvider;

  public TokenInfoWrapper_MembersInjector(
      javax.inject.Provider<PersistenceSource> persistenceSourceProvider) {
    this.persistenceSourceProvider = persistenceSourceProvider;
  }

  public static MembersInjector<TokenInfoWrapper> create(
      javax.inject.Provider<PersistenceSource> persistenceSourceProvider) {
    return new TokenInfoWrapper_MembersInjector(persistenceSourceProvider);
  }

  @Override
  public void injectMembers(TokenInfoWrapper instance) {
    // Reads the provider anew on each call.
    injectPersistenceSource(instance, persistenceSourceProvider.get());
  }

  public static void injectPersistenceSource(TokenInfoWrapper instance,
      PersistenceSource persistenceSource) {
    // Any existing value is replaced, with no null check on the argument.
    instance.persistenceSource = persistenceSource;
  }
}
