package at.privirio.meltaria.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Semantic color structure representing the hierarchical color system.
 * This data class allows for type-safe access to semantic colors organized by component categories.
 */
data class SemanticColors(
    val text: Text = Text(),
    val background: Background = Background(),
    val icon: Icon = Icon(),
    val headerBar: HeaderBar = HeaderBar(),
    val navBar: NavBar = NavBar(),
    val button: Button = Button(),
    val checkbox: Checkbox = Checkbox(),
    val radio: Radio = Radio(),
    val link: Link = Link(),
    val tabNavigation: TabNavigation = TabNavigation(),
    val divider: Divider = Divider(),
    val tag: Tag = Tag(),
    val badge: Badge = Badge(),
    val filter: Filter = Filter(),
    val accordion: Accordion = Accordion(),
    val dropdown: Dropdown = Dropdown(),
    val slider: Slider = Slider(),
    val search: Search = Search(),
    val ad: Ad = Ad(),
    val smartbook: Smartbook = Smartbook(),
    val toast: Toast = Toast(),
    val pageIndicator: PageIndicator = PageIndicator(),
    val toggle: Toggle = Toggle()
) {
    // Text colors
    data class Text(
        val main: Color = ColorGray900,
        val subtle: Color = ColorGray600,
        val primary: Color = ColorBasilGreen500,  // Basil-Green-500
        val secondary: Color = ColorOrange600  // Orange-600
    )
    
    // Background colors
    data class Background(
        val main: Color = ColorWhite,
        val neutral: Color = ColorGray100,
        val primary: Color = ColorBasilGreen500,
        val primarySubtle: Color = ColorLimeGreen100,
        val secondary: Color = ColorOrange600,
        val secondarySubtle: Color = ColorOrange100
    )
    
    // Icon colors
    data class Icon(
        val strokeColored: Color = ColorBasilGreen500,  // Basil-Green-500
        val strokeNeutral: Color = ColorGray900
    )
    
    // Header Bar specific colors
    data class HeaderBar(
        val defaultFill: Color = ColorLimeGreen500,  // Lime-Green-500 for default header bar
        val defaultText: Color = ColorWhite,
        val recipeFill: Color = ColorLimeGreen100  // Lime-Green-100 for recipe headers
    )
    
    // Navigation Bar colors
    data class NavBar(
        val fill: Color = ColorLimeGreen100,  // Lime-Green-100 for nav bar background
        val text: Color = ColorBasilGreen400,  // Basil-Green-400 for nav text
        val divider: Color = ColorBasilGreen300  // Basil-Green-300 for divider
    )
    
    // Button colors
    data class Button(
        // Common states
        val disabledText: Color = ColorGray500,
        val disabledFill: Color = ColorGray300,

        // Primary variant
        val primaryText: Color = ColorWhite,
        val primaryDefaultFill: Color = ColorBasilGreen500,  // Basil-Green-500
        val primaryPressedFill: Color = ColorBasilGreen700,  // Basil-Green-700

        // Secondary variant
        val secondaryText: Color = ColorWhite,
        val secondaryDefaultFill: Color = ColorOrange600,  // Orange-600
        val secondaryPressedFill: Color = ColorOrange800,  // Orange-800

        // Tertiary variant
        val tertiaryText: Color = ColorBasilGreen500,  // Basil-Green-500
        val tertiaryDefaultFill: Color = ColorLimeGreen100,  // Lime-Green-100
        val tertiaryPressedFill: Color = ColorBasilGreen200,  // Basil-Green-200

        // Text button variant
        val textDefault: Color = ColorBasilGreen500,  // Basil-Green-500
        val textPressed: Color = ColorBasilGreen700,  // Basil-Green-700

        // Floating action button
        val floatingActionDefaultFill: Color = ColorLimeGreen500,  // Lime-Green-500
        val floatingActionDefaultText: Color = ColorWhite,
        val floatingActionPressedFill: Color = ColorLimeGreen700,  // Lime-Green-700
        val floatingActionPressedText: Color = ColorWhite,

        // Like icon button
        val likeIconDefaultFill: Color = ColorBasilGreen500,  // Basil-Green-500
        val likeIconActiveFill: Color = ColorOrange600,  // Orange-600

        // Danger/Destructive variants
        val dangerSecondaryDefaultFill: Color = ColorDanger50,  // Danger-50
        val dangerSecondaryText: Color = ColorDanger500,  // Danger-500
        val dangerPrimaryDefaultFill: Color = ColorDanger500,  // Danger-500
        val dangerPrimaryText: Color = ColorWhite,

        // Play/Video button
        val videoPlayFill: Color = ColorOrange400  // Orange-400
    )
    
    // Checkbox colors
    data class Checkbox(
        val defaultStroke: Color = ColorGray900,
        val selectedFill: Color = ColorBasilGreen500,  // Basil-Green-500
        val selectedIcon: Color = ColorWhite
    )
    
    // Radio colors
    data class Radio(
        val defaultStroke: Color = ColorGray900,
        val selectedFill: Color = ColorBasilGreen500  // Basil-Green-500
    )
    
    // Link colors
    data class Link(
        val text: Color = ColorBasilGreen500,
        val stroke: Color = ColorBasilGreen500
    )
    
    // Tab Navigation colors
    data class TabNavigation(
        val tabFilledDefaultFill: Color = ColorLimeGreen100,
        val tabFilledDefaultText: Color = ColorBasilGreen500,
        val tabFilledActiveFill: Color = ColorBasilGreen500,
        val tabFilledActiveText: Color = ColorWhite,
        val tabTextDefault: Color = ColorBasilGreen300,
        val tabTextActive: Color = ColorBasilGreen500
    )
    
    // Divider colors
    data class Divider(
        val neutral: Color = ColorGray400,
        val primary: Color = ColorLimeGreen400  // Lime-Green-400
    )
    
    // Tag colors
    data class Tag(
        val numberText: Color = ColorBasilGreen300,
        val closeFill: Color = ColorLimeGreen100,
        val iconFill: Color = ColorLimeGreen500,
        val iconText: Color = ColorWhite
    )
    
    // Badge colors
    data class Badge(
        val counterText: Color = ColorBasilGreen500,  // Basil-Green-500
        val rankingDefaultFill: Color = ColorLimeGreen500,  // Lime-Green-500
        val rakingIconFill: Color = ColorBasilGreen500
    )
    
    // Filter colors
    data class Filter(
        val itemText: Color = ColorBasilGreen500,  // Basil-Green-500
        val itemIcon: Color = ColorBasilGreen500,  // Basil-Green-500
        val footerFill: Color = ColorLimeGreen100,  // Lime-Green-100
        val footerDivider: Color = ColorBasilGreen300,  // Basil-Green-300
        val badgeFill: Color = ColorBasilGreen500  // Basil-Green-500
    )
    
    // Accordion colors
    data class Accordion(
        val iconFill: Color = ColorBasilGreen500
    )
    
    // Dropdown colors
    data class Dropdown(
        val itemSelectedFill: Color = ColorBasilGreen100,  // Basil-Green-100
        val itemText: Color = ColorBasilGreen500  // Basil-Green-500
    )
    
    // Slider colors
    data class Slider(
        val fill: Color = ColorBasilGreen500,
        val background: Color = ColorGray300
    )
    
    // Search colors
    data class Search(
        val searchbarStroke: Color = ColorBasilGreen500,  // Basil-Green-500
        val searchbarTextColored: Color = ColorBasilGreen500,  // Basil-Green-500
        val suggestionItemText: Color = ColorBasilGreen500  // Basil-Green-500
    )
    
    // Ad colors
    data class Ad(
        val text: Color = ColorLimeGreen500  // Lime-Green-500
    )
    
    // Smartbook colors
    data class Smartbook(
        val paginationDefaultText: Color = ColorBasilGreen500,  // Basil-Green-500
        val paginationDisabledText: Color = ColorBasilGreen300,  // Basil-Green-300
        val paginationFill: Color = ColorLimeGreen100  // Lime-Green-100
    )
    
    // Toast colors
    data class Toast(
        val fill: Color = ColorLimeGreen500,  // Lime-Green-500
        val text: Color = ColorWhite
    )
    
    // Page Indicator colors
    data class PageIndicator(
        val defaultFill: Color = ColorGray200,  // Gray-200
        val activeFill: Color = ColorGray900    // Gray-900
    )
    
    // Toggle colors
    data class Toggle(
        val backgroundDefaultFill: Color = ColorGray400,
        val backgroundActiveFill: Color = ColorBasilGreen500,  // Basil-Green-500
        val circleDefaultFill: Color = ColorWhite,
        val circleActiveFill: Color = ColorWhite
    )
}
