/*
 * Declares one GET of the relative path json, parsed into a Check.
 */
package com.brimelia.modsformelonplayground.ads.api;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Apicheck {
    @GET("json")
    Call<Check> getItemcheck();
}
