package com.sylevo.cp365.customview;

import android.content.Context;

/** Wait dialog showing the app logo; the same spinning-image dialog as MDProgressGifDialog. */
public class ImageLogoAnimationDialog extends MDProgressGifDialog {

    public ImageLogoAnimationDialog(Context context) {
        super(context);
    }
}
