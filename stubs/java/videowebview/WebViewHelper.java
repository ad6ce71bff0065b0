// Stand-in for videowebview.WebViewHelper (a small third-party HTML5-video WebView helper), which
// no package registry here serves. Written here from the app's callers: window full screen flags,
// and a WebChromeClient that moves a page's full screen video view into a given container.
package videowebview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;

public final class WebViewHelper {

    public interface VideoEnableCallback {
        void fullScreenChanged(boolean inVideoFullscreenNow);
    }

    private WebViewHelper() {
    }

    /** Sets FLAG_FULLSCREEN on the activity's window; does nothing without an activity. */
    public static void setupWindowInFullscreen(Activity activity) {
        Window window = activity != null ? activity.getWindow() : null;
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Clears FLAG_FULLSCREEN on the activity's window; does nothing without an activity. */
    public static void removeWindowFromFullscreen(Activity activity) {
        Window window = activity != null ? activity.getWindow() : null;
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Installs a chrome client on webView. onShowCustomView hides nonVideoView, adds the video
     * view to videoContainer (made visible), marks the web view full screen and reports true;
     * onHideCustomView undoes this and reports false.
     */
    public static void setupWebviewForHtml5Video(final VideoEnabledWebView webView, final View nonVideoView,
                                                 final ViewGroup videoContainer, final VideoEnableCallback callback) {
        final VideoChromeClient client = new VideoChromeClient(webView, nonVideoView, videoContainer, callback);
        webView.setWebChromeClient(client);
        webView.setExitFullscreenAction(new Runnable() {
            @Override
            public void run() {
                client.onHideCustomView();
            }
        });
    }

    private static final class VideoChromeClient extends WebChromeClient {
        private final VideoEnabledWebView webView;
        private final View nonVideoView;
        private final ViewGroup videoContainer;
        private final VideoEnableCallback callback;
        private View videoView;
        private CustomViewCallback videoViewCallback;

        VideoChromeClient(VideoEnabledWebView webView, View nonVideoView, ViewGroup videoContainer,
                          VideoEnableCallback callback) {
            this.webView = webView;
            this.nonVideoView = nonVideoView;
            this.videoContainer = videoContainer;
            this.callback = callback;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            if (videoView != null) {
                // Already full screen: refuse a second video view.
                if (customViewCallback != null) customViewCallback.onCustomViewHidden();
                return;
            }
            videoView = view;
            videoViewCallback = customViewCallback;
            if (nonVideoView != null) nonVideoView.setVisibility(View.INVISIBLE);
            if (videoContainer != null && view != null) {
                videoContainer.addView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                videoContainer.setVisibility(View.VISIBLE);
            }
            webView.setVideoFullscreen(true);
            if (callback != null) callback.fullScreenChanged(true);
        }

        @Override
        public void onHideCustomView() {
            if (videoView == null) return;
            if (videoContainer != null) {
                videoContainer.removeView(videoView);
                videoContainer.setVisibility(View.GONE);
            }
            if (nonVideoView != null) nonVideoView.setVisibility(View.VISIBLE);
            CustomViewCallback toNotify = videoViewCallback;
            videoView = null;
            videoViewCallback = null;
            if (toNotify != null) toNotify.onCustomViewHidden();
            webView.setVideoFullscreen(false);
            if (callback != null) callback.fullScreenChanged(false);
        }
    }
}
