/*
 * A LorveRiaItem carrying an image URL and its text.
 */
package app.model.address

data class LorveRiaInfoItem(
    val imageUrl: String,
    val text: String
) : LorveRiaItem
