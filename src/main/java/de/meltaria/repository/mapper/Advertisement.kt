/*
 * Maps advertisement areas between entity and model forms, and parses JSON strings from
 * MeltariaSettings into ad models with Gson's tree API. The area parser lets malformed input throw
 * to the caller. The display-ad and NuggAd parsers catch any exception, print it and return the
 * model as filled so far.
 */
package de.meltaria.repository.mapper

import com.google.gson.Gson
import com.google.gson.JsonObject

import de.meltaria.database.entities.AdvertisementAreaEntity
import de.meltaria.model.AdvertisementAreaModel
import de.meltaria.model.DisplayAdsModel
import de.meltaria.model.NuggAdModel
import de.meltaria.repository.MeltariaSettings

fun AdvertisementAreaEntity.toModel(): AdvertisementAreaModel =
	AdvertisementAreaModel(
		id,
		site_id,
		page_id,
		screen,
		richmedia,
		reminder,
		content_ad,
		footer
	)

/**
 * Arguments are positional, so their order must match the entity constructor.
 */
fun AdvertisementAreaModel.toEntity(): AdvertisementAreaEntity =
	AdvertisementAreaEntity(
		id,
		siteId,
		pageId,
		screen,
		richmedia,
		reminder,
		contentAd,
		footer
	)

/**
 * Builds one model per key of the areas object, sharing site_id and using the key as screen. For
 * {"site_id":5,"areas":{"home":{"page_id":"p1","formats":{"reminder":2}}}} it yields one model:
 * siteId 5, screen home, pageId p1, reminder 2. There is no try/catch, so a missing site_id,
 * areas, page_id or formats throws.
 */
fun MeltariaSettings.toAdvertisementInfo(): List<AdvertisementAreaModel> {
	if (this.advertisements.isBlank()) {
		return emptyList()
	}

	val o = Gson().fromJson(this.advertisements, JsonObject::class.java) ?: return emptyList()

	val siteId = o["site_id"].asInt
	val areas = o["areas"].asJsonObject

	val returnValue = mutableListOf<AdvertisementAreaModel>()

	areas.entrySet().forEach { entry ->
		val areaModel = AdvertisementAreaModel()
		with(entry.value.asJsonObject) {
			areaModel.siteId = siteId
			areaModel.screen = entry.key
			areaModel.pageId = this["page_id"].asString
			val formats = this["formats"].asJsonObject
			// Absent formats keep the model's default values.
			if (formats.has("reminder")) {
				areaModel.reminder = formats["reminder"].asInt
			}
			if (formats.has("richmedia")) {
				areaModel.richmedia = formats["richmedia"].asInt
			}

			if (formats.has("content_ad")) {
				areaModel.contentAd = formats["content_ad"].asInt
			}

			if (formats.has("footer")) {
				areaModel.footer = formats["footer"].asInt
			}
		}

		returnValue.add(areaModel)
	}
	return returnValue
}

fun MeltariaSettings.toDisplayAds(): DisplayAdsModel {
	val model = DisplayAdsModel()
	try {
		val o = Gson().fromJson(this.displayAds, JsonObject::class.java) ?: return model
		if (o.has("mapping")) {
			val mapping = o["mapping"].asJsonArray
			// page and adUnitId are required, while a missing teadsId becomes an empty string.
			model.mappings.addAll(mapping.map {
				DisplayAdsModel.Type(
					it.asJsonObject["page"].asString,
					it.asJsonObject["adUnitId"].asString,
					it.asJsonObject["teadsId"]?.asString ?: ""
				)
			})
		}
		if (o.has("target")) {
			// Each value is an array of two-element arrays, read as pairs from positions 0 and 1.
			// A target is added only after all its pairs parse, so a bad pair drops just that
			// target.
			o["target"].asJsonObject.entrySet().forEach { entry ->
				DisplayAdsModel.AdTarget().apply {
					key = entry.key
					entry.value.asJsonArray.forEach { values.add(DisplayAdsModel.TypeValue(it.asJsonArray[0].asString, it.asJsonArray[1].asString)) }
					model.targets.add(this)
				}
			}
		}
		// A missing frequency block or field leaves openedMax and interval at 0.
		val frequency = o["frequency"]?.asJsonObject?.get("preAndInterstitial")?.asJsonObject
		model.openedMax = frequency?.get("number")?.asInt ?: 0
		model.interval = frequency?.get("interval")?.asInt ?: 0
	} catch (e: Exception) {
		e.printStackTrace()
	}
	return model
}

fun MeltariaSettings.toNuggAd(): NuggAdModel {
	val model = NuggAdModel()
	try {
		val o = Gson().fromJson(this.nuggAd, JsonObject::class.java) ?: return model
		// These three keys are required; on a missing one the exception is caught and only fields
		// set before it keep their values.
		model.networkId = o["networkId"].asInt
		model.domain = o["domain"].asString
		model.appId = o["appId"].asInt
		if (o.has("mapping")) {
			o["mapping"].asJsonObject.entrySet().forEach { entry ->
				val nuggAdMappingItem = entry.value.asJsonObject
				model.mappings.add(NuggAdModel.NuggAdMapping().apply {
					key = entry.key
					content = nuggAdMappingItem["content"].asString
					style = nuggAdMappingItem["style"].asString
				})
			}
		}
		if (o.has("fallbackTarget")) {
			o["fallbackTarget"].asJsonArray.forEach {
				// Entries with fewer than two items are skipped; items after the second are
				// ignored.
				if (it.asJsonArray.size() < 2) return@forEach
				model.fallbackTarget.add(Pair(it.asJsonArray[0].asString, it.asJsonArray[1].asString))
			}
		}
	} catch (e: Exception) {
		e.printStackTrace()
	}
	return model
}
