/*
 * Drives a text action mode from holder: creation and preparation hand p the copy, paste, cut and
 * select-all options with holder d, e, f and b as Action, a click runs the action matching the
 * item id, and destroying the mode runs holder.a.
 */
package app.actionmode

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.compose.ui.platform.actionmodecallback.MenuItemOption
import com.google.crypto.tink.internal.p
import e0.d_2
import functions.Action

class TextActionModeCallback(
  val holder: p,
) : ActionMode.Callback2() {
  /**
   * Throws IllegalArgumentException on a null menu or mode; otherwise always returns true, even
   * when no action is set.
   */
  override fun onCreateActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
    if (menu == null) {
      throw IllegalArgumentException("onCreateActionMode requires a non-null menu")
    }
    if (actionMode == null) {
      throw IllegalArgumentException("onCreateActionMode requires a non-null mode")
    }
    with(holder) {
      if ((d as Action?) != null) {
        p.a(menu, MenuItemOption.Copy)
      }
      if ((e as Action?) != null) {
        p.a(menu, MenuItemOption.Paste)
      }
      if ((f as Action?) != null) {
        p.a(menu, MenuItemOption.Cut)
      }
      if ((b as Action?) != null) {
        p.a(menu, MenuItemOption.SelectAll)
      }
    }
    return true
  }

  /**
   * Null arguments return false instead of throwing, and p.c receives each action even when it is
   * null.
   */
  override fun onPrepareActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
    return if (actionMode != null && menu != null) {
      with(holder) {
        p.c(menu, MenuItemOption.Copy, d as Action?)
        p.c(menu, MenuItemOption.Paste, e as Action?)
        p.c(menu, MenuItemOption.Cut, f as Action?)
        p.c(menu, MenuItemOption.SelectAll, b as Action?)
      }
      true
    } else {
      false
    }
  }

  /**
   * item must be non-null; an unknown id returns false and leaves the mode open, while a known id
   * finishes it even if its action is null.
   */
  override fun onActionItemClicked(actionMode: ActionMode?, item: MenuItem?): Boolean {
    with(holder) {
      // Item ids: 0 copy, 1 paste, 2 cut, 3 select all
      when (item!!.itemId) {
        0 -> (d as Action?)?.invoke()
        1 -> (e as Action?)?.invoke()
        2 -> (f as Action?)?.invoke()
        3 -> (b as Action?)?.invoke()
        else -> return false
      }
    }
    actionMode?.finish()
    return true
  }

  override fun onDestroyActionMode(actionMode: ActionMode?) {
    (holder.a as Action?)?.invoke()
  }

  /**
   * holder.c must be non-null even when outRect is null; its a, b, c and d become left, top, right
   * and bottom.
   */
  override fun onGetContentRect(actionMode: ActionMode?, view: View?, outRect: Rect?) {
    val boundingBox = holder.c as d_2?
    outRect?.set(
      boundingBox!!.a.toInt(),
      boundingBox.b.toInt(),
      boundingBox.c.toInt(),
      boundingBox.d.toInt(),
    )
  }
}
