package app.product.quantityinput;

/**
 * The fragment component's injector entry for ProductQuantityInputDialog:
 * Hilt_ProductQuantityInputDialog casts its component to it, and MainComponent implements it. It
 * declares no members, as the Hilt_ base sets the dialog's fields itself.
 */
public interface ProductQuantityInputComponent {
}
