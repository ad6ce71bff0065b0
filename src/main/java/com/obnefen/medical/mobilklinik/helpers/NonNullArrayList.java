package com.obnefen.medical.mobilklinik.helpers;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import org.jetbrains.annotations.Contract;

/**
 * This ArrayList silently ignores null on add, set and remove instead of storing it.
 */
public class NonNullArrayList<T> extends ArrayList<T> implements Cloneable
{
	public NonNullArrayList(int capacity)
	{
		super(capacity);
	}

	public NonNullArrayList(@Nullable Collection<T> col)
	{
		// A null collection yields an empty list.
		if (col != null)
			addAll(col);
	}

	public NonNullArrayList()
	{
		super();
	}

	//region Public Methods

	public void setData(@NonNull NonNullArrayList<T> data)
	{
		// If data is this same list, clearing first leaves the list empty.
		clear();
		addAll(data);
	}

	@Override
	public boolean addAll(@Nullable Collection<? extends T> c)
	{
		if (c == null)
			return false;

		boolean changed = false;
		for (T itm : c)
		{
			changed |= add(itm);
		}
		// True only when at least one non-null element was added.
		return changed;
	}

	@Override
	public boolean addAll(int index, @Nullable Collection<? extends T> c)
	{
		if (c == null)
			return false;

		boolean changed = false;
		for (T item : c)
		{
			// A skipped null takes no position, so only an added item moves the index on.
			if (item == null)
				continue;
			add(index, item);
			++index;
			changed = true;
		}
		return changed;
	}

	@Override
	public boolean add(@Nullable T item)
	{
		if (item == null)
			return false;
		else
			return super.add(item);
	}

	@SuppressWarnings("unused")
	public void addItem(@Nullable T item)
	{
		add(item);
	}

	@Override
	public boolean remove(@Nullable Object o)
	{
		if (o == null)
			return false;
		else
			return super.remove(o);
	}

	@SuppressWarnings("unused")
	public void removeItem(@Nullable T item)
	{
		remove(item);
	}

	@Nullable
	@Override
	public T set(int index, @Nullable T element)
	{
		// A null element leaves the slot unchanged and returns null, not the old value.
		if (element == null)
			return null;
		else
			return super.set(index, element);
	}

	@Override
	public void add(int index, @Nullable T element)
	{
		if (element == null)
			return;

		super.add(index, element);
	}

	@NonNull
	@Override
	public T get(int index)
	{
		//noinspection ConstantConditions
		return super.get(index);
	}

	@Nullable
	@Contract("_, !null -> !null")
	public T get(int index, @Nullable T defaultValue)
	{
		// noinspection ConstantConditions
		return (index < 0 || index >= size() ? defaultValue : get(index));
	}

	@NonNull
	@Override
	public T remove(int index)
	{
		//noinspection ConstantConditions
		return super.remove(index);
	}

	@Override
	public @Nullable Object clone()
	{
		return super.clone();
	}

	/**
	 * Returns the first item in the list
	 *
	 * @return the first item in the list
	 */
	@NonNull
	public T getFirstItem()
	{
		// Throws IndexOutOfBoundsException on an empty list. Use getFirstItemSafe there.
		return get(0);
	}

	/**
	 * Returns the first item in the list
	 *
	 * @return the first item in the list
	 */
	@Nullable
	public T getFirstItemSafe()
	{
		if (size() <= 0)
			return null;
		else
			return get(0);
	}

	/**
	 * Returns the last item in the list
	 *
	 * @return the last item in the list
	 */
	@NonNull
	public T getLastItem()
	{
		// Throws on an empty list because it asks for index -1.
		return get(size() - 1);
	}

	/**
	 * Returns the last item in the list
	 *
	 * @return the last item in the list
	 */
	@Nullable
	public T getLastItemSafe()
	{
		if (size() <= 0)
			return null;
		else
			return get(size() - 1);
	}

	/**
	 * Adds items
	 *
	 * @param itemsToAdd the items to add
	 */
	public void addAll(@NonNull @SuppressWarnings("unchecked") T... itemsToAdd)
	{
		// Null entries in itemsToAdd are dropped by add.
		addAll(Arrays.asList(itemsToAdd));
	}

	/**
	 * Creates a list from items
	 *
	 * @param itemsToAdd items to add in the list
	 * @param <T>        the generic type
	 * @return the new list
	 */
	@NonNull
	public static <T> NonNullArrayList<T> createFromItems(@NonNull T... itemsToAdd)
	{
		return new NonNullArrayList<>(Arrays.asList(itemsToAdd));
	}

	@NonNull
	public NonNullArrayList<T> sortBy(@NonNull Comparator<T> comparator)
	{
		// Sorts a copy, so this list keeps its order.
		NonNullArrayList<T> list = new NonNullArrayList<>(this);
		Collections.sort(list, comparator);
		return list;
	}

	/**
	 * Will come with at least 0 - or else it will also be -1 if empty
	 */
	@IntRange(from = 0)
	public int lastIndex()
	{
		// Returns 0 both when the list is empty and when it has one item. Check size before
		// indexing.
		return Math.max(size() - 1, 0);
	}

	/**
	 * Adds or sets existing item to list - by checking if object is the same
	 *
	 * @param data data to add/set
	 */
	public void replaceOrAddItem(@Nullable T data)
	{
		// indexOf uses equals, so the first equal item is replaced. A null input gives -1, and add
		// then ignores it.
		int index = indexOf(data);

		if (index != -1)
			set(index, data);
		else
			add(data);
	}

	//endregion
}
