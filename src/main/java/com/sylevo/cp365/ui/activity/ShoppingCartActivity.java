/*
 * Keeps the cart list, the chosen delivery address and the last total from the server in three
 * fields, and reloads the cart and the address on every resume. A cart answer redraws the rows and
 * asks the server for the total, using whatever address is set at that moment. Changing a count
 * sends the new count and reloads the whole cart. Submitting sends the items, the address and the
 * stored total, then opens payment for the new order.
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.MGMedicineFeeData;
import com.sylevo.cp365.caibodata.MGNetMedicineOrderSubmit;
import com.sylevo.cp365.caibodata.MGNetShoppingCartMedicineList;
import com.sylevo.cp365.caibodata.RecieverAddressData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.viewModel.MGAddressInfo;
import com.sylevo.cp365.viewModel.MGShoppingCartMedicineList;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 购物车 of the medicine shop: the cart's medicines with their counts, the delivery address, the
 * total, and the order's submission, which goes on to payment.
 */
public class ShoppingCartActivity extends BaseActivity {

    /**
     * The cart as last returned by the server. The rows, the joined id and count strings and the
     * submitted items are all built from it, and loadCart only ever replaces it as a whole.
     */
    private final List<MGNetShoppingCartMedicineList.MedicineBean> medicines = new ArrayList<>();
    /**
     * The delivery address in use, or null when there is none. countPrice sends its location when
     * set, and submit refuses to go on without it.
     */
    private RecieverAddressData.DataEntity reciever;
    /**
     * The last total returned by countPrice. It starts empty and keeps its old value when a count
     * answer carries a code other than "0000".
     */
    private String price = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_cart_activity);
        setTitle("购物车");
        findViewById(R.id.tv_cart_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAddress();
            }
        });
        findViewById(R.id.btn_save_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });
        findViewById(R.id.btn_submit_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Reloading on every resume, not only in onCreate, brings the cart and the address back in
     * line with the server whenever the screen returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadCart();
        loadAddress(false);
    }

    private void loadCart() {
        bindObservable(mAppClient.getShoppingCartMedicineList(getUserId_2()), new Action1<MGNetShoppingCartMedicineList>() {
            @Override
            public void call(MGNetShoppingCartMedicineList data) {
                // Only a "0000" answer changes the cart; any other code leaves the list, the rows
                // and the total as they were.
                if ("0000".equals(data.getCode())) {
                    // Clearing first makes a reload replace the list rather than append to it;
                    // null data leaves the cart empty.
                    medicines.clear();
                    if (data.getData() != null) {
                        medicines.addAll(data.getData());
                    }
                    showCart();
                    countPrice();
                }
            }
        }, new ErrorAction(this));
    }

    private void showCart() {
        LinearLayout list = (LinearLayout) findViewById(R.id.ll_cart_list);
        // Removing the old rows first keeps each reload from stacking a second copy of the cart.
        list.removeAllViews();
        findViewById(R.id.tv_cart_empty).setVisibility(medicines.isEmpty() ? View.VISIBLE : View.GONE);
        for (final MGNetShoppingCartMedicineList.MedicineBean medicine : medicines) {
            View row = View.inflate(this, R.layout.item_shopping_cart, null);
            ((TextView) row.findViewById(R.id.cart_name_tv)).setText(medicine.getName() + "  ¥" + medicine.getPrice());
            ((TextView) row.findViewById(R.id.cart_num_tv)).setText(medicine.getNum() + "");
            row.findViewById(R.id.cart_add_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plus sends one more than the shown count. The row changes only after the
                    // server accepts and loadCart redraws it.
                    editCount(medicine, medicine.getNum() + 1);
                }
            });
            row.findViewById(R.id.cart_minus_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus stops at 1: a count of 2 goes to 1, while at 1 nothing is sent.
                    if (medicine.getNum() > 1) {
                        editCount(medicine, medicine.getNum() - 1);
                    }
                }
            });
            list.addView(row);
        }
    }

    /**
     * Sends the whole new count for one medicine, not a change. On "0000" the cart reloads, which
     * also recounts the total; otherwise the server's message is shown and the shown count stays.
     */
    private void editCount(MGNetShoppingCartMedicineList.MedicineBean medicine, int num) {
        bindObservable(mAppClient.editShoppingCart(getUserId_2(), "1", medicine.getMedicineId(), num + ""), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                if ("0000".equals(data.getCode())) {
                    loadCart();
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * Joins the medicine ids or the counts in cart order, so position i in both strings refers to
     * the same medicine. For example, ids "12" and "7" with counts 2 and 1 give "12,7" and "2,1".
     */
    private String joined(boolean ids) {
        StringBuilder sb = new StringBuilder();
        for (MGNetShoppingCartMedicineList.MedicineBean medicine : medicines) {
            // A comma goes before every item except the first, which is detected by the builder
            // still being empty; an empty cart gives "".
            sb.append(sb.length() == 0 ? "" : ",").append(ids ? medicine.getMedicineId() : medicine.getNum() + "");
        }
        return sb.toString();
    }

    private void countPrice() {
        // An empty cart clears the total text and sends no request, and price keeps its last
        // value.
        if (medicines.isEmpty()) {
            ((TextView) findViewById(R.id.tv_cart_total)).setText("");
            return;
        }
        // Without an address, the location fields are sent as empty strings, so a total can be
        // counted before any address is chosen.
        String lon = reciever == null ? "" : reciever.getConsigneeLongitude();
        String lat = reciever == null ? "" : reciever.getConsigneeLatitude();
        String address = reciever == null ? "" : reciever.getConsigneeAddress();
        String cityCode = reciever == null ? "" : reciever.getConsigneeCitycode();
        bindObservable(mAppClient.countMedicineTotalPrice(getUserId_2(), joined(true), joined(false), lon, lat, address, "", cityCode), new Action1<MGMedicineFeeData>() {
            @Override
            public void call(MGMedicineFeeData data) {
                if ("0000".equals(data.getCode())) {
                    price = data.getPrice();
                    ((TextView) findViewById(R.id.tv_cart_total)).setText("合计：¥" + price);
                }
            }
        }, new ErrorAction(this));
    }

    /** The default address, or the first; with {@code choose} the user picks one from the list. */
    private void loadAddress(final boolean choose) {
        // With choose false, the answer picks an address without asking. With choose true, a
        // picker opens instead, unless the list is empty, in which case the automatic pick runs.
        bindObservable(mAppClient.selectConsigneeAddressByUserId(getUserId_2()), new Action1<RecieverAddressData>() {
            @Override
            public void call(final RecieverAddressData data) {
                if (!"0000".equals(data.getCode())) {
                    return;
                }
                final List<RecieverAddressData.DataEntity> addresses = data.getData() == null ? new ArrayList<RecieverAddressData.DataEntity>() : data.getData();
                // The dialog sets the address only when an item is tapped; dismissing it keeps the
                // current one.
                if (choose && !addresses.isEmpty()) {
                    String[] items = new String[addresses.size()];
                    for (int i = 0; i < items.length; i++) {
                        items[i] = addresses.get(i).getConsigneeName() + "  " + addresses.get(i).getConsigneeAddress();
                    }
                    new AlertDialog.Builder(ShoppingCartActivity.this).setTitle("选择收货地址")
                            .setItems(items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showAddress(addresses.get(which));
                                }
                            }).show();
                    return;
                }
                RecieverAddressData.DataEntity found = null;
                for (RecieverAddressData.DataEntity entity : addresses) {
                    // The first address is taken, and any address marked "1" replaces it, so with
                    // several defaults the last one wins. An empty list leaves null, which shows
                    // the add-address form.
                    if ("1".equals(entity.getIsDefault()) || found == null) {
                        found = entity;
                    }
                }
                showAddress(found);
            }
        }, new ErrorAction(this));
    }

    private void showAddress(RecieverAddressData.DataEntity address) {
        reciever = address;
        // The entry form appears only when there is no address, so the first one can be added
        // here.
        findViewById(R.id.ll_address_form).setVisibility(address == null ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_cart_address)).setText(address == null ? "请添加收货地址"
                : address.getConsigneeName() + "  " + address.getConsigneeMobile() + "\n" + address.getConsigneeAddress());
    }

    private void chooseAddress() {
        loadAddress(true);
    }

    private void saveAddress() {
        String name = ((TextView) findViewById(R.id.et_consignee_name)).getText().toString().trim();
        String mobile = ((TextView) findViewById(R.id.et_consignee_mobile)).getText().toString().trim();
        String detail = ((TextView) findViewById(R.id.et_consignee_address)).getText().toString().trim();
        // All three fields must be filled in. The province, city code and coordinates come from
        // the app's location, not from the form.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(detail)) {
            showToast("请填写完整的收货信息");
            return;
        }
        CaiboApp app = CaiboApp.getInstance();
        bindObservable(mAppClient.saveConsigneeAddress(getUserId_2(), mobile, name, app.getProvince(), "", app.getCityCode(), "", detail, "",
                app.getLongitude(), app.getLatitude()), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                if ("0000".equals(data.getCode())) {
                    // After a save, the address list is reloaded and the automatic pick runs over
                    // it again.
                    loadAddress(false);
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this));
    }

    private void submit() {
        // The checks run in this order, an empty cart and then a missing address, and either one
        // stops before any request is sent.
        if (medicines.isEmpty()) {
            showToast("您的购物车暂无商品");
            return;
        }
        if (reciever == null) {
            showToast("请添加收货地址");
            return;
        }
        MGAddressInfo address = new MGAddressInfo();
        address.userName = reciever.getConsigneeName();
        address.mobile = reciever.getConsigneeMobile();
        address.province = reciever.getConsigneeProvince();
        address.cityName = reciever.getConsigneeCity();
        address.cityCode = reciever.getConsigneeCitycode();
        address.addressDetail = reciever.getConsigneeAddress();
        address.lantitude = reciever.getConsigneeLatitude();
        address.longitude = reciever.getConsigneeLongitude();
        List<MGShoppingCartMedicineList.MedicineItem> items = new ArrayList<>();
        for (MGNetShoppingCartMedicineList.MedicineBean medicine : medicines) {
            MGShoppingCartMedicineList.MedicineItem item = new MGShoppingCartMedicineList.MedicineItem();
            item.medicineId = medicine.getMedicineId();
            item.num = medicine.getNum();
            items.add(item);
        }
        CaiboApp app = CaiboApp.getInstance();
        // The stored total from the last count is sent as the order amount, together with the
        // app's city, location, sid and version.
        bindObservable(mAppClient.submitMedicineOrder(getUserId_2(), app.getCurrentAccount().userName, price, address, app.getCityCode(),
                app.getLatitude(), app.getLongitude(), app.getSid(), app.getVersionName(), items, "", "", new String[0], ""), new Action1<MGNetMedicineOrderSubmit>() {
            @Override
            public void call(MGNetMedicineOrderSubmit data) {
                if ("0000".equals(data.getCode())) {
                    // The new order id and the same price go to the payment screen.
                    startActivity(OrderPaymentActivity.getOrderPayment(ShoppingCartActivity.this, data.orderInfo.orderId, price, "008", "011", "", "cart"));
                    // Closing here means back from payment does not reopen the submitted cart.
                    finish();
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this));
    }
}
