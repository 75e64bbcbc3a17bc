/*
 * Empty marker; ActivityInjector casts the generated component through this type.
 */
package app.di;

public interface EntryPoint {}
