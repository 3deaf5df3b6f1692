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
        val main: Color = colorGray900,
        val subtle: Color = colorGray600,
        val primary: Color = colorBasilGreen500,  // Basil-Green-500
        val secondary: Color = colorOrange600  // Orange-600
    )
    
    // Background colors
    data class Background(
        val main: Color = colorWhite,
        val neutral: Color = colorGray100,
        val primary: Color = colorBasilGreen500,
        val primarySubtle: Color = colorLimeGreen100,
        val secondary: Color = colorOrange600,
        val secondarySubtle: Color = colorOrange100
    )
    
    // Icon colors
    data class Icon(
        val strokeColored: Color = colorBasilGreen500,  // Basil-Green-500
        val strokeNeutral: Color = colorGray900
    )
    
    // Header Bar specific colors
    data class HeaderBar(
        val defaultFill: Color = colorLimeGreen500,  // Lime-Green-500 for default header bar
        val defaultText: Color = colorWhite,
        val recipeFill: Color = colorLimeGreen100  // Lime-Green-100 for recipe headers
    )
    
    // Navigation Bar colors
    data class NavBar(
        val fill: Color = colorLimeGreen100,  // Lime-Green-100 for nav bar background
        val text: Color = colorBasilGreen400,  // Basil-Green-400 for nav text
        val divider: Color = colorBasilGreen300  // Basil-Green-300 for divider
    )
    
    // Button colors
    data class Button(
        // Common states
        val disabledText: Color = colorGray500,
        val disabledFill: Color = colorGray300,

        // Primary variant
        val primaryText: Color = colorWhite,
        val primaryDefaultFill: Color = colorBasilGreen500,  // Basil-Green-500
        val primaryPressedFill: Color = colorBasilGreen700,  // Basil-Green-700

        // Secondary variant
        val secondaryText: Color = colorWhite,
        val secondaryDefaultFill: Color = colorOrange600,  // Orange-600
        val secondaryPressedFill: Color = colorOrange800,  // Orange-800

        // Tertiary variant
        val tertiaryText: Color = colorBasilGreen500,  // Basil-Green-500
        val tertiaryDefaultFill: Color = colorLimeGreen100,  // Lime-Green-100
        val tertiaryPressedFill: Color = colorBasilGreen200,  // Basil-Green-200

        // Text button variant
        val textDefault: Color = colorBasilGreen500,  // Basil-Green-500
        val textPressed: Color = colorBasilGreen700,  // Basil-Green-700

        // Floating action button
        val floatingActionDefaultFill: Color = colorLimeGreen500,  // Lime-Green-500
        val floatingActionDefaultText: Color = colorWhite,
        val floatingActionPressedFill: Color = colorLimeGreen700,  // Lime-Green-700
        val floatingActionPressedText: Color = colorWhite,

        // Like icon button
        val likeIconDefaultFill: Color = colorBasilGreen500,  // Basil-Green-500
        val likeIconActiveFill: Color = colorOrange600,  // Orange-600

        // Danger/Destructive variants
        val dangerSecondaryDefaultFill: Color = colorDanger50,  // Danger-50
        val dangerSecondaryText: Color = colorDanger500,  // Danger-500
        val dangerPrimaryDefaultFill: Color = colorDanger500,  // Danger-500
        val dangerPrimaryText: Color = colorWhite,

        // Play/Video button
        val videoPlayFill: Color = colorOrange400  // Orange-400
    )
    
    // Checkbox colors
    data class Checkbox(
        val defaultStroke: Color = colorGray900,
        val selectedFill: Color = colorBasilGreen500,  // Basil-Green-500
        val selectedIcon: Color = colorWhite
    )
    
    // Radio colors
    data class Radio(
        val defaultStroke: Color = colorGray900,
        val selectedFill: Color = colorBasilGreen500  // Basil-Green-500
    )
    
    // Link colors
    data class Link(
        val text: Color = colorBasilGreen500,
        val stroke: Color = colorBasilGreen500
    )
    
    // Tab Navigation colors
    data class TabNavigation(
        val tabFilledDefaultFill: Color = colorLimeGreen100,
        val tabFilledDefaultText: Color = colorBasilGreen500,
        val tabFilledActiveFill: Color = colorBasilGreen500,
        val tabFilledActiveText: Color = colorWhite,
        val tabTextDefault: Color = colorBasilGreen300,
        val tabTextActive: Color = colorBasilGreen500
    )
    
    // Divider colors
    data class Divider(
        val neutral: Color = colorGray400,
        val primary: Color = colorLimeGreen400  // Lime-Green-400
    )
    
    // Tag colors
    data class Tag(
        val numberText: Color = colorBasilGreen300,
        val closeFill: Color = colorLimeGreen100,
        val iconFill: Color = colorLimeGreen500,
        val iconText: Color = colorWhite
    )
    
    // Badge colors
    data class Badge(
        val counterText: Color = colorBasilGreen500,  // Basil-Green-500
        val rankingDefaultFill: Color = colorLimeGreen500,  // Lime-Green-500
        val rakingIconFill: Color = colorBasilGreen500
    )
    
    // Filter colors
    data class Filter(
        val itemText: Color = colorBasilGreen500,  // Basil-Green-500
        val itemIcon: Color = colorBasilGreen500,  // Basil-Green-500
        val footerFill: Color = colorLimeGreen100,  // Lime-Green-100
        val footerDivider: Color = colorBasilGreen300,  // Basil-Green-300
        val badgeFill: Color = colorBasilGreen500  // Basil-Green-500
    )
    
    // Accordion colors
    data class Accordion(
        val iconFill: Color = colorBasilGreen500
    )
    
    // Dropdown colors
    data class Dropdown(
        val itemSelectedFill: Color = colorBasilGreen100,  // Basil-Green-100
        val itemText: Color = colorBasilGreen500  // Basil-Green-500
    )
    
    // Slider colors
    data class Slider(
        val fill: Color = colorBasilGreen500,
        val background: Color = colorGray300
    )
    
    // Search colors
    data class Search(
        val searchbarStroke: Color = colorBasilGreen500,  // Basil-Green-500
        val searchbarTextColored: Color = colorBasilGreen500,  // Basil-Green-500
        val suggestionItemText: Color = colorBasilGreen500  // Basil-Green-500
    )
    
    // Ad colors
    data class Ad(
        val text: Color = colorLimeGreen500  // Lime-Green-500
    )
    
    // Smartbook colors
    data class Smartbook(
        val paginationDefaultText: Color = colorBasilGreen500,  // Basil-Green-500
        val paginationDisabledText: Color = colorBasilGreen300,  // Basil-Green-300
        val paginationFill: Color = colorLimeGreen100  // Lime-Green-100
    )
    
    // Toast colors
    data class Toast(
        val fill: Color = colorLimeGreen500,  // Lime-Green-500
        val text: Color = colorWhite
    )
    
    // Page Indicator colors
    data class PageIndicator(
        val defaultFill: Color = colorGray200,  // Gray-200
        val activeFill: Color = colorGray900    // Gray-900
    )
    
    // Toggle colors
    data class Toggle(
        val backgroundDefaultFill: Color = colorGray400,
        val backgroundActiveFill: Color = colorBasilGreen500,  // Basil-Green-500
        val circleDefaultFill: Color = colorWhite,
        val circleActiveFill: Color = colorWhite
    )
}
