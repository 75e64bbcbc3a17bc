/*
 * Two distinct ErrorData values created once at class load. They differ only by identity.
 */
package app.sheet;

import app.checkout.state.ErrorData;

public final class SheetStates extends ErrorData {
    public static final SheetStates EXPANDED;
    public static final SheetStates COLLAPSED;

    static {
        EXPANDED = new SheetStates();
        COLLAPSED = new SheetStates();
    }
}
