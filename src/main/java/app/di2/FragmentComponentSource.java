package app.di2;

/**
 * Entry point of an activity's component through which a fragment's component is built; it
 * declares no members, the fragment component manager casts the component itself.
 */
public interface FragmentComponentSource {
}
