/*
 * Maps Android layout resource ids and view tags to the binding classes of this app's data-bound
 * layouts. A static table turns each R.layout id into a private number from 1 to 30, and
 * getDataBinder switches on that number, checks that the root view's tag is the one expected
 * string for that layout, and constructs the matching binding with the given component and view.
 * getLayoutId goes the other way, from a tag string to the R.layout id, through a separate
 * HashMap. convertBrIdToString resolves binding variable ids to names, and collectDependencies
 * returns the mappers of four library modules. Both tables and the switch list the same 30 layouts
 * and have to be changed together.
 */
package com.obnefen.medical.mobilklinik;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.obnefen.medical.mobilklinik.databinding.AboutDetailsTopbarViewBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.AboutDetailsViewBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.AboutTopbarViewBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.AboutViewBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.ArticleDetailsViewBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.BasislistenChangeRegionBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.BasislistenMissingDataRenderBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.BasislistenOverviewActivityBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.BasislistenOverviewRenderBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.BasislistenOverviewSeperatorRenderBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.BasislistenOverviewTopbarBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.BasislistenRegionListViewBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.BookmarkTopbarViewBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.BookmarkViewBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.DiagnoseDetailViewBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.FilterBackButtonBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.FilterDataViewBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.FragmentSearchBarBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.FragmentSearchViewBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.IdleViewBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.MainDetailsLayoutBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.MainLayoutBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.MedicineDetailView2BindingImpl;
import com.obnefen.medical.mobilklinik.databinding.MedicineDetailViewBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.MedicineDetailsSubItemBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.SearchViewListItemBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.SearchbarBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.SimpleSectionHeaderBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.TopbarDetailsBindingImpl;
import com.obnefen.medical.mobilklinik.databinding.TopbarDetailsImageActionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

	/**
	 * The private layout numbers run from 1 to 30 with no gaps or repeats; 0 is kept free because
	 * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout that
	 * is not its own.
	 */
	private static final int LAYOUT_ABOUTDETAILSTOPBARVIEW = 1;

	private static final int LAYOUT_ABOUTDETAILSVIEW = 2;

	private static final int LAYOUT_ABOUTTOPBARVIEW = 3;

	private static final int LAYOUT_ABOUTVIEW = 4;

	private static final int LAYOUT_ARTICLEDETAILSVIEW = 5;

	private static final int LAYOUT_BASISLISTENCHANGEREGION = 6;

	private static final int LAYOUT_BASISLISTENMISSINGDATARENDER = 7;

	private static final int LAYOUT_BASISLISTENOVERVIEWACTIVITY = 8;

	private static final int LAYOUT_BASISLISTENOVERVIEWRENDER = 9;

	private static final int LAYOUT_BASISLISTENOVERVIEWSEPERATORRENDER = 10;

	private static final int LAYOUT_BASISLISTENOVERVIEWTOPBAR = 11;

	private static final int LAYOUT_BASISLISTENREGIONLISTVIEW = 12;

	private static final int LAYOUT_BOOKMARKTOPBARVIEW = 13;

	private static final int LAYOUT_BOOKMARKVIEW = 14;

	private static final int LAYOUT_DIAGNOSEDETAILVIEW = 15;

	private static final int LAYOUT_FILTERBACKBUTTON = 16;

	private static final int LAYOUT_FILTERDATAVIEW = 17;

	private static final int LAYOUT_FRAGMENTSEARCHBAR = 18;

	private static final int LAYOUT_FRAGMENTSEARCHVIEW = 19;

	private static final int LAYOUT_IDLEVIEW = 20;

	private static final int LAYOUT_MAINDETAILSLAYOUT = 21;

	private static final int LAYOUT_MAINLAYOUT = 22;

	/**
	 * Numbered 25 although it is declared before the two medicine detail views, which are 23 and
	 * 24; the switch goes by value, not by declaration order, so a new layout only needs an unused
	 * number such as 31.
	 */
	private static final int LAYOUT_MEDICINEDETAILSSUBITEM = 25;

	private static final int LAYOUT_MEDICINEDETAILVIEW = 23;

	private static final int LAYOUT_MEDICINEDETAILVIEW2 = 24;

	/**
	 * Numbered 27 while search_view_list_item, declared below, is 26; only the uniqueness of these
	 * numbers matters to the switch.
	 */
	private static final int LAYOUT_SEARCHBAR = 27;

	private static final int LAYOUT_SEARCHVIEWLISTITEM = 26;

	private static final int LAYOUT_SIMPLESECTIONHEADER = 28;

	private static final int LAYOUT_TOPBARDETAILS = 29;

	private static final int LAYOUT_TOPBARDETAILSIMAGEACTION = 30;

	/**
	 * Keyed by R.layout resource id and valued by the private numbers above; the initial capacity
	 * of 30 matches the 30 entries put in the static block below.
	 */
	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

	static {
		// Filled once when the class loads, before any getDataBinder call can read it; a layout
		// left out here falls through to a null binding even if the switch has a case for it.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_details_topbar_view, LAYOUT_ABOUTDETAILSTOPBARVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_details_view, LAYOUT_ABOUTDETAILSVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_topbar_view, LAYOUT_ABOUTTOPBARVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_view, LAYOUT_ABOUTVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_details_view, LAYOUT_ARTICLEDETAILSVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basislisten_change_region, LAYOUT_BASISLISTENCHANGEREGION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basislisten_missing_data_render, LAYOUT_BASISLISTENMISSINGDATARENDER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basislisten_overview_activity, LAYOUT_BASISLISTENOVERVIEWACTIVITY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basislisten_overview_render, LAYOUT_BASISLISTENOVERVIEWRENDER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basislisten_overview_seperator_render, LAYOUT_BASISLISTENOVERVIEWSEPERATORRENDER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basislisten_overview_topbar, LAYOUT_BASISLISTENOVERVIEWTOPBAR);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basislisten_region_list_view, LAYOUT_BASISLISTENREGIONLISTVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookmark_topbar_view, LAYOUT_BOOKMARKTOPBARVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookmark_view, LAYOUT_BOOKMARKVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diagnose_detail_view, LAYOUT_DIAGNOSEDETAILVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_back_button, LAYOUT_FILTERBACKBUTTON);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_data_view, LAYOUT_FILTERDATAVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_bar, LAYOUT_FRAGMENTSEARCHBAR);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_view, LAYOUT_FRAGMENTSEARCHVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.idle_view, LAYOUT_IDLEVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_details_layout, LAYOUT_MAINDETAILSLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_layout, LAYOUT_MAINLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medicine_detail_view, LAYOUT_MEDICINEDETAILVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medicine_detail_view2, LAYOUT_MEDICINEDETAILVIEW2);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medicine_details_sub_item, LAYOUT_MEDICINEDETAILSSUBITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_view_list_item, LAYOUT_SEARCHVIEWLISTITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.searchbar, LAYOUT_SEARCHBAR);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_section_header, LAYOUT_SIMPLESECTIONHEADER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topbar_details, LAYOUT_TOPBARDETAILS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topbar_details_image_action, LAYOUT_TOPBARDETAILSIMAGEACTION);
	}

	/**
	 * Binds a single root view: the layout id picks the case, and the view's tag confirms that the
	 * view really was inflated from that layout before the binding constructor is called.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component,
			View view, int layoutId) {
		// An id that is not in the table yields 0, for example a layout that belongs to a library
		// module, and goes straight to the null return.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (localizedLayoutId > 0) {
			// The tag is read only for this class's own layouts, so a view without a tag from an
			// unrelated layout returns null rather than throwing.
			final Object tag = view.getTag();
			// A view from a known layout whose root has no tag cannot be checked and fails with a
			// RuntimeException instead of returning a binding.
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Each case accepts exactly one tag string; for example R.layout.main_layout maps to
			// 22, case LAYOUT_MAINLAYOUT then requires the tag "layout/main_layout_0", and only
			// then returns a new MainLayoutBindingImpl.
			switch (localizedLayoutId) {
			case LAYOUT_ABOUTDETAILSTOPBARVIEW:
				// equals is called on the literal, so the tag is compared without a cast, and a
				// tag that is not a String fails the match and reaches the throw below.
				if ("layout/about_details_topbar_view_0".equals(tag)) {
					return new AboutDetailsTopbarViewBindingImpl(component, view);
				}
				// A tagged view whose tag names a different layout is rejected with an
				// IllegalArgumentException that quotes the received tag, rather than being bound
				// with the wrong class.
				throw new IllegalArgumentException("The tag for about_details_topbar_view is invalid. Received: " + tag);
			case  LAYOUT_ABOUTDETAILSVIEW:
				if ("layout/about_details_view_0".equals(tag)) {
					return new AboutDetailsViewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for about_details_view is invalid. Received: " + tag);
			case  LAYOUT_ABOUTTOPBARVIEW:
				if ("layout/about_topbar_view_0".equals(tag)) {
					return new AboutTopbarViewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for about_topbar_view is invalid. Received: " + tag);
			case  LAYOUT_ABOUTVIEW:
				if ("layout/about_view_0".equals(tag)) {
					return new AboutViewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for about_view is invalid. Received: " + tag);
			case  LAYOUT_ARTICLEDETAILSVIEW:
				if ("layout/article_details_view_0".equals(tag)) {
					return new ArticleDetailsViewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for article_details_view is invalid. Received: " + tag);
			case  LAYOUT_BASISLISTENCHANGEREGION:
				if ("layout/basislisten_change_region_0".equals(tag)) {
					return new BasislistenChangeRegionBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for basislisten_change_region is invalid. Received: " + tag);
			case  LAYOUT_BASISLISTENMISSINGDATARENDER:
				if ("layout/basislisten_missing_data_render_0".equals(tag)) {
					return new BasislistenMissingDataRenderBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for basislisten_missing_data_render is invalid. Received: " + tag);
			case  LAYOUT_BASISLISTENOVERVIEWACTIVITY:
				if ("layout/basislisten_overview_activity_0".equals(tag)) {
					return new BasislistenOverviewActivityBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for basislisten_overview_activity is invalid. Received: " + tag);
			case  LAYOUT_BASISLISTENOVERVIEWRENDER:
				if ("layout/basislisten_overview_render_0".equals(tag)) {
					return new BasislistenOverviewRenderBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for basislisten_overview_render is invalid. Received: " + tag);
			case  LAYOUT_BASISLISTENOVERVIEWSEPERATORRENDER:
				if ("layout/basislisten_overview_seperator_render_0".equals(tag)) {
					return new BasislistenOverviewSeperatorRenderBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for basislisten_overview_seperator_render is invalid. Received: " + tag);
			case  LAYOUT_BASISLISTENOVERVIEWTOPBAR:
				if ("layout/basislisten_overview_topbar_0".equals(tag)) {
					return new BasislistenOverviewTopbarBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for basislisten_overview_topbar is invalid. Received: " + tag);
			case  LAYOUT_BASISLISTENREGIONLISTVIEW:
				if ("layout/basislisten_region_list_view_0".equals(tag)) {
					return new BasislistenRegionListViewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for basislisten_region_list_view is invalid. Received: " + tag);
			case  LAYOUT_BOOKMARKTOPBARVIEW:
				if ("layout/bookmark_topbar_view_0".equals(tag)) {
					return new BookmarkTopbarViewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for bookmark_topbar_view is invalid. Received: " + tag);
			case  LAYOUT_BOOKMARKVIEW:
				if ("layout/bookmark_view_0".equals(tag)) {
					return new BookmarkViewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for bookmark_view is invalid. Received: " + tag);
			case  LAYOUT_DIAGNOSEDETAILVIEW:
				if ("layout/diagnose_detail_view_0".equals(tag)) {
					return new DiagnoseDetailViewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for diagnose_detail_view is invalid. Received: " + tag);
			case  LAYOUT_FILTERBACKBUTTON:
				if ("layout/filter_back_button_0".equals(tag)) {
					return new FilterBackButtonBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for filter_back_button is invalid. Received: " + tag);
			case  LAYOUT_FILTERDATAVIEW:
				if ("layout/filter_data_view_0".equals(tag)) {
					return new FilterDataViewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for filter_data_view is invalid. Received: " + tag);
			case  LAYOUT_FRAGMENTSEARCHBAR:
				if ("layout/fragment_search_bar_0".equals(tag)) {
					return new FragmentSearchBarBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_search_bar is invalid. Received: " + tag);
			case  LAYOUT_FRAGMENTSEARCHVIEW:
				if ("layout/fragment_search_view_0".equals(tag)) {
					return new FragmentSearchViewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_search_view is invalid. Received: " + tag);
			case  LAYOUT_IDLEVIEW:
				if ("layout/idle_view_0".equals(tag)) {
					return new IdleViewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for idle_view is invalid. Received: " + tag);
			case  LAYOUT_MAINDETAILSLAYOUT:
				if ("layout/main_details_layout_0".equals(tag)) {
					return new MainDetailsLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for main_details_layout is invalid. Received: " + tag);
			case  LAYOUT_MAINLAYOUT:
				if ("layout/main_layout_0".equals(tag)) {
					return new MainLayoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for main_layout is invalid. Received: " + tag);
			case  LAYOUT_MEDICINEDETAILVIEW:
				if ("layout/medicine_detail_view_0".equals(tag)) {
					return new MedicineDetailViewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for medicine_detail_view is invalid. Received: " + tag);
			case  LAYOUT_MEDICINEDETAILVIEW2:
				// The expected tag keeps the 2 from the layout name before the _0 ending, the same
				// string InnerLayoutIdLookup uses as its key.
				if ("layout/medicine_detail_view2_0".equals(tag)) {
					return new MedicineDetailView2BindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for medicine_detail_view2 is invalid. Received: " + tag);
			case  LAYOUT_MEDICINEDETAILSSUBITEM:
				if ("layout/medicine_details_sub_item_0".equals(tag)) {
					return new MedicineDetailsSubItemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for medicine_details_sub_item is invalid. Received: " + tag);
			case  LAYOUT_SEARCHVIEWLISTITEM:
				if ("layout/search_view_list_item_0".equals(tag)) {
					return new SearchViewListItemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for search_view_list_item is invalid. Received: " + tag);
			case  LAYOUT_SEARCHBAR:
				if ("layout/searchbar_0".equals(tag)) {
					return new SearchbarBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for searchbar is invalid. Received: " + tag);
			case  LAYOUT_SIMPLESECTIONHEADER:
				if ("layout/simple_section_header_0".equals(tag)) {
					return new SimpleSectionHeaderBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for simple_section_header is invalid. Received: " + tag);
			case  LAYOUT_TOPBARDETAILS:
				if ("layout/topbar_details_0".equals(tag)) {
					return new TopbarDetailsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for topbar_details is invalid. Received: " + tag);
			case  LAYOUT_TOPBARDETAILSIMAGEACTION:
				if ("layout/topbar_details_image_action_0".equals(tag)) {
					return new TopbarDetailsImageActionBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for topbar_details_image_action is invalid. Received: " + tag);
			}
		}
		// Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; every number in
		// that table, 1 to 30, has a case that either returns a binding or throws.
		return null;
	}

	/**
	 * Variant for a layout with several root views: every path returns null, but for a known
	 * layout it still requires the first view to carry a tag and throws if it does not.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component,
			View[] views, int layoutId) {
		// A null or empty array returns here, before views[0] is read, which would otherwise
		// throw.
		if(views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		// The same rule as in the single-view method: 0 means the layout id is not in this class's
		// table.
		if (localizedLayoutId > 0) {
			// Only the first view's tag is checked; the other views in the array are not read.
			final Object tag = views[0].getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		// No case here constructs a binding, so known and unknown layouts both end in null once
		// the tag check has passed.
		return null;
	}

	/**
	 * Reverse lookup from a root-view tag string to its R.layout id; a null tag and an unmatched
	 * tag both return 0.
	 */
	@Override
	public int getLayoutId(String tag) {
		if (tag == null) {
			return 0;
		}
		// The map lives in a nested class, so it is built on the first getLayoutId call rather
		// than when DataBinderMapperImpl itself loads.
		Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
		// A missing key gives null, which is turned into 0 here instead of being unboxed, since
		// unboxing null would throw a NullPointerException.
		return tmpVal == null ? 0 : tmpVal;
	}

	/**
	 * Resolves a binding variable id to its name; only id 0 is registered, as "_all", so
	 * SparseArray.get returns null for any other id.
	 */
	@Override
	public String convertBrIdToString(int localId) {
		String tmpVal = InnerBrLookup.sKeys.get(localId);
		return tmpVal;
	}

	/**
	 * Returns the mappers of four library modules whose layouts this class does not handle; a new
	 * list and new mapper instances are created on each call, and the list is sized 4 for exactly
	 * these entries.
	 */
	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
		result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.bravolor.android.kotlin.prebuilt.DataBinderMapperImpl());
		result.add(new com.bravolor.android.kotlin.views.DataBinderMapperImpl());
		result.add(new zenlevia.android.tools.DataBinderMapperImpl());
		return result;
	}

	/**
	 * Holder for variable id names, initialised on the first convertBrIdToString call.
	 */
	private static class InnerBrLookup {
		static final SparseArray<String> sKeys = new SparseArray<String>(2);

		static {
			sKeys.put(0, "_all");
		}
	}

	/**
	 * Holder for the tag-to-layout map used by getLayoutId; its 30 keys are the same strings the
	 * switch in getDataBinder compares, and each value is the R.layout id that
	 * INTERNAL_LAYOUT_ID_LOOKUP maps to the matching case, so a tag changed in one place has to be
	 * changed in the other.
	 */
	private static class InnerLayoutIdLookup {
		static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

		static {
			// Every key ends in "_0", the same ending the switch expects, so a tag read from a
			// root view resolves to the layout id whose case accepts that same tag.
			sKeys.put("layout/about_details_topbar_view_0", R.layout.about_details_topbar_view);
			sKeys.put("layout/about_details_view_0", R.layout.about_details_view);
			sKeys.put("layout/about_topbar_view_0", R.layout.about_topbar_view);
			sKeys.put("layout/about_view_0", R.layout.about_view);
			sKeys.put("layout/article_details_view_0", R.layout.article_details_view);
			sKeys.put("layout/basislisten_change_region_0", R.layout.basislisten_change_region);
			sKeys.put("layout/basislisten_missing_data_render_0", R.layout.basislisten_missing_data_render);
			sKeys.put("layout/basislisten_overview_activity_0", R.layout.basislisten_overview_activity);
			sKeys.put("layout/basislisten_overview_render_0", R.layout.basislisten_overview_render);
			sKeys.put("layout/basislisten_overview_seperator_render_0", R.layout.basislisten_overview_seperator_render);
			sKeys.put("layout/basislisten_overview_topbar_0", R.layout.basislisten_overview_topbar);
			sKeys.put("layout/basislisten_region_list_view_0",R.layout.basislisten_region_list_view);
			sKeys.put("layout/bookmark_topbar_view_0", R.layout.bookmark_topbar_view);
			sKeys.put("layout/bookmark_view_0", R.layout.bookmark_view);
			sKeys.put("layout/diagnose_detail_view_0", R.layout.diagnose_detail_view);
			sKeys.put("layout/filter_back_button_0", R.layout.filter_back_button);
			sKeys.put("layout/filter_data_view_0", R.layout.filter_data_view);
			sKeys.put("layout/fragment_search_bar_0", R.layout.fragment_search_bar);
			sKeys.put("layout/fragment_search_view_0", R.layout.fragment_search_view);
			sKeys.put("layout/idle_view_0", R.layout.idle_view);
			sKeys.put("layout/main_details_layout_0", R.layout.main_details_layout);
			sKeys.put("layout/main_layout_0", R.layout.main_layout);
			sKeys.put("layout/medicine_detail_view_0", R.layout.medicine_detail_view);
			sKeys.put("layout/medicine_detail_view2_0", R.layout.medicine_detail_view2);
			sKeys.put("layout/medicine_details_sub_item_0", R.layout.medicine_details_sub_item);
			sKeys.put("layout/search_view_list_item_0", R.layout.search_view_list_item);
			sKeys.put("layout/searchbar_0", R.layout.searchbar);
			sKeys.put("layout/simple_section_header_0", R.layout.simple_section_header);
			sKeys.put("layout/topbar_details_0", R.layout.topbar_details);
			sKeys.put("layout/topbar_details_image_action_0", R.layout.topbar_details_image_action);
		}
	}
}
