/*
 * Holds ready-made composable lambdas for the home screen: an empty slot, a themed account icon, a
 * banner, and a full-size lazy list whose one item is the search bar. Two of them call HomeScreen
 * with this list as content, one also supplying the first argument and banner slot explicitly.
 */
package at.privirio.meltaria.ui.screens.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import at.privirio.meltaria.ui.components.BannerAdvertisement
import at.privirio.meltaria.ui.screens.home.blocks.SearchBarBlock
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * Draws nothing, so it can fill a required slot without adding UI.
 */
internal val `lambda-1`: @Composable (() -> Unit) = {}

internal val `lambda-2`: @Composable (BoxScope.() -> Unit) = {  }

/**
 * The tint is read from the theme during composition, so it follows whichever header bar colours
 * are current.
 */
internal val `lambda-3`: @Composable (() -> Unit) = { Icon(Icons.Outlined.Person, "Account", tint = MeltaRiaTheme.colors.headerBar.defaultText) }

internal val `lambda-4`: @Composable (() -> Unit) = { BannerAdvertisement("") }

internal val `lambda-5`: @Composable (LazyItemScope.() -> Unit) = { SearchBarBlock({}) }

/**
 * The list fills the whole box; its single item passes a no-op callback to the search bar.
 */
internal val `lambda-6`: @Composable (BoxScope.() -> Unit) = { LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {
                    SearchBarBlock({})
                }
            } }

internal val `lambda-7`: @Composable (() -> Unit) = { HomeScreen("", banner = { BannerAdvertisement("") }, content = { LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {
                    SearchBarBlock({})
                }
            } }) }

internal val `lambda-8`: @Composable (LazyItemScope.() -> Unit) = { SearchBarBlock({}) }

internal val `lambda-9`: @Composable (BoxScope.() -> Unit) = { LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {
                    SearchBarBlock({})
                }
            } }

/**
 * Only content is given, so every other HomeScreen parameter takes its default.
 */
internal val `lambda-10`: @Composable (() -> Unit) = { HomeScreen(content = { LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {
                    SearchBarBlock({})
                }
            } }) }
