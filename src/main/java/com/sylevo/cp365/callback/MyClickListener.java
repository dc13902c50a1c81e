package com.sylevo.cp365.callback;

import android.view.View;

/** Row click with the row's position. */
public interface MyClickListener {
    void myOnclick(View v, int position);
}
