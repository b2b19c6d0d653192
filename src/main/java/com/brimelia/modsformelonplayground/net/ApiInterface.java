/*
 * Declares the GET call that fetches the Melon list, resolved relative to the Retrofit base URL.
 */
package com.brimelia.modsformelonplayground.net;

import com.brimelia.modsformelonplayground.home.Melon;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiInterface {

    @GET("melon_dataok")
    Call<List<Melon>> getItemviewmelon();
}
