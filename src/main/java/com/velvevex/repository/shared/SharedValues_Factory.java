/*
 * Supplies SharedValues for dependency injection: create returns one shared factory, and each get
 * builds a new SharedValues.
 */
package com.velvevex.repository.shared;

import dagger.internal.Factory;

public final class SharedValues_Factory implements Factory<SharedValues> {
  @Override
  public SharedValues get() {
    return newInstance();
  }

  public static SharedValues_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedValues newInstance() {
    return new SharedValues();
  }

  /**
   * The holder class is loaded on first use of create, and class initialization builds INSTANCE
   * only once.
   */
  public static final class InstanceHolder {
    private static final SharedValues_Factory INSTANCE = new SharedValues_Factory();

    private InstanceHolder() {}
  }
}
