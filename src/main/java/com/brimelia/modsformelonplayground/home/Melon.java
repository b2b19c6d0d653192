/*
 * Shape of the mod catalog: one list per category, each entry holding a title, a preview image
 * address the adapters load, a description and a resource string.
 */
package com.brimelia.modsformelonplayground.home;

import java.util.ArrayList;

public class Melon {
    public ArrayList<Tanks_melon> tanks_melon;
    public ArrayList<People_melon> people_melon;
    public ArrayList<Weapons_melon> weapons_melon;

    class Tanks_melon {
        public String title;
        public String preview;
        public String description;
        public String resource;
    }
    class People_melon{
        public String title;
        public String preview;
        public String description;
        public String resource;
    }
    class Weapons_melon{
        public String title;
        public String preview;
        public String description;
        public String resource;
    }
}
