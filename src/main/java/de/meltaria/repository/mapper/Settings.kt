/*
 * Turns the JSON strings held in MeltariaSettings into app models: search parameters, navigation
 * pages and hamburger menu blocks. Each mapper parses its own string with a fresh Gson instance
 * and reads the result as a JsonObject or JsonArray tree. toNavigationPagesList hands each page's
 * "entries" array to buildTileItemList or buildNestedListItemList, chosen by the page type. Only
 * toSearchParams catches exceptions; the other mappers let a missing key or a wrong element type
 * propagate to the caller.
 */
package de.meltaria.repository.mapper

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import de.meltaria.model.HamburgerItemModel
import de.meltaria.model.NavigationPageModel
import de.meltaria.model.SearchParamModel
import de.meltaria.repository.MeltariaSettings

/**
 * Any exception, from malformed JSON, a missing "type" or a value of the wrong kind, discards the
 * whole result and returns an empty list, never a partial one.
 */
fun MeltariaSettings.toSearchParams(): List<SearchParamModel> = kotlin.run {
    try {
        val jsonParams = Gson().fromJson<JsonObject>(searchParameters, JsonObject::class.java)
            ?: return emptyList()

        val searchParams = jsonParams.entrySet().map {
            val key = it.key
            val jsonParam = it.value.asJsonObject

            // Each step is stored as its JSON text, so a numeric step 5 becomes "5". When "steps"
            // is a dict, only its values are kept, in entry order.
            val steps = arrayListOf<String>()
            // a "steps" parameter is either a list
            // or a dict (virtual list with keys that are ignored...)
            if (jsonParam.has("steps")) {
                if (jsonParam["steps"].isJsonArray)
                    jsonParam["steps"].asJsonArray.forEach { steps.add(it.toString()) }
                else if (jsonParam["steps"].isJsonObject)
                    jsonParam["steps"].asJsonObject.entrySet().forEach {
                        steps.add(it.value.toString())
                    }
            }

            // "type" is the only required key. The optional keys below fall back to defaults:
            // facetType "", getValue "{value}", apiWeight -1, showFacet and range false, and null
            // for facetTitle, prefix and getParam.
            val apiType = jsonParam["type"].asString
            val facetType = if (jsonParam.has("facet_type")) jsonParam["facet_type"].asString else ""
            val facetTitle =
                if (jsonParam.has("facet_title")) jsonParam["facet_title"].asString else null
            val showFacet =
                if (jsonParam.has("show_facet")) jsonParam["show_facet"].asBoolean else false
            val prefix = if (jsonParam.has("prefix")) jsonParam["prefix"].asString else null
            val getParam = if (jsonParam.has("get_param")) jsonParam["get_param"].asString else null
            val getValue =
                if (jsonParam.has("get_value")) jsonParam["get_value"].asString else "{value}"
            val apiWeight =
                if (jsonParam.has("api_weight")) jsonParam["api_weight"].asInt else -1
            val range =
                if (jsonParam.has("range")) jsonParam["range"].asBoolean else false // default is false

            val mapping = if (jsonParam.has("mapping")) {
                jsonParam["mapping"].asJsonArray.map { json -> json.asString }
            } else {
                listOf<String>()
            }

            SearchParamModel(
                key, facetTitle, apiType, facetType,
                getParam, apiWeight, getValue, showFacet, range, steps.toList(), prefix, mapping
            )
        }
        return searchParams
    } catch (e: Exception) {
        return emptyList()
    }
}

/**
 * Has no try/catch, so a page missing "title", "type" or "entries" throws out of this function.
 */
fun MeltariaSettings.toNavigationPagesList(): List<NavigationPageModel> {
    val pagesJson = Gson().fromJson<JsonArray>(navigationPages, JsonArray::class.java)
        ?: return emptyList()
    if (pagesJson.size() < 1) {
        return emptyList()
    }

    //-- end result
    var result = ArrayList<NavigationPageModel>()

    //-- tab counter
    var tabIndex = 0

    pagesJson.forEach { json ->
        //-- current tab
        val pageJson = json.asJsonObject
        val page = NavigationPageModel()

        // id is the zero-based position in the JSON array and weight is id + 1. For example, the
        // third page gets id 2 and weight 3.
        page.id = tabIndex
        tabIndex++

        page.title = pageJson["title"].asString
        page.type = pageJson["type"].asString
        page.weight = tabIndex

        // A page whose type is neither "tiles" nor "nested_list" is dropped. It still uses up an
        // index, so the ids of kept pages can have gaps.
        when (page.type) {
            "tiles" -> {
                val tiles: JsonArray = pageJson["entries"].asJsonArray
                page.entries.addAll(buildTileItemList(tiles, page.id))
                result.add(page)
            }
            "nested_list" -> {
                val sectionHeaders: JsonArray = pageJson["entries"].asJsonArray
                page.entries.addAll(buildNestedListItemList(sectionHeaders, page.id))
                result.add(page)
            }
        }
    }

    return result
}

fun buildTileItemList(
    tiles: JsonArray,
    parent_id: Int
): List<NavigationPageModel.NavigationEntry> {

    // Each tile requires "title", "color", "images" and "meltaria_api_search_parameters"; a
    // missing one throws.
    return tiles.map { tile ->

        //-- new tile for navigationPageItems
        val tileJson = tile.asJsonObject
        // Each tile maps one-to-one to an entry that carries the owning page's id as parent_id.
        val tileEntry = NavigationPageModel.NavigationEntry()

        //-- tile request info
        // title, color
        tileEntry.parent_id = parent_id
        tileEntry.title = tileJson["title"].asString
        tileEntry.color = tileJson["color"].asString

        //-- set image url from settings
        val imageEntrySet = tileJson["images"].asJsonObject.entrySet()
        // Every key in "images" becomes a key in image_urls, and every value must be a JSON
        // string.
        imageEntrySet.forEach { image ->
            tileEntry.image_urls[image.key] = image.value.asString
        }

        //-- set search parameters values from settings
        val paramsEntrySet =
            tileJson["meltaria_api_search_parameters"].asJsonObject.entrySet()
        // Each key/value pair of the parameter object becomes one SearchParameter, kept in JSON
        // entry order.
        paramsEntrySet.forEach { parameter ->
            tileEntry.search_parameters.add(
                NavigationPageModel.NavigationEntry.SearchParameter(
                    type = parameter.key,
                    value = parameter.value.asString
                )
            )
        }

        return@map tileEntry
    }


}

/**
 * Flattens all sections into one list of cells, so two sections with 2 and 3 cells give 5 entries.
 * The section's own title is not read.
 */
fun buildNestedListItemList(
    sectionHeaders: JsonArray,
    parent_id: Int
): List<NavigationPageModel.NavigationEntry> {

    //-- add each tile to returned array
    val result = ArrayList<NavigationPageModel.NavigationEntry>()

    sectionHeaders.forEach { sectionHeader ->
        //-- add each cell of this section header
        val sectionHeaderJson = sectionHeader.asJsonObject
        sectionHeaderJson["entries"].asJsonArray.forEach { cell ->

            //-- desired tile for navigationPageItems
            val tileEntry = NavigationPageModel.NavigationEntry()

            //-- tile request info
            // title, color
            tileEntry.parent_id = parent_id
            // The color comes from the section header, so every cell in a section shares it.
            tileEntry.color = sectionHeaderJson["color"].asString

            val cellJson = cell.asJsonObject
            tileEntry.title = cellJson["title"].asString

            //-- set search parameters values from settings
            val paramsEntrySet =
                cellJson["meltaria_api_search_parameters"].asJsonObject.entrySet()

            paramsEntrySet.forEach { parameter ->
                tileEntry.search_parameters.add(
                    NavigationPageModel.NavigationEntry.SearchParameter(
                        type = parameter.key,
                        value = parameter.value.asString
                    )
                )
            }

            //-- done, add to result array
            result.add(tileEntry)
        }
    }

    return result.toList()
}

/**
 * A JSON null gives an empty list. Any entry missing "title", "entries" or "url" throws.
 */
fun MeltariaSettings.toHamburgerDynamicBlocks(): List<HamburgerItemModel.Dynamic> {
    //hamburger
    val jsonArray = Gson().fromJson<JsonArray>(hamburger, JsonArray::class.java)
    val blocks = ArrayList<HamburgerItemModel.Dynamic>()

    // Flattens the sections: each menu entry keeps its section title as its block title, in JSON
    // order.
    jsonArray?.forEach { sectionEntry ->
        val blockTitle = sectionEntry.asJsonObject["title"].asString
        sectionEntry.asJsonObject["entries"].asJsonArray.forEach { hamburgerEntry ->
            blocks.add(
                HamburgerItemModel.Dynamic(
                    hamburgerEntry.asJsonObject["title"].asString,
                    hamburgerEntry.asJsonObject["url"].asString,
                    blockTitle
                )
            )
        }
    }

    return blocks
}
