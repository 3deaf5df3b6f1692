package at.privirio.meltaria.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Parent of the older View screens that have no generated Hilt_ parent of their own (the cookbook
 * and the consent management screen). Its subclasses use only what AppCompatActivity offers.
 */
abstract class BaseActivity : AppCompatActivity()
