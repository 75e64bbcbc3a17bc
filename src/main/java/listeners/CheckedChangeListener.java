package listeners;

/**
 * Receives a view's changed value tagged with the index its TextChangedAdapter was created with.
 */
public interface CheckedChangeListener {
    void onValueChanged(int index, CharSequence value);
}
