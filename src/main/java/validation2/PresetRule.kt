package validation2

/** A ValidationRule given by its kind, as FormValidator.addRequiredRule makes it (kind 2). */
class PresetRule(message: String, kind: Int, flag: Boolean = true) : ValidationRule(message, kind, flag)
