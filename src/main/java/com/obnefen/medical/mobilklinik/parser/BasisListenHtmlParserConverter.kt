/*
 * Reads an HTML header-and-style template from the app assets once, in the background, and fills
 * placeholder markers in a page template with a server item's title and content.
 */
package com.obnefen.medical.mobilklinik.parser

import android.content.res.AssetManager
import com.bravolor.android.kotlin.system.logging.L
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class BasisListenHtmlParserConverter(assetManager: AssetManager, coroutineScope: CoroutineScope) {

	/**
	 * This starts as soon as the object is built, on the IO dispatcher, so the asset is read once
	 * and every caller awaits the same result.
	 */
	private val fileAssetCache = coroutineScope.async(Dispatchers.IO) {
		readAssetHeaderAndStyleHtml(assetManager)
	}

	fun readAssetHeaderAndStyleHtml(): Deferred<String> {
		return fileAssetCache
	}

	// Reads the shared header/style template; logs and falls back to an empty string on failure.
	private fun readAssetHeaderAndStyleHtml(assetManager: AssetManager): String = try {
		assetManager.open("header_and_styles.html", AssetManager.ACCESS_BUFFER).bufferedReader().use { it.readText() }
	} catch (throwable: Throwable) {
		L.error("readAssetHeaderAndStyleHtml", "", throwable)
		null
	}.orEmpty()


	/**
	 * Each marker is replaced in insertion order, each pass working on the previous output.
	 * "[CONTENT]" is filled before "[REFERENCES]" and "[AUTHORS]", so those markers inside page
	 * content are blanked too. For example, "<h1>[PAGE_TITLE]</h1>" with a null title gives
	 * "<h1>-</h1>".
	 */
	fun performReplacements(templateHtml: String, item: BasisListenServerItem, scope: CoroutineScope): Deferred<String> {
		return scope.async(Dispatchers.Default) {
			mapOf(
					"[SOURCE]" to "",
					"[LAST_UPDATED]" to "",
					"[PAGE_TITLE]" to item.NavigationTitle.orDash(),
					"[CONTACT]" to "",
					"[AUTHOR]" to "",
					"[FACTS]" to "",
					"[CONTENT]" to item.PageContent.orDash(),
					"[REFERENCES]" to "",
					"[AUTHORS]" to ""
			).entries.fold(templateHtml) { content, (template, replacement) -> content.replace(template, replacement) }
		}
	}
}

private fun String?.orDash(): String = this ?: "-"
