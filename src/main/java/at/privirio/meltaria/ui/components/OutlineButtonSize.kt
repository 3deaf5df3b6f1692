/*
 * Names the outline button sizes; NORMAL is the preview state's default.
 */
package at.privirio.meltaria.ui.components

enum class OutlineButtonSize {
    NORMAL,
    DENSE,
    TEXT_EDIT,
    HUGH
}
