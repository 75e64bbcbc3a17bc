package com.velvevex.common.v2.compose.dialogs

import kotlin.jvm.internal.Lambda

// Content type of each dialog list item; always null.
class DialogScreenItemsLambda2(
  @JvmField val items: List<*>
): Lambda<Any?>(1), (Int) -> Any? {
  /**
   * The lookup still throws when index is outside items.
   */
  override operator fun invoke(index: Int): Any? {
    items[index]
    return null
  }
}
