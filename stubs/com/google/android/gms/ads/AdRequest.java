// Stand-in for Google Mobile Ads (play-services-ads is not served here): there is no ad server,
// so no ad is ever loaded and no listener is called.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
