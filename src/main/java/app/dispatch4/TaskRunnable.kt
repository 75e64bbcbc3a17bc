/*
 * Runs one of four deferred actions chosen by type, passing id as the argument and casting target
 * to the class that action needs. Type 0 scrolls a ScrollTarget, type 1 calls g0 on a
 * RecyclerView, type 2 treats id as an audio focus change code for an AudioFocusHolder's manager
 * and player, and any other type works on a CenterLayoutManager. A target of the wrong class for
 * its type fails with ClassCastException when run.
 */
package app.dispatch4

import androidx.recyclerview.widget.RecyclerView
import app.widget2.AudioFocusHolder
import com.telvonia.androidcore.recyclerview.CenterLayoutManager
import util.HashCombiner

class TaskRunnable(
    val id: Int,
    val type: Int,
    val target: Any
) : Runnable {

    override fun run() {
        when (type) {
            0 -> (target as ScrollTarget).scrollTo(id)
            1 -> (target as RecyclerView).g0(id)
            2 -> {
                // Audio focus change
                val manager = (target as AudioFocusHolder).manager
                // Only codes 1, -1, -2 and -3 are handled; any other id is just logged with the
                // tag AudioFocusManager, and the manager state is left unchanged.
                when (id) {
                    1 -> {
                        manager.setState(1) // FOCUS_GAIN
                        val session = manager.session
                        if (session != null) {
                            val player = session.player
                            player.applyFocusChange(1, 1, player.isPlaying())
                        }
                    }
                    -1 -> {
                        val session = manager.session
                        if (session != null) {
                            val player = session.player
                            val playing = player.isPlaying()
                            // A single isPlaying() call sets both the third argument and the
                            // second one, which is 2 if playing and 1 if not; the session is read
                            // before manager.reset() runs.
                            player.applyFocusChange(-1, if (playing) 2 else 1, playing)
                        }
                        manager.reset()
                    }
                    -2, -3 -> {
                        // FOCUS_LOSS_TRANSIENT or FOCUS_LOSS_TRANSIENT_CAN_DUCK
                        if (id == -2) {
                            val session = manager.session
                            if (session != null) {
                                val player = session.player
                                val playing = player.isPlaying()
                                player.applyFocusChange(0, if (playing) 2 else 1, playing)
                            }
                            manager.setState(2) // FOCUS_LOSS_TRANSIENT
                        } else {
                            // FOCUS_LOSS_TRANSIENT_CAN_DUCK: session'a dokunmadan sadece state güncelle
                            manager.setState(3)
                        }
                    }
                    else -> HashCombiner.logWarning(id, "Unknown focus change type: ", "AudioFocusManager")
                }
            }
            else -> {
                val layoutManager = target as CenterLayoutManager
                val screenWidth = layoutManager.context.resources.displayMetrics.widthPixels
                val tilePosition = id
                val childView = layoutManager.r(tilePosition)
                // Half the screen width minus half the child's width: a 1080 px screen and a 200
                // px child give 540 - 100 = 440, and if r() returns null the value is 540.
                val scrollX = screenWidth / 2 - (childView?.width?.div(2) ?: 0)
                layoutManager.x = tilePosition
                layoutManager.y = scrollX
                
                val savedState = layoutManager.z
                if (savedState != null) {
                    savedState.a = -1
                }
                
                // x, y and, when z is not null, z's a field are all written before r0() is called.
                layoutManager.r0()
            }
        }
    }
}
