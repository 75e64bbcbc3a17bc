package app.di2;

/**
 * Entry point of the retained component that ActivityComponentManager reads (through
 * EntryPoints) to build an activity's component; it declares no members, the manager casts the
 * component itself.
 */
public interface ActivityComponentSource {
}
