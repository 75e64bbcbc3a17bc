package callbacks;

/**
 * A binding that handles its layout's click expressions (data binding's generated
 * OnClickListener.Listener): sourceId names the bound view.
 */
public interface DataBindingContract {
    void onClick(int sourceId);
}
