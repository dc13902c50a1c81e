/*
 * Shows the service items of one health plan order and opens a follow-up screen when a row is
 * tapped. onCreate sets the layout, initView attaches a vertical list with the inner adapter, and
 * initData reads the order id and an origin marker from the intent and requests the plan detail.
 * On code "0000" the response fills the service period, the toolbar title and dataList. The
 * adapter renders dataList by position and routes a tap by the row's flag and role code to an
 * offline-service page, an ordering page or a service list, each carrying the order id. Back and
 * the toolbar arrow both go through jumpToHome.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HealthPlanContentData;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PersonalHealthPlanContentActivity extends BaseActivity {

    /**
     * Filled by this activity's ViewBinder and set back to null by its unbind.
     */
    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;
    @Bind(R.id.tv_service_time)
    TextView tvServiceTime;
    private Context mContext;
    private String orderid;
    private String userid;
    /**
     * Shared with the adapter, which reads it by position; it is only appended to here, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<HealthPlanContentData.DataData.ServiceItemData> dataList = new ArrayList<>();
    private PersonalHealthPlanContentAdapter personalHealthPlanContentAdapter;
    /**
     * Origin marker from the fromorderpayment extra; it defaults to empty, so jumpToHome just
     * finishes unless the extra says "1".
     */
    private String mfrom = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView uses includeRecyclerview, so the content view is set before it runs.
        setContentView(R.layout.activity_personal_health_plan_content);
        mContext = this;
        initView();
        // initData runs after initView because its response callback notifies the adapter that
        // initView creates.
        initData();
    }

    private void initView() {
        LinearLayoutManager linearlayoutmanger = new LinearLayoutManager(mContext);
        linearlayoutmanger.setOrientation(LinearLayoutManager.VERTICAL);
        includeRecyclerview.setLayoutManager(linearlayoutmanger);

        // The adapter starts with an empty dataList and shows rows only after the detail response
        // arrives.
        personalHealthPlanContentAdapter = new PersonalHealthPlanContentAdapter();
        includeRecyclerview.setAdapter(personalHealthPlanContentAdapter);

    }

    private void initData() {
        // Without the extra, orderid stays null and is passed as null to the request and to every
        // screen a tap opens.
        if (getIntent().hasExtra("orderid")) {
            orderid = getIntent().getStringExtra("orderid");
        }
        // When no account is signed in, the request gets an empty userid rather than null.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userid = CaiboApp.getInstance().getCurrentAccount().userId;
        } else {
            userid = "";
        }
        // The toolbar arrow follows the same route as the back key, so arrival from order payment
        // returns to MainActivity either way.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToHome();
            }
        });
        if (getIntent().hasExtra("fromorderpayment")) {
            mfrom = getIntent().getStringExtra("fromorderpayment");
        }

        // The dialog is closed in both the success and the error action.
        showDialog("加载中...");
        // The first action handles the parsed response; the second handles a failed request.
        bindObservable(mAppClient.getHealthPlanDetail(orderid, userid), new Action1<HealthPlanContentData>() {
            @Override
            public void call(HealthPlanContentData data) {
                closeDialog();
                // Only code "0000" counts as success; any other code shows the server's message
                // and leaves the list unchanged.
                if (TextUtils.equals("0000", data.getCode())) {
                    // With start A and end B, the label reads " A 到 B", with a leading space.
                    tvServiceTime.setText(" " + data.getData().getServiceStartTime() + " 到 " + data.getData().getServiceEndTime());
                    PersonalHealthPlanContentActivity.this.getSupportActionBar().setTitle(data.getData().getServiceName());
                    // Appends the service items and then refreshes the adapter, which reads its
                    // rows from dataList.
                    dataList.addAll(data.getData().getServiceItem());
                    personalHealthPlanContentAdapter.notifyDataSetChanged();
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // The dialog is closed first, then the throwable goes to ErrorAction's own
                // handling.
                PersonalHealthPlanContentActivity.this.closeDialog();
                super.call(throwable);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Applies the same routing as the toolbar arrow before the default back handling.
        jumpToHome();
        super.onBackPressed();
    }

    private void jumpToHome() {
        // Only the exact value "1" reopens the main screen; an empty or other value just closes
        // this activity.
        if (!StringUtil.checkNull(mfrom) && mfrom.equals("1")) {
            Intent intent = new Intent(PersonalHealthPlanContentActivity.this, MainActivity.class);
            // CLEAR_TOP removes activities above an existing MainActivity in the task, so the user
            // returns to that main screen rather than stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * A non-static inner class, so it reads the activity's dataList, mContext and orderid
     * directly.
     */
    class PersonalHealthPlanContentAdapter extends RecyclerView.Adapter<PersonalHealthPlanContentAdapter.HealthPlanContentViewHolder> {

        @Override
        public HealthPlanContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the parent so the row gets its layout params, but attachToRoot is
            // false because RecyclerView adds the view itself.
            return new HealthPlanContentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_health_plan_content, parent, false));
        }

        /**
         * position is final because the click listener captures it; the listener looks the item up
         * in dataList again at tap time.
         */
        @Override
        public void onBindViewHolder(HealthPlanContentViewHolder holder, final int position) {
            holder.tvServiceName.setText(dataList.get(position).getServiceName());

            // Flag "1" rows leave the count blank; other rows show the remaining uses, so times 3
            // becomes "剩余3次".
            if (TextUtils.equals("1", dataList.get(position).getFlag())) {
                holder.tvServiceTimes.setText("");
            } else {
                holder.tvServiceTimes.setText("剩余" + dataList.get(position).getTimes() + "次");
            }

            // The listener is set again on every bind, so a recycled holder uses its new position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果flag=1，则做线下服务展示
                    if (TextUtils.equals("1", dataList.get(position).getFlag())) {
                        // For flag "1", a positive times opens the offline service page with the
                        // row itself and the order id; zero or less shows the used-up toast. The
                        // flag checks are separate ifs, so a flag other than 1, 2 or 3 matches
                        // none and the tap does nothing.
                        if (!TextUtils.isEmpty(dataList.get(position).getTimes() + "") && dataList.get(position).getTimes() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("offlineService", (Serializable) dataList.get(position));
                            bundle.putString("healthPlanOrderId", orderid);
                            readyGo(PersonalHealthPlanOffLineServiceWebViewActivity.class, bundle);
                        } else {
                            showToast("本套餐此服务已用尽，您可以使用其他套餐或单独购买。");
                        }
                    }

                    //如果 flag为2，直接进服务下单
                    if (TextUtils.equals("2", dataList.get(position).getFlag())) {
                        // For flag "2" with positive times, the role code picks the target screen;
                        // a role code outside 011, 019, 001, 006 and 002 passes the check but
                        // opens nothing and shows no toast.
                        if (!TextUtils.isEmpty(dataList.get(position).getTimes() + "") && dataList.get(position).getTimes() > 0) {
                            // Role 011 copies the row into a ServiceItem for
                            // ServiceProductionActivity; times is sent as text, so 3 becomes "3".
                            if (TextUtils.equals("011", dataList.get(position).getRoleCode())) {

                                ServiceItemData.ServiceItem data = new ServiceItemData.ServiceItem();
                                data.setShortDiscrip(dataList.get(position).getShareDesc());
                                data.setName(dataList.get(position).getServiceName());
                                data.setPic(dataList.get(position).getSharePic());
                                data.setRoleCode(dataList.get(position).getRoleCode());
                                data.setServiceCode(dataList.get(position).getFirSvCode());
                                data.setH5_introduction(dataList.get(position).getH5url());
                                data.setSubServiceCode(dataList.get(position).getScdSvCode());
                                data.setServiceTime("" + dataList.get(position).getTimes());
                                data.setSinglePrice(dataList.get(position).getSinglePrice());

                                Intent intent = new Intent(mContext, ServiceProductionActivity.class);
                                intent.putExtra("h5_url", dataList.get(position).getH5url());
                                intent.putExtra("ServiceItem", data);
                                intent.putExtra("title", "套餐详情");
                                intent.putExtra("healthPlanOrderId", orderid);
                                startActivity(intent);
                            }
                            // Role 019 opens the next-step screen with
                            // TzPzServiceWriteInfoActivity as its class name, hides the next
                            // button, and sends a PageItem with code "016" whose sub-service code
                            // comes from typeCode instead of scdSvCode.
                            if (TextUtils.equals("019", dataList.get(position).getRoleCode())) {
                                Intent intent = new Intent(mContext, ServiceProductionHasNextStepActivity.class);
                                intent.putExtra("roleCode", dataList.get(position).getRoleCode());
                                intent.putExtra("service_code", dataList.get(position).getFirSvCode());
                                intent.putExtra("serviceCode", dataList.get(position).getFirSvCode());
                                intent.putExtra("service_a_code", dataList.get(position).getScdSvCode());
                                intent.putExtra("servetitle", dataList.get(position).getServiceName());
                                intent.putExtra("shareName", dataList.get(position).getServiceName());
                                intent.putExtra("shareDesc", dataList.get(position).getShareDesc());
                                intent.putExtra("h5_url", dataList.get(position).getH5url());
                                intent.putExtra("sharePic", dataList.get(position).getSharePic());
                                intent.putExtra("isneedshownextbtn", false);

                                HomePageListData.PageItem item = new HomePageListData.PageItem();
                                item.setCode("016");
                                item.setRole_code(dataList.get(position).getRoleCode());
                                item.setService_code(dataList.get(position).getFirSvCode());
                                item.setSubServiceCode(dataList.get(position).getTypeCode());
                                item.setName(dataList.get(position).getServiceName());
                                intent.putExtra("item", item);
                                intent.putExtra("healthPlanOrderId", orderid);
                                intent.putExtra("className", TzPzServiceWriteInfoActivity.class.getName());
                                startActivity(intent);
                            }
                            // Roles 001, 006 and 002 open the same next-step screen, but with
                            // MGBaseSubscribeActivity as the class name and the role code sent
                            // under both "role_code" and "roleCode".
                            if (TextUtils.equals("001", dataList.get(position).getRoleCode()) || TextUtils.equals("006", dataList.get(position).getRoleCode()) || TextUtils.equals("002", dataList.get(position).getRoleCode())) {
                                Intent intent = new Intent(mContext, ServiceProductionHasNextStepActivity.class);
                                intent.putExtra("role_code", dataList.get(position).getRoleCode());
                                intent.putExtra("service_code", dataList.get(position).getFirSvCode());
                                intent.putExtra("serviceCode", dataList.get(position).getFirSvCode());
                                intent.putExtra("service_a_code", dataList.get(position).getScdSvCode());
                                intent.putExtra("title", dataList.get(position).getServiceName());
                                intent.putExtra("servetitle", dataList.get(position).getServiceName());
                                intent.putExtra("roleCode", dataList.get(position).getRoleCode());
                                intent.putExtra("shareName", dataList.get(position).getServiceName());
                                intent.putExtra("shareDesc", dataList.get(position).getShareDesc());
                                intent.putExtra("h5_url", dataList.get(position).getH5url());
                                intent.putExtra("sharePic", dataList.get(position).getSharePic());
                                intent.putExtra("healthPlanOrderId", orderid);
                                intent.putExtra("className", MGBaseSubscribeActivity.class.getName());
                                startActivity(intent);
                            }
                        } else {
                            showToast("本套餐此服务已用尽，您可以使用其他套餐或单独购买。");
                        }
                    }
                    //如果 flag为3，直接进服务列表
                    if (TextUtils.equals("3", dataList.get(position).getFlag())) {
                        // For flag "3", a positive times opens a service list chosen by role code;
                        // other role codes do nothing.
                        if (!TextUtils.isEmpty(dataList.get(position).getTimes() + "") && dataList.get(position).getTimes() > 0) {
                            // Role 002 builds a list item with code "002" and the order id.
                            if (TextUtils.equals("002", dataList.get(position).getRoleCode())) {
                                HomePageListData.PageItem item = new HomePageListData.PageItem();
                                item.setCode("002");
                                item.setRole_code(dataList.get(position).getRoleCode());
                                item.setName(dataList.get(position).getServiceName());
                                item.setHealthPlanOrderId(orderid);
                                // The cast to BaseActivity holds because mContext is this
                                // activity, set in onCreate.
                                MGServiceListActivityFactory.startActivity((BaseActivity) mContext, item);
                            }
                            // Role 011 builds a list item with code "016" and examination type
                            // "018", and passes on the row's flag and sub-service code from
                            // typeCode.
                            if (TextUtils.equals("011", dataList.get(position).getRoleCode())) {
                                HomePageListData.PageItem item = new HomePageListData.PageItem();
                                item.setCode("016");
                                item.setPhysicalExaminationType("018");
                                item.setFlag(dataList.get(position).getFlag());
                                item.setRole_code(dataList.get(position).getRoleCode());
                                item.setService_code(dataList.get(position).getFirSvCode());
                                item.setSubServiceCode(dataList.get(position).getTypeCode());
                                item.setName(dataList.get(position).getServiceName());
                                item.setHealthPlanOrderId(orderid);
                                MGServiceListActivityFactory.startActivity((BaseActivity) mContext, item);
                            }


                        } else {
                            showToast("本套餐此服务已用尽，您可以使用其他套餐或单独购买。");
                        }
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows dataList, so the list stays empty until a successful response has
            // been added.
            return dataList.size();
        }

        class HealthPlanContentViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_service_name)
            TextView tvServiceName;
            @Bind(R.id.tv_service_times)
            TextView tvServiceTimes;

            public HealthPlanContentViewHolder(View itemView) {
                super(itemView);
                // Binds the two text views through the holder's ViewBinder, so they are set before
                // onBindViewHolder writes to them.
                ButterKnife.bind(this, itemView);

            }
        }
    }
}
