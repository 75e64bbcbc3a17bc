/*
 * Final AppHelpers subclass with no members, reached through one eagerly created shared instance.
 */
package app.address.listeners;

import app.common3.AppHelpers;

public final class ErrorState extends AppHelpers {
    public static final ErrorState instance = new ErrorState();
}
