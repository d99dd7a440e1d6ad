// Stand-in for Google Mobile Ads (play-services-ads is not served here): there is no ad server,
// so no ad is ever loaded and no listener is called.
package com.google.android.gms.ads;

public class VideoController {
    /** No video ever plays, so the callbacks are never called. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
