/*
 * Shows a list of nearby medical institutions fetched for the current city and user. It lets the
 * user pick one, and in order mode it submits a subscribe order for the picked institution and
 * then opens payment. onCreate reads intent extras into fields and into myOrder, starts the
 * request, and then attaches an adapter to the shared nearbyData list. The response fills that
 * list, the row check box rewrites each item's defaultSelect flag, and doSaveSubscribe scans the
 * same flags to find the chosen institution. The success and error callbacks both close the
 * loading dialog opened in onCreate.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OrderInfoData;
import com.sylevo.cp365.caibodata.SaveSubcribeData;
import com.sylevo.cp365.caibodata.SearchMatchCertificateData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class SearchMatchCertificateActivity extends BaseActivity {

    /**
     * The KEY_TYPE value "1" turns on order mode in initBundle. KEY_TITLE's value differs from the
     * literal "KEY_TITLE" extra read into title, so the two are separate extras.
     */
    public static final String KEY_TYPE = "searchmatch_type";
    public static final String KEY_TITLE = "matchtitle";

    @Bind(R.id.matchdoctor_nearby_recyclerview)
    RecyclerView nearbyRecyclerView;
    @Bind(R.id.commit_order_btn)
    Button commit_order_btn;
    @Bind(R.id.commit_order_ll)
    LinearLayout ll_commit_order;
    @Bind(R.id.tv_medical_certificate_number)
    TextView tvMedicalCertificateNumber;
    SearchMatchCertificateAdapter nearByAdapter;
    /**
     * This list instance is shared with the adapter, so it is only ever changed in place.
     */
    ArrayList<SearchMatchCertificateData.DataBean.ListDateBean> nearbyData = new ArrayList<>();
    private String addressId = "";
    String mType = "0";
    boolean isShowNoDataNearby = false;

    String roleId = "";
    String professionId = "";
    String serviceCode = "";
    String serviceACode = "";
    String city = "";
    String times = "";
    String titles = "";
    String sCode = "";
    String title = "";
    String h5_url = "";
    String doctorName = "";
    String targetUserId = "";
    String healthPlanOrderId = "";
    int from_where = 0;
    private String fromWhere = "0";
    private String isJiGou = "1";


    /**
     * Starts empty. In order mode it is replaced by the serialized "orderinfo" extra, and
     * doSaveSubscribe writes the chosen institution id into it before submitting.
     */
    OrderInfoData myOrder = new OrderInfoData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_match_certificate_layout);
        // Extras must be read before the request because addressId from the intent is sent with
        // it.
        initBundle();
        getnearbydata();
        // Creates nearByAdapter, which the success callback uses to refresh the list.
        initrecycler();
        showDialog("加载中...");
    }

    /**
     * @Description 获取附近的医疗机构列表
     */
    private void getnearbydata() {
        // When there is no city code or no current account, the request is sent with empty strings
        // for these values.
        String name = "";
        String mobile = "";
        if (CaiboApp.getInstance().getCityCode() != null) {
            name = CaiboApp.getInstance().getCityCode();
        }
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            mobile = CaiboApp.getInstance().getCurrentAccount().userId;
        }
        bindObservable(mAppClient.getMedicalInstitutionList(addressId, name, mobile),
                new Action1<SearchMatchCertificateData>() {
                    @Override
                    public void call(SearchMatchCertificateData bddata) {
                        // The code "0000" means success. Any other code hides the order bar and
                        // shows the server's message.
                        if (bddata.getCode().equals("0000")) {
                            closeDialog();
                            SearchMatchCertificateData.DataBean data = bddata.getData();
                            if (data.getListDate().size() > 0) {
                                // The list is cleared and refilled rather than replaced, so the
                                // adapter keeps pointing at the same list.
                                nearbyData.clear();
                                nearbyData.addAll(data.getListDate());
                                nearByAdapter.notifyDataSetChanged();
                                tvMedicalCertificateNumber.setText(data.getInstitutionCount());
                            } else {
                                // With no results the list is hidden and the count text is left as
                                // it was.
                                isShowNoDataNearby = true;
                                nearbyRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            ll_commit_order.setVisibility(View.GONE);
                            showToast(bddata.getMessage());
                        }

                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // The base error handling runs first, then the loading dialog is closed.
                        super.call(throwable);
                        closeDialog();
                    }
                }
        );

    }

    private void initBundle() {
        // Unlike the extras below, this one is read without a hasExtra guard, so it is null when
        // the caller omits it.
        mType = getIntent().getStringExtra(KEY_TYPE);

        if (getIntent().hasExtra("addressId")) {
            addressId = getIntent().getStringExtra("addressId");
        }

        if (getIntent().hasExtra("fromWhere")) {
            fromWhere = getIntent().getStringExtra("fromWhere");
        }
        if (getIntent().hasExtra("KEY_FROMWHERE")) {
            // Defaults to 0 when the extra has no int value.
            from_where = getIntent().getIntExtra("KEY_FROMWHERE", 0);
        }
        if (getIntent().hasExtra("sCode")) {
            sCode = getIntent().getStringExtra("sCode");
        }
        if (getIntent().hasExtra("KEY_TITLE")) {
            title = getIntent().getStringExtra("KEY_TITLE");
        }

        if (getIntent().hasExtra("KEY_H5URL")) {
            h5_url = getIntent().getStringExtra("KEY_H5URL");
        }

        if (getIntent().hasExtra("healthPlanOrderId")) {
            healthPlanOrderId = getIntent().getStringExtra("healthPlanOrderId");
        }

        // Order setup happens only when the KEY_TITLE extra is present and the type is "1". A
        // missing role type falls back to "001", and the other missing order fields fall back to
        // empty strings.
        if (getIntent().hasExtra(KEY_TITLE)) {
            if (mType.equals("1")) {
                ll_commit_order.setVisibility(View.VISIBLE);
                myOrder = (OrderInfoData) getIntent().getSerializableExtra("orderinfo");
                roleId = (myOrder.getRoleType() == null ? "001" : myOrder.getRoleType());
                professionId = (myOrder.getProfessionCode() == null ? "" : myOrder.getProfessionCode());
                serviceCode = (myOrder.getService() == null ? "" : myOrder.getService());
                serviceACode = (myOrder.getSubService() == null ? "" : myOrder.getSubService());
                doctorName = (myOrder.getDoctorName() == null ? "" : myOrder.getDoctorName());
                targetUserId = (myOrder.getTargetUserId() == null ? "" : myOrder.getTargetUserId());
                commit_order_btn.setText("立即预约");
            }
            // The same extra that turns on order mode also sets the action bar title.
            titles = getIntent().getStringExtra(KEY_TITLE);
            getSupportActionBar().setTitle(titles);
        }

    }

    @OnClick(R.id.commit_order_btn)
    void doSaveSubscribe() {
        // Every item is scanned, so if several carry the flag "1" the last one wins. If none does,
        // myOrder keeps whatever institution id it already had.
        for (int j = 0; j < nearbyData.size(); j++) {
            if (nearbyData.get(j).getDefaultSelect().equals("1")) {
                myOrder.setInstitutionId(nearbyData.get(j).getInstitutionId());
            }
        }
        // Submits only when StringUtil.checkNull does not report the institution id; otherwise a
        // toast asks the user to choose a hospital.
        if (!StringUtil.checkNull(myOrder.getInstitutionId())) {
            showDialog("加载中...");
            // The arguments are positional. The runs of "" fill parameters this screen does not
            // set, a null hasExperience is sent as "", and healthPlanOrderId comes from the
            // intent.
            bindObservable(mAppClient.saveNurseSubscribe(CaiboApp.getInstance().getCurrentAccount().userId, CaiboApp.getInstance().getCurrentAccount().userName, myOrder.getTargetUserId(), myOrder.getRoleType(), myOrder.getService(), myOrder.getSubService(), myOrder.getOrderType(), myOrder.getPrice(), myOrder.getDescription(), myOrder.getServiceTimeStart(), myOrder.getServiceTimeEnd(), myOrder.getLongitude(), myOrder.getLatitude(), myOrder.getAddress(), myOrder.getPayStatus(), myOrder.getCheckStatus(), myOrder.getPatientArchivesId(), myOrder.getCityCode(), myOrder.getProfessionCode(), myOrder.getPicture1(), myOrder.getPicture2(), myOrder.getPicture3(), myOrder.getPicture4(), myOrder.getVoice1(), myOrder.getVoice2(), myOrder.getVoice3(), myOrder.getVoice4(), myOrder.getTimes(), myOrder.getDepart1(), myOrder.getDepart2(), myOrder.getNeedTools(), TextUtils.isEmpty(myOrder.getHasExperience()) ? "" : myOrder.getHasExperience(), myOrder.getHospitalId(), myOrder.getDoctorName(), myOrder.getDoctorId(), myOrder.getRegistrationName(), myOrder.getRegistrationMobile(), myOrder.getRegistrationIdCard(), myOrder.getTargetCityCode(), myOrder.getIsHasTool(), myOrder.getIsHasMedicina(), "", "", "", "", "", "", "", "", "", "", "", "", myOrder.getInsuranceType(), myOrder.getDiseaseId(), myOrder.getPrescriptionPic(), myOrder.getMedicinePic(), myOrder.getCasePic(), myOrder.getLiveCondPic(), myOrder.getInstitutionId(), myOrder.getPkgId(), myOrder.getPkgNum(), healthPlanOrderId, "", ""),
                    new Action1<SaveSubcribeData>() {
                        @Override
                        public void call(SaveSubcribeData data) {
                            closeDialog();
                            // On success, payment opens with the new order id, the app-wide flag
                            // is set, and RESULT_OK is set before finish so the caller receives
                            // it. On failure the dialog closes and the server's message is shown.
                            if (data.getCode().equals("0000")) {
                                Intent intent = TzOrderPaymentActivity.getTzOrderPaymentIntent(SearchMatchCertificateActivity.this,
                                        myOrder.getPrice(), data.getData().getOrderId(),
                                        myOrder.getRoleType(),
                                        serviceCode, TextUtils.isEmpty(serviceACode) ? "" : serviceACode,
                                        fromWhere, false);
                                startActivity(intent);
                                CaiboApp.getInstance().setShowDealingNum(true);
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                showToast(data.getMessage());
                            }
                        }
                    }, new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                            closeDialog();
                        }
                    }
            );
        } else {
            showToast("请选择社区医院");
        }
    }

    private void initrecycler() {
        // The adapter is given the activity's own list, so later in-place changes show up after
        // notifyDataSetChanged.
        nearByAdapter = new SearchMatchCertificateAdapter(this, nearbyData);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        nearbyRecyclerView.setLayoutManager(linearLayoutManager);
        nearbyRecyclerView.setAdapter(nearByAdapter);
        nearByAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 返回距离
     */
    private String distanceValue(int mDistance) {
        // Distances under 1000 are shown in metres, for example 999 becomes "999m". Larger
        // distances show whole kilometres plus one truncated decimal: 1234 gives S1=1 and S2=2, so
        // "1.2km"; 2050 gives S2=0, so "2km"; 1999 gives "1.9km" because the digit is cut, not
        // rounded.
        String distance = "";
        if (mDistance >= 1000) {
            int S1 = mDistance / 1000;
            int S2 = mDistance / 100 % 10;
            distance = S1 + (S2 == 0 ? "km" : "." + S2 + "km");
        } else {
            distance = mDistance + "m";
        }
        return distance;
    }

    class SearchMatchCertificateAdapter extends RecyclerView.Adapter<SearchMatchCertificateAdapter.MatchCertificateViewHolder> {

        private Context context;
        /**
         * The constructor replaces this initial list with the one passed in.
         */
        private ArrayList<SearchMatchCertificateData.DataBean.ListDateBean> nearbyData = new ArrayList<>();

        public SearchMatchCertificateAdapter(Context context, ArrayList<SearchMatchCertificateData.DataBean.ListDateBean> nearbyData) {
            this.context = context;
            this.nearbyData = nearbyData;
        }

        @Override
        public MatchCertificateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflate the custom layout
            View listItem = inflater.inflate(R.layout.include_search_match_institution_layout, parent, false);
            // Return a new holder instance
            MatchCertificateViewHolder viewHolder = new MatchCertificateViewHolder(listItem);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final MatchCertificateViewHolder holder, final int position) {

            // This item is captured by the row-click listener below.
            final SearchMatchCertificateData.DataBean.ListDateBean listDateBean = nearbyData.get(position);

            // 设置图片
            GlideUtil.setNormalImage(context, listDateBean.getPic(), holder.img_institution, -1, -1);

            holder.name_institution.setText(listDateBean.getInstitutionName());
            holder.address_institution.setText(listDateBean.getAddress());
            // getDistance must hold a whole number of metres, because Integer.parseInt throws
            // NumberFormatException otherwise.
            holder.tv_distance.setText(distanceValue(Integer.parseInt(listDateBean.getDistance())));
            // Both branches are needed because holders are reused, and a recycled row would
            // otherwise keep the badge visibility of the row it showed before.
            if (listDateBean.getIsMedicare().equals("1")) {
                holder.icon_tip_one.setVisibility(View.VISIBLE);
            } else {
                holder.icon_tip_one.setVisibility(View.GONE);
            }
            if (listDateBean.getIsSubcribe().equals("1")) {
                holder.icon_tip_tow.setVisibility(View.VISIBLE);
            } else {
                holder.icon_tip_tow.setVisibility(View.GONE);
            }
            // The checked state comes only from the item's flag, so it is reset on every bind of a
            // reused holder.
            if (listDateBean.getDefaultSelect().equals("1")) {
                holder.doctor_details_checktv.setChecked(true);
            } else {
                holder.doctor_details_checktv.setChecked(false);
            }
            holder.doctor_details_checktv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the first item flagged "1", flags this row's item, and redraws every
                    // row. The full redraw also rebinds each listener with its current position.
                    for (int j = 0; j < nearbyData.size(); j++) {
                        if (nearbyData.get(j).getDefaultSelect().equals("1")) {
                            nearbyData.get(j).setDefaultSelect("0");
                            break;
                        }
                    }
                    nearbyData.get(position).setDefaultSelect("1");
                    notifyDataSetChanged();
                }
            });

            holder.rlGoHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the institution's home page, passing the id and name of the item
                    // captured for this row.
                    Intent intent = new Intent(context, InstitutionHomePageActivity.class);
                    intent.putExtra("institutionId", listDateBean.getInstitutionId());
                    intent.putExtra("institutionName", listDateBean.getInstitutionName());
                    holder.itemView.getContext().startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so it changes once the response refills that
            // list.
            return nearbyData.size();
        }

        public class MatchCertificateViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.img_institution)
            ImageView img_institution;
            @Bind(R.id.doctor_details_checktv)
            CheckedTextView doctor_details_checktv;
            @Bind(R.id.name_institution)
            TextView name_institution;
            @Bind(R.id.address_institution)
            TextView address_institution;
            @Bind(R.id.icon_tip_one)
            ImageView icon_tip_one;
            @Bind(R.id.icon_tip_tow)
            ImageView icon_tip_tow;
            @Bind(R.id.tv_distance)
            TextView tv_distance;
            @Bind(R.id.rl_go_home)
            RelativeLayout rlGoHome;

            public MatchCertificateViewHolder(View itemView) {
                super(itemView);
                // Runs the row binder, which fills the @Bind fields from the inflated row.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
