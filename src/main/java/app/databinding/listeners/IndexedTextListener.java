/*
 * Callback that receives new text along with a fixed integer index.
 */
package app.databinding.listeners;

public interface IndexedTextListener {

  void onIndexedTextChanged(int index, CharSequence value);

}
