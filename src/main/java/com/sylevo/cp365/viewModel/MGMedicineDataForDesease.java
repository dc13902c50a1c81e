/*
 * Keeps one disease category's medicines and its page cursor. refreshData and getMoreData both go
 * through load, which asks the server for a page on an IO thread, then updates the shared list and
 * pageNo on the main thread before calling back. A Parcel carries code, name and page size, so a
 * restored object starts with an empty list and pageNo 0. MGMedicineData puts a single medicine
 * into the cart with the same thread pattern and callback.
 */
package com.sylevo.cp365.viewModel;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.MGNetMedicineDataForDesease;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.network.AppClient;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The medicines of one disease category, loaded page by page. Only the category travels in a
 * Parcel; the list is loaded again by the receiving screen.
 */
public class MGMedicineDataForDesease implements Parcelable {
    private static final int DEFAULT_PAGE_SIZE = 10;

    private final String deseaseCode;
    private final String deseaseName;
    private final int pageSize;
    /**
     * The last page that loaded successfully; it stays 0 until the first answer arrives, so
     * getMoreData called before any load asks for page 1.
     */
    private int pageNo;
    private final List<MGMedicineData> medicineList = new ArrayList<>();

    public MGMedicineDataForDesease(ServiceItemData.ServiceItem item) {
        this(item, DEFAULT_PAGE_SIZE);
    }

    public MGMedicineDataForDesease(ServiceItemData.ServiceItem item, int pageSize) {
        this.deseaseCode = item.getCode();
        this.deseaseName = item.getName();
        this.pageSize = pageSize;
    }

    protected MGMedicineDataForDesease(Parcel in) {
        deseaseCode = in.readString();
        deseaseName = in.readString();
        pageSize = in.readInt();
    }

    public String getDeseaseName() {
        return deseaseName;
    }

    /** The loaded medicines; the same list object is refilled by refreshData and getMoreData. */
    public List<MGMedicineData> getMedicineList() {
        return medicineList;
    }

    /** Loads the first page again, replacing the list. */
    public void refreshData(Context context, IGetDataCallback callback) {
        load(1, callback);
    }

    /** Loads the next page and appends it. */
    public void getMoreData(Context context, IGetDataCallback callback) {
        // After pages 1 and 2 have loaded, pageNo is 2 and this asks for page 3. pageNo only moves
        // when an answer arrives, so a second call made before then asks for the same page again.
        load(pageNo + 1, callback);
    }

    private void load(final int page, final IGetDataCallback callback) {
        AppClient.getInstance().getMedecineForDesease(deseaseCode, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MGNetMedicineDataForDesease>() {
                    @Override
                    public void call(MGNetMedicineDataForDesease data) {
                        // The list is cleared only when page 1's answer arrives, so the old items
                        // stay visible while a refresh is pending or if it fails.
                        if (page == 1) {
                            medicineList.clear();
                        }
                        // A null page adds nothing, yet pageNo below still advances to this page.
                        if (data.getData() != null) {
                            medicineList.addAll(data.getData());
                        }
                        pageNo = page;
                        callback.onGetData(EGetdataResult.RS_NOERROR, null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On error neither the list nor pageNo changes, so calling again retries
                        // the same page.
                        callback.onGetData(EGetdataResult.RS_ERROR, throwable);
                    }
                });
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, or fields get
        // swapped on restore.
        dest.writeString(deseaseCode);
        dest.writeString(deseaseName);
        dest.writeInt(pageSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MGMedicineDataForDesease> CREATOR = new Creator<MGMedicineDataForDesease>() {
        @Override
        public MGMedicineDataForDesease createFromParcel(Parcel in) {
            return new MGMedicineDataForDesease(in);
        }

        @Override
        public MGMedicineDataForDesease[] newArray(int size) {
            return new MGMedicineDataForDesease[size];
        }
    };

    /** One medicine of the list, as the server sends it. */
    public static class MGMedicineData {
        /**
         * Filled from the server answer; the class has no setters, so values stay as sent.
         */
        private String medicineId;
        private String name;
        private String price;
        private String pic;

        public String getMedicineId() {
            return medicineId;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getPic() {
            return pic;
        }

        /** Puts one of this medicine into the logged-in user's cart. */
        public void addToCart(Context context, final IGetDataCallback callback) {
            // With no account logged in the user id is empty; the quantity sent is always "1", so
            // each call adds one unit.
            String userId = CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userId;
            AppClient.getInstance().addMedicineToCart(medicineId, userId, "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseData>() {
                        @Override
                        public void call(BaseData baseData) {
                            // The answer body is not inspected here; any answer that arrives is
                            // reported as RS_NOERROR.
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
}
