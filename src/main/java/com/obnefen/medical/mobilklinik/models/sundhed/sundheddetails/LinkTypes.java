/*
 * Sorts numeric link type ids into four kinds: fromInt maps 1 to Internal, 2 and 3 to External, 7
 * to Reference, and any other value to Unknown.
 */
package com.obnefen.medical.mobilklinik.models.sundhed.sundheddetails;

import android.support.annotation.NonNull;

public enum LinkTypes
{
    Internal,
    External,
    Reference,
    Unknown;

    @NonNull
    public static LinkTypes fromInt(int value)
    {
        switch (value)
        {
            case 1: return Internal;
            case 2: return External;
            case 3: return External;
            case 7: return Reference;
        }
        return Unknown;
    }
}
