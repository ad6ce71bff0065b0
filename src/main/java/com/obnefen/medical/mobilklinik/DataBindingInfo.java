/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.obnefen.medical.mobilklinik;

    public class DataBindingInfo {
    }
