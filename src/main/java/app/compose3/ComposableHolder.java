/*
 * Keeps one static a_2 instance built from TextButtonContent.instance.
 */
package app.compose3;

import androidx.compose.runtime.internal.a_2;

public abstract class ComposableHolder {
    public static final a_2 COMPOSABLE_BLOCK = new a_2(254791234, TextButtonContent.instance, false);
}
