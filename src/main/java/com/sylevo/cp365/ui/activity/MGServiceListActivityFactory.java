/*
 * Turns a home-page item into navigation by matching its code to a target activity, attaching the
 * item as the "item" extra, starting that activity and logging a click event. The static muserid
 * is refreshed from the current account at the start of every call. Codes 011, 019 and 023 send a
 * user with no user id to the login screen. Branches are tried in order, and an item that matches
 * none of them, or that leaves the Intent null, causes no navigation and no logging.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.HomePageListData;

public class MGServiceListActivityFactory {
    public static final String GUAHAO = "000";
    public static final String ZHONGYILILIAO = "001";
    public static final String DAZHENSHUYE = "002";
    public static final String MANBINGHUIFANG = "003";
    public static final String HUGONG = "007";
    public static final String YUESAO = "008";
    public static final String CUIRUSHI = "009";
    public static final String GUOJIYILIAO = "010";
    public static final String SONGYAO_SHANG_MEN = "011";
    public static final String WEN_ZHEN = "012";
    public static final String MEDICAL_INSTRUMENTS = "013";//医疗器械
    public static final String TIJIAN = "014";
    public static final String JUJIAYANGLAO = "015";
    public static final String JINYUTIJIAN = "016";// 上门体检
    public static final String ZHINENGDAOZHEN = "017";
    private static String songyao_h5 = "";

    /**
     * Kept across calls and refreshed on each call; cleared when there is no current account.
     */
    private static String muserid = "";

    /**
     * context must be a BaseActivity, because doMobClick is called on it after starting the
     * Intent.
     */
    public static void startActivity(BaseActivity context, HomePageListData.PageItem item) {

        Intent intent = null;
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        } else {
            muserid = "";
        }
        // Compared with constant.equals(code), so a null code matches no constant and reaches the
        // jump-type branch.
        String code = item.getCode();
        if (GUAHAO.equals(code)) {//挂号
            intent = new Intent(context, RegisterWithDiagnosisActivity.class);
        } else if (ZHONGYILILIAO.equals(code)) {//中医理疗
            intent = new Intent(context, HealthCheckUpListActivity.class);
        } else if (DAZHENSHUYE.equals(code)) {//打针输液
            intent = new Intent(context, InjectionInfusionActivity.class);
        } else if (MANBINGHUIFANG.equals(code)) {//慢病回访
            intent = new Intent(context, ChornicDiseaseVisicActivity.class);
        } else if (HUGONG.equals(code)) {//护工
            intent = new Intent(context, NurseWorkerActivity.class);
        } else if (YUESAO.equals(code)) {//月嫂
            intent = new Intent(context, MaternalServiceActivity.class);
        } else if (CUIRUSHI.equals(code)) {//催乳师
            intent = new Intent(context, ProlactinWorkerActivity.class);
        } else if (GUOJIYILIAO.equals(code)) {//国际医疗保健
            intent = new Intent(context, InternationalHealthCareActivity.class);
        } else if (SONGYAO_SHANG_MEN.equals(code)) {//送药上门
           if (TextUtils.isEmpty(muserid)) {
                intent = new Intent(context, MGNewLoginActivity.class);
            } else {
                // When the item has no jump URL, intent stays null and the tap does nothing.
                songyao_h5 = item.getJumpUrl();
                if (!TextUtils.isEmpty(songyao_h5)) {
                    intent = new Intent(context, WebviewCanGoBackActivity.class);
                    // The user id is added as a query string, giving the jump URL followed by
                    // "?userId=" and the id.
                    intent.putExtra("h5_url", songyao_h5 + "?userId=" + muserid);
                }
            }
        } else if (WEN_ZHEN.equals(code)) {//问诊
            intent = new Intent(context, VoiceTextViewActivity.class);
        } else if (MEDICAL_INSTRUMENTS.equals(code)) {//医疗器械
            intent = new Intent(context, Medical_InstrumentsActivity.class);
        } else if (TIJIAN.equals(code)) {//体检
            intent = new Intent(context, HealthCheckUpListActivity.class);
        } else if (JUJIAYANGLAO.equals(code)) {//居家养老
            intent = new Intent(context, HomeEndowmentListActivity.class);
        } else if (JINYUTIJIAN.equals(code)) {//上门体检
            intent = new Intent(context, HealthCheckUpListActivity.class);
            // The "type" extra of "1" is added unless the item's physical examination type is
            // "018".
            if (!TextUtils.equals("018", item.getPhysicalExaminationType())) {
                intent.putExtra("type", "1");
            }
        } else if (ZHINENGDAOZHEN.equals(code)) {
            intent = new Intent(context, IntelligentGuideSearchActivity.class);
        } else if ("018".equals(code)) {//健康方案
            intent = new Intent(context, HealthPlanListActivity.class);
        } else if ("019".equals(code)) {//在线问诊
            if (TextUtils.isEmpty(muserid)) {
                intent = new Intent(context, MGNewLoginActivity.class);
            } else {
                if (CaiboApp.getInstance().getCurrentAccount() != null) {
                    if (TextUtils.isEmpty(muserid)) {
                        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
                    }
                }
                intent = new Intent(context, WebviewCanGoBackActivity.class);
                intent.putExtra("h5_url", item.getJumpUrl() + "?userId=" + muserid);
                intent.putExtra("title", "在线问诊");
            }
        } else if ("020".equals(code)) {
            intent = new Intent(context, TzPzHomeActivity.class);
        } else if ("021".equals(code)) {
            intent = new Intent(context, MyVipCenterListActivity.class);
        } else if ("022".equals(code)) {
            intent = new Intent(context, TzPzServiceActivity.class);
        } else if ("023".equals(code)) {//蓝牙检测仪
            if (TextUtils.isEmpty(muserid)) {
                intent = new Intent(context, MGNewLoginActivity.class);
            } else {
                if (CaiboApp.getInstance().getCurrentAccount() != null) {
                    if (TextUtils.isEmpty(muserid)) {
                        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
                    }
                }
                // An equipment flag of "1" opens the bound-device screen; an empty or any other
                // flag opens the device setup screen.
                if (!TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().equipmentFlag) && CaiboApp.getInstance().getCurrentAccount().equipmentFlag.equals("1")) {
                    intent = new Intent(context, BlueToothDeviceBindedActivity.class);
                } else {
                    intent = new Intent(context, BlueToothDeviceActivity.class);
                }
            }
        } else if ("024".equals(code)) {//尿常规检测仪
            intent = new Intent(context, TzUrineDfListActivity.class);
        } else if (item.getJumpType().equals("1") && !TextUtils.isEmpty(item.getJumpUrl())) {//h5
            intent = new Intent(context, ServiceProductionActivity.class);
            intent.putExtra("h5_url", item.getJumpUrl());
            // The extra key is spelled as it stands and must match the key the receiving activity
            // reads.
            intent.putExtra("isnnedShowTitle",true);
        }else if ("027".equals(code)){
            intent = new Intent(context, TzOnlineInqActivity.class);
        }
        // The click is logged only when navigation actually starts; the event name is "click_"
        // followed by the item's role code.
        if (intent != null) {
            intent.putExtra("item",item);
            context.startActivity(intent);
            context.doMobClick("click_"+item.getRole_code());
        }
    }
}
