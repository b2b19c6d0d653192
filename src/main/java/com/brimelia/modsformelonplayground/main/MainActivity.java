/*
 * Launch screen that fetches remote ad and subscription settings and, from them, sends the user to
 * the home screen, to an interstitial ad or to the in-app purchase screen. Load_apiads starts
 * three independent Retrofit calls. LoadMelon and Load_check only fill public static fields for
 * other screens, while the ad-settings response alone decides where the user goes. That response
 * copies its first element into private fields and their public static mirrors before
 * Load_interads and On_inapp_sup run. With no connectivity a retry view appears, and retry
 * reissues all three calls.
 */
package com.brimelia.modsformelonplayground.main;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.brimelia.modsformelonplayground.R;
import com.brimelia.modsformelonplayground.ads.api.Apicheck;
import com.brimelia.modsformelonplayground.ads.api.Check;
import com.brimelia.modsformelonplayground.ads.api.CheckClint;
import com.brimelia.modsformelonplayground.ads.id.AdsClint;
import com.brimelia.modsformelonplayground.ads.id.Adsapi;
import com.brimelia.modsformelonplayground.ads.id.Apiads;
import com.brimelia.modsformelonplayground.ads.load.AdmobHelp;
import com.brimelia.modsformelonplayground.ads.load.Inter_ironsuc;
import com.brimelia.modsformelonplayground.home.Home_Activity;
import com.brimelia.modsformelonplayground.home.Melon;
import com.brimelia.modsformelonplayground.inapp.InAppUtil;
import com.brimelia.modsformelonplayground.inapp.Inapp_Activty;
import com.brimelia.modsformelonplayground.net.ApiClint;
import com.brimelia.modsformelonplayground.net.ApiInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    /**
     * subinapp_proweek is the single subscription ID that both billing methods pass to
     * InAppUtil.configPurchase.
     */
    private static String remove_ads = "mods_1week";
    private static String subinapp_proweek = "mods_1week";
    /**
     * Per-instance copies of the first ad-settings element, except load_isp, load_org and load_as,
     * which hold the Load_check response.
     */
    private String idads_iron, bat_inter, load_isp, load_org, native_admod, load_as, id_inter_admod, bat_inapp, banner_admob, open_id_admob, native_admob22_ok, bat_close;
    private InterstitialAd mInterstitialAd;
    private List<Adsapi> adsapiList;
    /**
     * Static mirrors of the settings, readable from other classes; they stay null until a response
     * sets them and keep their values across new instances of this activity.
     */
    public static String native_admob22, inter_admod, native_ab, on_iinter, banner_id_admob, on_inapp, id_ironsuc, open_admob, on_close, api_org, api_as, api_isp;
    private List<Melon> melon;
    /**
     * Holds the first element of the LoadMelon response once one arrives.
     */
    public static Melon apimelon;
    private Check checkList;
    private TextView nointernet_main, retryinternet_main, loading_text_main;
    private CardView img_main;
    private ProgressBar loadingbar_main;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        nointernet_main = findViewById(R.id.nointernet_main);
        retryinternet_main = findViewById(R.id.retryinternet_main);
        img_main = findViewById(R.id.img_mian);
        loading_text_main = findViewById(R.id.loading_text_main);
        loadingbar_main = findViewById(R.id.loadingbar_main);
        // The views must be bound first, because Load_apiads changes their visibility at once.
        Load_apiads();
    }

    /**
     * Also the retry handler: besides reissuing the requests, it switches the views from the
     * no-internet state back to the loading state.
     */
    private void Load_apiads() {
        LoadMelon();
        Load_check();
        nointernet_main.setVisibility(View.GONE);
        retryinternet_main.setVisibility(View.GONE);
        img_main.setVisibility(View.VISIBLE);
        loading_text_main.setVisibility(View.VISIBLE);
        loadingbar_main.setVisibility(View.VISIBLE);
        Apiads apiads = AdsClint.getClient().create(Apiads.class);
        Call<List<Adsapi>> itemview = apiads.getItemview();
        // This empty list is replaced by the response body in onResponse.
        adsapiList = new ArrayList<>();
        itemview.enqueue(new Callback<List<Adsapi>>() {
            @Override
            public void onResponse(@NonNull Call<List<Adsapi>> call, @NonNull Response<List<Adsapi>> response) {
                // The body is null on a non-2xx response; that or an empty list brings no
                // settings, so the user goes home as on a server failure. Only the first element
                // is used.
                adsapiList = response.body();
                if (adsapiList == null || adsapiList.isEmpty()) {
                    Start_home();
                    return;
                }
                id_inter_admod = adsapiList.get(0).getInter_admob();
                native_admod = adsapiList.get(0).getNative_admob();
                bat_inter = adsapiList.get(0).getOn_inter();
                banner_admob = adsapiList.get(0).getBanner_admob();
                idads_iron = adsapiList.get(0).getIdads_iron();
                bat_inapp = adsapiList.get(0).getOn_inapp();
                open_id_admob = adsapiList.get(0).getOpen_admob();
                native_admob22_ok = adsapiList.get(0).getNative_admob22();
                bat_close = adsapiList.get(0).getOn_close();
                native_admob22 = native_admob22_ok;
                inter_admod = id_inter_admod;
                native_ab = native_admod;
                on_iinter = bat_inter;
                banner_id_admob = banner_admob;
                on_inapp = bat_inapp;
                id_ironsuc = idads_iron;
                open_admob = open_id_admob;
                on_close = bat_close;
                // The interstitial ID gates all ad and billing work: with it, ads are preloaded
                // and bat_inapp picks the flow; without it, the user goes straight home.
                if (id_inter_admod != null) {
                    Load_interads();
                    On_inapp_sup(bat_inapp, id_inter_admod);
                } else {
                    Start_home();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Adsapi>> call, @NonNull Throwable t) {
                // A failure while a network is connected is treated as a server problem and skips
                // ads, so only a missing connection shows the retry view.
                if (isNetworkAvailable()) {
                    Start_home();
                } else {
                    // After two seconds the loading views are swapped for the no-internet message
                    // and retry button; the click listener is set again on each failure and
                    // restarts Load_apiads.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "No internet", Toast.LENGTH_SHORT).show();
                            img_main.setVisibility(View.GONE);
                            loading_text_main.setVisibility(View.GONE);
                            loadingbar_main.setVisibility(View.GONE);
                            nointernet_main.setVisibility(View.VISIBLE);
                            retryinternet_main.setVisibility(View.VISIBLE);
                            retryinternet_main.setOnClickListener(view -> Load_apiads());
                        }
                    }, 2000);
                }
            }
        });
    }

    /**
     * Response fields are published through api_as, api_isp and api_org. A failure or an error
     * status leaves them at their previous values, which are null on the first run.
     */
    private void Load_check() {
        Apicheck apic = CheckClint.getClient().create(Apicheck.class);
        Call<Check> itemcheck = apic.getItemcheck();
        itemcheck.enqueue(new Callback<Check>() {
            @Override
            public void onResponse(Call<Check> call, Response<Check> response) {
                checkList = response.body();
                if (checkList == null) {
                    return;
                }
                // The Check body's isp, org and as values go to both the private load fields and
                // the public api statics.
                load_isp = checkList.isp;
                load_org = checkList.org;
                load_as = checkList.as;
                api_as = load_as;
                api_isp = load_isp;
                api_org = load_org;
                // String.valueOf logs the text "null" when api_as is null.
                Log.e("zzzz", String.valueOf(api_as));
            }

            @Override
            public void onFailure(Call<Check> call, Throwable t) {

            }
        });
    }

    /**
     * apimelon is set from the first element only. A null body, an empty list or a failure leaves
     * apimelon unchanged.
     */
    private void LoadMelon() {
        ApiInterface apiInterface = ApiClint.getClient().create(ApiInterface.class);
        Call<List<Melon>> itemviewmelon = apiInterface.getItemviewmelon();
        // Replaced by the response body in onResponse; a null body makes melon null too.
        melon = new ArrayList<>();
        itemviewmelon.enqueue(new Callback<List<Melon>>() {
            @Override
            public void onResponse(Call<List<Melon>> call, Response<List<Melon>> response) {
                melon = response.body();
                if (melon != null && !melon.isEmpty()) {
                    apimelon = melon.get(0);
                }
            }

            @Override
            public void onFailure(Call<List<Melon>> call, Throwable t) {
            }
        });
    }

    /**
     * The value "on" hands navigation to the billing check in configBilling; any other value still
     * runs a purchase query through configBilling_off and then loads the interstitial, which leads
     * home.
     */
    private void On_inapp_sup(String Onsur, String inter_admob) {
        if (Onsur.equals("on")) {
            configBilling();
        } else {
            configBilling_off();
            Inter_main(inter_admob);
        }
    }

    /**
     * The ad-settings failure path uses this to tell a missing connection from a server error; it
     * returns true only when an active network exists and reports itself connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Passes this activity to the load_id methods of the AdmobHelp and Inter_ironsuc singletons,
     * before On_inapp_sup runs in the settings response handler.
     */
    private void Load_interads() {
        AdmobHelp.getInstance().load_id(MainActivity.this);
        Inter_ironsuc.getInter_ironsuc().load_id(MainActivity.this);
    }

    /**
     * The ad is shown as soon as it loads. Home starts only after dismissal or a failure to load or
     * show.
     */
    private void Inter_main(String inter_id) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(MainActivity.this, inter_id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.show(MainActivity.this);
                Log.i("ContentValues", "onAdLoaded");
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Start_home();
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Start_home();
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Only the reference is dropped once the ad is on screen; the dismissal
                        // callback, not this field, leads to Start_home.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A load failure goes home at once instead of waiting for an ad.
                Start_home();
                Log.i("ContentValues", loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Home_Activity is started without finishing this activity, and FLAG_ACTIVITY_NO_ANIMATION
     * suppresses the transition.
     */
    private void Start_home() {
        Intent i = new Intent(this, Home_Activity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
    }

    /**
     * Opens the purchase screen the same way as Start_home, without a transition animation and
     * without finishing this activity.
     */
    private void Start_inapp() {
        Intent i = new Intent(this, Inapp_Activty.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
    }

    /**
     * Registration is reset before querying purchases, so onSuccess sees only the result of this
     * check. A subscriber goes home, and others reach the in-app screen after two seconds. A
     * disconnect, when billing can't be reached, goes home.
     */
    private void configBilling() {
        // The Handler binds to the looper of the calling thread, here the Retrofit response
        // callback, which Retrofit runs on Android's main thread, so Start_inapp also runs there.
        Handler handler = new Handler();
        List<String> subs = new ArrayList<>();
        // The query list holds this one subscription ID.
        subs.add(subinapp_proweek);
        InAppUtil.isRegisted = false;
        InAppUtil.configPurchase(this, new InAppUtil.ConnectSuccessListener() {
            @Override
            public void onSuccess() {
                Log.e("TAG", "InAppUtil.isRegisted: " + InAppUtil.isRegisted);
                if (InAppUtil.isRegisted) {
                    Start_home();
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Start_inapp();
                        }
                    }, 2000);
                }
            }

            @Override
            public void disConnected() {
                Log.e("TAG", "disConnected: ");
                Start_home();
            }
        }, subs);
    }

    /**
     * Runs the same purchase query with isRegisted reset, but neither callback navigates, so on
     * this path only Inter_main leads onward.
     */
    private void configBilling_off() {
        List<String> subs = new ArrayList<>();
        subs.add(subinapp_proweek);
        InAppUtil.isRegisted = false;
        InAppUtil.configPurchase(this, new InAppUtil.ConnectSuccessListener() {
            @Override
            public void onSuccess() {
                Log.e("TAG", "InAppUtil.isRegisted: " + InAppUtil.isRegisted);
                if (InAppUtil.isRegisted) {

                }
            }

            @Override
            public void disConnected() {
                Log.e("TAG", "disConnected: ");
            }
        }, subs);
    }

}
