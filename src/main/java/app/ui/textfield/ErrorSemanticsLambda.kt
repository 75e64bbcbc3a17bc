/*
 * Adds a fixed error description to a SemanticsConfig, but only when isError is true; otherwise
 * the config is left as it was.
 */
package app.ui.textfield

import androidx.compose.ui.semantics.c_2
import app.reflect.descriptor.VariableDescriptor
import functions.Callback
import semantics.SemanticsConfig
import semantics.SemanticsExtensions

/**
 * @suppress
 */
public class ErrorSemanticsLambda(
  public val isError: Boolean,
) : Callback {
  public override fun invoke(p1: Any?) {
    val `$this$semantics`: SemanticsConfig = p1 as SemanticsConfig
    if (isError) {
      val properties: Array<VariableDescriptor> = SemanticsExtensions.delegatedProperties
      // The message is a literal, so it does not vary with the field's content.
      `$this$semantics`.set(c_2.C, "Something went wrong")
    }
  }
}
