package com.sylevo.cp365.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** A map that keeps its keys in the order the server sent them (e.g. {"id":"text"} choices). */
public class MGNoSortHashTable extends LinkedHashMap<String, String> {

    public String getKeyAt(int index) {
        return new ArrayList<>(keySet()).get(index);
    }
}
