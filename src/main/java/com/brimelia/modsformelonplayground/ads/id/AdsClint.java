/*
 * Builds a Retrofit client on base_urls with Gson conversion and returns an Apiads from it; each
 * call builds a fresh client, so a changed base_urls applies from the next call.
 */
package com.brimelia.modsformelonplayground.ads.id;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AdsClint {
    public static String base_urls = "https://raw.githubusercontent.com/sample-dev/test_db/master/";

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(base_urls)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
    public static Apiads apiinterface() {

        return getClient().create(Apiads.class);
    }
}
