/*
 * Holds one page's title, organization id and name, content bodies, data, publish and update times
 * and portal URL, plus an optional media id. parseFromXml reads trimmed text and stores it when it
 * reaches the end tag of a matching field. It starts at the parser's current event and returns as
 * soon as the end tag named by itemId is reached, leaving the parser there; if that tag never
 * comes it runs to the document end. Setters let fields be replaced afterwards, and toString lists
 * every field.
 */
package com.obnefen.medical.mobilklinik.models.sundhed.sundheddetails;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Page
{
    private String LastupdatedDateTime;
    private String PageTitle;
    private int OrganizationID;
    /**
     * Boxed so that null can stand for a page with no usable PageMediaID, whereas OrganizationID
     * falls back to 0 when its tag is absent.
     */
    private Integer pageMediaId;
    private String OrganizationName;
    private String PageContent;
    private String PageContentSecondary;
    private String PageData;
    private String PublishDateTime;
    private String PortalUrl;

    /**
     * Unlike the other item parsers, this one trims text and has no start-tag reset; instead text
     * is cleared after each recognised field, so that value does not carry into the next element.
     * Fields whose tags never appear stay null or 0.
     */
    @NonNull
    public static Page parseFromXml(@NonNull XmlPullParser xmlPullParser, String itemId) throws XmlPullParserException, IOException
    {
        int event = xmlPullParser.getEventType();
        Page page = new Page();
        String text = "";
        while (event != XmlPullParser.END_DOCUMENT)
        {
            @Nullable final String name = xmlPullParser.getName();
            switch(event)
            {
                case XmlPullParser.TEXT:
                    text = xmlPullParser.getText();
                    // Trimming is guarded so a null text is stored as null rather than failing.
                    if(text != null)
                    {
                        text = text.trim();
                    }
                    break;

                case XmlPullParser.END_TAG:

                    // Field names are tested before itemId, so an end tag counts as the stop tag
                    // only when it is not one of these field names.
                    if(name.equals("PageTitle"))
                    {
                        page.PageTitle = text;
                        text = "";
                    }
                    else if(name.equals("OrganizationID"))
                    {
                        page.OrganizationID = Util.parseInt(text);
                        text = "";
                    }
                    else if(name.equals("OrganizationName"))
                    {
                        page.OrganizationName = text;
                        text = "";
                    }
                    else if(name.equals("PageContent"))
                    {
                        page.PageContent = text;
                        text = "";
                    }
                    else if(name.equals("PageContentSecondary"))
                    {
                        page.PageContentSecondary = text;
                        text = "";
                    }
                    else if(name.equals("PageData"))
                    {
                        page.PageData = text;
                        text = "";
                    }
                    else if(name.equals("PublishDateTime"))
                    {
                        page.PublishDateTime = text;
                        text = "";
                    }
                    else if(name.equals("LastupdatedDateTime"))
                    {
                        page.LastupdatedDateTime = text;
                        text = "";
                    }
                    else if(name.equals("PortalUrl"))
                    {
                        page.PortalUrl = text;
                        text = "";
                    }
                    else if(name.equals("PageMediaID"))
                    {
                        // A PageMediaID that Util.parseInteger rejects with an exception is logged
                        // and skipped. pageMediaId keeps its earlier value, which is null if it
                        // was never set, and the rest of the page still parses.
                        try
                        {
                            page.pageMediaId = Util.parseInteger(text);
                        }
                        catch (Exception e)
                        {
                            Log.e("temp", "xml broken...", e);
                        }
                        text = "";
                    }
                    else if(name.equals(itemId))
                    {
                        return page;
                    }
                    break;
            }
            event = xmlPullParser.next();
        }
        // Reached only when the itemId end tag never appears; the parser is then at END_DOCUMENT.
        return page;
    }

    @Nullable
    public String getPageTitle()
    {
        return PageTitle;
    }

    /**
     * Setters replace parsed values directly, without conversion or checks.
     */
    public void setPageTitle(String pageTitle)
    {
        PageTitle = pageTitle;
    }

    public int getOrganizationID()
    {
        return OrganizationID;
    }

    public void setOrganizationID(int organizationID)
    {
        OrganizationID = organizationID;
    }

    @Nullable
    public Integer getPageMediaId()
    {
        return pageMediaId;
    }

    public void setPageMediaId(Integer pageMediaId)
    {
        this.pageMediaId = pageMediaId;
    }

    @Nullable
    public String getOrganizationName()
    {
        return OrganizationName;
    }

    public void setOrganizationName(String organizationName)
    {
        OrganizationName = organizationName;
    }

    @Nullable
    public String getPageContent()
    {
        return PageContent;
    }

    public void setPageContent(String pageContent)
    {
        PageContent = pageContent;
    }

    @Nullable
    public String getPageContentSecondary()
    {
        return PageContentSecondary;
    }

    public void setPageContentSecondary(String pageContentSecondary)
    {
        PageContentSecondary = pageContentSecondary;
    }

    public String getPageData()
    {
        return PageData;
    }

    public void setPageData(String pageData)
    {
        PageData = pageData;
    }

    public String getPublishDateTime()
    {
        return PublishDateTime;
    }

    public void setPublishDateTime(String publishDateTime)
    {
        PublishDateTime = publishDateTime;
    }

    public String getLastupdatedDateTime()
    {
        return LastupdatedDateTime;
    }

    public void setLastupdatedDateTime(String lastupdatedDateTime)
    {
        LastupdatedDateTime = lastupdatedDateTime;
    }

    public String getPortalUrl()
    {
        return PortalUrl;
    }

    public void setPortalUrl(String portalUrl)
    {
        PortalUrl = portalUrl;
    }

    /**
     * Includes every field, so the output can hold the full page content bodies.
     */
    @Override
    public String toString()
    {
        return "Page{" +
                "LastupdatedDateTime='" + LastupdatedDateTime + '\'' +
                ", PageTitle='" + PageTitle + '\'' +
                ", OrganizationID=" + OrganizationID +
                ", pageMediaId=" + pageMediaId +
                ", OrganizationName='" + OrganizationName + '\'' +
                ", PageContent='" + PageContent + '\'' +
                ", PageContentSecondary='" + PageContentSecondary + '\'' +
                ", PageData='" + PageData + '\'' +
                ", PublishDateTime='" + PublishDateTime + '\'' +
                ", PortalUrl='" + PortalUrl + '\'' +
                '}';
    }
}
