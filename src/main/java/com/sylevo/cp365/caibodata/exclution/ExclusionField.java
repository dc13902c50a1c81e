package com.sylevo.cp365.caibodata.exclution;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Exclusion strategy of the Gson that writes request parameters. The parameters are a table of
 * plain values, so every field and class is kept.
 */
public class ExclusionField implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return false;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
