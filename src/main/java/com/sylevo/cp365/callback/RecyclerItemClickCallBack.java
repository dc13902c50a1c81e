package com.sylevo.cp365.callback;

import android.view.View;

/** Click on a view inside a RecyclerView item, with the item's position (or tag). */
public interface RecyclerItemClickCallBack {
    void OnItemViewClick(View view, Object positions);
}
