package app.parcel2;

/**
 * The fragment component's injector entry for EmbroiderySummaryBottomDialog (Hilt's
 * EmbroiderySummaryBottomDialog_GeneratedInjector): Hilt_EmbroiderySummaryBottomDialog casts its
 * component to it, and MainComponent implements it. It declares no members, as the Hilt_ base sets
 * the dialog's fields itself.
 */
public interface EmbroiderySummaryEntryPoint {
}
