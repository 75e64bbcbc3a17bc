package app.embroidery

/** A field's check on the customise sheet; [messageResId] is the message shown under it, null when it passes. */
abstract class ValidationError(val messageResId: Int?)
