/*
 * Holds one category label that Item_Adapter shows and returns on tap.
 */
package com.brimelia.modsformelonplayground.home;

public class Item_search {
    private String item;
    public Item_search(String item) {
        this.item = item;
    }
    public String getItem() {
        return item;
    }
}
