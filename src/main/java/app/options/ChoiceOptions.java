/*
 * Two shared Choice instances, primary and secondary, each created once at class load.
 */
package app.options;

public final class ChoiceOptions extends Choice {
    public static final ChoiceOptions primary = new ChoiceOptions();
    public static final ChoiceOptions secondary = new ChoiceOptions();
}
