/*
 * Lists the user's saved favorites and lets them mark rows and delete them. onReady creates the
 * adapter and the delete and cancel handlers, then refreshData clears the list and hands the
 * stored favorites to SettingsModelHandler.ParseJsonAsModels. That parser reports each entry
 * through the OnFavParsed callbacks, which wrap it in a render and add it through setupItem.
 * Delete mode is owned by the topbar controller and is copied into each render's deleteState and
 * into the view's delete bar. Each resume reloads the list from settings.
 */
package com.obnefen.medical.mobilklinik.controller

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.obnefen.medical.mobilklinik.arrayadapters.SimpleFavRenderAdapter
import com.obnefen.medical.mobilklinik.constants.DetailsViewFactoryTypes
import com.obnefen.medical.mobilklinik.datalayer.BasislistenDAL
import com.obnefen.medical.mobilklinik.helpers.NonNullArrayList
import com.obnefen.medical.mobilklinik.interfaces.ContainsItem
import com.obnefen.medical.mobilklinik.interfaces.ControllerInit
import com.obnefen.medical.mobilklinik.interfaces.OnFavParsed
import com.obnefen.medical.mobilklinik.interfaces.OnResumeCallback
import com.obnefen.medical.mobilklinik.modelrenders.ArticleCodeItemRender
import com.obnefen.medical.mobilklinik.modelrenders.BaseListItemRender
import com.obnefen.medical.mobilklinik.modelrenders.DiagnoseCodeItemRender
import com.obnefen.medical.mobilklinik.modelrenders.MedicineCodeItemRender
import com.obnefen.medical.mobilklinik.modelrenders.MedicineSearchResultItemRender
import com.obnefen.medical.mobilklinik.models.DiagnoseCodeItem
import com.obnefen.medical.mobilklinik.models.MedicineCodeItem
import com.obnefen.medical.mobilklinik.models.MedicineSearchResultItem
import com.obnefen.medical.mobilklinik.models.SundhedSearchItem
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions
import com.obnefen.medical.mobilklinik.settings.MainSettings
import com.obnefen.medical.mobilklinik.settings.models.SettingsModelHandler
import com.obnefen.medical.mobilklinik.views.activities.DetailsContainer
import com.obnefen.medical.mobilklinik.views.basislisten.renders.BasisListenFavItemRender
import com.obnefen.medical.mobilklinik.views.bookmarks.BookmarksView

class BookmarksController(
		private val view: BookmarksView,
		private val topbarController: BookmarkTopbarController?
): ControllerInit, OnFavParsed, OnResumeCallback {

	private var adapter: SimpleFavRenderAdapter? = null
	private var selectedRegion: BasisListenRegions? = null

	init {
		view.registerForCallback(this)
		view.registerForOnResume(this)
		// This listener is only installed when a topbar controller is given, and it is the only
		// code here that can turn the view's delete bar on.
		topbarController?.apply {
			setEditListener {
				adapter?.apply {

					updateDeleteState(this, topbarController.deleteState)
				}
				view.setDeleteState(topbarController.deleteState)
			}
		}
	}

	/**
	 * Walks the adapter and counts the marked renders. It returns 0 before onReady creates the
	 * adapter. For example, 5 rows with 2 marked gives 2.
	 */
	private val deleteCount get(): Int {
		val adapter = this.adapter ?: return 0
		val count = adapter.count
		var itemCount = 0
		for (x in 0 until count) {
			val item = adapter.getItem(x)
			if (item?.isToDelete == true) {
				itemCount++
			}
		}
		return itemCount
	}

	/**
	 * Sets the mode on every render. When leaving delete mode it also clears every mark, so the
	 * next session starts unmarked. It then redraws once.
	 */
	private fun updateDeleteState(renderAdapter: SimpleFavRenderAdapter, deleteState: Boolean){

		val count = renderAdapter.count
		for (x in 0 until count) {
			val item = renderAdapter.getItem(x)
			item?.deleteState = deleteState
		}
		if(!deleteState){
			cleanupDeleteFlags()
		}
		renderAdapter.notifyDataSetChanged()
	}

	override fun onReady(context: Context) {
		// The region is read once here and given to every BasisListen render created later.
		selectedRegion = BasislistenDAL.createDefaultInstance(context).currentRegion

		val adapter = SimpleFavRenderAdapter(context)
		this.adapter = adapter

		view.setAdapter(adapter)
		// Marked favorites are removed from settings by render type. Their renders are only
		// collected in the loop and removed from the adapter afterwards, because removing while
		// indexing would shift later rows and skip some.
		view.setDeleteListener {
			view.activity?.let { activity ->
				val settings = MainSettings.getInstance(activity)
				val toRemove = NonNullArrayList<BaseListItemRender>()
				for (i in 0 until adapter.count) {
					val item = adapter.getItem(i) as BaseListItemRender
					if (item?.isToDelete == true) {
						when (item) {
							is MedicineCodeItemRender -> settings.removeFavorite(SettingsModelHandler.getMedicineFavModel(item.item))
							is MedicineSearchResultItemRender -> settings.removeFavorite(SettingsModelHandler.getMedicineFavModel(item.item))
							is DiagnoseCodeItemRender -> settings.removeFavorite(SettingsModelHandler.getDiagnoseFavModel(item.item))
							is ArticleCodeItemRender -> settings.removeFavorite(SettingsModelHandler.getArticleFavModel(item.item))
							is BasisListenFavItemRender -> settings.removeFavorite(SettingsModelHandler.getBasislistenFavModel(item.item))
						}
						toRemove.add(item)
					}
				}
				toRemove.forEach { adapter.remove(it) }
				// The marked rows are already gone at this point, so the count reported here is 0.
				exitDeleteState()
			}
		}
		// Cancel reports the count of rows that are still marked, then clears every mark without
		// deleting anything.
		view.setCancelListener {
			exitDeleteState()
		}
		refreshData(context)

		adapter.notifyDataSetChanged()
	}

	/**
	 * The count is reported before the marks are cleared. After that the marks are reset, the
	 * topbar is returned to its non-deleting state and the delete bar is hidden.
	 */
	private fun exitDeleteState(){
		view.setDeleteCount(deleteCount)
		adapter?.apply {
			updateDeleteState(this, false)
		}

		topbarController?.resetDeleteState()
		view.setDeleteState(false)
	}


	/**
	 * Every adapter item is cast to BaseListItemRender, and the cast throws if any item is not
	 * one.
	 */
	private fun cleanupDeleteFlags(){
		val adapter = this.adapter ?: return
		for (i in 0 until adapter.count) {
			val item = adapter.getItem(i) as BaseListItemRender
			item.isToDelete = false
		}
	}

	/**
	 * The list is cleared first so that reloading on resume does not duplicate rows.
	 */
	private fun refreshData(context: Context) {
		adapter?.clear()
		val settings = MainSettings.getInstance(context)
		val favorites = settings.favorites
		SettingsModelHandler.ParseJsonAsModels(favorites, this)
	}

	override fun onMedicineItem(item: MedicineSearchResultItem) {
		// Parse results that arrive before onReady has created the adapter are dropped.
		if (adapter == null) {
			return
		}

		setupItem(MedicineSearchResultItemRender("", item, object : ContainsItem<MedicineSearchResultItem> {
			override fun contains(o: MedicineSearchResultItem): Boolean {
				return true
			}
		}), item, DetailsViewFactoryTypes.MedicineDetails)
	}

	override fun onDiagnoseItem(item: DiagnoseCodeItem) {
		if (adapter == null) {
			return
		}
		setupItem(DiagnoseCodeItemRender("", item, object : ContainsItem<DiagnoseCodeItem> {
			override fun contains(o: DiagnoseCodeItem): Boolean {
				return true
			}
		}), item, DetailsViewFactoryTypes.DiagnoseDetails)
	}

	/**
	 * Each render has two handlers. Its delete click reports the new marked count. Its row click
	 * toggles the mark while the topbar is deleting and opens details otherwise. For example,
	 * tapping an unmarked row in delete mode marks it and the row is redrawn.
	 */
	fun setupItem(render: BaseListItemRender, item: Parcelable, type: DetailsViewFactoryTypes) {
		render.setOnDeleteClickListener {
			view.setDeleteCount(deleteCount)
			adapter?.notifyDataSetChanged()
		}
		render.onClickDelegate = {
			if (topbarController != null && topbarController.deleteState) {
				render.isToDelete = !render.isToDelete
				adapter?.notifyDataSetChanged()
			} else {
				startDetails(item, type)
			}
		}
		adapter?.add(render)
	}

	override fun onArticleItem(sundhedSearchItem: SundhedSearchItem) {
		if (adapter == null) {
			return
		}
		setupItem(ArticleCodeItemRender("", sundhedSearchItem, object : ContainsItem<SundhedSearchItem> {
			override fun contains(o: SundhedSearchItem): Boolean {
				return true
			}
		}), sundhedSearchItem, DetailsViewFactoryTypes.ArticleDetails)
	}

	override fun onMedicineItem(medicineCodeItem: MedicineCodeItem) {
		if (adapter == null) {
			return
		}
		setupItem(MedicineCodeItemRender("", medicineCodeItem, object : ContainsItem<MedicineCodeItem> {
			override fun contains(o: MedicineCodeItem): Boolean {
				return true
			}
		}), medicineCodeItem, DetailsViewFactoryTypes.MedicineDetails)
	}

	override fun onBasisListenItem(basisListenServerItem: BasisListenServerItem) {
		if (adapter == null) {
			return
		}
		setupItem(BasisListenFavItemRender("", basisListenServerItem, object : ContainsItem<BasisListenServerItem> {
			override fun contains(o: BasisListenServerItem): Boolean {
				return true
			}
		}, selectedRegion), basisListenServerItem, DetailsViewFactoryTypes.BasislistenDetails)

	}

	/**
	 * The item and its details type travel as intent extras. Delete mode is then left, so the list
	 * comes back unmarked.
	 */
	private fun startDetails(dataValue: Parcelable, type: DetailsViewFactoryTypes) {
		val intent = Intent(view.activity, DetailsContainer::class.java)
		intent.putExtra("data", dataValue)
		intent.putExtra("detailsViewTypeIndex", type)
		view.activity?.startActivity(intent)
		exitDeleteState()
	}

	/**
	 * Reloads from settings, so favorites changed in other screens appear here. It does nothing
	 * when the view is detached.
	 */
	override fun onResumeCalled() {
		view.activity?.apply {
			refreshData(this)
		}
	}


}
