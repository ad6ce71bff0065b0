/*
 * Builds the full detail of one page from an XML document: the main page, its authors, its links
 * and its media. A single pass over the events reacts to the start tags Page, Authors, PageLinks
 * and PageMedia. For their Item children it calls the matching item parser from this package,
 * which consumes events up to that Item's end tag. nextTag then steps to the next sibling, and
 * each section's loop ends when it reaches a tag that is not Item, normally the section's end tag.
 * Getters return what was found, or null for sections the document lacked.
 */
package com.obnefen.medical.mobilklinik.models.sundhed.sundheddetails;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obnefen.medical.mobilklinik.helpers.NonNullArrayList;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Pages
{
    public static final String TAG = "com.obnefen.medical.mobilklinik.models.sundhed.sundheddetails.Pages";
    /**
     * Each list stays null until its section start tag is met; a section that is present but has
     * no items gives an empty list.
     */
    private NonNullArrayList<Author> authorList;
    private Page mainPage;
    private NonNullArrayList<PageLink> pageLinks;
    private NonNullArrayList<PageMedia> pageMedias;

    /**
     * Example: <Authors><Item>…</Item><Item>…</Item></Authors>. nextTag moves to the first Item
     * start, and Author.parseFromXml reads up to its end tag. nextTag then reaches the second
     * Item, which is parsed the same way, and a final nextTag lands on the Authors end tag, where
     * the loop stops with two authors.
     */
    @NonNull
    public static Pages parseFromXml(@NonNull XmlPullParser xmlPullParser) throws XmlPullParserException, IOException
    {
        int event = xmlPullParser.getEventType();
        Pages pages = new Pages();
        while (event != XmlPullParser.END_DOCUMENT)
        {
            String name = xmlPullParser.getName();
            switch(event)
            {
                case XmlPullParser.START_TAG:
                    // Each block leaves name at the tag where it stopped; the following checks look at that tag.
                    if("Page".equals(name))
                    {
                        // nextTag skips whitespace and throws if it meets other text, so the first
                        // content of Page must be an element; only that first Item is parsed as
                        // the main page.
                        xmlPullParser.nextTag();
                        name = xmlPullParser.getName();
                        if("Item".equals(name))
                        {
                            pages.mainPage = Page.parseFromXml(xmlPullParser, "Item");
                        }
                    }
                    if("Authors".equals(name))
                    {
                        xmlPullParser.nextTag();
                        name = xmlPullParser.getName();
                        final NonNullArrayList<Author> nonNullArrayList = new NonNullArrayList<Author>();
                        // Relies on each item parser leaving the parser on its Item end tag, so
                        // that nextTag lands on the next sibling.
                        while("Item".equals(name))
                        {
                            Author author = Author.parseFromXml("Item", xmlPullParser);
                            nonNullArrayList.add(author);

                            xmlPullParser.nextTag();
                            name = xmlPullParser.getName();
                        }
                        pages.authorList = nonNullArrayList;
                    }
                    if("PageLinks".equals(name))
                    {
                        xmlPullParser.nextTag();
                        name = xmlPullParser.getName();
                        NonNullArrayList<PageLink> nonNullArrayList = new NonNullArrayList<>();
                        while("Item".equals(name))
                        {
                            PageLink pageLink = PageLink.parseFromXml("Item", xmlPullParser);
                            nonNullArrayList.add(pageLink);

                            xmlPullParser.nextTag();
                            name = xmlPullParser.getName();
                        }
                        pages.pageLinks = nonNullArrayList;
                    }
                    if("PageMedia".equals(name))
                    {
                        xmlPullParser.nextTag();
                        // A separate variable is used here, so name still reads "PageMedia" after
                        // this block.
                        String mediaItemName = xmlPullParser.getName();
                        NonNullArrayList<PageMedia> nonNullArrayList = new NonNullArrayList<>();
                        while("Item".equals(mediaItemName))
                        {
                            PageMedia pageMedia = PageMedia.parseFromXml("Item", xmlPullParser);
                            nonNullArrayList.add(pageMedia);

                            xmlPullParser.nextTag();
                            mediaItemName = xmlPullParser.getName();
                        }
                        pages.pageMedias = nonNullArrayList;
                    }
                    break;
            }
            // Moves past the tag where section handling stopped; later sections are picked up on
            // following iterations.
            event = xmlPullParser.next();
        }
        return pages;
    }

    @Nullable
    public Page getMainPage()
    {
        return mainPage;
    }

    @Nullable
    public NonNullArrayList<Author> getAuthors()
    {
        return authorList;
    }

    @Nullable
    public NonNullArrayList<PageLink> getPageLinks()
    {
        return pageLinks;
    }

    @Nullable
    public NonNullArrayList<PageMedia> getPageMedias()
    {
        return pageMedias;
    }

    @Override
    @NonNull
    public String toString()
    {
        return "Pages{" +
                "authorList=" + authorList +
                ", mainPage=" + mainPage +
                ", pageLinks=" + pageLinks +
                ", pageMedias=" + pageMedias +
                '}';
    }
}
