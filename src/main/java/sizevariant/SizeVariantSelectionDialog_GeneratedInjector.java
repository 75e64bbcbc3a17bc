package sizevariant;

/**
 * The fragment component's injector entry for SizeVariantSelectionDialog (Hilt's
 * SizeVariantSelectionDialog_GeneratedInjector): Hilt_SizeVariantSelectionDialog casts its component
 * to it, and MainComponent implements it. It declares no members, as the Hilt_ base sets the
 * dialog's fields itself.
 */
public interface SizeVariantSelectionDialog_GeneratedInjector {
}
