/*
 * Models one media file attached to a page: relative path, alt text, MIME type name and id,
 * extension, media id, pixel height and width, presentation width, and an image-link flag string.
 * It can be built from a JSON object or array, from an XML item element, or rebuilt from a Parcel.
 * writeToParcel and the Parcel constructor form a pair that must keep the same field order. The
 * XML parser starts at the current event and stops on the end tag named by stopTag, leaving the
 * parser there for the caller. Public setters allow every field to be changed after construction.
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

public class PageMedia {
    private String RelativePath;
    private String AltText;
    private String MimeTypeName;
    private String Extension;
    private int MimeTypeID;
    private int MediaID;
    /**
     * Height, Width and PresentationWidth are 0 whenever the source omits them, in both JSON and
     * XML parsing, because ints have no absent state.
     */
    private int Height;
    private int Width;
    private int PresentationWidth;
    private String IsPartOfImageLink;

    /**
     * Reads four strings, five ints and then one string, matching the write order in
     * writeToParcel. Reordering either side without the other shifts every later value into the
     * wrong field.
     */
    protected PageMedia(@NonNull Parcel parcel) {
        RelativePath = parcel.readString();
        AltText = parcel.readString();
        MimeTypeName = parcel.readString();
        Extension = parcel.readString();
        MimeTypeID = parcel.readInt();
        MediaID = parcel.readInt();
        Height = parcel.readInt();
        Width = parcel.readInt();
        PresentationWidth = parcel.readInt();
        IsPartOfImageLink = parcel.readString();
    }

    public PageMedia(String relativePath, String altText, String mimeTypeName, String extension, int mimeTypeID, int mediaID, int height, int width, int presentationWidth, String isPartOfImageLink) {
        RelativePath = relativePath;
        AltText = altText;
        MimeTypeName = mimeTypeName;
        Extension = extension;
        MimeTypeID = mimeTypeID;
        MediaID = mediaID;
        Height = height;
        Width = width;
        PresentationWidth = presentationWidth;
        IsPartOfImageLink = isPartOfImageLink;
    }

    /**
     * Private, so within this class only parseFromXml creates a media object with every field
     * unset.
     */
    private PageMedia()
    {

    }

    /**
     * Missing keys give 0 for ints and an empty string for strings, so a media object from JSON
     * has no null strings. Example: {"MediaID":9,"Width":640} gives MediaID 9, Width 640, Height 0
     * and an empty RelativePath.
     */
    @NonNull
    public static PageMedia parseFromJson(@NonNull JSONObject jsonObject)
    {
        final String relativePath = jsonObject.optString("RelativePath");
        final String altText = jsonObject.optString("AltText");
        final String mimeTypeName = jsonObject.optString("MimeTypeName");
        final String extension = jsonObject.optString("Extension");
        final int mimeTypeId = jsonObject.optInt("MimeTypeID");
        final int mediaId = jsonObject.optInt("MediaID");
        final int height = jsonObject.optInt("Height");
        final int width = jsonObject.optInt("Width");
        final int presentationWidth = jsonObject.optInt("PresentationWidth");
        final String isPartOfImageLink = jsonObject.optString("IsPartOfImageLink");
        return new PageMedia(relativePath,
            altText,
            mimeTypeName,
            extension,
            mimeTypeId,
            mediaId,
            height,
            width,
            presentationWidth,
            isPartOfImageLink
        );
    }

    /**
     * Keeps array order. One element that is not an object makes getJSONObject throw, and no list
     * is returned.
     */
    @NonNull
    public static NonNullArrayList<PageMedia> parseAllFromJson(@NonNull JSONArray jsonArray) throws JSONException
    {
        final NonNullArrayList<PageMedia> pageMediaNonNullArrayList = new NonNullArrayList<>();
        for(int i = 0, length = jsonArray.length(); i < length; i++)
        {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            final PageMedia pageMedia = PageMedia.parseFromJson(jsonObject);
            pageMediaNonNullArrayList.add(pageMedia);
        }
        return pageMediaNonNullArrayList;
    }

    /**
     * Each known end tag takes the raw text last read, and numeric fields are converted with
     * Util.parseInt. Unknown element names are ignored, including the stopTag itself.
     */
    @NonNull
    public static PageMedia parseFromXml(String stopTag, @NonNull XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        int event = xmlPullParser.getEventType();
        PageMedia item = new PageMedia();
        String text = "";
        while(event != XmlPullParser.END_DOCUMENT){
            @Nullable final String name = xmlPullParser.getName();
            switch (event){
                case XmlPullParser.START_TAG:
                    // Reset at each element, so an empty element gives "".
                    text = "";
                    break;
                case XmlPullParser.TEXT:
                    // Not trimmed; each END_TAG uses the element's own text.
                    text = xmlPullParser.getText();
                    break;
                case XmlPullParser.END_TAG:
                    switch (name){
                        case "RelativePath":
                            item.RelativePath = text;
                            break;
                        case "AltText":
                            item.AltText = text;
                            break;
                        case "MimeTypeName":
                            item.MimeTypeName = text;
                            break;
                        case "Extension":
                            item.Extension = text;
                            break;
                        case "MimeTypeID":
                            item.MimeTypeID = Util.parseInt(text);
                            break;
                        case "MediaID":
                            item.MediaID = Util.parseInt(text);
                            break;
                        case "Height":
                            item.Height = Util.parseInt(text);
                            break;
                        case "Width":
                            item.Width = Util.parseInt(text);
                            break;
                        case "PresentationWidth":
                            item.PresentationWidth = Util.parseInt(text);
                            break;
                        case "IsPartOfImageLink":
                            item.IsPartOfImageLink = text;
                            break;
                    }
                    break;
            }
            // Checked after the field switch, so the loop breaks only on the stopTag end event,
            // before next() would move the parser past it.
            if(name != null && name.length() > 0 && name.equals(stopTag)){
                if(event == XmlPullParser.END_TAG){
                    break;
                }
            }
            event = xmlPullParser.next();
        }
        // Returned after the stop tag or at the document end; fields whose elements were absent
        // stay null or 0.
        return item;
    }

    /**
     * Null only for objects parsed from XML without a RelativePath element, or set to null; JSON
     * parsing gives an empty string instead.
     */
    @Nullable
    public String getRelativePath() {
        return RelativePath;
    }

    /**
     * Setters assign directly with no conversion, so a caller may replace any parsed value,
     * including with null.
     */
    public void setRelativePath(String relativePath) {
        this.RelativePath = relativePath;
    }

    public String getAltText() {
        return AltText;
    }

    public void setAltText(String altText) {
        this.AltText = altText;
    }

    public String getMimeTypeName() {
        return MimeTypeName;
    }

    public void setMimeTypeName(String mimeTypeName) {
        this.MimeTypeName = mimeTypeName;
    }

    public String getExtension() {
        return Extension;
    }

    public void setExtension(String extension) {
        this.Extension = extension;
    }

    public int getMimeTypeID() {
        return MimeTypeID;
    }

    public void setMimeTypeID(int mimeTypeID) {
        this.MimeTypeID = mimeTypeID;
    }

    public int getMediaID() {
        return MediaID;
    }

    public void setMediaID(int mediaID) {
        this.MediaID = mediaID;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int height) {
        this.Height = height;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int width) {
        this.Width = width;
    }

    public int getPresentationWidth() {
        return PresentationWidth;
    }

    public void setPresentationWidth(int presentationWidth) {
        this.PresentationWidth = presentationWidth;
    }

    public String getIsPartOfImageLink() {
        return IsPartOfImageLink;
    }

    public void setIsPartOfImageLink(String isPartOfImageLink) {
        this.IsPartOfImageLink = isPartOfImageLink;
    }

    /**
     * Always returns 0, declaring no special contents in the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not read. The write order here must stay identical to the read order in the Parcel
     * constructor.
     */
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeString(RelativePath);
        parcel.writeString(AltText);
        parcel.writeString(MimeTypeName);
        parcel.writeString(Extension);
        parcel.writeInt(MimeTypeID);
        parcel.writeInt(MediaID);
        parcel.writeInt(Height);
        parcel.writeInt(Width);
        parcel.writeInt(PresentationWidth);
        parcel.writeString(IsPartOfImageLink);
    }
}
