package at.privirio.meltaria.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Parent of the cookbook and the consent management screens of the older View app (under their
 * Hilt_ parents). Its subclasses use only what AppCompatActivity offers.
 */
abstract class BaseActivity : AppCompatActivity()
