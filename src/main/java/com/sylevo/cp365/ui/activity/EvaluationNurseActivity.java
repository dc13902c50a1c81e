/*
 * Runs the screen where a user rates a finished service, either from a nurse or a medical
 * institution, or views a rating they already gave. onCreate reads everything from the
 * "friendInfo" bundle extra, fills the header and starts up to four server requests. The
 * evaluation categories it fetches decide how many of the six rating rows appear.
 * finalIsEvalutionStr picks between an editable form and a read-only view filled from the saved
 * evaluation. On submit, the star values, the anonymous flag and the text (or the server-supplied
 * hint) are posted, with at most one send every three seconds, and a server reply closes the
 * screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.EvaluatData;
import com.sylevo.cp365.caibodata.EvaluationContentData;
import com.sylevo.cp365.caibodata.EvaluationTypeData;
import com.sylevo.cp365.caibodata.GetEvaluationData;
import com.sylevo.cp365.caibodata.OrderInfoData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.FirstOrderGetCouponsDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class EvaluationNurseActivity extends BaseActivity implements View.OnTouchListener {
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

    @Bind(R.id.evaluation_et_input)
    EditText evaluationEtInput;
    @Bind(R.id.separate)
    TextView separate;
    @Bind(R.id.evaluation_nurse_get_money_ll)
    LinearLayout evaluationNurseGetMoneyLl;
    @Bind(R.id.evaluation_money_every_time_tv)
    TextView evaluationMoneyEveryTimeTv;
    @Bind(R.id.evaluation_ll)
    LinearLayout evaluationLl;
    /**
     * All three arrays are index-aligned: row i is rbViewLl[i], its label rbViewTv[i] and its bar
     * rbView[i]. The rows stay hidden until a category fills them in showEvaluationTypeView.
     */
    @Bind({R.id.evaluation_ll_first, R.id.evaluation_ll_second, R.id.evaluation_ll_third, R.id.evaluation_ll_fourth, R.id.evaluation_ll_fifth,R.id.evaluation_ll_sixth})
    LinearLayout[] rbViewLl;//评价星级的线性布局
    @Bind({R.id.evaluation_tv_first, R.id.evaluation_tv_second, R.id.evaluation_tv_third, R.id.evaluation_tv_fourth, R.id.evaluation_tv_fifth,R.id.evaluation_tv_sixth})
    TextView[] rbViewTv;//评价星级前面的TextView
    @Bind({R.id.evaluation_rb_first, R.id.evaluation_rb_second, R.id.evaluation_rb_third, R.id.evaluation_rb_fourth, R.id.evaluation_rb_fifth,R.id.evaluation_rb_sixth})
    RatingBar[] rbView;//评价星级的RatingBar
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
    @Bind(R.id.evaluation_nurse_time_tv)
    TextView evaluationNurseTimeTv;
    @Bind(R.id.evaluation_nurse_time_ll)
    LinearLayout evaluationNurseTimeLl;
    @Bind(R.id.evaluation_check_btn)
    CheckBox noNameCheckBtn;
    @Bind(R.id.evaluation_btn)
    Button subBtn;//提交按钮

    /**
     * Created on the first showDialogToSendMoney call and reused after that.
     */
    FirstOrderGetCouponsDialog getCouponsDialog;

    String voucherPrice = "";
    private String voucher_flag = "";
    private String isInstitutionFlag = "";//是否是医疗机构的标记
    OrderInfoData myOrder = new OrderInfoData();//订单信息类
    String orderId;
    String serviceId;
    String nurseId;
    String orderToGetCoupons = "";
    private String mrole_type = "";
    private String wenzhen = "";
    /**
     * Category names from getEvaluationType. Its size sets how many rows are shown and how many
     * ratings submit copies, so it must not exceed six, the length of the view arrays.
     */
    public List<String> evaluationTypeList = new ArrayList<>();
    /**
     * Holds one star count per row as a string. The slots stay "" until submit fills them, and
     * only the first five are sent to the server.
     */
    String[] ratingList = {"", "", "", "", "", ""};

    /**
     * "1" while the anonymous checkbox is ticked; read from the box when the evaluation is sent.
     */
    String isNoName = "1";
    /**
     * "1" means the order was already evaluated. That hides the submit button and the skip menu
     * and makes the form read-only.
     */
    String finalIsEvalutionStr = "0";
    /**
     * The service count shown in the header; it defaults to "1" when the bundle has no value.
     */
    String serviceTimes;

    /**
     * Called by the binder's checked-change listener.
     */
    @OnCheckedChanged(R.id.evaluation_check_btn)
    void onChange(boolean isCheck) {
        isNoName = isCheck ? "1" : "0";
    }

    /**
     * Copies each shown row's rating into ratingList by truncating it to an int, so a bar at 4.5
     * stars becomes "4".
     */
    @OnClick(R.id.evaluation_btn)
    void submit() {
        int index = 0;
        for (String item : evaluationTypeList) {
            ratingList[index] = (int) rbView[index].getRating() + "";
            index++;
        }
        // Reads the box again so that a state set programmatically in read-only mode is also
        // reflected.
        isNoName = noNameCheckBtn.isChecked() ? "1" : "0";
        // With an empty input box, the hint text is sent as the content instead. The hint comes
        // from getEvaluationDocData when that request has succeeded.
        this.content = TextUtils.isEmpty(evaluationEtInput.getText().toString()) ? evaluationEtInput.getHint().toString() : evaluationEtInput.getText().toString();
        this.subEvaluation();
    }

    String content;

    /**
     * Time of the last send in milliseconds; 0 means nothing has been sent yet.
     */
    long currentTime = 0;

    /**
     * Throttles sends to one per three seconds. For example, after a send at 10000 ms, a call at
     * 12000 ms is silently ignored (the gap is 2000), and a call at 13000 ms is sent. The
     * timestamp is recorded as soon as the request is bound, not when it answers.
     */
    private void subEvaluation() {
        // 两次提交间隔至少3秒
        if (currentTime == 0 || (System.currentTimeMillis() - currentTime >= 3000L)) {
            bindObservable(mAppClient.saveEvalution(
                    orderId,
                    serviceId,
                    CaiboApp.getInstance().getCurrentAccount().userId,
                    ratingList[0],
                    ratingList[1],
                    ratingList[2],
                    ratingList[3],
                    ratingList[4],
                    isNoName,
                    content,
                    nurseId
            ), new Action1<BaseData>() {
                @Override
                public void call(BaseData baseData) {
                    // "0000" is the success code that every request on this screen checks. On
                    // either outcome the screen finishes; only a thrown error keeps it open,
                    // showing a toast.
                    if (baseData.getCode().equals("0000")) {
                        showToast("评价成功");
                    } else {
                        showToast(baseData.getMessage());
                    }
                    finish();
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    showToast(throwable.getMessage());
                }
            });

            currentTime = System.currentTimeMillis();
        }
    }

    /**
     * Because the dialog is created once, it keeps the orderToGetCoupons value it saw on first
     * creation.
     */
    private void showDialogToSendMoney() {//显示领取卡券的Dialog
        if (getCouponsDialog == null) {
            getCouponsDialog = new FirstOrderGetCouponsDialog(this, orderToGetCoupons);
        }

        getCouponsDialog.show();
    }

    /**
     * ButterKnife.bind must run before any view field is touched. The caller must supply the
     * "friendInfo" bundle extra, since every following line reads from mO2OFriendInfo.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_nurse);
        ButterKnife.bind(this);
        evaluationEtInput.setOnTouchListener(this);
        mO2OFriendInfo = getIntent().getBundleExtra("friendInfo");
        // A null or empty value becomes "" so that the equals checks below cannot hit null.
        // experience and nativePlace also receive their display suffixes only when a value is
        // present.
        mrole_type = TextUtils.isEmpty(mO2OFriendInfo.getString("roleType")) ? "" : mO2OFriendInfo.getString("roleType");
        wenzhen = TextUtils.isEmpty(mO2OFriendInfo.getString("wenzhen")) ? "" : mO2OFriendInfo.getString("wenzhen");
        experience = TextUtils.isEmpty(mO2OFriendInfo.getString("experience")) ? "" : mO2OFriendInfo.getString("experience") + "年工作经验";
        nativePlace = TextUtils.isEmpty(mO2OFriendInfo.getString("nativePlace")) ? "" : mO2OFriendInfo.getString("nativePlace") + "人";
        orderId = mO2OFriendInfo.getString("orderId");
        serviceId = mO2OFriendInfo.getString("serviceId");
        nurseId = mO2OFriendInfo.getString("nurseId");
        serviceTimes = mO2OFriendInfo.getString("serviceTimes", "1");
        // With the default, this shows "第1次服务".
        evaluationNurseTimeTv.setText("第" + serviceTimes + "次服务");
        finalIsEvalutionStr = mO2OFriendInfo.getString("isEvalutionStr", "0");
        if (mO2OFriendInfo.getString("isInstitutionFlag") != null) {
            isInstitutionFlag = mO2OFriendInfo.getString("isInstitutionFlag");
        }

        // The content request needs userId, so it is skipped when the bundle lacks one.
        if (mO2OFriendInfo.getString("userId") != null) {
            getEvaluationContent();
        }

        // Institution mode shows the institution panel, which getEvaluationContent fills later.
        // Otherwise the nurse panel is filled directly from the bundle.
        if (isInstitutionFlag.equals("1")) {//如果是医疗机构的标记为1
            rlInstitutionInformation.setVisibility(View.VISIBLE);
            rlNurseInformation.setVisibility(View.GONE);

        } else {//护士信息
            if (!StringUtil.checkNull(mO2OFriendInfo.getString("headUrl"))) {
                GlideUtil.setHeadImage(
                        EvaluationNurseActivity.this,
                        mO2OFriendInfo.getString("headUrl"),
                        evaluationDoctorAvatar,
                        R.drawable.icon_intell_doctor_default,
                        -1
                );
            }

            doctorTvName.setText(mO2OFriendInfo.getString("userName"));//护士的名字
            doctorsTitle.setText(mO2OFriendInfo.getString("title"));//护士的职称
            // The role code picks the second line. "001"/"002" show hospital/department, "004" to
            // "006" show native place and experience, and "007" hides the line. Any other code
            // leaves the view as laid out.
            if (mrole_type.equals("002") || mrole_type.equals("001")) {
                doctorBelongHospital.setText(mO2OFriendInfo.getString("hospitalName") + "/" + mO2OFriendInfo.getString("departmentName"));//所在医院和科室

            } else if (mrole_type.equals("004") || mrole_type.equals("005") || mrole_type.equals("006")) {
                doctorBelongHospital.setText(nativePlace + " " + experience);

            } else if (mrole_type.equals("007")) {
                doctorBelongHospital.setVisibility(View.GONE);

            }
            // The separator is hidden if either the hospital name or the department name is
            // missing or empty.
            if (mO2OFriendInfo.getString("hospitalName") == null || mO2OFriendInfo.getString("hospitalName").isEmpty() || mO2OFriendInfo.getString("departmentName") == null || mO2OFriendInfo.getString("departmentName").isEmpty()) {
                separate.setVisibility(View.INVISIBLE);
            }

        }
        if (finalIsEvalutionStr.equals("1")) {//已评价过，隐藏提交按钮
            subBtn.setVisibility(View.GONE);
        }
        // The two requests run independently and can answer in either order. Each one touches
        // different views.
        getEvaluationType();
        getEvaluationDocData();
    }

    /**
     * Sets the input hint, which submit also uses as the fallback content.
     */
    private void getEvaluationDocData() {
        bindObservable(mAppClient.getEvaluationDocData(), new Action1<EvaluatData>() {
            @Override
            public void call(EvaluatData docData) {
                if (TextUtils.equals("0000", docData.getCode())) {
                    evaluationEtInput.setHint(docData.getData());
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
     * Rows are added only on success with at least one category. addAll appends, so this runs
     * once, from onCreate.
     */
    private void getEvaluationType() {
        bindObservable(mAppClient.getEvaluationType(), new Action1<EvaluationTypeData>() {
            @Override
            public void call(EvaluationTypeData evaluationTypeData) {
                if (evaluationTypeData.getCode().equals("0000") && evaluationTypeData.getData().size() > 0) {
                    evaluationTypeList.addAll(evaluationTypeData.getData());
                    showEvaluationTypeView();
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * Makes one row visible per category. In read-only mode the saved evaluation is fetched first
     * and the rows are shown only after it arrives.
     */
    private void showEvaluationTypeView() {
        if (finalIsEvalutionStr.equals("1")) {
            bindObservable(mAppClient.getEvalution(orderId, serviceId), new Action1<GetEvaluationData>() {
                @Override
                public void call(GetEvaluationData getEvaluationData) {
                    evaluationEtInput.setText(getEvaluationData.getData().getEVALUATION_CONTENT());
                    evaluationEtInput.setEnabled(false);
                    noNameCheckBtn.setChecked(getEvaluationData.getData().getISNONAME().equals("1"));
                    noNameCheckBtn.setEnabled(false);
                    // A missing saved score shows as 5 stars. Only the first five bars take saved
                    // values, which matches the five scores submit sends.
                    rbView[0].setRating(Float.parseFloat(TextUtils.isEmpty(getEvaluationData.getData().getFIRSTEVALUATION()) ? "5" : getEvaluationData.getData().getFIRSTEVALUATION()));
                    rbView[1].setRating(Float.parseFloat(TextUtils.isEmpty(getEvaluationData.getData().getSECEVALUATION()) ? "5" : getEvaluationData.getData().getSECEVALUATION()));
                    rbView[2].setRating(Float.parseFloat(TextUtils.isEmpty(getEvaluationData.getData().getTHIRDEVALUTION()) ? "5" : getEvaluationData.getData().getTHIRDEVALUTION()));
                    rbView[3].setRating(Float.parseFloat(TextUtils.isEmpty(getEvaluationData.getData().getFOURTHEVALUTION()) ? "5" : getEvaluationData.getData().getFOURTHEVALUTION()));
                    rbView[4].setRating(Float.parseFloat(TextUtils.isEmpty(getEvaluationData.getData().getFIFTHEVALUTION()) ? "5" : getEvaluationData.getData().getFIFTHEVALUTION()));
                    int index = 0;
                    for (String item : evaluationTypeList) {
                        rbViewTv[index].setText(item);
                        // Indicator mode makes each shown bar display-only, so the saved ratings
                        // cannot be changed.
                        rbView[index].setIsIndicator(true);
                        rbViewLl[index].setVisibility(View.VISIBLE);
                        index++;
                    }
                }
            }, new ErrorAction(this));
        } else {
            int index = 0;
            for (String item : evaluationTypeList) {
                // Only editable bars receive the listener that enforces a one-star minimum.
                rbView[index].setOnRatingBarChangeListener(new RatingBarListener());
                rbViewTv[index].setText(item);
                rbViewLl[index].setVisibility(View.VISIBLE);
                index++;
            }
        }
    }

    /**
     * Keeps a bar from dropping below one star. For example, a drag to 0.5 gives an int of 0, so
     * the bar is set to 1.0. The callback that setRating triggers then sees 1 and does nothing, so
     * it does not loop.
     */
    private class RatingBarListener implements RatingBar.OnRatingBarChangeListener {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            int startCount = (int) ratingBar.getRating();
            if (startCount == 0) {
                ratingBar.setRating(1.0f);
            }
        }
    }

    private String experience = "";
    private String nativePlace = "";

    private Bundle mO2OFriendInfo = null;

    /**
     * Requests use the bundle's userId, orderId and type. On success, the voucher values are
     * stored, and in institution mode the institution panel is filled as well.
     */
    public void getEvaluationContent() {
        bindObservable(mAppClient.getEvaluationContent(mO2OFriendInfo.getString("userId"), mO2OFriendInfo.getString("orderId"), mO2OFriendInfo.getString("type")), new Action1<EvaluationContentData>() {
            @Override
            public void call(EvaluationContentData evaluationContentData) {
                if (evaluationContentData.getCode().equals("0000")) {
                    voucher_flag = evaluationContentData.getData().getVoucher_flag();
                    voucherPrice = evaluationContentData.getData().getNeed_voucher_price();//需要送的卡券金额


                    if (isInstitutionFlag.equals("1")) {
                        GlideUtil.setNormalImage(
                                EvaluationNurseActivity.this,
                                evaluationContentData.getData().getPic(),
                                imgInstitution,
                                R.drawable.img_defaul_institution,
                                -1
                        );


                        nameInstitution.setText(evaluationContentData.getData().getInstitutionName());
                        addressInstitution.setText(evaluationContentData.getData().getInstitutionAddress());
                        // The icon is shown only when isMedicare is exactly "1"; any other value
                        // hides it.
                        if (evaluationContentData.getData().getIsMedicare().equals("1")) {
                            icon_tip.setVisibility(View.VISIBLE);
                        } else {
                            icon_tip.setVisibility(View.GONE);
                        }
                    }
                } else {
                    showToast(evaluationContentData.getMessage());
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
     * The skip item is offered only while the evaluation is still open. finalIsEvalutionStr is
     * already set in onCreate by the time this runs.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {//右上角跳过按钮所用menu
        if (!finalIsEvalutionStr.equals("1")) {
            getMenuInflater().inflate(R.menu.menu_evaluation_ignore, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Skip closes the screen. When wenzhen is "1", it first opens MainActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which removes any activities above an existing MainActivity in the
     * task.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {//右上角跳过按钮方法
        switch (item.getItemId()) {
            case R.id.actionbar_ignore:
                if (wenzhen.equals("1")) {
                    Intent intent = new Intent(EvaluationNurseActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * While the input can scroll, the parent is asked not to intercept the gesture, so the text
     * scrolls instead of the page; the request is released on ACTION_UP. Returning false lets the
     * EditText still handle the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.evaluation_et_input && canVerticalScroll(evaluationEtInput)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * Compares the text layout height with the visible height inside the padding. For example, a
     * layout 600 high in a 300-high view with 20 of padding top and bottom gives an extent of 260
     * and a difference of 340, so at scrollY 0 the result is true. With a layout only 210 high,
     * the difference is -50, and at scrollY 0 both tests fail, so the result is false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
