// Stand-in for com.applidium.headerlistview.SectionAdapter (the HeaderListView library by
// Applidium), which no package registry here serves. Written here from the app's callers: a
// BaseAdapter that lays each section out as an optional header cell followed by its rows.
package com.applidium.headerlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class SectionAdapter<T> extends BaseAdapter {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ROW = 1;

    /**
     * Flat layout of the list, rebuilt on notifyDataSetChanged (and built on first use): for each
     * flat position the section, and the row within it or -1 for the section header.
     */
    private int[] positionSection;
    private int[] positionRow;

    public abstract int numberOfSections();

    public abstract int numberOfRows(int section);

    public abstract T getRowItem(int section, int row);

    public abstract View getRowView(int section, int row, View convertView, ViewGroup parent);

    public boolean hasSectionHeaderView(int section) {
        return false;
    }

    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        return null;
    }

    private void rebuild() {
        int sections = numberOfSections();
        int count = 0;
        for (int s = 0; s < sections; s++) {
            if (hasSectionHeaderView(s)) count++;
            count += Math.max(0, numberOfRows(s));
        }
        int[] sectionOf = new int[count];
        int[] rowOf = new int[count];
        int p = 0;
        for (int s = 0; s < sections; s++) {
            if (hasSectionHeaderView(s)) {
                sectionOf[p] = s;
                rowOf[p] = -1;
                p++;
            }
            int rows = Math.max(0, numberOfRows(s));
            for (int r = 0; r < rows; r++) {
                sectionOf[p] = s;
                rowOf[p] = r;
                p++;
            }
        }
        positionSection = sectionOf;
        positionRow = rowOf;
    }

    private void ensureLayout() {
        if (positionSection == null) rebuild();
    }

    @Override
    public void notifyDataSetChanged() {
        rebuild();
        super.notifyDataSetChanged();
    }

    /** Headers plus rows of all sections. */
    @Override
    public int getCount() {
        ensureLayout();
        return positionSection.length;
    }

    private boolean isSectionHeader(int position) {
        ensureLayout();
        return position >= 0 && position < positionRow.length && positionRow[position] < 0;
    }

    /** The row item at a flat position; null for a header or a position out of range. */
    @Override
    public T getItem(int position) {
        ensureLayout();
        if (position < 0 || position >= positionSection.length || positionRow[position] < 0) {
            return null;
        }
        return getRowItem(positionSection[position], positionRow[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? TYPE_HEADER : TYPE_ROW;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /** Headers are not clickable. */
    @Override
    public boolean isEnabled(int position) {
        return !isSectionHeader(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ensureLayout();
        int section = positionSection[position];
        int row = positionRow[position];
        View view = row < 0
                ? getSectionHeaderView(section, convertView, parent)
                : getRowView(section, row, convertView, parent);
        // A ListView cannot take a null cell.
        return view != null ? view : new View(parent.getContext());
    }
}
