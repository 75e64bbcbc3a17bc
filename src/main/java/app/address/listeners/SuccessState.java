/*
 * Final AppHelpers subclass with no members, reached through one eagerly created shared instance.
 */
package app.address.listeners;

import app.common3.AppHelpers;

public final class SuccessState extends AppHelpers {
    public static final SuccessState instance = new SuccessState();
}
