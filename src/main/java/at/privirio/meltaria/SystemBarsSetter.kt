package at.privirio.meltaria

/**
 * A function object that forwards light and dark unchanged. It keeps a reference to the activity.
 */
class SystemBarsSetter(private val activity: MainActivity) : (Int, Int) -> Unit {
    override fun invoke(light: Int, dark: Int) {
        activity.cmpController.setSystemBars(
            light = light,
            dark = dark
        )
    }
}
