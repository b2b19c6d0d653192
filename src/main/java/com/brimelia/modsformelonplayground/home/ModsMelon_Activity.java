/*
 * Screen that shows the activity_mods_melon layout; onCreate only sets the content view and binds
 * no data to it.
 */
package com.brimelia.modsformelonplayground.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelia.modsformelonplayground.R;

import java.util.List;

public class ModsMelon_Activity extends AppCompatActivity {
    private RecyclerView rv_item_melon;
    private ModsMelon_Adapter melon_adapter;
    private List<Melon.Tanks_melon> melons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mods_melon);
    }
}
