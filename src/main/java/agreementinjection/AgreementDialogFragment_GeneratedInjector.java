package agreementinjection;

/**
 * The fragment component's injector entry for AgreementDialogFragment (Hilt's
 * AgreementDialogFragment_GeneratedInjector): Hilt_AgreementDialogFragment casts its component to
 * it, and MainComponent implements it. It declares no members, as the Hilt_ base sets the
 * fragment's fields itself.
 */
public interface AgreementDialogFragment_GeneratedInjector {
}
