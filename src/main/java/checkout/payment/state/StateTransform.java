/*
 * Single-method contract that maps one ViewDataState to another ViewDataState.
 */
package checkout.payment.state;

public interface StateTransform {
    ViewDataState transform(ViewDataState viewDataState);
}
