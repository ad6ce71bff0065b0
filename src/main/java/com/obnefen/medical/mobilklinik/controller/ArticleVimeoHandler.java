package com.obnefen.medical.mobilklinik.controller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.Contract;

public class ArticleVimeoHandler {
    /**
     * Host only; generateVimeoFromId adds the https scheme and the frame path.
     */
    public static final String VIDEO_URL = "www.sundhed.dk";

    @NonNull
    public static DisplayMetrics getDisplayMetrics(@NonNull Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics;
    }

    @NonNull
    public static String handleVimeo(@NonNull String text) {

        // The video takes the full width; scaling is left to the parent.
        text = text.replace("[VIMEO_WIDTH]","100%");

        text = text.replace("[VIMEO_HEIGHT]","200px");

        // Each "[VIMEO=...]" shortcode becomes iframe HTML, or is removed when its app flag is
        // false. A shortcode ends at the first ']' after it.
        int index = text.indexOf("[VIMEO=");
        while (index!=-1) {
            int endIndex = text.indexOf(']',index)+1;
            String vimeoId = extractVimeoId(text.substring(index,endIndex));
            boolean doEmbed = doEmbedVimeo(text.substring(index,endIndex));

            String videoHtml = "";
            if(doEmbed) {
                 videoHtml = generateVimeoFromId(vimeoId);
            }

            String newText = text.substring(0,index);
            newText += videoHtml;
            newText += text.substring(endIndex);
            text = newText;

            // The search resumes at the same index because the shortcode there is already
            // replaced, and the inserted HTML starts with "<div", not the marker.
            index = text.indexOf("[VIMEO=",index);
        }

        return text;
    }

    // Creates the responsive vimeo content i.e. the vimeo iframe tag.
    @NonNull
    @Contract(pure = true)
    private static String generateVimeoFromId(@Nullable String vimeoId) {
        String videoHtml = "";
        if(vimeoId!=null) {
            videoHtml = "<div class=\"embed-responsive embed-responsive-16by9\">\n" +
                    "    <iframe src=\"https://" + VIDEO_URL + "/api/vimeoFrame/" + vimeoId + "\" frameborder=\"0\" webkitallowfullscreen mozallowfullscreen allowfullscreen></iframe>\n" +
                    "</div>";
        }
        return videoHtml;
    }

    // Tries to extract if we need to embed vimeo videos. If we can not determine this
    // We will default to being embedded
    public static boolean doEmbedVimeo(@NonNull String code) {
        boolean doEmbed = true; // Default when the code has no app flag.
        // E.g. "[VIMEO=123|app=false]" gives false; without an app flag the pattern fails and true
        // is kept.
        Pattern p = Pattern.compile("\\[VIMEO=(.+)\\|app=(true|false).*");
        Matcher matcher = p.matcher(code);
        if(matcher.matches()) {
            String embed = matcher.group(2);
            doEmbed = ("true".equalsIgnoreCase(embed));
        }
        return doEmbed;
    }

    // Each shortcode (vimeo one) should contain the ID for vimeo here.
    // If we can not extract this an empty id is returned.
    @NonNull
    public static String extractVimeoId(@NonNull String code) {
        String vimeoId = "";
        // The greedy group takes everything up to the final ']'. E.g. "[VIMEO=123|app=false]"
        // captures "123|app=false", which the cut below turns into "123".
        Pattern p = Pattern.compile("\\[VIMEO=(.+).*\\]");
        Matcher matcher = p.matcher(code);
        if(matcher.matches() && matcher.groupCount()>=1) {
            String vimeoCode = matcher.group(1);
            if(vimeoCode!=null) {
                vimeoId = vimeoCode;
            }
        }

        // Remove any appended ones.
        if(vimeoId.contains("|")) {
            vimeoId = vimeoId.substring(0, vimeoId.indexOf('|'));
        }
        return vimeoId;
    }

}
