/*
 * Lets the user rate a care provider for an order (a doctor-style header or an institution, plus a
 * nurse) and then routes the user onward. onCreate reads the order data from the "friendInfo"
 * bundle, or builds that bundle from the stored Nurse when the extra is absent. It then fills the
 * header and asks the server for the evaluation tags and voucher details. That response sets
 * voucher_flag and voucherPrice, which later decide what happens after submit. submit gathers both
 * ratings and texts and hands them to reward, which posts the evaluation and then shows a voucher
 * dialog, opens the reward screen, or closes.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.EvaluationContentData;
import com.sylevo.cp365.caibodata.EvaluationData;
import com.sylevo.cp365.caibodata.Nurse;
import com.sylevo.cp365.caibodata.OrderInfoData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.FirstOrderGetCouponsDialog;
import com.sylevo.cp365.dialog.VoucherRedPacketDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class EvaluationPzAndNurseActivity extends BaseActivity {
    @Bind(R.id.toolbar_actionbar)
    Toolbar        toolbarActionbar;
    //医生信息
    @Bind(R.id.evaluation_doctor_avatar)
    CircleImageView evaluationDoctorAvatar;
    @Bind(R.id.doctor_tv_name)
    TextView        doctorTvName;
    @Bind(R.id.doctors_title)
    TextView        doctorsTitle;
    @Bind(R.id.doctor_belong_hospital)
    TextView        doctorBelongHospital;
    @Bind(R.id.doctor_belong_department)
    TextView        doctorBelongDepartment;


    @Bind(R.id.rb_patient_evaluation)
    RatingBar rbPatientEvaluation;
    @Bind(R.id.evaluation_content_ll)
    LinearLayout evaluationContentLl;
    @Bind(R.id.evaluation_et_input)
    EditText evaluationEtInput;
    @Bind(R.id.id_flowlayout)
    TagFlowLayout mFlowlayout;
    @Bind(R.id.separate)
    TextView      separate;
    /**
     * Voucher amount string from the content response; it stays empty until that response arrives,
     * and every coupon check treats empty as no voucher.
     */
    String voucherPrice = "";
    @Bind(R.id.evaluation_nurse_get_money_ll)
    LinearLayout evaluationNurseGetMoneyLl;
    @Bind(R.id.evaluation_money_every_time_tv)
    TextView evaluationMoneyEveryTimeTv;
    @Bind(R.id.evaluation_ll)
    LinearLayout evaluationLl;

    @Bind(R.id.evaluation_nurse_get_coupons_tv)
    TextView tv_evaluation_get_coupons;

    @Bind(R.id.rl_nurse_information)
    RelativeLayout rlNurseInformation;
    /**
     * Set from the content response; only "1" turns on the voucher banner and the post-submit
     * voucher dialog, and the initial empty string leaves both off.
     */
    private String voucher_flag="";
    /**
     * "1" shows the institution header instead of the nurse information block and suppresses the
     * coupon banner.
     */
    private String isInstitutionFlag="";
    FirstOrderGetCouponsDialog getCouponsDialog; // 首单获取代金券对话框
    OrderInfoData myOrder = new OrderInfoData();
    /**
     * Set only when the content response carries a positive voucher_price; it is passed to the
     * first-order dialog when that dialog is first built.
     */
    String orderToGetCoupons = ""; //首单获取的代金券

    @Bind(R.id.rl_institution_information)
    RelativeLayout rlInstitutionInformation;

    @Bind(R.id.img_institution)
    ImageView   imgInstitution;
    @Bind(R.id.name_institution)
    TextView    nameInstitution;
    @Bind(R.id.address_institution)
    TextView    addressInstitution;
    @Bind(R.id.icon_tip)
    ImageView   icon_tip;

    //护士信息
    @Bind(R.id.evaluation_nurse_head_img)
    CircleImageView nurseHeadImg;
    @Bind(R.id.evaluation_nurse_name_tv)
    TextView        nurseNameTv;

    @Bind(R.id.evaluation_nurse_rationg_bar)
    RatingBar nurseRatingBar;
    @Bind(R.id.evaluation_nurse_content_et)
    EditText  nurseContentEt;
    @Bind(R.id.cb_anonymous)
    CheckBox  cbAnonymous;
    /**
     * Role code from the bundle; the codes compared in onCreate choose what the hospital line
     * shows, and "002" also gates the red-packet offer on load.
     */
    private String mrole_type="";
    /**
     * "1" makes the ignore menu action return to MainActivity instead of only closing; the
     * fallback bundle sets it to "1".
     */
    private String wenzhen="";
    //优惠券handler
    Handler    handlerOrder  = new Handler() {
        // Only message what 1 is handled, and it shows the first-order coupon dialog; all other
        // values are ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showDialogToSendMoney();
                    break;
            }
        }
    };
    /**
     * Holds every order and provider value this screen uses; onCreate makes it non-null before any
     * other method reads it.
     */
    private Bundle                                     mO2OFriendInfo = null;//intent带过来的数据
    /**
     * Replaced wholesale by the server's list when the content loads, and the flow-layout adapter
     * is built over that replacement.
     */
    private List<String>                               mEvaContentList = new ArrayList<>();
    private TagAdapter                                 mEvaContentAdapter;
    private ArrayList<EvaluationContentData.DataEntity> mEvaList = new ArrayList<>();
    /**
     * Display-ready strings with a suffix added in onCreate; each stays empty when the bundle
     * lacks its key.
     */
    private String experience = "";
    private String nativePlace="";
    private String nurseId="";
    private String nurseHeadPic="";
    private String nurseName="";
    private String nurseMobile="";
    /**
     * The three ghNurse fields are filled by submit and read by reward when it builds the request;
     * the pub content is reset to empty on every submit.
     */
    private String ghNursePubContent="";
    private String ghNurseContent="";
    private String ghNurseStar="";
    @OnClick(R.id.evaluation_btn)
    void submit() {
        // The int cast truncates partial stars, so a rating of 3.5 is sent as 3; the nurse star
        // count is sent as a string, such as "4".
        int rating = (int) rbPatientEvaluation.getRating();
        ghNurseStar=(String.valueOf((int)nurseRatingBar.getRating()));
        ghNursePubContent="";
        // An empty box is replaced by the default praise text, so the server never receives empty
        // nurse content; the main comment below gets the same default.
        ghNurseContent=TextUtils.isEmpty(nurseContentEt.getText().toString())?"服务很周到，下次还会预约！":nurseContentEt.getText().toString();
        // commentStyle is always passed empty here; type comes from the bundle and is "0" in the
        // fallback bundle.
        reward(rating, "",TextUtils.isEmpty(evaluationEtInput.getText().toString())?"服务很周到，下次还会预约！":evaluationEtInput.getText().toString(),mO2OFriendInfo.getString("type"));
    }

    /**
     * 首单获取代金券弹框
     */
    private void showDialogToSendMoney() {
        // The dialog is built once and reused, so it keeps the amount it was built with even if
        // orderToGetCoupons changes later.
        if (getCouponsDialog == null) {
            getCouponsDialog = new FirstOrderGetCouponsDialog(this, orderToGetCoupons);
        }
        getCouponsDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        // Binding has to follow setContentView, because the views it looks up come from that
        // layout.
        ButterKnife.bind(this);
        mO2OFriendInfo = getIntent().getBundleExtra("friendInfo");

        // Read every time, but used only to build the fallback bundle below.
        Nurse mNurse = CaiboSetting.getObject(this);
        // Without a friendInfo extra, the screen evaluates the stored Nurse's order as type "0"
        // with wenzhen "1", so ignoring returns to MainActivity.
        if(mO2OFriendInfo==null){
            Bundle userInfo = new Bundle();
            userInfo.putString("userId", mNurse.getUserId());
            userInfo.putString("headUrl", mNurse.getHeadPicUrl());
            userInfo.putString("userName", mNurse.getUserRealName());
            userInfo.putString("hospitalName", mNurse.getHospitalName());
            userInfo.putString("title",mNurse.getTitle());
            userInfo.putString("departmentName",mNurse.getDepartmentsName());
            userInfo.putString("type", "0");
            userInfo.putString("wenzhen", "1");
            userInfo.putString("orderId", mNurse.getOrderId());
            mO2OFriendInfo = new Bundle(userInfo);
        }


        // Each optional key collapses null or empty to "", so the later equals calls on these
        // fields never run on null.
        mrole_type = TextUtils.isEmpty(mO2OFriendInfo.getString("roleType")) ? "" : mO2OFriendInfo.getString("roleType");
        wenzhen = TextUtils.isEmpty(mO2OFriendInfo.getString("wenzhen")) ? "" : mO2OFriendInfo.getString("wenzhen");
        // Example: an experience of "3" becomes "3年工作经验", and a nativePlace value gets "人"
        // appended.
        experience = TextUtils.isEmpty(mO2OFriendInfo.getString("experience")) ? "" : mO2OFriendInfo.getString("experience")+"年工作经验";
        nativePlace = TextUtils.isEmpty(mO2OFriendInfo.getString("nativePlace")) ? "" : mO2OFriendInfo.getString("nativePlace")+"人";

        nurseId = TextUtils.isEmpty(mO2OFriendInfo.getString("nurseid")) ? "" : mO2OFriendInfo.getString("nurseid");
        nurseName = TextUtils.isEmpty(mO2OFriendInfo.getString("nursename")) ? "" : mO2OFriendInfo.getString("nursename");
        nurseMobile = TextUtils.isEmpty(mO2OFriendInfo.getString("nursemoblie")) ? "" : mO2OFriendInfo.getString("nursemoblie");
        nurseHeadPic = TextUtils.isEmpty(mO2OFriendInfo.getString("nursepic")) ? "" : mO2OFriendInfo.getString("nursepic");

        nurseNameTv.setText(nurseName);


        // Unlike the fields above, this flag is copied only when the key exists; a missing key
        // keeps "" and takes the non-institution path.
        if (mO2OFriendInfo.getString("isInstitutionFlag") != null) {
            isInstitutionFlag = mO2OFriendInfo.getString("isInstitutionFlag");
        }


        // The content request needs the userId; without it, no tags, voucher data or institution
        // details load, and voucher_flag stays empty.
        if (mO2OFriendInfo.getString("userId") != null) {
            getEvaluationContent();
        }
        // Institution mode hides the nurse information block; its picture, name and address are
        // filled in later from the content response.
        if (isInstitutionFlag.equals("1")) {
            rlInstitutionInformation.setVisibility(View.VISIBLE);
            rlNurseInformation.setVisibility(View.GONE);
        } else {
            // The avatar is loaded only when a URL is present; otherwise the layout's own image
            // stays.
            if (!StringUtil.checkNull(mO2OFriendInfo.getString("headUrl")))
                GlideUtil.setHeadImage(this, mO2OFriendInfo.getString("headUrl"), evaluationDoctorAvatar, R.drawable.icon_intell_doctor_default, -1);
            doctorTvName.setText(mO2OFriendInfo.getString("userName"));
            doctorsTitle.setText(mO2OFriendInfo.getString("title"));
            // "001" or "002" shows "hospital/department", e.g. "City Hospital/Cardiology"; "004"
            // to "006" show native place and experience joined by a space; "007" hides the line;
            // any other code leaves its layout text.
            if (mrole_type.equals("002")||mrole_type.equals("001")) {
                doctorBelongHospital.setText(mO2OFriendInfo.getString("hospitalName") + "/" + mO2OFriendInfo.getString("departmentName"));
            } else if (mrole_type.equals("004")||mrole_type.equals("005")||mrole_type.equals("006")) {
                doctorBelongHospital.setText(nativePlace+" "+experience);
            } else if (mrole_type.equals("007")) {
                doctorBelongHospital.setVisibility(View.GONE);
            }

            // If either half of hospital/department is null or empty, the separator is hidden but
            // still takes up its space, because it is set to INVISIBLE rather than GONE.
            if (mO2OFriendInfo.getString("hospitalName") == null || mO2OFriendInfo.getString("hospitalName").isEmpty() || mO2OFriendInfo.getString("departmentName") == null || mO2OFriendInfo.getString("departmentName").isEmpty()) {
                separate.setVisibility(View.INVISIBLE);
            }
        }
        // Both bars share the rule that a rating of zero snaps back to one star.
        rbPatientEvaluation.setOnRatingBarChangeListener(new RatingBarListener());
        nurseRatingBar.setOnRatingBarChangeListener(new RatingBarListener());
    }

    /**
     * 获取评价内容
     */
    public void getEvaluationContent() {
        // The request is keyed by the bundle's userId, orderId and type plus nurseId; the result
        // comes back through bindObservable's success callback, and failures go to ErrorAction.
        bindObservable(mAppClient.getEvaluationContent(mO2OFriendInfo.getString("userId"), mO2OFriendInfo.getString("orderId"), mO2OFriendInfo.getString("type"),nurseId),
                new rx.functions.Action1<EvaluationContentData>() {

                    @Override
                    public void call(EvaluationContentData data) {
                        // Only code "0000" counts as success; any other code shows the server
                        // message and leaves the screen's defaults in place.
                        if (data.getCode().equals("0000")) {
                            mEvaContentList.clear();
                            mEvaContentList = data.getData().getEvaluation_content();
                            // Each tag view is inflated with the flow layout as parent but not
                            // attached to it, so the adapter decides where the view is added.
                            mFlowlayout.setAdapter(mEvaContentAdapter = new TagAdapter<String>(mEvaContentList) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    TextView tv = (TextView) LayoutInflater.from(EvaluationPzAndNurseActivity.this).inflate(R.layout.item_flowlayout_tv, mFlowlayout, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            });

                            // These two values are stored for reward, which checks them again
                            // after submit.
                            voucher_flag = data.getData().getVoucher_flag();
                            voucherPrice = data.getData().getNeed_voucher_price();

                            if (isInstitutionFlag.equals("1")) {
                                GlideUtil.setHeadImage(EvaluationPzAndNurseActivity.this, data.getData().getPic(), imgInstitution, R.drawable.img_defaul_institution, -1);
                                nameInstitution.setText(data.getData().getInstitutionName());
                                addressInstitution.setText(data.getData().getInstitutionAddress());
                                // getIsMedicare "1" shows the tip icon; any other value hides it.
                                if (data.getData().getIsMedicare().equals("1")){
                                    icon_tip.setVisibility(View.VISIBLE);
                                }else
                                    icon_tip.setVisibility(View.GONE);
                            }

                            // The banner shows only when the flag is "1", the price parses above
                            // zero and the screen is not in institution mode; e.g. flag "1" with
                            // price "20" shows "评价可获得20元代金券", while a price of "0" hides it.
                            if (!TextUtils.isEmpty(voucher_flag) && voucher_flag.equals("1")
                                    && !TextUtils.isEmpty(voucherPrice) && Integer.parseInt(voucherPrice) >0
                                    && !isInstitutionFlag.equals("1")) {
                                tv_evaluation_get_coupons.setText("评价可获得"+voucherPrice+"元代金券");
                                evaluationNurseGetMoneyLl.setVisibility(View.VISIBLE);
                            } else {
                                evaluationNurseGetMoneyLl.setVisibility(View.GONE);
                            }

                            // The red packet is offered on load only for role "002" with the
                            // bundle's coupons_bl equal to "true" and a positive voucher_price;
                            // that amount is kept in orderToGetCoupons.
                            if(mrole_type.equals("002") && !TextUtils.isEmpty(mO2OFriendInfo.getString("coupons_bl")) && "true".equals(mO2OFriendInfo.getString("coupons_bl"))){
                                if (!TextUtils.isEmpty(data.getData().getVoucher_price()) && Integer.parseInt(data.getData().getVoucher_price())>0) {
                                    orderToGetCoupons = data.getData().getVoucher_price();
                                    showRedPacketDialog(orderToGetCoupons,data.getData().getVoucher_end_date());

                                }
                            }
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }



    /**
     * Keeps every rating at one star or more: any change that leaves the bar at 0 is reset to 1,
     * and that reset fires the listener again with 1, which changes nothing.
     */
    private class RatingBarListener implements RatingBar.OnRatingBarChangeListener {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            int starCount = (int) ratingBar.getRating();
            if (starCount == 0) {
                ratingBar.setRating(1);
            }
        }
    }


    /**
     * Shows a progress dialog, sends both evaluations, then picks the next screen; the success
     * callback closes the dialog first, and the error callback closes it after ErrorAction has
     * handled the throwable.
     */
    private void reward(int commentRank, String commentStyle, String content,String type) {
        showDialog("请稍后");
        // The server receives "1" for anonymous and "0" otherwise.
        String anonymousFlag = cbAnonymous.isChecked() ? "1" : "0";
        // The current account's userId is sent as the reviewer, and the bundle's userId as the
        // party being evaluated.
        bindObservable(mAppClient.giveEvaluation(anonymousFlag, mO2OFriendInfo.getString("orderId"), CaiboApp.getInstance().getCurrentAccount().userId, mO2OFriendInfo.getString("userId"), String.valueOf(commentRank), commentStyle, content,type,nurseId,ghNursePubContent,ghNurseContent,ghNurseStar),
                new Action1<EvaluationData>() {
                    @Override
                    public void call(EvaluationData resp) {
                        closeDialog();
                        // A null response closes the progress dialog and leaves the screen open.
                        if (resp != null) {
                            // Only "0000" is success. The voucher test below matches the banner's
                            // test but has no institution check, so institution-mode orders can
                            // still get the voucher dialog.
                            if (resp.getCode().equals("0000")) {
                                // 如果有优惠券 弹出对话框
                                if (!TextUtils.isEmpty(voucher_flag) && voucher_flag.equals("1")
                                        && !TextUtils.isEmpty(voucherPrice) && Integer.parseInt(voucherPrice) >0) {
                                    final String time = resp.getVoucher_end_date();
                                    VoucherRedPacketDialog dialog = new VoucherRedPacketDialog(EvaluationPzAndNurseActivity.this, new IRespCallBack() {
                                        @Override
                                        public boolean callback(int what, Object... arg1) {
                                            // Whatever the dialog reports, the activity finishes
                                            // after the switch; only what 0 first opens the
                                            // red-packet detail with voucherPrice and this
                                            // response's end date.
                                            switch (what) {
                                                case 0:
                                                    Intent intent = RedPacketDetailActivity.getRedPacketDetailActivity(EvaluationPzAndNurseActivity.this, voucherPrice, time);
                                                    startActivity(intent);
                                                    break;
                                                case 1:
                                                    break;
                                            }
                                            finish();
                                            return true;
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    // Example: 4 or 5 stars on a type "0" order opens
                                    // RewardActivity with the same bundle; 3 stars or fewer, or
                                    // any other type, just closes the screen.
                                    if (commentRank > 3 && "0".equals(mO2OFriendInfo.getString("type"))) {
                                        Intent intent = new Intent(EvaluationPzAndNurseActivity.this, RewardActivity.class);
                                        intent.putExtra("friendInfo", mO2OFriendInfo);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        evaluationNurseGetMoneyLl.setVisibility(View.GONE);
                                        finish();
                                    }
                                }
                            } else {
                                // A failure code keeps the screen open, so the user can submit
                                // again.
                                showToast(resp.getMessage());
                            }
                        }
                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                }
        );
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the ignore action to the toolbar menu before the base class handles the rest.
        getMenuInflater().inflate(R.menu.menu_evaluation_ignore, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionbar_ignore:
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainActivity in
                // the task, so the user lands there instead of on the previous screen.
                if (wenzhen.equals("1")) {
                    Intent intent = new Intent(EvaluationPzAndNurseActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
        }

        // Every item, including ignore after finish is called, still passes to the base handler.
        return super.onOptionsItemSelected(item);
    }
}
