/*
 * Carries a dialog's display settings through a Parcel. writeToParcel and the Parcel constructor
 * must stay in lockstep, because fields are written and read in one fixed order with no names.
 * Adding, removing or reordering a field on only one side shifts every later read. Each nullable
 * value is written as a presence flag of 1 followed by the value, or as a lone 0. Lists also write
 * their size before their elements. Android rebuilds instances through the CREATOR companion,
 * which calls the Parcel constructor.
 */
package com.velvevex.common.v2.compose.dialogs

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class DialogFragmentArguments(
    val title: String?,
    val showCloseButton: Boolean?,
    val content: String?,
    val showContentAsHtml: Boolean,
    val contentImage: Int?,
    val leftButtonText: String? = null,
    val rightButtonText: String? = null,
    val actionButtonText: String?,
    val items: List<*>? = null,
    val showItemsAsHtml: Boolean = false,
    val selectedItemDrawable: Int? = null,
    val infoListItems: List<*>? = null,
    val titleTextColor: Int? = null,
    val enableSearch: Boolean = false,
    val showClearSearchButton: Boolean = false,
    val searchHint: String = "",
    val selectedTextColor: Int? = null,
    val showRadioButton: Boolean = false,
    val titleTextPosition: TextPosition?,
    val contentTextPosition: TextPosition? = null,
    val webViewContent: WebViewContent? = null,
    val webViewBuilder: Function1<*, *>? = null
) : Parcelable {
  /**
   * Kotlin turns this companion named CREATOR into the static CREATOR field Android looks for;
   * newArray only allocates an array of nulls.
   */
  companion object CREATOR : Parcelable.Creator<DialogFragmentArguments> {
    override fun createFromParcel(parcel: Parcel) = DialogFragmentArguments(parcel)

    override fun newArray(size: Int): Array<DialogFragmentArguments?> = arrayOfNulls(size)
  }

  /**
   * Reads the fields in exactly the order writeToParcel wrote them, and each flag is read before
   * the value it guards.
   */
  constructor(parcel: Parcel) : this(
      title = parcel.readString(),
      showCloseButton = when (parcel.readInt()) {
        // A flag of 1 means a stored Boolean follows, where 0 is false and any other int is true;
        // a lone 0 flag gives null, not false.
        1 -> parcel.readInt() != 0
        else -> null
      },
      content = parcel.readString(),
      showContentAsHtml = parcel.readInt() == 1,
      contentImage = when (parcel.readInt()) {
        1 -> parcel.readInt()
        else -> null
      },
      leftButtonText = parcel.readString(),
      rightButtonText = parcel.readString(),
      actionButtonText = parcel.readString(),
      items = when (parcel.readInt()) {
        // List(n) calls readSerializable n times in index order, which matches the writer's
        // forEach order; for example, flag 1, size 2 and then two serialized items give a
        // two-element list.
        1 -> List(parcel.readInt()) { parcel.readSerializable() }
        else -> null
      },
      showItemsAsHtml = parcel.readInt() == 1,
      selectedItemDrawable = when (parcel.readInt()) {
        1 -> parcel.readInt()
        else -> null
      },
      infoListItems = when (parcel.readInt()) {
        1 -> List(parcel.readInt()) { parcel.readSerializable() }
        else -> null
      },
      titleTextColor = when (parcel.readInt()) {
        1 -> parcel.readInt()
        else -> null
      },
      enableSearch = parcel.readInt() == 1,
      showClearSearchButton = parcel.readInt() == 1,
      searchHint = parcel.readString().orEmpty(),
      selectedTextColor = when (parcel.readInt()) {
        1 -> parcel.readInt()
        else -> null
      },
      showRadioButton = parcel.readInt() == 1,
      titleTextPosition = when (parcel.readInt()) {
        // The enum is stored by its name, so a name with no matching TextPosition constant makes
        // valueOf throw IllegalArgumentException.
        1 -> TextPosition.valueOf(parcel.readString()!!)
        else -> null
      },
      contentTextPosition = when (parcel.readInt()) {
        1 -> TextPosition.valueOf(parcel.readString()!!)
        else -> null
      },
      webViewContent = parcel.readParcelable(WebViewContent::class.java.classLoader),
      webViewBuilder = parcel.readSerializable() as? Function1<*, *>
  )

  /**
   * Must write exactly the sequence the Parcel constructor reads, with the same flag convention
   * for every nullable field.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(title)
      when (showCloseButton) {
        is Boolean -> {
          writeInt(1)
          // After the presence flag, the Boolean is stored as 1 or 0.
          writeInt(if (showCloseButton) 1 else 0)
        }
        else -> writeInt(0)
      }
      writeString(content)
      writeInt(if (showContentAsHtml) 1 else 0)
      when (contentImage) {
        is Int -> {
          writeInt(1)
          writeInt(contentImage)
        }
        else -> writeInt(0)
      }
      writeString(leftButtonText)
      writeString(rightButtonText)
      writeString(actionButtonText)
      when (items) {
        is List<*> -> {
          writeInt(1)
          writeInt(items.size)
          // Every element must be Serializable. The cast throws ClassCastException otherwise,
          // after the flag, the size and any earlier elements are already written.
          items.forEach { writeSerializable(it as Serializable) }
        }
        else -> writeInt(0)
      }
      writeInt(if (showItemsAsHtml) 1 else 0)
      when (selectedItemDrawable) {
        is Int -> {
          writeInt(1)
          writeInt(selectedItemDrawable)
        }
        else -> writeInt(0)
      }
      when (infoListItems) {
        is List<*> -> {
          writeInt(1)
          writeInt(infoListItems.size)
          infoListItems.forEach { writeSerializable(it as Serializable) }
        }
        else -> writeInt(0)
      }
      when (titleTextColor) {
        is Int -> {
          writeInt(1)
          writeInt(titleTextColor)
        }
        else -> writeInt(0)
      }
      writeInt(if (enableSearch) 1 else 0)
      writeInt(if (showClearSearchButton) 1 else 0)
      // searchHint is never null, and the reader still guards it with orEmpty.
      writeString(searchHint)
      when (selectedTextColor) {
        is Int -> {
          writeInt(1)
          writeInt(selectedTextColor)
        }
        else -> writeInt(0)
      }
      writeInt(if (showRadioButton) 1 else 0)
      when (titleTextPosition) {
        is TextPosition -> {
          writeInt(1)
          writeString(titleTextPosition.name)
        }
        else -> writeInt(0)
      }
      when (contentTextPosition) {
        is TextPosition -> {
          writeInt(1)
          writeString(contentTextPosition.name)
        }
        else -> writeInt(0)
      }
      // Writes the class name and then the object, so the reader needs WebViewContent's class
      // loader to find DataContent or UrlContent; null is written and read back as null.
      writeParcelable(webViewContent, flags)
      // webViewBuilder must be null or Serializable, or this cast throws; on reading, a value that
      // is not a Function1 becomes null through the safe cast.
      writeSerializable(webViewBuilder as Serializable?)
    }
  }

  override fun describeContents() = 0
}
