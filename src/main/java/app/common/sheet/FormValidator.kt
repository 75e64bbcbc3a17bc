/*
 * Checks one fixed string against an ordered list of rules that are added through chained calls,
 * each returning the same validator. validate walks the rules in the order they were added and
 * stops at the first one whose isValid fails, keeping that rule's message. It then runs the
 * success or error callback, if one is set, and returns the result. Rules and callbacks are read
 * only when validate runs, so register them first.
 */
package app.common.sheet

import validation2.EmailRule
import validation2.LengthRule
import validation2.PresetRule
import validation2.ValidationRule

class FormValidator(private val text: String) {
  private var valid = true
  private var errorMessage = ""

  /**
   * Order matters: when several rules would fail, only the message of the earliest one added is
   * reported.
   */
  private val rules = arrayListOf<ValidationRule>()

  private var onSuccess: (() -> Unit)? = null
  private var onError: ((String) -> Unit)? = null

  fun onSuccess(rules: () -> Unit): FormValidator {
    onSuccess = rules
    return this
  }

  fun onError(onError: (String) -> Unit): FormValidator {
    this.onError = onError
    return this
  }

  fun addMinLengthRule(length: Int, message: String): FormValidator {
    val rule = LengthRule(length, message, 0)
    rules.add(rule)
    return this
  }

  fun addMaxLengthRule(length: Int, message: String): FormValidator {
    val rule = LengthRule(length, message, 1)
    rules.add(rule)
    return this
  }

  /**
   * With no rules the loop does nothing, so the result is true and onSuccess runs.
   */
  fun validate(): Boolean {
    for (rule in rules) {
      if (!rule.isValid(text)) {
        valid = false
        errorMessage = rule.message
        // Stops here so that later rules are neither checked nor allowed to overwrite the message.
        break
      }
    }

    // Both callbacks are optional and are skipped when unset; the return value still carries the
    // result.
    if (valid) {
      onSuccess?.invoke()
    } else {
      onError?.invoke(errorMessage)
    }

    return valid
  }

  /** The text holds exactly the 10 digits of a phone number, mask characters aside. */
  fun addExactLengthRule(message: String): FormValidator {
    val rule = LengthRule(10, message, 2)
    rules.add(rule)
    return this
  }

  fun addRequiredRule(message: String): FormValidator {
    val rule = PresetRule(message, 2)
    rules.add(rule)
    return this
  }

  fun addEmailRule(message: String): FormValidator {
    val rule = PresetRule(message, 6, false)
    rules.add(rule)
    return this
  }

  fun addRule(rule: ValidationRule): FormValidator {
    rules.add(rule)
    return this
  }

  fun addNotEmptyRule(message: String): FormValidator {
    val rule = EmailRule(message)
    rules.add(rule)
    return this
  }
}

/** A validator for this text (moved here from InstrumentUtils.kt, which stays out of the build). */
fun String.createValidator(): FormValidator {
    return FormValidator(this)
}
