/*
 * Stateless ErrorData singleton, used through its shared INSTANCE.
 */
package app.sheet;

import app.checkout.state.ErrorData;

public final class HiddenSheetState extends ErrorData {
    public static final HiddenSheetState INSTANCE = new HiddenSheetState();
}
