package app.market.model;

import app.checkout.state.Request;

/**
 * A request carrying a single string value.
 */
public final class StringValue implements Request {

    /**
     * Held as passed; nothing here rejects null.
     */
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
