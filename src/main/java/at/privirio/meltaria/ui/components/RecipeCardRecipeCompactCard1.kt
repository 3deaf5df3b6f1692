package at.privirio.meltaria.ui.components
