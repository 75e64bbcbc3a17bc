package callbacks;

/**
 * A binding that handles its layout's text-changed expressions (data binding's generated
 * OnTextChanged.Listener): sourceId names the bound field.
 */
public interface CallbackListener {
    void onTextChanged(int sourceId, CharSequence text);
}
