/*
 * Lets the user pick an infusion service package and a visit count, has the app client price that
 * choice, and writes the confirmed choice into the booking fields inherited from the base
 * activity. selectServiceTvNumber fills a bottom panel with the enabled packages. Tag taps, the
 * text watcher and the plus and minus controls keep the count between 1 and 30 (an institution
 * package is held at 1), and each of them calls calculatePrice, which refreshes the price views. A
 * tap only records clickedPosition; the confirm button copies it, the count and the price into the
 * shared selection fields, while closing the panel restores the flags from selectedPosition.
 * Layout changes track the soft keyboard to swap the confirm button for a small OK label, and
 * service text, the insurance tip dialog and entry and exit statistics are handled around this
 * flow.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.CalculatePriceData;
import com.sylevo.cp365.caibodata.NurseSerPriceData;
import com.sylevo.cp365.caibodata.ServiceTextData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.LastInputEditText;
import com.sylevo.cp365.dialog.NurseBaoxianDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StatisticsUtils;
import com.sylevo.cp365.util.StringUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 输液
 */
public class InfusionActivity extends MGBaseSubscribeActivity {

    /**
     * Log tag built from the class, for LogUtils output.
     */
    public static final String TAG = LogUtils.makeLogTag(InfusionActivity.class);
    @Bind(R.id.nurse_pkg_ok_tv)
    public TextView nursePkgOkTv;
    @Bind(R.id.blank_ll)
    LinearLayout blankLl;
    @Bind(R.id.nurse_package_rl)
    public LinearLayout nursePackageRl;
    @Bind(R.id.nurse_package_ll)
    public LinearLayout nursePackageLl;
    @Bind(R.id.nurse_package_bottom_rl)
    public RelativeLayout nursePackageBottomRl;
    @Bind(R.id.service_pkg_reduce_tv)
    CheckedTextView servicePkgReduceTv;
    @Bind(R.id.service_pkg_num_et)
    public LastInputEditText servicePkgNumEt;
    @Bind(R.id.service_pkg_add_tv)
    CheckedTextView servicePkgAddTv;
    @Bind(R.id.nurse_pkg_btn)
    public Button nursePkgOkBtn;
    @Bind(R.id.nurse_pkg_flowlayout)
    public TagFlowLayout nursePkgFlowlayout;
    @Bind(R.id.old_price_tv)
    TextView oldPriceTv;
    @Bind(R.id.now_price_tv)
    TextView nowPriceTv;
    @Bind(R.id.discount_price_tv)
    TextView discountPriceTv;
    @Bind(R.id.nurse_tip_tv)
    TextView nurseTipTv;
    /**
     * Created lazily by showNumOverDialog and reused afterwards, so tv must stay the message view
     * inside this toast's layout.
     */
    Toast toast;
    TextView tv;
    private Context mContext = this;
    private TagAdapter mNurseServicePkgAdapter;
    private Animation showAnim = null;
    /**
     * Tag labels, index-aligned with nurseSerPriceList: entry i is the package type of
     * nurseSerPriceList.get(i), and the flow layout's child i shows it.
     */
    private ArrayList<String> mPkgList = new ArrayList<>();
    /**
     * Only packages whose isEnable is 1, rebuilt on each opening of the panel. Its defaultSelect
     * flags mark the currently highlighted tag.
     */
    private ArrayList<NurseSerPriceData.NurseSerPriceBean> nurseSerPriceList = new ArrayList<>();
    /**
     * Latest price strings returned by calculatePrice; nowPrice becomes selectAmount on confirm.
     */
    private String nowPrice = "";
    private String oldPrice = "";

    Animation aniStart1;
    Animation aniEnd1;
    Animation aniStart2;
    Animation aniEnd2;
    NurseBaoxianDialog nurseBaoxianDialog;

    boolean isInstitution = false;
    /**
     * Value of the chosen package, sent with the count text to the price request.
     */
    private String perPrice = "";
    /**
     * selectedPosition is the confirmed package; clickedPosition is the tapped one, which only
     * becomes selected when the confirm button is pressed.
     */
    private int selectedPosition = 0;
    private int clickedPosition = 0;

    /**
     * Sets inherited flags in the constructor so they are already set when the base onCreate runs.
     */
    public InfusionActivity() {
        isShowToubao = true;
        isShowDisease = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the inherited tip text with the infusion-specific string.
        tv_nurse_tip.setText(getResources().getString(R.string.infusion_nurse_tip));

        showAnim = AnimationUtils.loadAnimation(mContext, R.anim.nurse_pkg_push_bottom_in);
        servicePkgNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts of 30 or more disable the plus control. Above 30 the toast appears and
                // the field is reset to "1", which fires this watcher again for the new text.
                if (!TextUtils.isEmpty(s.toString()) && (Integer.parseInt(s.toString()) >= 30)) {
                    servicePkgAddTv.setChecked(false);
                    servicePkgReduceTv.setChecked(true);
                    if (Integer.parseInt(s.toString()) > 30) {
                        showNumOverDialog("数量超出范围");
                        servicePkgNumEt.setText("1");
                        servicePkgNumEt.setSelection(servicePkgNumEt.getText().toString().length());
                    }
                    calculatePrice();
                } else {
                    if (!TextUtils.isEmpty(s.toString())) {
                        // Removes leading zeros, so "05" becomes "5", and turns "0" or "00" into
                        // "1". setText re-enters the watcher, and setSelection keeps the cursor at
                        // the end.
                        if (s.toString().startsWith("0")) {
                            if (Integer.parseInt(s.toString()) <= 0) {
                                s = "1";
                            }
                            s = s.toString().replace(s.toString(), "" + Integer.parseInt(s.toString()));
                            servicePkgNumEt.setText(s);
                            servicePkgNumEt.setSelection(servicePkgNumEt.getText().toString().length());
                        }
                        if (Integer.parseInt(s.toString()) <= 1) {
                            servicePkgReduceTv.setChecked(false);
                        } else {
                            servicePkgReduceTv.setChecked(true);
                        }
                        calculatePrice();
                    }
                    // Below 30 the plus control is enabled again, even when the field is empty. An
                    // empty field sends no price request.
                    servicePkgAddTv.setChecked(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Starts on the still-empty mPkgList. selectServiceTvNumber installs a fresh adapter once
        // the list is filled.
        nursePkgFlowlayout.setAdapter(mNurseServicePkgAdapter = new TagAdapter<String>(mPkgList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_nurse_pkg_flowlayout_tv,
                        nursePkgFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        });

        nursePkgFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Clears every tag and its defaultSelect flag first, so that exactly one package
                // stays marked after the tap.
                for (int i = 0; i < mPkgList.size(); i++) {
                    TagView tagView = (TagView) nursePkgFlowlayout.getChildAt(i);
                    tagView.setChecked(false);
                    nurseSerPriceList.get(i).setDefaultSelect("0");
                }
                TagView tagView = (TagView) nursePkgFlowlayout.getChildAt(position);

                nurseSerPriceList.get(position).setDefaultSelect("1");
                clickedPosition = position;
                tagView.setChecked(true);
                perPrice = nurseSerPriceList.get(position).getValue();
                // packageType is an inherited field. It is later shown, stripped of any bracketed
                // suffix, in the confirm summary.
                packageType = nurseSerPriceList.get(position).getPkgType();
                if (nurseSerPriceList.get(position).getIsHasInsitution() == 1) {
                    // Runs 200 ms later so these disabled states come after the watcher pass
                    // triggered by setText("1") below, which would otherwise re-enable the plus
                    // control.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            servicePkgAddTv.setChecked(false);
                            servicePkgReduceTv.setChecked(false);
                            servicePkgNumEt.setEnabled(false);
                        }
                    }, 200);
                    isInstitution = true;
                    servicePkgNumEt.setText("1");
                } else {
                    isInstitution = false;
                    // For a normal package the controls are re-enabled after the same delay. The
                    // minus control is off only while the count is exactly "1".
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (servicePkgNumEt.getText().toString().equals("1")) {
                                servicePkgReduceTv.setChecked(false);
                            } else {
                                servicePkgReduceTv.setChecked(true);
                            }
                            servicePkgAddTv.setChecked(true);
                            servicePkgNumEt.setEnabled(true);
                        }
                    }, 200);
                }
                // Prices the tapped package with the current count. The tap is not committed until
                // nursePkgBtn.
                calculatePrice();
                return true;
            }
        });
        StatisticsUtils.nurseRemain(InfusionActivity.this, "2", "0");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initToolsAndMedicine() {
        // These five codes keep the medicine row and set the disease hint. Any other code hides
        // the medicine row. Both branches show the tools row with a question built from
        // service_name.
        if ("001".equals(service_code) || "002".equals(service_code) || "003".equals(service_code) || "016".equals(service_code) || "015".equals(service_code)) {
            ll_infusion_has_gongju.setVisibility(View.VISIBLE);
            tv_ishas_tools.setText("是否有" + service_name + "工具？");
            isHasGongjuName = service_name;
            if ("003".equals(service_code)) {//003 的疾病选项提示显示 美白针类型
                tv_disease.setHint("美白针类型");
            } else {
                tv_disease.setHint("疾病选择");
            }
        } else {
            ll_ishas_medicine.setVisibility(View.GONE);
            ll_infusion_has_gongju.setVisibility(View.VISIBLE);
            tv_ishas_tools.setText("是否有" + service_name + "工具？");
            isHasGongjuName = service_name;
        }
    }

    /**
     * The stored "isbaoxiantip" preference defaults to true. Once the dialog reports code -1 it is
     * written false, so automatic calls stop showing the dialog, while isDirectShow, used by the
     * menu item, still forces it.
     */
    private void showBaoxianTip(String tips, boolean isDirectShow) {
        bl_baoxianTip = CaiboSetting.getBooleanAttr(mContext, "isbaoxiantip", true);
        nurseBaoxianDialog = new NurseBaoxianDialog(mContext, new IRespCallBack() {
            @Override
            public boolean callback(int callBackCode, Object... params) {
                if (callBackCode == -1) {
                    CaiboSetting.setBooleanAttr(mContext, "isbaoxiantip", false);
                    nurseBaoxianDialog.dismiss();
                }
                return true;
            }
        }, tips);
        if (isDirectShow || bl_baoxianTip) {
            nurseBaoxianDialog.show();
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    private boolean bl_baoxianTip = true;

    /**
     * Sends perPrice and the raw count text through bindObservable. Results are applied only when
     * the code is "0000"; other codes leave the old prices on screen, and errors go to
     * ErrorAction.
     */
    public void calculatePrice() {
        bindObservable(mAppClient.calculatePrice(perPrice, servicePkgNumEt.getText().toString()), new Action1<CalculatePriceData>() {
            @Override
            public void call(CalculatePriceData data) {
                if (data.getCode().equals("0000")) {
                    // A times value of "1" hides the original price (GONE) and blanks the discount
                    // (INVISIBLE, so it keeps its space). Other values show both.
                    if (data.getData().getTimes().equals("1")) {
                        oldPriceTv.setVisibility(View.GONE);
                        discountPriceTv.setVisibility(View.INVISIBLE);
                    } else {
                        oldPriceTv.setVisibility(View.VISIBLE);
                        discountPriceTv.setVisibility(View.VISIBLE);
                    }
                    nowPrice = data.getData().getPrice();
                    oldPrice = data.getData().getYPrice();
                    discountPriceTv.setText("(优惠￥" + StringUtil.getPriceDisplayStr(data.getData().getYhPrice()) + ")");
                    oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    nowPriceTv.setText("￥" + StringUtil.getPriceDisplayStr(nowPrice));
                    oldPriceTv.setText("原价￥" + StringUtil.getPriceDisplayStr(oldPrice));
                }
            }
        }, new ErrorAction(mContext) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    @Override
    public void selectServiceTvNumber() {
        // Both a start and an end time must be chosen before packages can be listed. A non-empty
        // healthPlanOrderId keeps the panel closed.
        if (TextUtils.isEmpty(timeStart) || TextUtils.isEmpty(timeEnd)) {
            showToast("请先选择时间");
            return;
        }
        if (!TextUtils.isEmpty(healthPlanOrderId)) {
            return;
        }
        // The keyboard handling in onLayoutChange may have hidden the confirm button, so it is
        // shown again here.
        if (nursePkgOkBtn.getVisibility() == View.GONE) {
            nursePkgOkBtn.setVisibility(View.VISIBLE);
        }
        nursePackageBottomRl.startAnimation(showAnim);
        nursePkgFlowlayout.setVisibility(View.VISIBLE);
        nursePackageRl.setVisibility(View.VISIBLE);
        mPkgList.clear();
        nurseSerPriceList.clear();
        // Filters the inherited NurseSerPriceBean list down to enabled packages. This keeps list
        // indexes equal to tag positions.
        for (int i = 0; i < NurseSerPriceBean.size(); i++) {
            if (NurseSerPriceBean.get(i).getIsEnable() == 1) {
                nurseSerPriceList.add(NurseSerPriceBean.get(i));
            }
        }
        // With no earlier confirmed count, the panel starts at 5 visits.
        selectNumber = TextUtils.isEmpty(selectNumber) ? "5" : selectNumber;
        if (nurseSerPriceList.size() > 0) {
            for (int i = 0; i < nurseSerPriceList.size(); i++) {
                mPkgList.add(i, nurseSerPriceList.get(i).getPkgType());
                // The package flagged defaultSelect "1" becomes both the selected and the clicked
                // position and supplies perPrice and packageType. If several are flagged, the last
                // one wins.
                if (nurseSerPriceList.get(i).getDefaultSelect().equals("1")) {
                    perPrice = nurseSerPriceList.get(i).getValue();
                    packageType = nurseSerPriceList.get(i).getPkgType();
                    selectedPosition = i;
                    clickedPosition = i;
                    if (nurseSerPriceList.get(i).getIsHasInsitution() == 1) {
                        isInstitution = true;
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                servicePkgNumEt.setEnabled(false);
                                servicePkgAddTv.setChecked(false);
                                servicePkgReduceTv.setChecked(false);
                            }
                        }, 200);
                    } else {
                        isInstitution = false;
                        // Enables both controls, then switches one off at an edge: a count of 1
                        // disables minus and a count of 30 disables plus.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                servicePkgNumEt.setEnabled(true);
                                servicePkgAddTv.setChecked(true);
                                servicePkgReduceTv.setChecked(true);

                                if (Integer.parseInt(selectNumber) == 1) {
                                    servicePkgReduceTv.setChecked(false);
                                } else if (Integer.parseInt(selectNumber) == 30) {
                                    servicePkgAddTv.setChecked(false);
                                }
                            }
                        }, 200);
                    }
                    // Institution packages are fixed at a count of 1, as a tap on their tag sets.
                    servicePkgNumEt.setText(isInstitution ? "1" : selectNumber);
                }
            }
        }
        // Clears the old tag views and installs a new adapter over the refilled mPkgList.
        // setSelectedList then highlights selectedPosition, which is still 0 if no package was
        // flagged.
        nursePkgFlowlayout.removeAllViews();
        nursePkgFlowlayout.setAdapter(mNurseServicePkgAdapter = new TagAdapter<String>(mPkgList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_nurse_pkg_flowlayout_tv,
                        nursePkgFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        });
        mNurseServicePkgAdapter.setSelectedList(selectedPosition);
        calculatePrice();
    }

    @OnClick(R.id.nurse_pkg_btn)
    public void nursePkgBtn() {
        // An empty count leaves the panel open and only puts "1" back into the field.
        if (!TextUtils.isEmpty(servicePkgNumEt.getText().toString())) {
            nursePackageRl.setVisibility(View.GONE);
            nursePkgOkTv.setVisibility(View.GONE);
            // parseInt normalises the text, so "5" stays "5", and the result is stored as the
            // shared selectNumber.
            selectNumber = "" + (Integer.parseInt(servicePkgNumEt.getText().toString()));
            selectAmount = nowPrice;
            isSelectInstitution = isInstitution;
            selectedPosition = clickedPosition;
            // Commits the tapped package: the confirmed position, its code and the institution
            // flag are copied together.
            shuyeCode = nurseSerPriceList.get(selectedPosition).getCode();

            String showPackageType = packageType;
            // Cuts the package type at the first ASCII or full-width opening bracket, so "Basic(5
            // visits)" is shown as "Basic".
            if (packageType.contains("(")) {
                showPackageType = packageType.substring(0, packageType.indexOf("("));
            } else if (packageType.contains("（")) {
                showPackageType = packageType.substring(0, packageType.indexOf("（"));
            }
            tv_appointment_number.setText("￥" + nowPrice + "/" + selectNumber + "次(" + showPackageType + ")");
            // The booking button shows the package price plus the order's extra price, summed by
            // countAdd.
            nextBtn.setText("立即预约 ( ¥" + countAdd(selectAmount, orderInfoData.getExtraPrice()) + " )");
            initConsumPkg();
        } else {
            servicePkgNumEt.setText("1");
        }
    }

    /**
     * Bound to two views given by numeric ids, and closes the panel without committing.
     */
    @OnClick({2131757148, 2131757146})
    public void closeNursePkgBtn() {
        nursePackageRl.setVisibility(View.GONE);
        nursePkgOkTv.setVisibility(View.GONE);

        // Restores the defaultSelect flags to the confirmed selectedPosition, dropping any tap
        // made since the panel opened.
        for (int i = 0; i < nurseSerPriceList.size(); i++) {
            if (i == selectedPosition) {
                nurseSerPriceList.get(i).setDefaultSelect("1");
            } else {
                nurseSerPriceList.get(i).setDefaultSelect("0");
            }
        }
        if (isKeyBoradOpen())
            hideKeyboard();
        // returnCode is reported in onDestroy: "3" while no package summary has been shown yet,
        // "9" after one has.
        String appointment = tv_appointment_number.getText().toString();
        if (TextUtils.isEmpty(appointment))
            returnCode = "3";
        else
            returnCode = "9";
    }

    @OnClick(R.id.service_pkg_reduce_tv)
    void downServicePkgNum() {
        // Institution packages keep a count of 1, so both buttons show the notice instead of
        // changing the count.
        if (isInstitution) {
            showNumOverDialog("医疗机构服务仅能购买1次");
        } else {
            // An empty field counts as 1. At 1 nothing changes and no price request is sent.
            int num = Integer.parseInt(TextUtils.isEmpty(servicePkgNumEt.getText().toString()) ? "1" : servicePkgNumEt.getText().toString());
            servicePkgAddTv.setChecked(true);
            if (num == 1) {
                servicePkgReduceTv.setChecked(false);
            } else {
                num--;
                if (num == 1) {
                    servicePkgReduceTv.setChecked(false);
                } else {
                    servicePkgReduceTv.setChecked(true);
                }
                servicePkgNumEt.setText("" + num);
                calculatePrice();
            }
        }
    }

    @OnClick(R.id.service_pkg_add_tv)
    void upServicePkg() {
        if (isInstitution) {
            showNumOverDialog("医疗机构服务仅能购买1次");
        } else {
            int num = Integer.parseInt(TextUtils.isEmpty(servicePkgNumEt.getText().toString()) ? "1" : servicePkgNumEt.getText().toString());
            servicePkgReduceTv.setChecked(true);
            // Increments up to 30 and disables plus on reaching it. At 30 the out-of-range toast
            // is shown instead. The price is requested again in every branch, including the
            // institution one.
            if (num < 30) {
                num++;
                if (num == 30) {
                    servicePkgAddTv.setChecked(false);
                } else {
                    servicePkgAddTv.setChecked(true);
                }
                servicePkgNumEt.setText("" + num);
            } else {
                showNumOverDialog("数量超出范围");
            }
        }
        calculatePrice();
    }

    @OnClick(R.id.nurse_pkg_ok_tv)
    public void nursePkgHideKeyBoard() {
        if (isKeyBoradOpen())
            hideKeyboard();
        if (TextUtils.isEmpty(servicePkgNumEt.getText().toString()))
            servicePkgNumEt.setText("1");
        nursePkgOkTv.setVisibility(View.GONE);
    }

    /**
     * Inflates the custom toast only once. Later calls only swap the message text and show the
     * same toast again.
     */
    private void showNumOverDialog(String msg) {
        if (toast == null) {
            View toastRoot = getLayoutInflater().inflate(R.layout.dialog_nurse_pkg, null);
            toast = new Toast(getApplicationContext());
            toast.setView(toastRoot);
            tv = (TextView) toastRoot.findViewById(R.id.dialog_message);
            tv.setText(msg);

            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            tv.setText(msg);
        }
        toast.show();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // While the package panel is hidden, keyboard tracking is left to the base class.
        if (nursePackageRl.getVisibility() == View.GONE) {
            super.onLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
            return;
        }
        // A zero bottom, as in a first layout, is ignored. If the bottom moves up by more than
        // keyHeight, for example from 1920 to 1100 (820 px), the keyboard is taken as opened: the
        // tags and confirm button are hidden and the OK label is shown.
        if (((oldBottom != 0) && (bottom != 0) && ((oldBottom - bottom) > keyHeight))) {
            // Posted instead of run inline, so the visibility changes happen after this layout
            // callback returns.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nursePkgFlowlayout.setVisibility(View.GONE);
                    nursePkgOkTv.setVisibility(View.VISIBLE);
                    nursePkgOkBtn.setVisibility(View.GONE);
                }
            }, 1);

        } else if ((oldBottom != 0) && (bottom != 0) && ((bottom - oldBottom) > keyHeight)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nursePkgFlowlayout.setVisibility(View.VISIBLE);
                    nursePkgOkTv.setVisibility(View.GONE);
                    nursePkgOkBtn.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(servicePkgNumEt.getText().toString()))
                        servicePkgNumEt.setText("1");

                }
            }, 1);

        }
    }

    @Override
    protected void setServiceContent() {
        // The medical certificate row is shown only for these four service codes.
        if (service_code.equals("001") || service_code.equals("002") || service_code.equals("015") || service_code.equals("016")) {
            my_medical_certificate_ll.setVisibility(View.VISIBLE);
        } else {
            my_medical_certificate_ll.setVisibility(View.GONE);
        }

        // Fills the inherited service text fields. When the code is "0000" it shows the insurance
        // tip, unless the user has already turned it off.
        bindObservable(mAppClient.getNurseServiceText(role_code, service_code), new Action1<ServiceTextData>() {
            @Override
            public void call(ServiceTextData serviceText) {
                if (serviceText.getCode().equals("0000")) {
                    serviceTitle = serviceText.getData().getServicePic();
                    serviceContent = serviceText.getData().getContent();
                    insuranceTips = serviceText.getData().getInsuranceTips();
                    noMedContent = serviceText.getData().getNoMedContent();
                    showBaoxianTip(insuranceTips, false);
                }
            }
        }, new ErrorAction(InfusionActivity.this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_safe, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_safe:
                // The menu item always shows the tip dialog, whatever the stored preference says.
                showBaoxianTip(insuranceTips, true);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Sends the exit statistic that pairs with the "0" call in onCreate, along with the
        // returnCode set when the panel was closed.
        super.onDestroy();
        StatisticsUtils.nurseRemain(InfusionActivity.this, "2", "1");
        StatisticsUtils.nurseReturn(InfusionActivity.this, returnCode);
    }
}
