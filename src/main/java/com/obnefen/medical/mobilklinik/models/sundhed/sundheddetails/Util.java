package com.obnefen.medical.mobilklinik.models.sundhed.sundheddetails;

import android.support.annotation.Nullable;

/**
 * Number parsing for the text of the XML elements.
 */
class Util
{
    /**
     * @return the trimmed text as an int, or 0 when it is missing, blank or no number.
     */
    static int parseInt(@Nullable String text)
    {
        try
        {
            Integer value = parseInteger(text);
            return value == null ? 0 : value;
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    /**
     * @return the trimmed text as an Integer, null when it is missing or blank.
     * @throws NumberFormatException when the text is no number.
     */
    @Nullable
    static Integer parseInteger(@Nullable String text)
    {
        if (text == null || text.trim().isEmpty())
        {
            return null;
        }
        return Integer.valueOf(text.trim());
    }
}
