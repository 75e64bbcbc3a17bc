/*
 * Marker subtype of CoroutineContextElement that declares no members of its own.
 */
package app.coroutines;

public interface ContinuationInterceptor extends CoroutineContextElement {
}
