/*
 * Callback Item_Adapter invokes with the tapped category and its label.
 */
package com.brimelia.modsformelonplayground.home;

public interface AdapterClickMelonItem {
    void onItemClickListener(Item_search item_search, String nameCategory);
}
