package productmodel

import com.velvevex.repository.interactors.base.Reason
import productstate.ProductDetailEvent

/**
 * A failed change to show, with why it failed: the product page's kind-3 notice. It stands for
 * product.state.Failure (the observer's branch) until that class is in the build; the observer
 * has no branch for it, so until then the failure is not shown.
 */
data class ShowError(val reason: Reason) : ProductDetailEvent()
