package com.brimelia.modsformelonplayground.ads.api;

/**
 * Body of the network check; Gson fills the fields from the JSON keys of the same names.
 */
public class Check {
    /**
     * Gson leaves a field null when the body has no key of that name.
     */
    public String isp;
    public String org;
    public String as;
}
