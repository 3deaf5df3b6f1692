package at.privirio.meltaria.ui.theme

/**
 * Theme color sets, one SemanticColors instance per set.
 */
object MeltaRiaColors {
    /**
     * Every argument is omitted, so this set uses only the constructor defaults of SemanticColors.
     */
    val default = SemanticColors()

    /**
     * The weight-loss set overrides only the groups and fields passed here. Any group not passed
     * keeps the same value as in default.
     */
    val weightLoss = SemanticColors(
        text = SemanticColors.Text(
            primary = colorOrange600,
            accent = colorBasilGreen500
        ),
        background = SemanticColors.Background(
            primary = colorOrange600,
            component = colorOrange100,
            accent = colorBasilGreen500,
            accentPressed = colorLimeGreen100,
        ),
        icon = SemanticColors.Icon(
            primary = colorOrange600
        ),
        headerBar = SemanticColors.HeaderBar(
            background = colorOrange200,
            text = colorOrange700,
            icon = colorOrange200
        ),
        navBar = SemanticColors.NavBar(
            background = colorOrange100,
            icon = colorOrange600,
            iconInactive = colorOrange300
        ),
        button = SemanticColors.Button(
            primaryBackground = colorOrange600,
            primaryBackgroundHover = colorOrange800,
            primaryBackgroundDisabled = colorBasilGreen500,
            primaryText = colorBasilGreen700,
            secondaryBackground = colorOrange600,
            secondaryBackgroundHover = colorOrange100,
            secondaryBackgroundDisabled = colorOrange200,
            secondaryText = colorOrange600,
            secondaryTextHover = colorOrange800,
            tertiaryText = colorOrange600,
            tertiaryTextDisabled = colorOrange800,
            tertiaryIcon = colorOrange600
        ),
        checkbox = SemanticColors.Checkbox(
            checkedBackground = colorOrange600
        ),
        toggle = SemanticColors.Toggle(
            activeBackground = colorOrange600,
        ),
        radio = SemanticColors.Radio(
            selectedBorder = colorOrange500
        ),
        link = SemanticColors.Link(
            text = colorOrange600,
            icon = colorOrange600
        ),
        tabNavigation = SemanticColors.TabNavigation(
            text = colorOrange100,
            icon = colorOrange600,
            indicator = colorOrange600,
            selectedBackground = colorOrange400,
            selectedText = colorOrange600
        ),
        divider = SemanticColors.Divider(
            background = colorOrange400
        ),
        tag = SemanticColors.Tag(
            icon = colorOrange400,
            iconText = colorOrange100
        ),
        badge = SemanticColors.Badge(
            text = colorLimeGreen500,
            icon = colorLimeGreen500,
            uncheckedText = colorLimeGreen500,
        ),
        filter = SemanticColors.Filter(
            buttonText = colorGray900,
            selectedBackground = colorOrange600,
            inactiveBackground = colorOrange100,
            inactiveBorder = colorOrange300,
            icon = colorOrange600,
        ),
        accordion = SemanticColors.Accordion(
            icon = colorOrange600
        ),
        dropdown = SemanticColors.Dropdown(
            background = colorOrange100,
            text = colorOrange600,
        ),
        slider = SemanticColors.Slider(
            activeTrack = colorOrange600,
        ),
        search = SemanticColors.Search(
            cursor = colorOrange600,
            placeholder = colorGray700,
            text = colorGray900
        ),
        ad = SemanticColors.Ad(
            border = colorOrange500
        ),
        smartbook = SemanticColors.Smartbook(
            background = colorOrange600,
            heading = colorOrange400,
            iconHeadingCopy = colorOrange100
        )
    )
}
