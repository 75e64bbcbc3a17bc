package productmodel

import com.velvevex.repository.interactors.base.Reason

/** A failed cart change to show, with why it failed. */
data class ShowError(val reason: Reason)
