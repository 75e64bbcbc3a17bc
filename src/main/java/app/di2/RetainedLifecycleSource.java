package app.di2;

/**
 * Entry point of the retained component through which ComponentViewModel reaches the retained
 * lifecycle when it is cleared; it declares no members.
 */
public interface RetainedLifecycleSource {
}
