/*
 * Builds Gson-backed Retrofit clients for one base URL and exposes them as ApiInterface; every
 * apiinterface call builds a fresh client.
 */
package com.brimelia.modsformelonplayground.net;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClint
{
    /**
     * Not final; reassigning it only affects clients built afterwards.
     */
    public static String base_urls = "https://content.example/test_db/master/";

    public static Retrofit getClient()
    {
        return new Retrofit.Builder()
                .baseUrl(base_urls)
                //gson converter
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static ApiInterface apiinterface()
    {
        return getClient().create(ApiInterface.class);
    }
}
