// Stand-in for the ECG vendor's record cache database under its other package name.
package com.calnenex.storage;

import android.content.Context;

public class ItemStore extends com.calnenex.cache.ItemStore {
    public ItemStore(Context context) {
        super(context);
    }

    public ItemStore(Context context, String dirPath) {
        super(context, dirPath);
    }
}
