/*
 * Builds a Retrofit client on base_urls with Gson conversion and creates an Apicheck from it; each
 * call builds a new client.
 */
package com.brimelia.modsformelonplayground.ads.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CheckClint {
    public static String base_urls = "http://ip-api.com/";

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(base_urls)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
    public static Apicheck apiinterfacecheck() {

        return getClient().create(Apicheck.class);
    }
}
