/*
 * Generic membership test that reports whether an item is contained.
 */
package com.obnefen.medical.mobilklinik.interfaces;

public interface ContainsItem<T>
{
	boolean contains(T item);
}
