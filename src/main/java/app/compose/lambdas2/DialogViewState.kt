/*
 * Holds the full display state of a dialog as a value object, with equality, hashing and text form
 * written out by hand in the way Kotlin generates them for a data class. The equals, hashCode and
 * toString methods all walk the sixteen constructor properties in the same declaration order. All
 * properties are read-only vals, so two states built from equal arguments compare equal and hash
 * alike.
 */
package app.compose.lambdas2

import com.velvevex.common.v2.compose.dialogs.TextPosition
import com.velvevex.common.v2.compose.dialogs.WebViewContent

/**
 * Nullable properties mark parts a dialog may leave out, such as the title, button texts, image or
 * web content; content, searchHint and the two text positions are required.
 */
class DialogViewState(val title: String?, val showCloseButton: Boolean?, val content: String, val showContentAsHtml: Boolean, val contentImage: Int?, val leftButtonText: String?, val rightButtonText: String?, val actionButtonText: String?, val isSearchEnabled: Boolean, val isClearSearchButtonVisible: Boolean, val searchHint: String, val isListVisible: Boolean, val titleTextColor: Int, val titleTextPosition: TextPosition, val contentTextPosition: TextPosition, val webViewContent: WebViewContent?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The type check also rejects null, since null is never an instance of DialogViewState.
        if (other !is DialogViewState) {
            return false
        }
        val dialogViewState = other
        // Each == on a nullable property treats two nulls as equal and a null against a value as
        // unequal, so all sixteen properties must match for true.
        return this.title == dialogViewState.title && this.showCloseButton == dialogViewState.showCloseButton && this.content == dialogViewState.content && this.showContentAsHtml == dialogViewState.showContentAsHtml && this.contentImage == dialogViewState.contentImage && this.leftButtonText == dialogViewState.leftButtonText && this.rightButtonText == dialogViewState.rightButtonText && this.actionButtonText == dialogViewState.actionButtonText && this.isSearchEnabled == dialogViewState.isSearchEnabled && this.isClearSearchButtonVisible == dialogViewState.isClearSearchButtonVisible && this.searchHint == dialogViewState.searchHint && this.isListVisible == dialogViewState.isListVisible && this.titleTextColor == dialogViewState.titleTextColor && this.titleTextPosition == dialogViewState.titleTextPosition && this.contentTextPosition == dialogViewState.contentTextPosition && this.webViewContent == dialogViewState.webViewContent
    }

    override fun hashCode(): Int {
        // Each step adds one property's hash to the running total and multiplies by 31; a null
        // property adds 0. For example, with title and showCloseButton both null, result is still
        // 0 before content is added.
        var result = (this.title?.hashCode() ?: 0) * 31
        result = (result + (this.showCloseButton?.hashCode() ?: 0)) * 31
        result = (result + this.content.hashCode()) * 31
        result = (result + this.showContentAsHtml.hashCode()) * 31
        result = (result + (this.contentImage?.hashCode() ?: 0)) * 31
        result = (result + (this.leftButtonText?.hashCode() ?: 0)) * 31
        result = (result + (this.rightButtonText?.hashCode() ?: 0)) * 31
        result = (result + (this.actionButtonText?.hashCode() ?: 0)) * 31
        result = (result + this.isSearchEnabled.hashCode()) * 31
        result = (result + this.isClearSearchButtonVisible.hashCode()) * 31
        result = (result + this.searchHint.hashCode()) * 31
        result = (result + this.isListVisible.hashCode()) * 31
        // titleTextColor is an Int, so its own value is added directly, which equals its hashCode.
        result = (result + this.titleTextColor) * 31
        result = (result + this.titleTextPosition.hashCode()) * 31
        result = (result + this.contentTextPosition.hashCode()) * 31
        // The last property is added without a further multiply, so it shifts the total by its
        // hash alone.
        return result + (this.webViewContent?.hashCode() ?: 0)
    }

    /**
     * Produces text such as "DialogViewState(title=null, showCloseButton=false, ...)" with every
     * property named; a null property is appended as "null".
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder("DialogViewState(title=")
        stringBuilder.append(this.title)
        stringBuilder.append(", showCloseButton=")
        stringBuilder.append(this.showCloseButton)
        stringBuilder.append(", content=")
        stringBuilder.append(this.content)
        stringBuilder.append(", showContentAsHtml=")
        stringBuilder.append(this.showContentAsHtml)
        stringBuilder.append(", contentImage=")
        stringBuilder.append(this.contentImage)
        stringBuilder.append(", leftButtonText=")
        stringBuilder.append(this.leftButtonText)
        stringBuilder.append(", rightButtonText=")
        stringBuilder.append(this.rightButtonText)
        stringBuilder.append(", actionButtonText=")
        stringBuilder.append(this.actionButtonText)
        stringBuilder.append(", isSearchEnabled=")
        stringBuilder.append(this.isSearchEnabled)
        stringBuilder.append(", isClearSearchButtonVisible=")
        stringBuilder.append(this.isClearSearchButtonVisible)
        stringBuilder.append(", searchHint=")
        stringBuilder.append(this.searchHint)
        stringBuilder.append(", isListVisible=")
        stringBuilder.append(this.isListVisible)
        stringBuilder.append(", titleTextColor=")
        stringBuilder.append(this.titleTextColor)
        stringBuilder.append(", titleTextPosition=")
        stringBuilder.append(this.titleTextPosition)
        stringBuilder.append(", contentTextPosition=")
        stringBuilder.append(this.contentTextPosition)
        stringBuilder.append(", webViewContent=")
        stringBuilder.append(this.webViewContent)
        stringBuilder.append(")")
        return stringBuilder.toString()
    }
}
