/*
 * Holds two optional MasterPass links: an about page and the terms.
 */
package app.checkout.model

data class CheckoutMasterPassLinks(
    val aboutMasterpass: String?,
    val termsAndConditions: String?
)
