/*
 * Provides two prebuilt SemanticColors palettes: one built only from constructor defaults, and a
 * weight-loss variant. The variant replaces chosen colors in each component group with orange
 * accents, basil and lime greens and grays. Both palettes come from the same constructors, so
 * every color not named here keeps the default defined in SemanticColors and its nested classes.
 * Changing one of those defaults therefore changes both palettes, unless the weight-loss palette
 * sets that color.
 */
package at.privirio.meltaria.ui.theme

/**
 * As a Kotlin object, both palettes are created once, on first access, and then shared by every
 * caller.
 */
object MeltaRiaColors {
    /**
     * Every group and every color here takes its constructor default. This is the base the
     * weight-loss palette differs from.
     */
    val default = SemanticColors()

    /**
     * Only named arguments are overridden; omitted parameters keep their defaults. For example,
     * Checkbox sets only selectedFill to colorOrange600, so any other checkbox color stays the
     * same as in the default palette. Some groups reuse one orange for several roles: button
     * primaryDefaultFill, secondaryDefaultFill, secondaryText and tertiaryText are all
     * colorOrange600.
     */
    val weightLoss = SemanticColors(
        text = SemanticColors.Text(
            primary = colorOrange600,
            secondary = colorBasilGreen500
        ),
        background = SemanticColors.Background(
            primary = colorOrange600,
            primarySubtle = colorOrange100,
            secondary = colorBasilGreen500,
            secondarySubtle = colorLimeGreen100,
        ),
        icon = SemanticColors.Icon(
            strokeColored = colorOrange600
        ),
        headerBar = SemanticColors.HeaderBar(
            defaultFill = colorOrange200,
            defaultText = colorOrange700,
            recipeFill = colorOrange200
        ),
        navBar = SemanticColors.NavBar(
            fill = colorOrange100,
            text = colorOrange600,
            divider = colorOrange300
        ),
        button = SemanticColors.Button(
            primaryDefaultFill = colorOrange600,
            primaryPressedFill = colorOrange800,
            disabledFill = colorBasilGreen500,
            primaryText = colorBasilGreen700,
            secondaryDefaultFill = colorOrange600,
            secondaryPressedFill = colorOrange100,
            secondaryText = colorOrange600,
            tertiaryText = colorOrange600,
            disabledText = colorOrange800
        ),
        checkbox = SemanticColors.Checkbox(
            selectedFill = colorOrange600
        ),
        toggle = SemanticColors.Toggle(
            backgroundActiveFill = colorOrange600,
        ),
        radio = SemanticColors.Radio(
            selectedFill = colorOrange500
        ),
        link = SemanticColors.Link(
            text = colorOrange600,
            stroke = colorOrange600
        ),
        tabNavigation = SemanticColors.TabNavigation(
            tabFilledDefaultFill = colorOrange100,
            tabFilledDefaultText = colorOrange600,
            tabTextActive = colorOrange600,
            tabFilledActiveFill = colorOrange400,
            tabFilledActiveText = colorOrange600
        ),
        divider = SemanticColors.Divider(
            primary = colorOrange400
        ),
        tag = SemanticColors.Tag(
            iconFill = colorOrange400,
            iconText = colorOrange100
        ),
        badge = SemanticColors.Badge(
            counterText = colorLimeGreen500,
            rakingIconFill = colorLimeGreen500,
            rankingDefaultFill = colorLimeGreen500,
        ),
        filter = SemanticColors.Filter(
            itemText = colorGray900,
            badgeFill = colorOrange600,
            footerFill = colorOrange100,
            footerDivider = colorOrange300,
            itemIcon = colorOrange600,
        ),
        accordion = SemanticColors.Accordion(
            iconFill = colorOrange600
        ),
        dropdown = SemanticColors.Dropdown(
            itemSelectedFill = colorOrange100,
            itemText = colorOrange600,
        ),
        slider = SemanticColors.Slider(
            fill = colorOrange600,
        ),
        search = SemanticColors.Search(
            searchbarStroke = colorOrange600,
            searchbarTextColored = colorGray700,
            suggestionItemText = colorGray900
        ),
        ad = SemanticColors.Ad(
            text = colorOrange500
        ),
        smartbook = SemanticColors.Smartbook(
            paginationDefaultText = colorOrange600,
            paginationDisabledText = colorOrange400,
            paginationFill = colorOrange100
        )
    )
}
