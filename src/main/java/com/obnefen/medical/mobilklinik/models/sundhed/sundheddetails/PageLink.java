/*
 * Models one link of a page: category and type ids and names, href, target, title and text, sort
 * position, link id, and two flags kept as raw strings. Instances come from the all-argument
 * constructor, from a Parcel, from JSON through parseFromJson and parseAllFromJson, or from XML
 * through parseFromXml. The XML parser follows the same pattern as the other item parsers: clear
 * text at start tags, store it at end tags, and stop on the end tag named by itemId. Only getters
 * are public, so callers cannot change a link once it is built.
 */
package com.obnefen.medical.mobilklinik.models.sundhed.sundheddetails;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obnefen.medical.mobilklinik.helpers.NonNullArrayList;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PageLink
{
    private int LinkCategoryID;
    private int LinkTypeID;
    private String Href;
    private String Target;
    private String Title;
    private String Text;
    private String LinkTypeName;
    private String LinkCategoryName;
    private int Sortorder;
    private int LinkID;
    /**
     * Both flags are held as the source strings, not booleans, so callers interpret the values
     * themselves.
     */
    private String IsImageLink;
    private String IsCallToAction;

    public PageLink(int linkCategoryID, int linkTypeID, String href, String target, String title, String text, String linkTypeName, String linkCategoryName, int sortorder, int linkID, String isImageLink, String isCallToAction) {
        LinkCategoryID = linkCategoryID;
        LinkTypeID = linkTypeID;
        Href = href;
        Target = target;
        Title = title;
        Text = text;
        LinkTypeName = linkTypeName;
        LinkCategoryName = linkCategoryName;
        Sortorder = sortorder;
        LinkID = linkID;
        IsImageLink = isImageLink;
        IsCallToAction = isCallToAction;
    }

    /**
     * Reads the twelve fields in declaration order, four ints and eight strings interleaved as
     * declared. The parcel must have been written in exactly this order, or values land in the
     * wrong fields.
     */
    protected PageLink(@NonNull Parcel in) {
        LinkCategoryID = in.readInt();
        LinkTypeID = in.readInt();
        Href = in.readString();
        Target = in.readString();
        Title = in.readString();
        Text = in.readString();
        LinkTypeName = in.readString();
        LinkCategoryName = in.readString();
        Sortorder = in.readInt();
        LinkID = in.readInt();
        IsImageLink = in.readString();
        IsCallToAction = in.readString();
    }

    /**
     * optInt gives 0 and optString gives an empty string for missing keys, so a link from JSON
     * never has null string fields, unlike one parsed from XML. Example: {"LinkID":5} yields
     * LinkID 5, every other int 0 and every string empty.
     */
    @NonNull
    public static PageLink parseFromJson(@NonNull JSONObject jsonObject)
    {
        final int linkCategoryID = jsonObject.optInt("LinkCategoryID");
        final int linkTypeID = jsonObject.optInt("LinkTypeID");
        final String href = jsonObject.optString("Href");
        final String target = jsonObject.optString("Target");
        final String title = jsonObject.optString("Title");
        final String text = jsonObject.optString("Text");
        final String linkTypeName = jsonObject.optString("LinkTypeName");
        final String linkCategoryName = jsonObject.optString("LinkCategoryName");
        final int sortOrder = jsonObject.optInt("Sortorder");
        final int linkId = jsonObject.optInt("LinkID");
        final String isImageLink = jsonObject.optString("IsImageLink");
        final String isCallToAction = jsonObject.optString("IsCallToAction");
        return new PageLink(
            linkCategoryID,
            linkTypeID,
            href,
            target,
            title,
            text,
            linkTypeName,
            linkCategoryName,
            sortOrder,
            linkId,
            isImageLink,
            isCallToAction
        );
    }

    /**
     * No-argument constructor used by parseFromXml; every field starts as 0 or null.
     */
    public PageLink() {
    }

    /**
     * Preserves array order. getJSONObject throws JSONException for any element that is not an
     * object, so one bad element fails the whole list.
     */
    @NonNull
    public static NonNullArrayList<PageLink> parseAllFromJson(@NonNull JSONArray jsonArray) throws JSONException
    {
        final NonNullArrayList<PageLink> pageLinkNonNullArrayList = new NonNullArrayList<>();
        for(int i = 0, length = jsonArray.length(); i < length; i++)
        {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            final PageLink pageLink = PageLink.parseFromJson(jsonObject);
            pageLinkNonNullArrayList.add(pageLink);
        }
        return pageLinkNonNullArrayList;
    }

    /**
     * Consumes events from the parser's current position. Numeric fields go through Util.parseInt,
     * and all the others keep the raw untrimmed text.
     */
    @NonNull
    public static PageLink parseFromXml(String itemId, @NonNull XmlPullParser xmlPullParser) throws XmlPullParserException, IOException
    {
        int event = xmlPullParser.getEventType();
        PageLink pageLink = new PageLink();
        String text = "";
        while(event != XmlPullParser.END_DOCUMENT){
            @Nullable final String name = xmlPullParser.getName();
            switch (event){
                case XmlPullParser.START_TAG:
                    // Cleared at each element, so an empty element gives "".
                    text = "";
                    break;
                case XmlPullParser.TEXT:
                    // Untrimmed, so each END_TAG takes the element's own text as it stands.
                    text = xmlPullParser.getText();
                    break;
                case XmlPullParser.END_TAG:
                    switch (name){
                        case "LinkCategoryID":
                            pageLink.LinkCategoryID = Util.parseInt(text);
                            break;
                        case "LinkTypeID":
                            pageLink.LinkTypeID = Util.parseInt(text);
                            break;
                        case "Href":
                            pageLink.Href = text;
                            break;
                        case "Target":
                            pageLink.Target = text;
                            break;
                        case "Title":
                            pageLink.Title = text;
                            break;
                        case "Text":
                            pageLink.Text = text;
                            break;
                        case "LinkTypeName":
                            pageLink.LinkTypeName = text;
                            break;
                        case "LinkCategoryName":
                            pageLink.LinkCategoryName = text;
                            break;
                        case "Sortorder":
                            pageLink.Sortorder = Util.parseInt(text);
                            break;
                        case "LinkID":
                            pageLink.LinkID = Util.parseInt(text);
                            break;
                        case "IsImageLink":
                            pageLink.IsImageLink = text;
                            break;
                        case "IsCallToAction":
                            pageLink.IsCallToAction = text;
                            break;
                    }
                    break;
            }
            // The stop test follows field handling, so the loop ends only on the itemId end tag,
            // leaving the parser there for the caller's nextTag.
            if(name != null && name.length() > 0 && name.equals(itemId)){
                if(event == XmlPullParser.END_TAG){
                    break;
                }
            }
            event = xmlPullParser.next();
        }
        // Returned both after the stop tag and at the document end; fields whose elements never
        // appeared stay 0 or null.
        return pageLink;
    }

    public int getLinkCategoryID() {
        return LinkCategoryID;
    }

    public int getLinkTypeID() {
        return LinkTypeID;
    }

    /**
     * Null when built from XML without an Href element; empty when built from JSON without the
     * key.
     */
    public String getHref() {
        return Href;
    }

    public String getTarget() {
        return Target;
    }

    public String getTitle() {
        return Title;
    }

    public String getText() {
        return Text;
    }

    public String getLinkTypeName() {
        return LinkTypeName;
    }

    public String getLinkCategoryName() {
        return LinkCategoryName;
    }

    public int getSortorder() {
        return Sortorder;
    }

    public int getLinkID() {
        return LinkID;
    }

    public String getIsImageLink() {
        return IsImageLink;
    }

    public String getIsCallToAction() {
        return IsCallToAction;
    }
}
