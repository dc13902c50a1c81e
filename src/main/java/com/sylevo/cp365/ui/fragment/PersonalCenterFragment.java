/*
 * Shows the signed-in user's personal page and routes taps to other screens. onCreateView inflates
 * the layout and binds views through the ButterKnife binder, and onViewCreated loads a background
 * and wires pull-to-refresh. onResume and each refresh fire network requests for user info, VIP
 * identity, message counts and order recommendation, and their RxJava callbacks set text and
 * visibility on the bound views. The userid field, set in onResume, feeds those requests, and
 * getUserInfo fills headPicUrl, userName, qrH5Url, recommedCount and myBonus, which click handlers
 * later pass as intent extras. A photo path takes a camera or gallery image, shows a downsampled
 * preview, uploads it and then updates the profile.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.network.AppClient;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.BlueToothOmrData;
import com.sylevo.cp365.caibodata.HotServiceData;
import com.sylevo.cp365.caibodata.MessageNoticeNo;
import com.sylevo.cp365.caibodata.OrderRecommendationData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.UserData;
import com.sylevo.cp365.caibodata.VipMemberData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.ShowServerDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.shortcutbadger.util.ShortcutBadger;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.BlueToothDeviceActivity;
import com.sylevo.cp365.ui.activity.BlueToothDeviceBindedActivity;
import com.sylevo.cp365.ui.activity.DossiersListActviity;
import com.sylevo.cp365.ui.activity.MGMakeAppoimentActivityFactory;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MallWebActivity;
import com.sylevo.cp365.ui.activity.MessageCenterActivity;
import com.sylevo.cp365.ui.activity.MyAccountActivity;
import com.sylevo.cp365.ui.activity.MyAttentionListActivity;
import com.sylevo.cp365.ui.activity.MyDiscountActivity;
import com.sylevo.cp365.ui.activity.MyHealthyActivity;
import com.sylevo.cp365.ui.activity.MyOrderListActivity;
import com.sylevo.cp365.ui.activity.PersonalBonusesActivity;
import com.sylevo.cp365.ui.activity.PersonalFeedBackActivity;
import com.sylevo.cp365.ui.activity.PersonalHealthPlanListActivity;
import com.sylevo.cp365.ui.activity.PersonalInfoActivity;
import com.sylevo.cp365.ui.activity.QrCodeActivity;
import com.sylevo.cp365.ui.activity.SettingActivity;
import com.sylevo.cp365.ui.activity.VipMemberRightsActivity;
import com.sylevo.cp365.ui.activity.WebviewCanGoBackActivity;
import com.sylevo.cp365.util.ACache;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;

import rx.functions.Action1;

public class PersonalCenterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request codes passed to startActivityForResult in onClick; onActivityResult switches on them
     * to tell a camera result from a gallery pick.
     */
    public static final int REQEST_CODE_CAMERA = 256;
    public static final int REQEST_CODE_ALBUM = 153;
    /**
     * Opened in WebviewCanGoBackActivity as the "h5_url" extra when the service dialog reports
     * code 100 and the user is logged in.
     */
    public static final String ONLINE_SERVER = "http://a1.7x24cc.com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_CHAT_ID";

    private TextView mTakePicButton;
    private TextView mGalleryButton;
    /**
     * Created anew by each showPicDialog call and dismissed by onClick after either choice or
     * cancel.
     */
    AlertDialog photoDialog;
    AlertDialog serveDialog;
    /**
     * Local file path of the picture chosen last; onActivityResult sets it before calling
     * uploadPic, which reads it.
     */
    String imgPath;

    /**
     * URL returned by the upload, forwarded to updateUserInfo.
     */
    String imgUrl;

    private LinearLayout ll_servebtn;
    private TextView online_serve;
    private TextView phone_serve;
    private TextView servedialog_cancle_btn;
    private TextView photodialog_cancle_btn;
    /**
     * Unread message count as text from getMessageNoticeNo; it stays "" until a reply with code
     * "0000" arrives, and is passed on to the message center.
     */
    private String number = "";

    /**
     * Avatar URL filled by getUserInfo from the cache or the server and passed as an extra to the
     * records, QR and VIP screens; "" while no picture is known.
     */
    String headPicUrl = "";
    String userName;
    String userSex;

    /**
     * Static, so the value outlives this fragment instance; getUserInfo overwrites it on each
     * "0000" reply, and the QR and bonus screens receive it.
     */
    public static String qrH5Url = "";

    /**
     * Static like qrH5Url and set by the same reply; only the QR screen reads it.
     */
    public static String recommedCount = "";

    String myBonus = "";

    /**
     * Red dot that queryEmployee shows when the stored employee flag is "1" and hides otherwise.
     */
    @Bind(R.id.mycoupons_red_dot) View mycouponsRedDot;

    @Bind(R.id.personal_message_rl) RelativeLayout rl_personal_message;
    @Bind(R.id.message_num_tv) TextView tv_message_num;

    @Bind(R.id.wd_attention_num_tv) TextView attentionNumTv;

    @Bind(R.id.gototruename_tv) LinearLayout gotoTrueNameTv;
    @Bind(R.id.myheader_civ) CircleImageView headerIv;//头像
    @Bind(R.id.true_name_tv) TextView tv_true_name;
    @Bind(R.id.istruename_tv) TextView trueNameTv;//完善信息
    @Bind(R.id.username_tv) TextView usernameTv;
    @Bind(R.id.no_login_tip) TextView nologintv;
    @Bind(R.id.noloin_ll) RelativeLayout nologin_rl;

    @Bind(R.id.ptrframelayout) PtrFrameLayout mPtrFrameLayout;

    @Bind(R.id.tv_perfect_information) TextView tvPerfectInformation;

    @Bind(R.id.img_vip_grade) ImageView imgVipGrade;
    @Bind(R.id.tv_vip_grade) TextView tvVipGrade;
    @Bind(R.id.ll_vip_member) LinearLayout llVipMember;

    @Bind(R.id.personal_reorder_view) View personalRecorderView;
    @Bind(R.id.personal_reorder_ll) LinearLayout personalReorderLl;
    @Bind(R.id.personal_reorder_img) ImageView personalReorderImg;
    @Bind(R.id.personal_reorder_name_tv) TextView personalReorderNameTv;
    @Bind(R.id.personal_reorder_proce_tv) TextView personalReorderPriceTv;
    @Bind(R.id.personal_reorder_priceold_tv) TextView personalReorderPriceOldTv;

    @Bind(R.id.wd_dfk_num_tv) TextView wdDfkNumTv;
    @Bind(R.id.wd_dfw_num_tv) TextView wdDfwNumTv;
    @Bind(R.id.wd_dpj_num_tv) TextView wdDpjNumTv;

    /**
     * Both prefixes are joined with the mall order-list path in jumpToGoodList; this one is built
     * through AppClient.endpoint.
     */
    private String h5_urlheadTest = AppClient.endpoint("http://203.0.113.10:8082");
    private String h5_urlhead = "http://h5.clinic.example";

    /**
     * Booking data for the recommended service. getPushServiceData copies the server's
     * recommendation into it and jumpReOrder hands it on, so before a recommendation arrives it is
     * a freshly constructed entry.
     */
    HotServiceData.DataEntity pageItem = new HotServiceData.DataEntity();

    /**
     * 跳转档案列表
     */
    @OnClick(R.id.personal_health_records_rl)
    void jumpToDangAn() {
        // Logged-out users go to login instead; the same check-then-route shape repeats in most
        // click handlers below.
        if (isLogin()) {
            Intent intent = new Intent(getActivity(), DossiersListActviity.class);
            // headPicUrl can still be "" here if no avatar URL has been loaded yet.
            intent.putExtra("picurl", headPicUrl);
            startActivity(intent);
        } else {
            gotoLogin();
        }
    }

    /**
     * 跳转消息公告
     */
    @OnClick(R.id.personal_message_rl)
    public void jumpToMessageCenter() {
        // Opens the login screen directly rather than through gotoLogin; the effect is the same.
        if (isLogin()) {
            Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
            intent.putExtra("unReadMessageNum", number);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), MGNewLoginActivity.class);
            startActivity(intent);
        }
    }


    //获取消息条数
    public void getMessageNoticeNo(String userId) {
        // The success action reads the reply code first; the error action only forwards to
        // ErrorAction's default handling.
        bindObservable(mAppClient.getMessageNoticeNo(userId), new Action1<MessageNoticeNo>() {
            @Override
            public void call(MessageNoticeNo messageNoticeNo) {
                // Any other code shows the server's message as a toast and changes no view.
                if (messageNoticeNo.getCode().equals("0000")) {
                    number = messageNoticeNo.getData();  //接受的数据
                    // The cast requires the host to be MainActivity, whose updateImg indicator
                    // mirrors whether there are unread messages.
                    MainActivity mainActivity = (MainActivity) getActivity();
                    // The follow count is shown only for a non-empty, all-digit string above zero:
                    // "3" shows 3, while "0", "" or "n/a" hide the label.
                    if (!TextUtils.isEmpty(messageNoticeNo.getChatCount()) && TextUtils.isDigitsOnly(messageNoticeNo.getChatCount())
                            && Integer.parseInt(messageNoticeNo.getChatCount()) > 0) {
                        attentionNumTv.setText(messageNoticeNo.getChatCount());
                        attentionNumTv.setVisibility(View.VISIBLE);
                    } else {
                        attentionNumTv.setVisibility(View.GONE);
                    }
                    // A count of exactly "0" hides both the label and the host's indicator; any
                    // other value, including null, makes the indicator visible.
                    if ("0".equals(number)) {
                        tv_message_num.setVisibility(View.GONE);
                        mainActivity.updateImg.setVisibility(View.GONE);
                    } else {
                        mainActivity.updateImg.setVisibility(View.VISIBLE);
                        // parseInt runs to get the launcher badge number; a non-numeric count
                        // throws, is printed, and leaves the label's visibility as it was.
                        try {
                            if (number != null) {
                                int badgeCount = Integer.parseInt(number);
                                tv_message_num.setVisibility(View.VISIBLE);
                                // 小米以外的机型设置桌面角标
                                if (!android.os.Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                                    boolean b = ShortcutBadger.applyCount(getContext(), badgeCount);
                                    Log.i("PresonalCenter", "********" + b + "*********" + badgeCount);
                                }
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    // Counts of up to two characters are shown as they are and longer ones are
                    // capped: "42" shows 42, "123" shows 99+.
                    if (number == null || number.length() <= 2) {
                        tv_message_num.setText(number);
                    } else {
                        tv_message_num.setText("99+");
                    }
                } else {
                    showToast(messageNoticeNo.getMessage());
                }
            }
        }, new ErrorAction(getActivity()) {

            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * 跳转关注医生
     */
    @OnClick(R.id.myattention_rl)
    void clickMyattention() {
        if (isLogin()) {
            readyGo(MyAttentionListActivity.class);
        } else {
            gotoLogin();
        }
    }

    /**
     * 跳转我的健康
     */
    @OnClick(R.id.myhealthy_rl)
    void clickMyHealthy() {
        if (isLogin()) {
            readyGo(MyHealthyActivity.class);
        } else {
            gotoLogin();
        }

    }

    /**
     * 跳转设置
     */
    @OnClick(R.id.personal_setting_iv)
    void clickSettings() {
        // Settings opens without a login check, unlike most rows.
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转我的账户
     */
    @OnClick(R.id.myaccount_rl)
    void clickMyAccount() {
        if (isLogin()) {
            readyGo(MyAccountActivity.class);
        } else {
            gotoLogin();
        }

    }

    /**
     * 跳转我的优惠券
     */
    @OnClick(R.id.mycoupons_rl)
    void clickMyCoupons() {
        if (isLogin()) {
            Intent intent = new Intent(getActivity(), MyDiscountActivity.class);

            startActivity(intent);
        } else {
            gotoLogin();
        }

    }

    /**
     * 完善信息
     */
    @OnClick(R.id.gototruename_tv)
    void clickTrueName() {
        if (isLogin()) {
            readyGo(PersonalInfoActivity.class);
        } else {
            gotoLogin();
        }

    }

    @OnClick(R.id.myheader_civ)
    void clickHeaderIv() {
        if (isLogin()) {
            readyGo(PersonalInfoActivity.class);
        } else {
            gotoLogin();
        }
    }


    /**
     * 查看更多我的订单
     */
    @OnClick(R.id.myorder_rl)
    void clickMyOrder() {
        if (isLogin()) {
            // The order list is started through the host activity with request code 2341, so its
            // result goes to the activity's onActivityResult, not to this fragment's.
            Intent intent = MyOrderListActivity.getOrderListIntent(getActivity(), 1);
            getActivity().startActivityForResult(intent, 2341);
        } else {
            gotoLogin();
        }
    }

    /**
     * 意见反馈
     */
    @OnClick(R.id.personal_feedback_info)
    void clickFeedBack() {
        if (isLogin()) {
            readyGo(PersonalFeedBackActivity.class);
        } else {
            gotoLogin();
        }
    }

    /**
     * 客服热线
     */
    @OnClick(R.id.customerservice_rl)
    void clickHotLine() {
        // The dialog reports the user's choice through callCode; only 100 is acted on, and every
        // code returns true.
        ShowServerDialog showServerDialog = new ShowServerDialog(getActivity(), new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                switch (callCode) {
                    case 100:
                        if (isLogin()) {
                            Intent serverIntent = new Intent(getActivity(), WebviewCanGoBackActivity.class);
                            serverIntent.putExtra("h5_url", ONLINE_SERVER);
                            serverIntent.putExtra("servetitle", "在线客服");
                            startActivity(serverIntent);
                        } else {
                            gotoLogin();
                        }
                        break;
                }
                return true;
            }
        });
        showServerDialog.show();
        // After show() the dialog window is stretched to the full width of the default display, in
        // pixels.
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = showServerDialog.getWindow().getAttributes();
        lp.width = (int) display.getWidth(); //设置宽度
        showServerDialog.getWindow().setAttributes(lp);
    }


    /**
     * 完善信息
     */
    @OnClick(R.id.username_tv)
    public void goToTrueName() {
        if (isLogin()) {
            readyGo(PersonalInfoActivity.class);
        } else {
            gotoLogin();
        }
    }

    @OnClick(R.id.noloin_ll)
    void whennologin() {
        // A tap on the header area does nothing when the user is already logged in.
        if (!isLogin()) {
            gotoLogin();
        }
    }


    @OnClick(R.id.personal_qrcode_rl)
    void jumpToQrActivity() {
        if (isLogin()) {
            Intent intent = new Intent(getActivity(), QrCodeActivity.class);
            // The extras come from fields set by getUserInfo; userName stays null until a reply
            // supplies a nickname or real name.
            intent.putExtra("personal_imgurl", headPicUrl);
            intent.putExtra("personal_name", userName);
            intent.putExtra("h5_url", qrH5Url);
            intent.putExtra("recommedCount", recommedCount);
            startActivity(intent);
        } else {
            gotoLogin();
        }

    }

    @OnClick(R.id.personal_bonuses_rl)
    void jumpToMyBonuses() {
        if (isLogin()) {
            Intent intent = new Intent(getActivity(), PersonalBonusesActivity.class);
            intent.putExtra("h5_url", qrH5Url);
            intent.putExtra("myBonus", myBonus);
            startActivity(intent);
        } else {
            gotoLogin();
        }
    }

    @OnClick(R.id.tv_perfect_information)
    void perfectInformation() {
        if (isLogin()) {
            readyGo(PersonalInfoActivity.class);
        } else {
            gotoLogin();
        }
    }

    @OnClick(R.id.personal_health_plan_rl)
    public void goHelathPlanList() {
        // This row opens its list without checking login.
        readyGo(PersonalHealthPlanListActivity.class);
    }

    @OnClick(R.id.ll_vip_member)
    void vipMemberRights() {
        if (isLogin()) {
            Intent intent = new Intent(getActivity(), VipMemberRightsActivity.class);
            intent.putExtra("personal_imgurl", headPicUrl);
            startActivity(intent);
        } else {
            gotoLogin();
        }
    }

    @OnClick(R.id.personal_mallgoodlist_rl)
    void jumpToGoodList() {
        if (isLogin()) {
            Intent intent = new Intent(getActivity(), MallWebActivity.class);
            if ("http://app.clinic.example".contains("http://tapp.clinic.example")) {
                // The order-list page gets CaiboApp's getSid() value as its source query
                // parameter.
                intent.putExtra("h5_url", h5_urlheadTest + "/page/mall/orderList.jsp?source=" + CaiboApp.getInstance().getSid());
            } else {
                intent.putExtra("h5_url", h5_urlhead + "/page/mall/orderList.jsp?source=" + CaiboApp.getInstance().getSid());
            }
            intent.putExtra("closeSelf", false);
            startActivity(intent);
        } else {
            gotoLogin();
        }


    }

    @OnClick(R.id.personal_bluetooth_device)
    public void goBlueToothDevice() {
        if (!isLogin()) {
            gotoLogin();
        } else {
            //分页参数  1  50行
            bindObservable(mAppClient.getUserDeviceData("1", "50", getUserId()), new Action1<BlueToothOmrData>() {
                @Override
                public void call(BlueToothOmrData blueToothOmrData) {
                    if (blueToothOmrData.getCode().equals("0000")) {
                        Intent intent;
                        // BlueToothDeviceActivity opens when getXdt is "0" and the getXyj list is
                        // null or empty; any other combination opens
                        // BlueToothDeviceBindedActivity. A code other than "0000" opens nothing.
                        if (blueToothOmrData.getData().getXdt().equals("0") && (blueToothOmrData.getData().getXyj() == null || blueToothOmrData.getData().getXyj().size() == 0)) {
                            intent = new Intent(getActivity(), BlueToothDeviceActivity.class);
                        } else {
                            intent = new Intent(getActivity(), BlueToothDeviceBindedActivity.class);
                        }
                        startActivity(intent);
                    }
                }
            }, new ErrorAction(getActivity()));
        }
    }

    /**
     * Current account's user id, set in onResume ("" when logged out); the requests and the
     * refresh handler read it.
     */
    String userid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching to container; ButterKnife.bind then fills every
        // @Bind field, which onViewCreated and later callbacks rely on.
        View view = inflater.inflate(R.layout.activity_personal, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getKey_9_image1 comes from the host, so this cast requires MainActivity; an empty value
        // keeps the layout's own background.
        String personal_bg_img = ((MainActivity) getActivity()).getKey_9_image1();

        if (!TextUtils.isEmpty(personal_bg_img)) {
            // A ViewTarget is used because the image becomes the background of the RelativeLayout
            // nologin_rl rather than an ImageView source; getCurrent() takes the drawable's
            // current frame, and TargetApi marks setBackground as needing API 16.
            Glide.with(this).load(personal_bg_img).into(new ViewTarget<View, GlideDrawable>(nologin_rl) {
                @Override
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    this.view.setBackground(resource.getCurrent());
                }
            });
        }

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content cannot scroll up any further, as
                // decided by the library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh repeats the requests of onResume, without its empty-userid check for
                // the VIP request. Only getUserInfo's callbacks call refreshComplete, so the
                // header closes when that request ends, whatever the others are doing.
                getUserInfo();
                getUserVipIdentityInfo();
                getMessageNoticeNo(userid);
                getPushServiceData();
            }
        });
    }

    /**
     * Shared by the click handlers to open the login screen; it does not wait for a result.
     */
    private void gotoLogin() {
        Intent intent = new Intent(getActivity(), MGNewLoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A current account picks this branch; getUserInfo runs even with an empty userid, while
        // the VIP request is skipped and its row hidden.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userid = CaiboApp.getInstance().getCurrentAccount().userId;
            getUserInfo();
            if (!TextUtils.isEmpty(userid)) {
                getUserVipIdentityInfo();
            } else {
                llVipMember.setVisibility(View.GONE);
            }
            getMessageNoticeNo(userid);
            getPushServiceData();
        } else {
            // Logged out: userid is reset so later requests and the settings key below use "", and
            // all order counts and the recommendation card are hidden.
            userid = "";
            wdDfkNumTv.setVisibility(View.GONE);
            wdDfwNumTv.setVisibility(View.GONE);
            wdDpjNumTv.setVisibility(View.GONE);
            personalReorderLl.setVisibility(View.GONE);
            personalRecorderView.setVisibility(View.GONE);
        }

        // The flag key includes userid, so each user has a separate setting, and it defaults to
        // true when never stored; logged out or false hides the coupon dot.
        if (isLogin() && CaiboSetting.getBooleanAttr(getActivity(), "siShowGroupWelfareNewFlag" + userid, true)) {
            queryEmployee();
        } else {
            mycouponsRedDot.setVisibility(View.GONE);
        }
        // isLogin() is checked again to set the logged-out look: prompt shown, name, VIP and info
        // prompts and message count hidden, and the default avatar restored.
        if (!isLogin()) {
            nologintv.setVisibility(View.VISIBLE);
            trueNameTv.setVisibility(View.GONE);
            llVipMember.setVisibility(View.GONE);
            tvPerfectInformation.setVisibility(View.GONE);
            gotoTrueNameTv.setVisibility(View.GONE);
            usernameTv.setVisibility(View.GONE);
            headerIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_intell_doctor_default));
            tv_message_num.setVisibility(View.GONE);
        } else {
            nologintv.setVisibility(View.GONE);
        }
    }

    /**
     * Reply code "0000" shows the VIP row with the grade name and logo; any other code or a failed
     * request hides it.
     */
    private void getUserVipIdentityInfo() {
        bindObservable(mAppClient.userVipIdentityInfo(userid), new Action1<VipMemberData>() {
            @Override
            public void call(VipMemberData data) {
                if (TextUtils.equals("0000", data.getCode())) {
                    llVipMember.setVisibility(View.VISIBLE);
                    tvVipGrade.setText(data.getName());
                    GlideUtil.setNormalImage(getActivity(), data.getLogo(), imgVipGrade, 0, 0);
                } else {
                    llVipMember.setVisibility(View.GONE);
                }
            }
        }, new ErrorAction(this) {
            // This error action does not call super.call, so the failure only hides the row.
            @Override
            public void call(Throwable throwable) {
                llVipMember.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reads a stored string rather than asking the server; only "1" shows the dot.
     */
    private void queryEmployee() {
        String employeeflag = CaiboSetting.getStringAttr(getActivity(), "employeeFlag");
        if (TextUtils.equals("1", employeeflag)) {
            mycouponsRedDot.setVisibility(View.VISIBLE);
        } else {
            mycouponsRedDot.setVisibility(View.GONE);
        }
    }

    /**
     * Works in two steps: when logged in, the cached JSON under "userData" is parsed first so the
     * avatar appears at once, then the server reply replaces it and rewrites the cache.
     */
    private void getUserInfo() {
        if (isLogin()) {
            String cache = ACache.get(getActivity()).getAsString("userData");
            if (cache != null) {
                Gson gson = new Gson();
                // The cached string was written by the success path below with the same Gson
                // mapping, so it parses back into a UserData.
                UserData userData = gson.fromJson(cache, UserData.class);
                UserData.UserEntity user = userData.getUser();
                if (!StringUtil.checkNull(user.getUserHeadPicUrl())) {
                    headPicUrl = user.getUserHeadPicUrl();
                    GlideUtil.setHeadImage(getActivity(), user.getUserHeadPicUrl(), headerIv, R.drawable.icon_intell_doctor_default, -1);
                } else {
                    headerIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_intell_doctor_default));
                }
            }
        }

        bindObservable(mAppClient.getUserInfo(userid), new Action1<UserData>() {
            @Override
            public void call(UserData userData) {
                // Called before the code is checked, so the pull-to-refresh header closes on any
                // reply, not only on "0000".
                mPtrFrameLayout.refreshComplete();
                if (userData.getCode().equals("0000")) {
                    Gson gson = new Gson();
                    // Stores the whole reply, which the cache step above reads on the next call.
                    ACache.get(getActivity()).put("userData", gson.toJson(userData));
                    UserData.UserEntity user = userData.getUser();
                    if (!StringUtil.checkNull(user.getUserHeadPicUrl())) {
                        headPicUrl = user.getUserHeadPicUrl();
                        GlideUtil.setHeadImage(getActivity(), user.getUserHeadPicUrl(), headerIv, R.drawable.icon_intell_doctor_default, -1);
                    } else {
                        headerIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_intell_doctor_default));
                    }

                    // Status "0" shows the complete-information prompt and strips the name's
                    // compound drawables; status "2" hides the prompt; any other status leaves the
                    // name label as it was.
                    if (!StringUtil.checkNull(user.getUserStatus()) && user.getUserStatus().equals("0")) {
                        tvPerfectInformation.setVisibility(View.VISIBLE);
                        // Nickname first, then real name, else a placeholder; userName is set only
                        // in the first two cases, so with the placeholder it keeps any earlier
                        // value.
                        if (!StringUtil.checkNull(user.getNickName())) {
                            usernameTv.setText(user.getNickName());
                            userName = user.getNickName();
                        } else if (!StringUtil.checkNull(user.getUserRealName())) {
                            usernameTv.setText(user.getUserRealName());
                            userName = user.getUserRealName();
                        } else {
                            usernameTv.setText("[昵称]");
                        }
                        usernameTv.setVisibility(View.VISIBLE);
                        usernameTv.setCompoundDrawables(null, null, null, null);

                    } else if ("2".equals(user.getUserStatus())) {
                        tvPerfectInformation.setVisibility(View.GONE);
                        if (!StringUtil.checkNull(user.getNickName())) {
                            usernameTv.setText(user.getNickName());
                            userName = user.getNickName();
                        } else if (!StringUtil.checkNull(user.getUserRealName())) {
                            usernameTv.setText(user.getUserRealName());
                            userName = user.getUserRealName();
                        } else {
                            usernameTv.setText("[昵称]");
                        }
                        usernameTv.setVisibility(View.VISIBLE);
                    }

                    // Copies identity and status fields into the stored account of the current
                    // user, which requires getCurrentAccount() to be non-null when the reply
                    // arrives.
                    ContentValues values = new ContentValues();
                    values.put("true_name", user.getUserRealName());
                    values.put("userIdCardNo", user.getUserIdCardNo());
                    values.put("userStatus", user.getUserStatus());
                    values.put("getEquipmentFlag", userData.getEquipmentFlag());
                    mAccountManager.updateAccount(CaiboApp.getInstance().getCurrentAccount().userId, values);
                    // These three feed the QR and bonus screens.
                    qrH5Url = userData.getBonusUrl();
                    recommedCount = userData.getRecommedCount();
                    myBonus = userData.getMyBonus();
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
            }
        });
    }


    /**
     * Only the picture URL is filled in and every other argument is an empty string. The server's
     * message is shown as a toast for any reply, then getUserInfo reloads the profile and cache.
     */
    private void updateUserInfo(String imgUrl) {
        bindObservable(mAppClient.updateUserInfo(userid, "", "", "", "", imgUrl, "", "", "", "", "", ""), new Action1<BaseData>() {
            @Override
            public void call(BaseData resetPwdData) {
                showToast(resetPwdData.getMessage());
                getUserInfo();
            }
        }, new ErrorAction(getActivity()));
    }

    /**
     * Reads the imgPath field, so the caller must set it first; the chain is upload, then
     * updateUserInfo with the returned URL, then getUserInfo.
     */
    private void uploadPic() {
        bindObservable(mAppClient.uploadPicNew(imgPath, UpLoadServiceEnmu.UPLOADPIC.getName(), UpLoadServiceEnmu.UPLOADPIC.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData uploadPicData) {
                imgUrl = uploadPicData.getUrl();
                updateUserInfo(imgUrl);
            }
        }, new ErrorAction(getActivity()));
    }

    public void showPicDialog() {
        // show() runs first so the dialog has its window; setContentView then replaces the stock
        // alert layout with the custom one, and the buttons are looked up in it afterwards.
        photoDialog = new AlertDialog.Builder(getActivity()).show();
        photoDialog.getWindow().setContentView(R.layout.photodialog_layout);
        WindowManager.LayoutParams layoutParams = photoDialog.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        photoDialog.getWindow().setAttributes(layoutParams);
        // Touches outside do not close it; the cancel button or a choice does, through onClick.
        photoDialog.setCanceledOnTouchOutside(false);
        mTakePicButton = (TextView) photoDialog.findViewById(R.id.takephoto);
        mGalleryButton = (TextView) photoDialog.findViewById(R.id.gallery);

        photodialog_cancle_btn = (TextView) photoDialog.findViewById(R.id.photodialog_cancle_btn);

        mTakePicButton.setOnClickListener(this);
        mGalleryButton.setOnClickListener(this);

        photodialog_cancle_btn.setOnClickListener(this);
    }

    public void showServeDialog() {
        // Same dialog flow as clickHotLine, except built with getContext().
        ShowServerDialog showServerDialog = new ShowServerDialog(getContext(), new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                switch (callCode) {
                    case 100:
                        if (isLogin()) {
                            Intent serverIntent = new Intent(getActivity(), WebviewCanGoBackActivity.class);
                            serverIntent.putExtra("h5_url", ONLINE_SERVER);
                            serverIntent.putExtra("servetitle", "在线客服");
                            startActivity(serverIntent);
                        } else {
                            gotoLogin();
                        }
                        break;
                }
                return true;
            }
        });
        showServerDialog.show();
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = showServerDialog.getWindow().getAttributes();
        lp.width = (int) display.getWidth(); //设置宽度
        showServerDialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // Cancelled or failed results are ignored; only RESULT_OK reaches the switch.
        if (resultCode == activity.RESULT_OK) {
            switch (requestCode) {
                case REQEST_CODE_ALBUM:
                    if (data != null) {
                        Uri originalUri = data.getData();        //获得图片的uri
                        // 这里开始的第二部分，获取图片的路径：
                        String imgFilePath = null;
                        ContentResolver cr = getActivity().getContentResolver();
                        String[] proj = {MediaStore.Images.Media.DATA};
                        //好像是android多媒体数据库的封装接口，具体的看Android文档
                        Cursor cursor = cr.query(originalUri, proj, null, null, null);
                        //将光标移至开头 ，这个很重要，不小心很容易引起越界   　
                        if (cursor.moveToFirst()) {
                            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            //最后根据索引值获取图片路径   　
                            do {
                                imgFilePath = cursor.getString(column_index);
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        if (!StringUtil.checkNull(imgFilePath)) {
                            imgPath = imgFilePath;
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            // A bounds-only decode returns no bitmap but fills outWidth, so the
                            // sample size can be chosen before the real decode.
                            opts.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(imgFilePath, opts);
                            //定义压缩比
                            int cropWidth = 300;
                            // Width divided by 300, truncated: 1200 pixels gives 4, a quarter-size
                            // decode; 250 pixels gives 0, raised to 1 for full size. The decoder
                            // rounds a value that is not a power of two down, so 1000 pixels gives
                            // 3 and is decoded with 2.
                            int be = (int) (opts.outWidth / (float) cropWidth);
                            if (be <= 0) be = 1;
                            opts.inSampleSize = be;
                            opts.inJustDecodeBounds = false;
                            Bitmap bitmap = BitmapFactory.decodeFile(imgFilePath, opts);
                            // The preview is shown locally before the upload starts; uploadPic
                            // reads the imgPath set above.
                            headerIv.setImageBitmap(bitmap);
                            uploadPic();
                        }
                    }
                    break;
                case REQEST_CODE_CAMERA:
                    // The camera result is found through the path CameraUtil reports, not the
                    // returned intent, so the file's existence is checked before decoding.
                    String imgFilePath = CameraUtil.getRealFilePath();
                    if (new File(imgFilePath).exists()) {
                        imgPath = imgFilePath;
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(imgFilePath, opts);
                        //定义压缩比
                        int cropWidth = 300;
                        int be = (int) (opts.outWidth / (float) cropWidth);
                        if (be <= 0) be = 1;
                        opts.inSampleSize = be;
                        opts.inJustDecodeBounds = false;
                        Bitmap bitmap = BitmapFactory.decodeFile(imgFilePath, opts);
                        headerIv.setImageBitmap(bitmap);
                        uploadPic();
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the photo dialog's buttons; the dialog is dismissed after a capture or pick is
        // started, and on cancel.
        switch (v.getId()) {
            case R.id.takephoto:
                startActivityForResult(CameraUtil.getCameraIntent(), REQEST_CODE_CAMERA);
                photoDialog.dismiss();
                break;
            case R.id.gallery:
                // Picks from the external-storage image collection.
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                Intent intent = new Intent(Intent.ACTION_PICK, uri);
                // The pick result returns to this fragment's onActivityResult under
                // REQEST_CODE_ALBUM.
                startActivityForResult(intent, REQEST_CODE_ALBUM);
                photoDialog.dismiss();
                break;

            case R.id.photodialog_cancle_btn:
                photoDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.personal_reorder_btn)
    void jumpToReOrder() {
        jumpReOrder();
    }

    @OnClick(R.id.wd_dfk_rl)
    void jumpToDfkOrder() {
        if (isLogin()) {
            Intent intent = MyOrderListActivity.getOrderListIntent(getActivity(), 1);
            // These three handlers open the order list with "nowIndex" 1, 2 or 3 to choose a tab;
            // jumpToMoreOrder passes none.
            intent.putExtra("nowIndex", 1);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), MGNewLoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.wd_dfw_rl)
    void jumpToDfwOrder() {
        if (isLogin()) {
            Intent intent = MyOrderListActivity.getOrderListIntent(getActivity(), 1);
            intent.putExtra("nowIndex", 2);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), MGNewLoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.wd_dpj_rl)
    void jumpToDpjOrder() {
        if (isLogin()) {
            Intent intent = MyOrderListActivity.getOrderListIntent(getActivity(), 1);
            intent.putExtra("nowIndex", 3);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), MGNewLoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.wd_more_rl)
    void jumpToMoreOrder() {
        if (isLogin()) {
            Intent intent = MyOrderListActivity.getOrderListIntent(getActivity(), 1);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), MGNewLoginActivity.class);
            startActivity(intent);
        }
    }

    public void jumpReOrder() {
        // Hands pageItem to the booking factory; the host must be a BaseActivity for the cast to
        // succeed.
        MGMakeAppoimentActivityFactory.startActivity((BaseActivity) getActivity(), pageItem);
    }

    public void getPushServiceData() {
        // The reply drives both the three order-count badges and the recommendation card; a code
        // other than "0000" changes nothing.
        bindObservable(mAppClient.getOrderRecommendation(), new Action1<OrderRecommendationData>() {
            @Override
            public void call(OrderRecommendationData orderRecommendationData) {
                if (orderRecommendationData.getCode().equals("0000")) {
                    // Null data hides the card and all three counts.
                    if (orderRecommendationData.getData() == null) {
                        personalReorderLl.setVisibility(View.GONE);
                        personalRecorderView.setVisibility(View.GONE);
                        wdDfkNumTv.setVisibility(View.GONE);
                        wdDfwNumTv.setVisibility(View.GONE);
                        wdDpjNumTv.setVisibility(View.GONE);
                    } else {
                        // Each count is hidden when empty or "0", otherwise shown as sent: "2"
                        // shows 2.
                        if (TextUtils.isEmpty(orderRecommendationData.getData().getPaymentNum()) || orderRecommendationData.getData().getPaymentNum().equals("0")) {
                            wdDfkNumTv.setVisibility(View.GONE);
                        } else {
                            wdDfkNumTv.setText(orderRecommendationData.getData().getPaymentNum());
                            wdDfkNumTv.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(orderRecommendationData.getData().getServiceNum()) || orderRecommendationData.getData().getServiceNum().equals("0")) {
                            wdDfwNumTv.setVisibility(View.GONE);
                        } else {
                            wdDfwNumTv.setText(orderRecommendationData.getData().getServiceNum());
                            wdDfwNumTv.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(orderRecommendationData.getData().getEvaluateNum()) || orderRecommendationData.getData().getEvaluateNum().equals("0")) {
                            wdDpjNumTv.setVisibility(View.GONE);
                        } else {
                            wdDpjNumTv.setText(orderRecommendationData.getData().getEvaluateNum());
                            wdDpjNumTv.setVisibility(View.VISIBLE);
                        }

                        // The card is shown only when a recommendation exists with a service name,
                        // first code and role code; missing any of them hides it.
                        if (orderRecommendationData.getData().getRecommendServer() == null || TextUtils.isEmpty(orderRecommendationData.getData().getRecommendServer().getServiceName()) ||
                                TextUtils.isEmpty(orderRecommendationData.getData().getRecommendServer().getFirSvCode()) || TextUtils.isEmpty(orderRecommendationData.getData().getRecommendServer().getRoleCode())) {
                            personalReorderLl.setVisibility(View.GONE);
                            personalRecorderView.setVisibility(View.GONE);
                        } else {
                            GlideUtil.setNormalImage(getActivity(), orderRecommendationData.getData().getRecommendServer().getHotServicePic(), personalReorderImg, R.drawable.ic_default_for_list, R.drawable.ic_default_for_list);
                            personalReorderNameTv.setText(orderRecommendationData.getData().getRecommendServer().getServiceName());
                            // Prices keep only the part before the first dot: "128.50" becomes
                            // "￥128/次"; an empty current price hides its label.
                            if (TextUtils.isEmpty(orderRecommendationData.getData().getRecommendServer().getSinglePrice())) {
                                personalReorderPriceTv.setVisibility(View.GONE);
                                personalReorderPriceTv.setText("");
                            } else {
                                personalReorderPriceTv.setVisibility(View.VISIBLE);
                                personalReorderPriceTv.setText("￥" + orderRecommendationData.getData().getRecommendServer().getSinglePrice().split("\\.")[0] + "/次");
                            }
                            if (!TextUtils.isEmpty(orderRecommendationData.getData().getRecommendServer().getOriginalPrice())) {
                                personalReorderPriceOldTv.setText("￥" + orderRecommendationData.getData().getRecommendServer().getOriginalPrice().split("\\.")[0] + "/次");
                                // setFlags replaces the paint's flags with strike-through and
                                // anti-alias, crossing out the old price.
                                personalReorderPriceOldTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                personalReorderPriceOldTv.setVisibility(View.VISIBLE);
                            } else {
                                personalReorderPriceOldTv.setText("");
                                personalReorderPriceOldTv.setVisibility(View.GONE);
                            }
                            personalReorderLl.setVisibility(View.VISIBLE);
                            personalRecorderView.setVisibility(View.VISIBLE);
                            // Copies the recommendation into pageItem so jumpReOrder books the
                            // same service shown on the card; getHotWeight is stored as weight.
                            pageItem.setFirSvCode(orderRecommendationData.getData().getRecommendServer().getFirSvCode());
                            pageItem.setServiceName(orderRecommendationData.getData().getRecommendServer().getServiceName());
                            pageItem.setScdSvCode(orderRecommendationData.getData().getRecommendServer().getScdSvCode());
                            pageItem.setH5_introduction(orderRecommendationData.getData().getRecommendServer().getH5_introduction());
                            pageItem.setHotServicePic(orderRecommendationData.getData().getRecommendServer().getHotServicePic());
                            pageItem.setSinglePrice(orderRecommendationData.getData().getRecommendServer().getSinglePrice());
                            pageItem.setOriginalPrice(orderRecommendationData.getData().getRecommendServer().getOriginalPrice());
                            pageItem.setServiceTime(orderRecommendationData.getData().getRecommendServer().getServiceTime());
                            pageItem.setDescrip(orderRecommendationData.getData().getRecommendServer().getDescrip());
                            pageItem.setRoleCode(orderRecommendationData.getData().getRecommendServer().getRoleCode());
                            pageItem.setWeight(orderRecommendationData.getData().getRecommendServer().getHotWeight());
                        }
                    }
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                // After the default error handling, hides the card and counts so no values remain
                // from an earlier reply.
                super.call(throwable);
                personalReorderLl.setVisibility(View.GONE);
                personalRecorderView.setVisibility(View.GONE);
                wdDfkNumTv.setVisibility(View.GONE);
                wdDfwNumTv.setVisibility(View.GONE);
                wdDpjNumTv.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, nulling every bound field once the view is gone.
        ButterKnife.unbind(this);
    }
}
