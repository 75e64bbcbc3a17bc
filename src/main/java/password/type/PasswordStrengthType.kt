package password.type

/**
 * The rule a password strength item reports on; the rules are the objects in passwordrules.
 */
interface PasswordStrengthType
