// Stand-in for com.applidium.headerlistview.HeaderListView (the HeaderListView library by
// Applidium), which no package registry here serves. Written here from the app's callers: a
// layout holding a ListView that shows a SectionAdapter (section headers inline, not pinned).
package com.applidium.headerlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

public class HeaderListView extends RelativeLayout {
    private final ListView listView;
    private SectionAdapter<?> adapter;

    public HeaderListView(Context context) {
        this(context, null);
    }

    public HeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setVerticalScrollBarEnabled(true);
        addView(listView);
    }

    public ListView getListView() {
        return listView;
    }

    public void setAdapter(SectionAdapter<?> adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public SectionAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        listView.setOnScrollListener(listener);
    }
}
