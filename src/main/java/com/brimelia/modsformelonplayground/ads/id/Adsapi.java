/*
 * Holds ad unit ids and switch strings as public String fields, filled by Gson from the list that
 * Apiads returns or by one of three constructors, each setting a different subset. Fields a
 * constructor does not set stay null, and the getters return the fields as stored.
 */
package com.brimelia.modsformelonplayground.ads.id;

public class Adsapi {
    public String inter_admob;
    public String native_admob;
    public String banner_admob;
    public String open_admob;
    public String native_admob22;
    public String on_inter;
    public String on_inapp;
    public String idads_iron;
    /**
     * No constructor takes on_close, so in this class it is set only by direct assignment or by
     * deserialization.
     */
    public String on_close;

    public String getOn_close() {
        return on_close;
    }



    public Adsapi(String inter_admob) {
        this.inter_admob = inter_admob;
    }

    public Adsapi(String open_admob, String native_admob22) {
        this.open_admob = open_admob;
        this.native_admob22 = native_admob22;
    }

    public String getOpen_admob() {
        return open_admob;
    }




    public  String getNative_admob22() {
        return native_admob22;
    }

    public Adsapi(String inter_admob, String native_admob, String banner_admob, String on_inter, String on_inapp, String idads_iron) {
        this.inter_admob = inter_admob;
        this.native_admob = native_admob;
        this.banner_admob = banner_admob;
        this.on_inter = on_inter;
        this.on_inapp = on_inapp;
        this.idads_iron = idads_iron;
    }

    public String getInter_admob() {
        return inter_admob;
    }

    public String getNative_admob() {
        return native_admob;
    }

    public String getBanner_admob() {
        return banner_admob;
    }

    public String getOn_inter() {
        return on_inter;
    }

    public String getOn_inapp() {
        return on_inapp;
    }

    public String getIdads_iron() {
        return idads_iron;
    }
}
