/*
 * Lets the user rate an order's provider with a star bar and text, optionally rate a second nurse,
 * see service tags and choose to stay anonymous. onCreate reads the order and provider details
 * from the friendInfo bundle, or builds that bundle from the cached Nurse, and fills the header.
 * It then starts two requests: one replaces the text hint, the other loads the tags, the nurse and
 * institution details and the voucher terms. submit and commitData collect the ratings and texts
 * and pass them to reward. reward posts the evaluation and then shows a voucher dialog, opens the
 * reward screen or closes, based on the stored voucher fields and the star count.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.sylevo.cp365.caibodata.EvaluatData;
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

public class EvaluationActivity extends BaseActivity {


    @Bind(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @Bind(R.id.evaluation_doctor_avatar)
    CircleImageView evaluationDoctorAvatar;
    @Bind(R.id.doctor_tv_name)
    TextView doctorTvName;
    @Bind(R.id.doctors_title)
    TextView doctorsTitle;
    @Bind(R.id.doctor_belong_hospital)
    TextView doctorBelongHospital;
    @Bind(R.id.doctor_belong_department)
    TextView doctorBelongDepartment;
    @Bind(R.id.rb_patient_evaluation)
    RatingBar rbPatientEvaluation;
    @Bind(R.id.evaluation_content_ll)
    LinearLayout evaluationContentLl;
    @Bind(R.id.evaluation_et_input)
    EditText evaluationEtInput;
    @Bind(R.id.id_flowlayout)
    TagFlowLayout mFlowlayout;
    @Bind(R.id.separate)
    TextView separate;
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
    @Bind(R.id.rl_institution_information)
    RelativeLayout rlInstitutionInformation;
    @Bind(R.id.img_institution)
    ImageView imgInstitution;
    @Bind(R.id.name_institution)
    TextView nameInstitution;
    @Bind(R.id.address_institution)
    TextView addressInstitution;

    @Bind(R.id.icon_tip)
    ImageView icon_tip;
    /**
     * voucherPrice and voucher_flag are set by getEvaluationContent and read later by reward. If
     * the evaluation is sent before that reply arrives, both are still empty and no voucher dialog
     * is shown.
     */
    String voucherPrice="";
    private String voucher_flag = "";
    /**
     * Only the exact value "1" switches the screen to institution mode; a missing bundle value
     * keeps the empty default.
     */
    private String isInstitutionFlag = "";

    OrderInfoData myOrder = new OrderInfoData();
    FirstOrderGetCouponsDialog getCouponsDialog;
    /**
     * Set from the server's voucher price in getEvaluationContent, and passed to the coupons
     * dialog when that dialog is first created.
     */
    String orderToGetCoupons ="";

    private String mrole_type ="";
    private String wenzhen = "";
    /**
     * Message code 1 shows the coupons dialog and other codes are ignored. The no-argument Handler
     * uses the looper of the thread that creates the activity, so the dialog is shown on the main
     * thread.
     */
    Handler handlerOrder = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case 1:
                    showDialogToSendMoney();
                    break;
            }
        }
    };

    private TagAdapter mEvaContentAdapter;
    /**
     * Holds all order and provider details for this screen. onCreate makes it non-null before any
     * other method reads it.
     */
    private Bundle mO2OFriendInfo = null;
    private List<String> mEvaContentList = new ArrayList<>();
    private ArrayList<EvaluationContentData.DataEntity> mEvaList = new ArrayList<>();
    @Bind(R.id.evaluation_nurse_ll)
    LinearLayout nurseLl;
    @Bind(R.id.evaluation_nurse_pztv)
    TextView nursePzTv;
    @Bind(R.id.evaluation_nurse_tv)
    TextView nurseTv;
    @Bind(R.id.evaluation_nurse_head_img)
    CircleImageView nurseHeadImg;
    @Bind(R.id.evaluation_nurse_name_tv)
    TextView nurseNameTv;
    @Bind(R.id.evaluation_nurse_rationg_bar)
    RatingBar nurseRatingBar;
    @Bind(R.id.evaluation_nurse_content_et)
    EditText nurseContentEt;
    @Bind(R.id.cb_anonymous)
    CheckBox cbAnonymous;

    /**
     * Display strings built in onCreate with a suffix appended, or left empty when the bundle
     * lacks the value.
     */
    private String experience = "";
    private String nativePlace = "";
    /**
     * nurseId comes from the bundle key nurseid. When it is non-empty, submit and commitData also
     * send the second nurse's stars and text; otherwise the three gh fields are sent as empty
     * strings.
     */
    private String nurseId="";
    private String nurseHeadPic = "" ;
    private String nurseName = "";
    private String nurseMobile = "";

    private String ghNursePubContent = "";
    private String ghNurseContent = "";
    private String ghNurseStar = "";

    @OnClick(R.id.evaluation_btn)
    void submit() {
        // The cast drops any fraction, so 3.5 stars is sent as 3. RatingBarListener keeps the
        // value at 1 or more.
        int rating = (int) rbPatientEvaluation.getRating();
        if (!TextUtils.isEmpty(nurseId)){
            ghNurseStar = String.valueOf((int) nurseRatingBar.getRating());
            ghNursePubContent="";
            // An empty nurse comment falls back to the hint of the main text box, which
            // getEvaluationDocData may already have replaced with server text.
            ghNurseContent = TextUtils.isEmpty(nurseContentEt.getText().toString())?evaluationEtInput.getHint().toString():nurseContentEt.getText().toString();
        }
        // pubEvaluation is always sent empty. type comes from the bundle, and the fallback bundle
        // built in onCreate sets it to "0".
        reward(rating, "", TextUtils.isEmpty(evaluationEtInput.getText().toString())?evaluationEtInput.getHint().toString(): evaluationEtInput.getText().toString(),
                mO2OFriendInfo.getString("type"));

    }

    /**
     * The dialog is built once, with the value orderToGetCoupons has at that moment. Later calls
     * show the same dialog again and do not pick up a changed value.
     */
    private void showDialogToSendMoney() {
        if (getCouponsDialog==null) {
            getCouponsDialog = new FirstOrderGetCouponsDialog(this,orderToGetCoupons);
        }
        getCouponsDialog.show();
    }
    // 提交评价
    @OnClick(R.id.menu_commit)
    void commitData() {
        // Same as submit, except that an empty text field falls back to one fixed sentence instead
        // of the server-supplied hint.
        int rating = (int) rbPatientEvaluation.getRating();
        if (!TextUtils.isEmpty(nurseId)){
            ghNurseStar = String.valueOf((int) nurseRatingBar.getRating());
            ghNursePubContent="";
            ghNurseContent = TextUtils.isEmpty(nurseContentEt.getText().toString())?"服务很周到，下次还会预约！":nurseContentEt.getText().toString();
        }
        reward(rating, "", TextUtils.isEmpty(evaluationEtInput.getText().toString()) ? "服务很周到，下次还会预约！" : evaluationEtInput.getText().toString(),
                mO2OFriendInfo.getString("type"));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView because it finds the views in the layout
        // just set; every view field stays null until it runs.
        setContentView(R.layout.activity_evaluation);
        ButterKnife.bind(this);


        // Without a friendInfo extra, the screen falls back to the cached Nurse record from
        // CaiboSetting.
        mO2OFriendInfo = getIntent().getBundleExtra("friendInfo");

        Nurse nurse = CaiboSetting.getObject(this);

        // The fallback sets type "0" and wenzhen "1" but no roleType, nurseid or
        // isInstitutionFlag. With no role code, no subtitle branch matches and the hospital line's
        // text is left untouched.
        if (mO2OFriendInfo==null){
            Bundle bundle = new Bundle();
            bundle.putString("userId",nurse.getUserId());
            bundle.putString("headUrl",nurse.getHeadPicUrl());
            bundle.putString("userName",nurse.getUserRealName());
            bundle.putString("hospitalName",nurse.getHospitalName());
            bundle.putString("title",nurse.getTitle());
            bundle.putString("departmentName",nurse.getDepartmentsName());
            bundle.putString("type","0");
            bundle.putString("wenzhen","1");
            bundle.putString("orderId",nurse.getOrderId());
            mO2OFriendInfo = new Bundle(bundle);
        }

        mrole_type = TextUtils.isEmpty(mO2OFriendInfo.getString("roleType"))?"":mO2OFriendInfo.getString("roleType");
        wenzhen = TextUtils.isEmpty(mO2OFriendInfo.getString("wenzhen"))?"":mO2OFriendInfo.getString("wenzhen");
        /**
         * 护士工作经验
         */
        experience = TextUtils.isEmpty(mO2OFriendInfo.getString("experience"))?"":mO2OFriendInfo.getString("experience")+"年工作经验";
        /**
         * 护士籍贯
         */
        nativePlace = TextUtils.isEmpty(mO2OFriendInfo.getString("nativePlace"))?"":mO2OFriendInfo.getString("nativePlace")+"人";
        // nurseId must be set before getEvaluationContent runs, because it is sent as that
        // request's last argument.
        nurseId = TextUtils.isEmpty(mO2OFriendInfo.getString("nurseid"))?"":mO2OFriendInfo.getString("nurseid");

        // isInstitutionFlag is assigned before the content request starts, because the reply
        // callback reads it to decide whether to fill the institution block.
        if(mO2OFriendInfo.getString("isInstitutionFlag")!=null) {
            isInstitutionFlag = mO2OFriendInfo.getString("isInstitutionFlag");
        }

        // Without a userId no content request is made, so the tags, the second nurse block and the
        // voucher fields keep their defaults.
        if(mO2OFriendInfo.getString("userId")!=null) {
            getEvaluationContent();
        }

        // Institution mode only switches which block is visible here; the institution's picture,
        // name and address arrive later from getEvaluationContent.
        if(isInstitutionFlag.equals("1")) {
            rlInstitutionInformation.setVisibility(View.VISIBLE);
            rlNurseInformation.setVisibility(View.GONE);
        }else {
            if (!StringUtil.checkNull(mO2OFriendInfo.getString("headUrl"))) {
                GlideUtil.setHeadImage(this, mO2OFriendInfo.getString("headUrl"), evaluationDoctorAvatar, R.drawable.icon_intell_doctor_default, -1);
            }
            doctorTvName.setText(mO2OFriendInfo.getString("userName"));
            doctorsTitle.setText(mO2OFriendInfo.getString("title"));
            // The role code picks the subtitle: 001 and 002 show hospital/department, 004 to 006
            // show native place and experience, and 007 hides the line. Any other code leaves the
            // line as the layout defines it.
            if (mrole_type.equals("002")||mrole_type.equals("001")){
                doctorBelongHospital.setText(mO2OFriendInfo.getString("hospitalName")+"/"+mO2OFriendInfo.getString("departmentName"));
            }else if (mrole_type.equals("004")||mrole_type.equals("005")||mrole_type.equals("006")){
                doctorBelongHospital.setText(nativePlace+" "+experience);
            }else if (mrole_type.equals("007")){
                doctorBelongHospital.setVisibility(View.GONE);
            }

            // 医院或科室为空时隐藏分隔符
            if ((mO2OFriendInfo.getString("hospitalName") == null || mO2OFriendInfo.getString("hospitalName").isEmpty()) ||
                    (mO2OFriendInfo.getString("departmentName") == null || mO2OFriendInfo.getString("departmentName").isEmpty())){
                // INVISIBLE keeps the separator's space so the neighbouring views do not shift. It
                // is hidden when either name is null or empty.
                separate.setVisibility(View.INVISIBLE);
            }
        }


        // Each bar gets its own listener instance, and both enforce the same one-star minimum.
        rbPatientEvaluation.setOnRatingBarChangeListener(new RatingBarListener());
        nurseRatingBar.setOnRatingBarChangeListener(new RatingBarListener());

        getEvaluationDocData();
    }

    private class RatingBarListener implements RatingBar.OnRatingBarChangeListener {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // Dragging to zero is undone by setting 1. That setRating call fires this listener
            // again with a rating of 1, which changes nothing, so there is no loop.
            int steps = (int) ratingBar.getRating();
            if (steps == 0) {
                ratingBar.setRating(1);
            }
        }
    }

    private void getEvaluationDocData() {
        bindObservable(mAppClient.getEvaluationDocData(),
                new Action1<EvaluatData>() {
                    @Override
                    public void call(EvaluatData data) {
                        // Only code 0000 replaces the hint. Any other reply leaves the layout's
                        // own hint, which submit then uses as the default text.
                        if (TextUtils.equals("0000", data.getCode())) {
                            evaluationEtInput.setHint(data.getData());
                        }
                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                }
        );
    }

    public void getEvaluationContent(){
        bindObservable(mAppClient.getEvaluationContent(mO2OFriendInfo.getString("userId"), mO2OFriendInfo.getString("orderId"), mO2OFriendInfo.getString("type"),nurseId),
                new Action1<EvaluationContentData>() {
                    @Override
                    public void call(EvaluationContentData evaluationContentData) {


                        // The reply is applied only on code 0000; otherwise the server message is
                        // shown and the screen keeps its defaults.
                        if (evaluationContentData.getCode().equals("0000")) {
                            mEvaContentList.clear();
                            // The server's list replaces the field rather than filling it, and the
                            // adapter below is built on the new list each time.
                            mEvaContentList = evaluationContentData.getData().getEvaluation_content();
                            nursePzTv.setText(evaluationContentData.getData().getRole_name());
                            // The second nurse section appears only when the server names a nurse.
                            // This is separate from nurseId, which decides whether a nurse rating
                            // is sent.
                            if (!TextUtils.isEmpty(evaluationContentData.getData().getGhNurseName())){
                                nurseLl.setVisibility(View.VISIBLE);
                                nurseHeadPic = evaluationContentData.getData().getGhNursePic() ;
                                nurseName = evaluationContentData.getData().getGhNurseRealName();
                                nurseTv.setText(evaluationContentData.getData().getGhNurseRoleName());
                                GlideUtil.setHeadImage(EvaluationActivity.this,nurseHeadPic,nurseHeadImg,R.drawable.icon_intell_doctor_default,-1);
                                nurseNameTv.setText(nurseName);
                            }else {
                                nurseLl.setVisibility(View.GONE);
                            }
                            mFlowlayout.setAdapter(mEvaContentAdapter = new TagAdapter<String>(mEvaContentList) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    // Each tag is inflated with the flow layout as parent so it
                                    // gets the right layout params, but attachToRoot is false
                                    // because the flow layout adds the returned view itself.
                                    TextView tv = (TextView) LayoutInflater.from(EvaluationActivity.this).inflate(R.layout.item_flowlayout_tv, mFlowlayout, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            });
                            // Kept for reward, which checks the same flag and price again after
                            // the evaluation succeeds.
                            voucher_flag = evaluationContentData.getData().getVoucher_flag();
                            voucherPrice = evaluationContentData.getData().getNeed_voucher_price();
                            if(isInstitutionFlag.equals("1")) {
                                GlideUtil.setHeadImage(EvaluationActivity.this,evaluationContentData.getData().getPic(),imgInstitution,R.drawable.img_defaul_institution,-1);
                                nameInstitution.setText(evaluationContentData.getData().getInstitutionName());
                                addressInstitution.setText(evaluationContentData.getData().getInstitutionAddress());
                                if(evaluationContentData.getData().getIsMedicare().equals("1")) {
                                    icon_tip.setVisibility(View.VISIBLE);
                                }else {
                                    icon_tip.setVisibility(View.GONE);
                                }
                            }

                            // The banner needs flag "1", a price above zero and non-institution
                            // mode. For example, flag "1" with price "5" shows the banner with 5,
                            // while price "0" hides it.
                            if(!TextUtils.isEmpty(voucher_flag)&&voucher_flag.equals("1")&&!TextUtils.isEmpty(voucherPrice)&&Integer.parseInt(voucherPrice)>0&& !isInstitutionFlag.equals("1")) {
                                tv_evaluation_get_coupons.setText("评价可获得"+voucherPrice+"元代金券");
                                evaluationNurseGetMoneyLl.setVisibility(View.VISIBLE);
                            }else {
                                evaluationNurseGetMoneyLl.setVisibility(View.GONE);
                            }
                            // The red packet dialog opens on load only for role 002 orders whose
                            // bundle carries coupons_bl "true" and whose reply has a voucher price
                            // above zero; that price also becomes orderToGetCoupons.
                            if(mrole_type.equals("002")&&!TextUtils.isEmpty(mO2OFriendInfo.getString("coupons_bl"))&&"true".equals(mO2OFriendInfo.getString("coupons_bl"))&&
                                    !TextUtils.isEmpty(evaluationContentData.getData().getVoucher_price())&&Integer.parseInt(evaluationContentData.getData().getVoucher_price())>0) {
                                orderToGetCoupons = evaluationContentData.getData().getVoucher_price();
                                showRedPacketDialog(orderToGetCoupons, evaluationContentData.getData().getVoucher_end_date());
                            }
                        } else {
                            showToast(evaluationContentData.getMessage());
                        }
                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                }
        );
    }


    private void reward(final int startCount, String pubEvaluation, String content, final String type) {
        // The progress dialog is closed in both the success callback and the error callback.
        showDialog("请稍后");
        String anonymousFlag = "";
        // Anonymous is sent as "1" when the box is checked and "0" otherwise.
        if (cbAnonymous.isChecked()){
            anonymousFlag ="1";
        }else {
            anonymousFlag ="0";
        }
        // Sends, in order: the anonymous flag, the order id, the current account's user id, the
        // rated user's id, the stars, the empty public text, the content, the type, then the
        // second nurse's id, public text, text and stars.
        bindObservable(mAppClient.giveEvaluation(anonymousFlag,
                mO2OFriendInfo.getString("orderId"),
                CaiboApp.getInstance().getCurrentAccount().userId,
                mO2OFriendInfo.getString("userId"),
                String.valueOf(startCount),
                pubEvaluation,
                content,type,
                nurseId,ghNursePubContent,ghNurseContent,ghNurseStar),
                new Action1<EvaluationData>() {
                    @Override
                    public void call(EvaluationData baseData) {
                        // The progress dialog is closed before any check, so it closes even for a
                        // null reply, which is otherwise ignored.
                        closeDialog();
                        if (baseData != null) {
                            if (baseData.getCode().equals("0000")) {

                                // Repeats the banner's voucher check without the institution
                                // condition, so an institution order that has voucher terms still
                                // gets the dialog.
                                if(!TextUtils.isEmpty(voucher_flag)&&voucher_flag.equals("1")&&!TextUtils.isEmpty(voucherPrice)&&Integer.parseInt(voucherPrice)>0) {
                                    final String time = baseData.getVoucher_end_date();
                                    // The screen closes whatever code the dialog reports. Only
                                    // callback code 0 first opens the red packet detail, with the
                                    // stored price and the end date from this reply.
                                    VoucherRedPacketDialog dialog = new VoucherRedPacketDialog(EvaluationActivity.this, new IRespCallBack() {
                                        @Override
                                        public boolean callback(int callCode, Object... param) {
                                            if (callCode == 0) {
                                                Intent intent = RedPacketDetailActivity.getRedPacketDetailActivity(EvaluationActivity.this, voucherPrice, time);
                                                startActivity(intent);
                                            }
                                            EvaluationActivity.this.finish();
                                            return true;
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    // With no voucher, a rating above 3 on a type "0" order, such
                                    // as 4 or 5 stars, opens RewardActivity with the same bundle.
                                    // Lower ratings and other types just close the screen.
                                    if (startCount > 3 && "0".equals(mO2OFriendInfo.getString("type"))) {
                                        Intent intent = new Intent(EvaluationActivity.this, RewardActivity.class);
                                        intent.putExtra("friendInfo", mO2OFriendInfo);
                                        startActivity(intent);
                                        EvaluationActivity.this.finish();
                                    } else {
                                        evaluationNurseGetMoneyLl.setVisibility(View.GONE);
                                        finish();                       //立即退出
                                    }
                                }
                            } else {
                                // On a failure code the screen stays open, so the user can send
                                // again.
                                showToast(baseData.getMessage());
                            }
                        }
                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // ErrorAction handles the error first, and the progress dialog is closed
                        // after it.
                        super.call(throwable);
                        closeDialog();
                    }
                }
        );
    }
}
