/*
 * Builds fixed sample server-driven UI data for previews. Each top-level value runs a small run
 * block that creates one UserInterfaceResponse.BlockElement or Block. Later values wrap earlier
 * elements into blocks, derive variants with copy, and finally list a selection of blocks in
 * previewUserInterface. Each value reads only values declared above it. This matters because
 * top-level properties of one Kotlin file are initialized in source order, so moving a value below
 * one of its users would make that user read null during initialization. copy keeps every field it
 * is not given, so nested images, videos and links are shared instances across variants.
 */
package at.privirio.meltaria.ui.components.sdui

import at.privirio.meltaria.domain.model.sdui.UserInterface

import de.meltaria.network.responses.UserInterfaceResponse
import de.meltaria.network.responses.parts.AuthorResponse
import de.meltaria.network.responses.parts.ImageResponse
import de.meltaria.network.responses.parts.LinkResponse
import de.meltaria.network.responses.parts.NutritionalValueResponse
import de.meltaria.network.responses.parts.OneMoreThingResponse
import de.meltaria.network.responses.parts.PartnerProductResponse
import de.meltaria.network.responses.parts.PreparationTimeResponse
import de.meltaria.network.responses.parts.VideoResponse
import de.meltaria.network.responses.parts.WeightResponse

/**
 * Element type and block type are both "search"; the element's only content is the hint text,
 * passed as text.
 */
val previewServerSearchElement: UserInterfaceResponse.BlockElement = run {
    val type = "search"
    val content = "Was möchten Sie denn essen?"

    UserInterfaceResponse.BlockElement(
        type = type,
        text = content
    )
}
/**
 * Start padding is passed as left and end padding as right. Both are 15, so the mapping makes no
 * visible difference in this sample. No other block in this file sets padding.
 */
val previewServerSearchBlock: UserInterfaceResponse.Block = run {
    val type = "search"
    val paddingEnd = 15
    val paddingStart = 15
    val elements = listOf(previewServerSearchElement)
    val padding = UserInterfaceResponse.Block.Padding(left = paddingStart, right = paddingEnd)

    UserInterfaceResponse.Block(
        type = type,
        elements = elements,
        padding = padding,
    )
}

/**
 * The element combines a variant name, a text and a center alignment; the block built from it sets
 * no padding or color.
 */
val previewServerTextBlockElement: UserInterfaceResponse.BlockElement = run {
    val alignment = "center"
    val content = "Hi there!"
    val type = "text"
    val variant = "overline-xs"

    UserInterfaceResponse.BlockElement(type =  type, text = content, variant = variant, alignment = alignment)
}


val previewServerTextBlock: UserInterfaceResponse.Block = run {
    val elements = listOf(previewServerTextBlockElement)
    val type = "text"

    UserInterfaceResponse.Block(type = type, elements = elements)
}

/**
 * Spacing carries its size as value, 10 here; the spacing blocks inside the One More Thing content
 * use 20.
 */
val previewServerSpacingElement: UserInterfaceResponse.BlockElement = run {
    val type = "spacing"
    val value = 10

    UserInterfaceResponse.BlockElement(type = type, value = value)
}


/**
 * This one instance appears five times in previewUserInterface. Two of those uses are copies with
 * a white background; the other three use it unchanged.
 */
val previewServerSpacingBlock: UserInterfaceResponse.Block = run {
    val elements = listOf(previewServerSpacingElement)
    val type = "spacing"

    UserInterfaceResponse.Block(type = type, elements = elements)
}
/**
 * A separator has no text; its only property besides type is the foreground color string.
 */
val previewServerDividerElement: UserInterfaceResponse.BlockElement = run {
    val type = "separator"
    val color = "#11ff00"

    UserInterfaceResponse.BlockElement(type = type, foregroundColor = color)
}


val previewServerDividerBlock: UserInterfaceResponse.Block = run {
    val elements = listOf(previewServerDividerElement)
    val type = "separator"

    UserInterfaceResponse.Block(type = type, elements = elements)
}
/**
 * The button shows a title, and its destination sits in a LinkResponse of type external with a url
 * rather than in the element itself.
 */
val previewServerButtonElement: UserInterfaceResponse.BlockElement = run {
    val alignment = "right"
    val color = "#006f01"
    val title = "mehr >"
    val variant = "text"
    val type = "button"
    val link = LinkResponse(type = "external", url = "https://foodapp.example/healthscore")

    UserInterfaceResponse.BlockElement(type =  type, title = title, alignment = alignment, foregroundColor = color, variant = variant,  link = link)
}


val previewServerButtonBlock: UserInterfaceResponse.Block = run {
    val elements = listOf(previewServerButtonElement)
    val type = "button"

    UserInterfaceResponse.Block(
        type = type,
        elements = elements
    )
}

/**
 * Only type and image are set; the ImageResponse carries its url together with an explicit height
 * and width.
 */
val previewServerImageElement: UserInterfaceResponse.BlockElement = run {
    val type = "image"
    val image = ImageResponse(
        url = "https://images.foodapp.example/sites/default/files/hs_nummerierung_1.png",
        size = ImageResponse.Size(height = 47, width = 345)
    )

    UserInterfaceResponse.BlockElement(
        type = type,
        image = image,
    )
}
/**
 * Unlike the plain image element, this one adds a title and puts a caption inside the
 * ImageResponse.
 */
val previewServerImageSliderElement: UserInterfaceResponse.BlockElement = run {
    val type = "imageSlider"
    val title = "Porridge mit Banane, Schokolade und Erdnüssen"
    val image = ImageResponse(
        url = "https://images.foodapp.example/sites/default/files/styles/teaser_app/public/porridge-mit-banane-schokolade-und-erdnuessen-656182.jpg",
        caption = "Porridge mit Banane, Schokolade und Erdnüssen - Schokolade zum Frühstück – so kann der Tag nur gut werden! Foto: Jana Muster",
        size = ImageResponse.Size(height = 900, width = 1200)
    )

    UserInterfaceResponse.BlockElement(
        type = type,
        image = image,
        title = title
    )
}
/**
 * The preview picture is held inside VideoResponse as its thumbnail, not in the element's image
 * field. The LinkResponse of type recipe points to its target by id rather than by url.
 */
val previewServerVideoSliderElement: UserInterfaceResponse.BlockElement = run {
    val type = "videoSlider"
    val title = "Kräuter-Omelette mit grünem Spargel und Stremellachs"
    val image = ImageResponse(
        url = "https://images.foodapp.example/sites/default/files/styles/teaser_app/public/krauter-omelette_mit_gruenem_spargel_und_lachs2_1920_1080.jpg",
        size = ImageResponse.Size(height = 900, width = 1200)
    )
    val video = VideoResponse(
        url = "https://video.foodapp.example/Rezeptvideos/kraeuter-omelette-mit-gruenem-spargel-und-stremellachs.mp4",
        thumbnail = image
    )
    val link = LinkResponse(
        type = "recipe",
        id = 660235,
        title = "Rezept"
    )

    UserInterfaceResponse.BlockElement(
        type = type,
        title = title,
        video = video,
        link = link,
    )
}
/**
 * Uses the same thumbnail-inside-video pattern as the slider element, but sets no title and no
 * link.
 */
val previewServerVideoElement: UserInterfaceResponse.BlockElement = run {
    val type = "video"
    val image = ImageResponse(
        url = "https://images.foodapp.example/sites/default/files/abnehmkurs_app-werbung.png",
        size = ImageResponse.Size(height = 898, width = 1200)
    )
    val video = VideoResponse(
        url = "https://video.foodapp.example/ads/abnehmkurs_app-werbung_1800x1350.mp4",
        thumbnail = image
    )

    UserInterfaceResponse.BlockElement(
        type = type,
        video = video,
    )
}
val previewServerVideoSliderBlock: UserInterfaceResponse.Block = run {
    val element = previewServerVideoSliderElement
    // element2 replaces title and video and sets link to null. Of the four cards, it is therefore
    // the only one without the recipe link.
    val element2 = previewServerVideoSliderElement.copy(
        title = "Vegane Pasta mit Blumenkohl-Cashewsauce",
        video = VideoResponse(
            url = "https://video.foodapp.example/Rezeptvideos/vegane-pasta-mit-blumenkohl-cashew-sauce.mp4",
            thumbnail = ImageResponse(
                url = "https://images.foodapp.example/sites/default/files/styles/teaser_app/public/vegane-pasta-mit-blumenkohl_4000x3000_0.jpg",
                size = ImageResponse.Size(height = 900, width = 1200)
            )
        ),
        link = null
    )
    // element3 and element4 differ from the first card only in title; they reuse its video,
    // thumbnail and link objects.
    val element3 = previewServerVideoSliderElement.copy(
        title = "Test 2",
    )
    val element4 = previewServerVideoSliderElement.copy(
        title = "Test 3",
    )
    val elements = listOf(element, element2, element3, element4)
    val type = "videoSlider"

    UserInterfaceResponse.Block(type = type, elements = elements)
}
/**
 * The partner product keeps calories, weight, preparation time and kicker in separate nested
 * response objects, all inside partnerTeaser.
 */
val previewServerPartnerSliderElement: UserInterfaceResponse.BlockElement = run {
    val type = "partnerSlider"
    val partnerTeaser = PartnerProductResponse(
        calories = NutritionalValueResponse(key = "calories", label = "Kalorien", value = 200.0),
        title = "Hähnchen Paella",
        weight = WeightResponse(unit = "g", value = 200),
        image = ImageResponse(
            url = "https://images.foodapp.example/sites/default/files/partner_teaser/haehnchen_paella.jpg",
            size = ImageResponse.Size(height = 900, width = 1200)
        ),
        link = LinkResponse(type = ""),
        kicker = "REIS",
        preparationTime = PreparationTimeResponse(minutes = 10),
        id = 49
    )

    UserInterfaceResponse.BlockElement(
        type = type,
        partnerTeaser = partnerTeaser
    )
}

val previewServerPartnerSliderBlock: UserInterfaceResponse.Block = run {
    val element = previewServerPartnerSliderElement
    // partnerTeaser is nullable, hence ?.copy. Since the source teaser is set, element2 gets a
    // teaser that differs only by a title long enough to wrap.
    val element2 = previewServerPartnerSliderElement.copy(
        partnerTeaser = previewServerPartnerSliderElement.partnerTeaser?.copy(title = "A very long a least two lines title")
    )
    // element3 is the same object as element, so the list holds that instance twice and three
    // cards are shown.
    val element3 = previewServerPartnerSliderElement
    val elements = listOf(
        element,
        element2,
        element3
    )
    val type = "partnerSlider"

    UserInterfaceResponse.Block(type = type, elements = elements)
}

/**
 * These are the same three elements as the partner slider, but the block type is "slider" and
 * visibleElements is set to 2.5.
 */
val previewServerSliderBlock: UserInterfaceResponse.Block = run {
    val element = previewServerPartnerSliderElement
    val element2 = previewServerPartnerSliderElement.copy(
        partnerTeaser = previewServerPartnerSliderElement.partnerTeaser?.copy(title = "A very long a least two lines title")
    )
    val element3 = previewServerPartnerSliderElement
    val elements = listOf(
        element,
        element2,
        element3
    )
    val type = "slider"

    UserInterfaceResponse.Block(
        type = type,
        elements = elements,
        visibleElements = 2.5,
    )
}

/**
 * id is not passed as a field of its own. It reaches the element only through searchParams, as a
 * one-entry map from "category" to "1703" made with toString.
 */
val previewQuickFinderElement: UserInterfaceResponse.BlockElement.QuickFinderElement = run {
    val color = "#C7E6A0"
    val id = 1703
    val image = ImageResponse(
        url = "https://images.foodapp.example/sites/default/files/category-icons/fruehstueck.svg",
        size = ImageResponse.Size(height = 50, width = 50)
    )
    val name = "Frühstück"
    val count = 524
    val searchParams = listOf(mapOf("category" to id.toString()))

    UserInterfaceResponse.BlockElement.QuickFinderElement(
        title = name,
        color = color,
        count = count,
        image = image,
        searchParams = searchParams,
    )
}

/**
 * All seven entries share the search for id 1703, the same image and the same color; only title
 * differs.
 */
val previewServerQuickFinderElement: UserInterfaceResponse.BlockElement = run {
    val title = "Gesunde Rezepte"
    val type = "quickFinderElement"
    val quickFinderElements = listOf(
        previewQuickFinderElement,
        previewQuickFinderElement.copy(
            title = "Mittagessen"
        ),
        previewQuickFinderElement.copy(
            title = "Abendessen"
        ),
        previewQuickFinderElement.copy(
            title = "Vorspeise"
        ),
        previewQuickFinderElement.copy(
            title = "Salat"
        ),
        previewQuickFinderElement.copy(
            title = "Leichte Desserts"
        ),
        previewQuickFinderElement.copy(
            title = "Snacks"
        )
    )

    // The outer element has type quickFinderElement and holds the list of entries; the block that
    // collects these elements uses type quickFinder.
    UserInterfaceResponse.BlockElement(
        type = type,
        title = title,
        quickFinderElements = quickFinderElements
    )
}


val previewServerQuickFinderBlock: UserInterfaceResponse.Block = run {
    val element = previewServerQuickFinderElement
    // mapIndexed renames each of the seven copies by position, giving "Haupt 0" through "Haupt 6".
    // The ?. keeps the list null if the source had none. Color, image, count and searchParams stay
    // those of the originals.
    val element2 = previewServerQuickFinderElement.copy(
        title = "Hauptzutaten",
        quickFinderElements = previewServerQuickFinderElement.quickFinderElements?.mapIndexed { index, quickFinderElement ->
            quickFinderElement.copy(
                title = "Haupt $index"
            )
        }
    )
    // Same renaming with the prefix Saison, so the titles run from "Saison 0" to "Saison 6".
    val element3 = previewServerQuickFinderElement.copy(
        title = "Saisonales",
        quickFinderElements = previewServerQuickFinderElement.quickFinderElements?.mapIndexed { index, quickFinderElement ->
            quickFinderElement.copy(
                title = "Saison $index"
            )
        }
    )
    val elements = listOf(
        element,
        element2,
        element3
    )
    val type = "quickFinder"

    UserInterfaceResponse.Block(type = type, elements = elements)
}

/**
 * A slider stack item built around a cookbook link. Unlike the infographic item below, it also
 * sets path, maxItems and subtitle.
 */
val previewServerSliderStackElementItem: UserInterfaceResponse.BlockElement.SliderStackElement = run {
    val id = 1
    val image = ImageResponse(
        url = "https://images.foodapp.example/sites/default/files/styles/teaser_app/public/blitzrezepte-4x3.jpg",
        size = ImageResponse.Size(height = 900, width = 1200)
    )
    // The constructor call below passes every argument by position. A constructor whose same-typed
    // neighbours were reordered, such as the two boolean flags, would still compile and silently
    // swap values.
    val include = false
    val link = LinkResponse(
        type = "cookbook",
        id = 1,
        title = "Blitzrezepte"
    )
    val type = "cookbook"
    val path = "/rezepte/kochbuch/blitzrezepte"
    val maxItems = 20
    val title = "Blitzrezepte"
    val subtitle = "Gesunder Genuss in 20 Minuten"

    // Both flags are passed as false
    UserInterfaceResponse.BlockElement.SliderStackElement(
        id,
        image,
        type,
        include,
        false,
        path,
        maxItems,
        title,
        subtitle,
        link
    )
}
/**
 * The infographic item passes only the first five arguments by position, then title and link by
 * name. path, maxItems and subtitle are left to the constructor's defaults.
 */
val previewServerSliderStackInfographicElementItem: UserInterfaceResponse.BlockElement.SliderStackElement = run {
    val id = 1
    val image = ImageResponse(
        url = "https://images.foodapp.example/sites/default/files/infographic_teaser/gouda_teaser.jpg",
        size = ImageResponse.Size(height = 1080, width = 1280)
    )
    val include = false
    val link = LinkResponse(
        type = "infographic",
        id = 1,
        title = "Blitzrezepte"
    )
    val type = "infographic"
    val title = "Blitzrezepte"

    UserInterfaceResponse.BlockElement.SliderStackElement(
        id,
        image,
        type,
        include,
        false,
        title = title,
        link = link
    )
}

/**
 * The three items differ by id and title suffix: for example, "Blitzrezepte" plus " 2" gives
 * "Blitzrezepte 2". The image, link and path objects are shared.
 */
val previewServerSliderStackElement: UserInterfaceResponse.BlockElement = run {
    val element = previewServerSliderStackElementItem
    val element2 = previewServerSliderStackElementItem.copy(
        id = 2,
        title = previewServerSliderStackElementItem.title + " 2"
    )
    val element3 = previewServerSliderStackElementItem.copy(
        id = 3,
        title = previewServerSliderStackElementItem.title + " 3"
    )
    val elements = listOf(element, element2, element3)
    val title = "Test Stack"
    val type = "sliderStack"

    UserInterfaceResponse.BlockElement(
        type = type,
        title = title,
        sliderStackElements = elements
    )
}

val previewServerSliderStackInfographicElement: UserInterfaceResponse.BlockElement = run {
    val element = previewServerSliderStackInfographicElementItem
    // image.copy is called without ?. here, which compiles only because SliderStackElement.image
    // is non-null. This copy keeps the title and size and changes only id and url.
    val element2 = previewServerSliderStackInfographicElementItem.copy(
        id = 2,
        image = previewServerSliderStackInfographicElementItem.image.copy(
            url = "https://images.foodapp.example/sites/default/files/infographic_teaser/salbei_teaser.jpg"
        )
    )
    // element3 works the other way round from element2: it keeps the first image and gets the
    // title "Blitzrezepte 3".
    val element3 = previewServerSliderStackInfographicElementItem.copy(
        id = 3,
        title = previewServerSliderStackInfographicElementItem.title + " 3"
    )
    val elements = listOf(element, element2, element3)
    val title = "Test Stack"
    val type = "sliderStack"

    UserInterfaceResponse.BlockElement(
        type = type,
        title = title,
        sliderStackElements = elements
    )
}

/**
 * The block of type sliderStacks holds two references to the same sliderStack element, so both
 * stacks show identical items.
 */
val previewServerSliderStacksBlock: UserInterfaceResponse.Block = run {
    val element = previewServerSliderStackElement
    val element2 = previewServerSliderStackElement
    val elements = listOf(element, element2)
    val type = "sliderStacks"

    UserInterfaceResponse.Block(type = type, elements = elements)
}

/**
 * Same two-fold pattern for the infographic stack; previewUserInterface includes only the cookbook
 * version.
 */
val previewServerSliderStackInfographicBlock: UserInterfaceResponse.Block = run {
    val element = previewServerSliderStackInfographicElement
    val element2 = previewServerSliderStackInfographicElement
    val elements = listOf(element, element2)
    val type = "sliderStacks"

    UserInterfaceResponse.Block(type = type, elements = elements)
}

/**
 * The newsletter element combines title, text and image. The background color is set on the block,
 * not here.
 */
val previewServerNewsletterElement: UserInterfaceResponse.BlockElement = run {
    val image = ImageResponse(
        url = "https://foodapp.example/sites/all/modules/custom/foodapp_newsletter2go/assets/images/Gesunde-Rezepte.png",
        size = ImageResponse.Size(height = 900, width = 1200)
    )
    val content = "Täglich leckere Rezepte mit einem ausgesprochen guten Health Score über 80"
    val title = "Gesunde Rezepte"
    val type = "newsletter"

    UserInterfaceResponse.BlockElement(
        type = type,
        title = title,
        image = image,
        text = content
    )
}

val previewServerNewsletterBlock: UserInterfaceResponse.Block = run {
    val element = previewServerNewsletterElement
    // The second newsletter keeps the same image object and replaces title and text.
    val element2 = previewServerNewsletterElement.copy(
        title = "Abnehm Rezepte",
        text = "Figurfreundliche Rezepte für Ihren Weg zum Wohlfühlgewicht"
    )
    val elements = listOf(element, element2)
    val color = "#FFF5E3"
    val type = "newsletter"

    UserInterfaceResponse.Block(
        type = type,
        elements = elements,
        backgroundColor = color
    )
}

/**
 * A partner element holds a display name in text and a square logo as image.
 */
val previewServerPremiumPartnerElement: UserInterfaceResponse.BlockElement = run {
    val image = ImageResponse(
        url = "https://images.foodapp.example/sites/default/files/styles/partner_footer_desktop/public/partner/tk_logo.jpg",
        size = ImageResponse.Size(height = 85, width = 85)
    )
    val content = "TK - Die Techniker"
    val type = "premiumPartner"

    UserInterfaceResponse.BlockElement(
        type = type,
        text = content,
        image = image,
    )
}

/**
 * The color is set on the block, and each element copy replaces only text and the image url.
 */
val previewServerPremiumPartnersBlock: UserInterfaceResponse.Block = run {
    val element = previewServerPremiumPartnerElement
    // image?.copy leaves image null if the source element has none. Only url changes, so the 85
    // x 85 size carries over to every logo.
    val element2 = previewServerPremiumPartnerElement.copy(
        text = "DGE",
        image = previewServerPremiumPartnerElement.image?.copy(
            url = "https://images.foodapp.example/sites/default/files/styles/partner_footer_desktop/public/partner/dge_logo.png"
        )
    )
    val element3 = previewServerPremiumPartnerElement.copy(
        text = "Reformhaus",
        image = previewServerPremiumPartnerElement.image?.copy(
            url = "https://images.foodapp.example/sites/default/files/styles/partner_footer_desktop/public/partner/reformhaus_logo_0.png"
        )
    )
    val elements = listOf(element, element2, element3)
    val color = "#006F01"
    val type = "premiumPartners"

    UserInterfaceResponse.Block(
        type = type,
        elements = elements,
        backgroundColor = color
    )
}

/**
 * Expert tip elements carry only a title and an image; the three in the block below share this one
 * image object.
 */
val previewExpertTipElement: UserInterfaceResponse.BlockElement = run {
    val image = ImageResponse(
        url = "https://images.foodapp.example/sites/default/files/styles/thumbnail_app/public/experte_600x450_0.jpg",
        size = ImageResponse.Size(height = 180, width = 180)
    )
    val title = "Abnehmen mit Muskelpower"
    val type = "expertTip"

    UserInterfaceResponse.BlockElement(
        type = type,
        title = title,
        image = image
    )
}

val previewServerExpertTipBlock: UserInterfaceResponse.Block = run {
    val element = previewExpertTipElement
    val element2 = previewExpertTipElement.copy(title = "Stärken Sie Ihr Immunsystem")
    val element3 = previewExpertTipElement.copy(title = "Laden Sie Ihre Akkus auf")
    val elements = listOf(
        element,
        element2,
        element3
    )
    val type = "expertTip"

    UserInterfaceResponse.Block(type = type, elements = elements)
}

/**
 * Content is nested here: each Thing holds its own list of UserInterfaceResponse blocks, so the
 * block format used for the page also appears inside one element. Each Thing ends with a spacing
 * block of value 20. Only the first Thing has an image and an author; the other two pass null for
 * both.
 */
val previewServerOneMoreThingElement: UserInterfaceResponse.BlockElement = run {
    val type = "oneMoreThing"
    val oneMoreThing = OneMoreThingResponse(
        id = 1,
        false,
        things = listOf(
            OneMoreThingResponse.Thing(
                title = "Die Vorteile des cleveren Getränks",
                blocks = listOf(
                    UserInterfaceResponse.Block(type = "text", listOf(
                        UserInterfaceResponse.BlockElement(type = "text", text = "Ein täglicher Ingwer-Shot ist ein Geheimtipp fu\u0308r alle, die besonders gesund leben wollen. Allerdings sollten Sie u\u0308ber Ingwer einiges wissen.", variant = "md-regular")
                    )),
                    UserInterfaceResponse.Block(type="spacing",
                        elements = listOf(UserInterfaceResponse.BlockElement(type = "spacing", value = 20))
                    )
                ),
                author = AuthorResponse(
                    "Anna Beispiel",
                    ImageResponse("https://images.foodapp.example/sites/default/files/styles/thumbnail_app/public/anna_neu.png", ImageResponse.Size(180, 180)),
                    "Redaktionsleitung Beispielküche",
                    "Dimplom"
                ),
                image = ImageResponse(
                    url = "https://images.foodapp.example/sites/default/files/styles/teaser_app/public/ingwer-shot_0.jpg",
                    size = ImageResponse.Size(height = 900, width = 1200)
                )
            ),
            OneMoreThingResponse.Thing(
                title = "Aber Vorsicht, trinken Sie nicht zu viel davon!",
                image = null,
                author = null,
                blocks = listOf(
                    UserInterfaceResponse.Block(type = "text", listOf(
                        UserInterfaceResponse.BlockElement(
                            type = "text",
                            text = "**Kann das Blut verdünnen:** Ingwer hat eine leicht blutverdünnende Wirkung. Menschen, die blutverdünnende Medikamente wie Aspirin oder Warfarin einnehmen, sollten vorsichtig sein, da Ingwer diese Wirkung verstärken könnte.\\r\\n**Kann zu Sodbrennen führen:** Obwohl Ingwer häufig zur Beruhigung des Magens verwendet wird, kann er in größeren Mengen bei manchen Menschen Sodbrennen auslösen. Die scharfen Verbindungen im Ingwer reizen die Magenschleimhaut und können so bei empfindlichen Personen eine vermehrte Säureproduktion verursachen.\\r\\n**Kann Blähungen und Durchfall verursachen:** In hohen Dosen kann Ingwer den Verdauungstrakt reizen und zu Magenbeschwerden wie Blähungen oder sogar Durchfall führen. Dies liegt daran, dass Ingwer die Darmbewegungen anregt und bei empfindlichen Personen die Verdauung übermäßig stimulieren kann.",
                            variant = "md-regular"
                        )
                    )),
                    UserInterfaceResponse.Block(
                        type="spacing",
                        elements = listOf(UserInterfaceResponse.BlockElement(type = "spacing", value = 20))
                    )
                )
            ),
            OneMoreThingResponse.Thing(
                title = "Wie gut ist der Ingwer-Shot aus dem Supermarkt?",
                image = null,
                author = null,
                blocks = listOf(
                    UserInterfaceResponse.Block(type = "text", listOf(
                        UserInterfaceResponse.BlockElement(
                            type = "text",
                            text = "sind ein beliebter Trend, da sie konzentrierte Mengen an Ingwer enthalten und einfach in den Alltag zu integrieren sind. Achten Sie darauf, dass der Shot möglichst wenig Zucker oder künstliche Zusatzstoffe enthält. Am besten sind Varianten mit frischem Ingwer, Zitrone und vielleicht etwas Honig oder Kurkuma. Je höher der Anteil an frischem Ingwer, desto wirksamer ist der Shot. Einige Produkte verwenden Ingwerpulver, das weniger intensiv ist.\\r\\n\\r\\nViele Ingwershots sind pasteurisiert, was die Haltbarkeit erhöht, aber auch die Konzentration an Nährstoffen und Enzymen verringern kann. Frisch gepresste oder kaltgepresste Varianten sind oft nährstoffreicher.",
                            variant = "md-regular",
                        )
                    )),
                    UserInterfaceResponse.Block(
                        type="spacing",
                        elements = listOf(UserInterfaceResponse.BlockElement(type = "spacing", value = 20))
                    )
                )
            )
        )
    )

    // The element wraps the whole OneMoreThingResponse; no other content field is set.
    UserInterfaceResponse.BlockElement(
        type = type,
        oneMoreThing = oneMoreThing,
    )
}

/**
 * A single-element block of type oneMoreThing; previewUserInterface does not list it.
 */
val previewServerOneMoreThingBlock: UserInterfaceResponse.Block = run {
    val elements = listOf(previewServerOneMoreThingElement)
    val type = "oneMoreThing"

    UserInterfaceResponse.Block(type = type, elements = elements)
}

/**
 * The list order is the top-to-bottom order of the twelve blocks, with a spacing block between the
 * content blocks. Only the first three entries are copies given a white background; the later
 * spacing entries are the unchanged shared instance.
 */
val previewUserInterface: UserInterface = run {
    val elements = listOf(
        previewServerSpacingBlock.copy(backgroundColor = "#ffffff"),
        previewServerSearchBlock.copy(backgroundColor = "#ffffff"),
        previewServerSpacingBlock.copy(backgroundColor = "#ffffff"),
        previewServerTextBlock,
        previewServerSpacingBlock,
        previewServerDividerBlock,
        previewServerSpacingBlock,
        previewServerSliderStacksBlock,
        previewServerSpacingBlock,
        previewServerNewsletterBlock,
        previewServerSpacingBlock,
        previewServerPremiumPartnersBlock,
    )

    // The response blocks are handed directly to the domain UserInterface as its blocks.
    UserInterface(blocks = elements)
}
