// Stand-in for videowebview.VideoEnabledWebView (a small third-party HTML5-video WebView helper),
// which no package registry here serves. Written here from the app's callers: a WebView that knows
// whether one of its videos is shown full screen. WebViewHelper.setupWebviewForHtml5Video sets
// the flag and an exit action; goBack() while full screen leaves full screen instead of
// navigating back.
package videowebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class VideoEnabledWebView extends WebView {
    private boolean videoFullscreen;
    private Runnable exitFullscreen;

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isVideoFullscreen() {
        return videoFullscreen;
    }

    public void setVideoFullscreen(boolean videoFullscreen) {
        this.videoFullscreen = videoFullscreen;
    }

    /** Set by WebViewHelper: how to leave the video full screen view. */
    void setExitFullscreenAction(Runnable action) {
        exitFullscreen = action;
    }

    @Override
    public void goBack() {
        if (videoFullscreen && exitFullscreen != null) {
            exitFullscreen.run();
        } else {
            super.goBack();
        }
    }
}
