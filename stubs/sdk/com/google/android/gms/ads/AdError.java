// Stand-in for the Mobile Ads SDK, which is not served here: only the members the app calls.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
