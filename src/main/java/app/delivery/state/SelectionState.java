/*
 * Abstract base class with no fields or methods of its own.
 */
package app.delivery.state;

public abstract class SelectionState {
}
