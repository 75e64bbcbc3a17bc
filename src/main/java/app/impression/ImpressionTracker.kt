/*
 * Passes RecyclerView positions to an impression key manager and asks it to store the collected
 * ids. Each scroll adds the positions in the range from getVisibleRange. When scrolling stops,
 * every position in that range is added with reportAll and the pending ids are stored. A first
 * pass, posted from init, stores ids once the list is truly on screen. After that, scrolls add ids
 * using the primary's reportAll setting. Pending ids are cleared after storing only when
 * primary.clearAfterReport is set.
 */
package app.impression

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Rect
import app.crypto.keymanager.KeyManagerBase

internal class ImpressionTracker(
  private val impressionEventManager: KeyManagerBase,
  private val recyclerView: RecyclerView,
) : RecyclerView.OnScrollListener() {
  /**
   * Stays true until the first stored report; while true, every position is added with reportAll =
   * true.
   */
  private var firstPass = true

  init {
    // Posting delays the first pass until after construction; dx and dy of 0 mark it as not a real
    // scroll.
    recyclerView.post {
      (recyclerView.layoutManager as? LinearLayoutManager)?.let {
        onScrolled(recyclerView, 0, 0)
      }
    }
  }

  override fun onScrollStateChanged(
    recyclerView: RecyclerView,
    newState: Int,
  ) {
    // 0 is RecyclerView's idle scroll state, so ids are stored only once a scroll settles.
    if (newState == 0) {
      getVisibleRange(recyclerView)?.let { (firstIndex, lastIndex) ->
        with(impressionEventManager) {
          for (i in firstIndex..lastIndex) {
            addKeyId(i, reportAll = true)
          }
          // toList copies the pending ids first, so a clear below doesn't empty the list already
          // handed over.
          storeKeyIds(idsToBeReported.toList())

          if (primary.clearAfterReport) {
            idsToBeReported.clear()
          }
        }
      }
    }
  }

  override fun onScrolled(
    recyclerView: RecyclerView,
    dx: Int,
    dy: Int,
  ) {
    if (recyclerView.layoutManager !is LinearLayoutManager) return
    getVisibleRange(recyclerView)?.let { (firstIndex, lastIndex) ->
      with(impressionEventManager) {
        for (i in firstIndex..lastIndex) {
          if (firstPass) {
            addKeyId(i, reportAll = true)
          } else {
            addKeyId(i, reportAll = primary.reportAll)
          }
        }

        // If the list isn't on screen yet, firstPass stays true and the next scroll retries the
        // full report.
        if (firstPass && isRecyclerViewVisible) {
          storeKeyIds(idsToBeReported.toList())

          if (primary.clearAfterReport) {
            idsToBeReported.clear()
          }

          firstPass = false
        }
      }
    }
  }

  private val isRecyclerViewVisible: Boolean
    get() {
      return with(recyclerView) {
        val localVisibleRectKey = Rect()
        // A zero-height global visible rect counts as off screen even when isShown is true.
        r && isShown && getGlobalVisibleRect(localVisibleRectKey) && localVisibleRectKey.height() > 0
      }
    }

  companion object {
    private fun getVisibleRange(view: RecyclerView): Pair<Int, Int>? {
      val manager = view.layoutManager as? LinearLayoutManager ?: return null
      // A -1 from either call makes the range null, so the callers skip the pass.
      val firstAdapterPosition = manager.Q0().takeIf { it != -1 } ?: return null
      val lastAdapterPosition = manager.R0().takeIf { it != -1 } ?: return null

      return Pair(firstAdapterPosition, lastAdapterPosition)
    }
  }
}
