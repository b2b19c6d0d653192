// Stand-in for the Mobile Ads SDK, which is not served here: only the members the app calls.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
