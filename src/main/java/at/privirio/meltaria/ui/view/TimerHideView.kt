/*
 * Fades the wrapped view to transparent over 200 ms and then sets it GONE. The timer thread only
 * posts the work through a Handler, so the animation runs on the Looper of the thread that created
 * this task.
 */
package at.privirio.meltaria.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.view.View

import java.util.TimerTask

class TimerHideView (val view : View) : TimerTask() {

    private val handler = Handler()
    override fun run() {
        handler.post {
            view.animate().setDuration(200).alpha(0f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                }
            })
        }
    }
}
