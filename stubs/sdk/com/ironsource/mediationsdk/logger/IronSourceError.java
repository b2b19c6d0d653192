// Stand-in for the ironSource SDK, which is not served here: only the members the app calls.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
