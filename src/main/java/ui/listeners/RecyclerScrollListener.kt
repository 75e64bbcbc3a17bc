/*
 * Reacts to RecyclerView scrolling in a way chosen by type, casting context to match. Type 1 works
 * out whether an ExpandAnimator's scrollbars apply and, if they do, their thumb offsets and sizes.
 * Type 0 marks a RelativeLayout selected whenever the list is scrolled away from its top. Type 2
 * copies dragging and idle states into a HomeFragment's scrollFlag. onScrolled acts only for types
 * 0 and 1, and onScrollStateChanged only for type 2.
 */
package ui.listeners

import scrollbar.ExpandAnimator
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvonia.v2.home.ui.HomeFragment
import kotlin.math.min

class RecyclerScrollListener : RecyclerView.OnScrollListener {

    val type: Int
    val context: Any?

    constructor(context: Any?, type: Int) : super() {
        this.type = type
        this.context = context
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        when(type){

            1 -> {
                // Offsets come from the scrolled list but ranges come from the animator's
                // recyclerView, so both must be the same list.
                val horizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()
                val verticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                val expandAnimator = context as ExpandAnimator
                val verticalScrollRange = expandAnimator.recyclerView.computeVerticalScrollRange()
                val verticalScrollViewLength = expandAnimator.containerHeight
                val scrollbarMinimalSize = expandAnimator.minThumbSize
                // Example: range 3000, container height 1000 and minimum thumb 48 make the list
                // vertically scrollable.
                expandAnimator.isVerticalScrollable = verticalScrollRange - verticalScrollViewLength > 0 && verticalScrollViewLength >= scrollbarMinimalSize
                val horizontalScrollRange = expandAnimator.recyclerView.computeHorizontalScrollRange()
                val horizontalScrollViewLength = expandAnimator.containerWidth
                val isHorizontalScrollable = horizontalScrollRange - horizontalScrollViewLength > 0 && horizontalScrollViewLength >= scrollbarMinimalSize
                expandAnimator.isHorizontalScrollable = isHorizontalScrollable
                if (!expandAnimator.isVerticalScrollable && !expandAnimator.isHorizontalScrollable) {
                    // Validate current state.
                    if (expandAnimator.state != 0) {
                        expandAnimator.setState(0)
                    }
                } else {
                    if (expandAnimator.isVerticalScrollable) {
                        // Maps the viewport's midpoint into container space: height 1000, offset
                        // 500 and range 3000 give (500 + 500) * 1000 / 3000 = 333 after
                        // truncation. The thumb size is then the integer 1000 * 1000 / 3000 = 333,
                        // capped at the container height.
                        expandAnimator.verticalThumbOffset =
                            ((verticalScrollViewLength / 2.0f + verticalScrollOffset) * verticalScrollViewLength / verticalScrollRange).toInt()
                        expandAnimator.verticalThumbSize = min(
                            verticalScrollViewLength,
                            verticalScrollViewLength * verticalScrollViewLength / verticalScrollRange,
                        )
                    }
                    if (expandAnimator.isHorizontalScrollable) {
                        // Scrollbar thumb location and size
                        expandAnimator.horizontalThumbOffset =
                            ((horizontalScrollViewLength / 2.0f + horizontalScrollOffset) * horizontalScrollViewLength / horizontalScrollRange).toInt()
                        expandAnimator.horizontalThumbSize = min(
                            horizontalScrollViewLength,
                            horizontalScrollViewLength * horizontalScrollViewLength / horizontalScrollRange,
                        )
                    }
                    // Only states 0 and 1 move to 1; any other state is left as it is.
                    if (expandAnimator.state == 0 || expandAnimator.state == 1) {
                        expandAnimator.setState(1)
                    }

                }
            }

            0 -> {
                // canScrollVertically(-1) is true once content lies above the top edge, so
                // selected is false only when the list is at the top.
                val isScrolling = recyclerView.canScrollVertically(-1)
                val view = context as RelativeLayout
                view.isSelected = isScrolling
            }

        }

    }


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when(type){

            2 -> {
                val fragment = context as HomeFragment
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // SCROLL_STATE_SETTLING leaves the flag unchanged, so a fling keeps it
                        // true until the list goes idle.
                        fragment.homeViewModel.scrollFlag.value = false
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        fragment.homeViewModel.scrollFlag.value = true
                    }
                }


            }

        }

    }
}
