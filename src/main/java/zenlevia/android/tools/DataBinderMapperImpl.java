package zenlevia.android.tools;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import zenlevia.android.tools.databinding.CrashActivityViewBindingImpl;

/**
 * Maps the one data-bound layout of this package, crash_activity_view, to its binding class. For
 * any other id it returns null or 0, so the caller can ask the next mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

	/**
	 * Starts at 1 because SparseIntArray.get returns 0 for a missing key.
	 */
	private static final int LAYOUT_CRASHACTIVITYVIEW = 1;

	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

	static {
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crash_activity_view, LAYOUT_CRASHACTIVITYVIEW);
	}

	public DataBinderMapperImpl() {
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (localizedLayoutId > 0) {
			final Object tag = view.getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch (localizedLayoutId) {
			case LAYOUT_CRASHACTIVITYVIEW:
				if ("layout/crash_activity_view_0".equals(tag)) {
					return new CrashActivityViewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for crash_activity_view is invalid. Received: " + tag);
			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		// No layout of this package has several roots.
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		return "layout/crash_activity_view_0".equals(tag) ? R.layout.crash_activity_view : 0;
	}

	@Override
	public String convertBrIdToString(int localId) {
		return localId == 0 ? "_all" : null;
	}
}
