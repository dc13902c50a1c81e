/*
 * Converts dp to pixels for the screen's density, rounding to the nearest whole pixel: 10 dp at
 * density 1.5 gives 15.
 */
package com.sylevo.cp365.util;

import android.content.Context;

public class ImageUtilities {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
