package at.privirio.meltaria

/**
 * A function object that forwards top and bottom unchanged. It keeps a reference to the activity.
 */
class SystemBarsSetter(private val activity: MainActivity) : (Int, Int) -> Unit {
    override fun invoke(top: Int, bottom: Int) {
        activity.cmpController.setSystemBars(
            top = top,
            bottom = bottom
        )
    }
}
