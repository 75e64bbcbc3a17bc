/*
 * A Request with no fields, so its type alone is the whole message.
 */
package action;

import app.checkout.state.Request;

public final class RefreshCartAction implements Request {
}
