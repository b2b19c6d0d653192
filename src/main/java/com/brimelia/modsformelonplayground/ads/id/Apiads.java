/*
 * Declares one GET of modsmelon_idads, parsed into a list of Adsapi.
 */
package com.brimelia.modsformelonplayground.ads.id;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Apiads {
    @GET("modsmelon_idads")
    Call<List<Adsapi>> getItemview();
}
