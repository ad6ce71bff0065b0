/*
 * Models one author entry of a page: numeric page id, author id and sort position, plus name,
 * title, alternative title and workplace text. parseFromXml starts at the parser's current event
 * and remembers the latest text. At each end tag whose name is a known field it stores that text,
 * converting the three numeric fields through Util.parseInt. It stops with the parser left on the
 * end tag named by stopTag, so a caller can step on to the next sibling, or it runs to the
 * document end if that tag never appears.
 */
package com.obnefen.medical.mobilklinik.models.sundhed.sundheddetails;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Author
{
    private int PageID;
    private int AuthorID;
    private int Sortorder;
    private String AuthorName;
    private String Title;
    private String TitleAlternative;
    private String Workplace;

    /**
     * Returns a new Author even when no field tag is seen; fields never matched stay 0 or null.
     * Example: <Item><Title>Dr</Title></Item> with stopTag "Item" yields Title "Dr" and all three
     * ids 0.
     */
    @NonNull
    public static Author parseFromXml(String stopTag, @NonNull XmlPullParser xmlPullParser) throws XmlPullParserException, IOException
    {
        int event = xmlPullParser.getEventType();
        Author author = new Author();
        String text = "";
        while (event != XmlPullParser.END_DOCUMENT)
        {
            @Nullable final String name = xmlPullParser.getName();
            switch(event)
            {
                case XmlPullParser.START_TAG:
                    // Cleared at each element, so an empty element gives "".
                    text = "";
                    break;

                case XmlPullParser.TEXT:
                    // Text is kept untrimmed, so each END_TAG takes the element's own text.
                    text = xmlPullParser.getText();
                    break;

                case XmlPullParser.END_TAG:

                    // Unknown element names fall through without effect; name is non-null here
                    // because the event is an end tag.
                    switch (name)
                    {
                        case "PageID":
                            author.PageID = Util.parseInt(text);
                            break;

                        case "AuthorID":
                            author.AuthorID = Util.parseInt(text);
                            break;
                        case "Sortorder":
                            author.Sortorder = Util.parseInt(text);
                            break;

                        case "AuthorName":
                            author.AuthorName = text;
                            break;

                        case "Title":
                            author.Title = text;
                            break;

                        case "TitleAlternative":
                            author.TitleAlternative = text;
                            break;

                        case "Workplace":
                            author.Workplace = text;
                            break;
                    }
                    break;
            }
            // The stop test runs after the switch, so the stop tag's own end event is handled
            // first, and the loop breaks before next() so the parser stays on that end tag.
            if(name != null && name.equals(stopTag))
            {
                if(event == XmlPullParser.END_TAG)
                {
                    break;
                }
            }
            event = xmlPullParser.next();
        }
        return author;
    }

    public int getPageID()
    {
        return PageID;
    }

    public int getAuthorID()
    {
        return AuthorID;
    }

    public int getSortorder()
    {
        return Sortorder;
    }

    @Nullable
    public String getAuthorName()
    {
        return AuthorName;
    }

    @Nullable
    public String getTitle()
    {
        return Title;
    }

    @Nullable
    public String getTitleAlternative()
    {
        return TitleAlternative;
    }

    @Nullable
    public String getWorkplace()
    {
        return Workplace;
    }
}
