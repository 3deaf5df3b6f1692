/*
 * Maps each seek bar position to the step at that index. An ignore step resets the parameter; any
 * other step sets the parameter to the step's value. The label is refreshed on every move, and the
 * callback runs only once a drag ends.
 */
package at.privirio.meltaria.ui.filter.slider

import android.widget.SeekBar
import android.widget.TextView
import at.privirio.meltaria.data.SearchParam
import at.privirio.meltaria.data.Step

class SliderChangeListener(private val param: SearchParam, private val d: TextView, private val cb: () -> Unit) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val step: Step = param.getSteps()[progress]

        if (step.ignore == true) {
            param.reset()
        } else {
            param.setValue("" + step.value)
        }

        d.text = param.getValueDisplay()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        cb()
    }
}
