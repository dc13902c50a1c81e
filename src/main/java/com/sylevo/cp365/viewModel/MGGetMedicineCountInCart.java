/*
 * Fetches the cart count for the current account on an IO thread and stores it before calling back
 * on the main thread; setCount lets a screen change the stored value locally between fetches, and
 * getCount only reads it.
 */
package com.sylevo.cp365.viewModel;

import android.content.Context;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.MGNetMedicineCountInCart;
import com.sylevo.cp365.network.AppClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/** Number of medicine kinds in the user's cart, as last fetched or counted locally. */
public class MGGetMedicineCountInCart {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void refresh(Context context, final IGetDataCallback callback) {
        // With no account logged in, the request goes out with an empty user id.
        String userId = CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userId;
        AppClient.getInstance().getMedicineCountInCart(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MGNetMedicineCountInCart>() {
                    @Override
                    public void call(MGNetMedicineCountInCart data) {
                        // The count is stored before the callback runs, so getCount inside
                        // onGetData already returns the new value; on error the previous count
                        // stays.
                        count = data.getNum();
                        callback.onGetData(EGetdataResult.RS_NOERROR, null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callback.onGetData(EGetdataResult.RS_ERROR, throwable);
                    }
                });
    }
}
