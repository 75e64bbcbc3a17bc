/*
 * Empty base type that the dialog event classes extend, so one type carries them all.
 */
package app.savedcards.masterpass;

public abstract class DialogEvent {
}
