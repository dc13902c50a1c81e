/*
 * Routes a tapped service to a screen by its role code and, for doctor and escort roles, by its
 * service code as well. The first overload opens an introduction screen (or ListenListActivity for
 * "000"), attaches the item's data and passes the booking screen as a class-name extra, also
 * keeping it in the static jumpClass. The second overload, fed from an appointment detail, opens
 * the booking screen directly and opens nothing when no branch matches. Both call equals on the
 * codes, so they must not be null.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;

import com.sylevo.cp365.caibodata.HotServiceData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;

public class MGMakeAppoimentActivityFactory {




    /**
     * Role codes, matched against the item's role code.
     */
    public static final String DOCTOR = "001";
    public static final String NURSE = "002";
    public static final String PEI_ZHEN = "003";
    public static final String HU_GONG = "004";
    public static final String YUE_SAO = "005";
    public static final String CUI_RU = "006";
    public static final String HAI_WAI_ZHUAN_JIA = "007";
    public static final String SONG_YAO = "008";

    public static final String MEDICINE_SHOP = "009";
    public static final String PAY_FOR_LISTEN = "000";//为你听
    /**
     * Despite sharing values with PEI_ZHEN and HU_GONG, these two are compared with the service
     * code, not the role code, so they do not clash.
     */
    public static final String DOCTOR_CHINESE_THERAPY = "003";//中医调理
    public static final String DOCTOR_HOMEENDOWMENT= "004";//居家养老

    /**
     * Service codes checked only under the PEI_ZHEN role.
     */
    public static final String PEI_ZHEN_MING_YI_GUA_HAO = "001";
    public static final String PEI_ZHEN_GREEN_GUA_HAO = "004";


    /**
     * The booking screen chosen by the last call; reset on each call, so a role without a branch
     * gets none.
     */
    public static Class jumpClass;

    /**
     * Chooses a booking class and hides the next button when there is none. For example, role
     * "001" with service "003" passes the AppointmentChineseMedicineTherapy class name, while role
     * "001" with service "005" leaves jumpClass null and sets isneedshownextbtn to false.
     */
    public static void startActivity(BaseActivity activity, HotServiceData.DataEntity item) {
        String roleCode = item.getRoleCode();
        String serviceCode = item.getFirSvCode();
        jumpClass = null;

        // The introduction screen is the target for every role except "000".
        Intent intent = new Intent(activity, ServiceProductionHasNextStepActivity.class);

        //为你听
        if (roleCode.equals(PAY_FOR_LISTEN)) {
            // This intent still gets all the extras below, and since jumpClass stays null its next
            // button is hidden.
            intent = new Intent(activity, ListenListActivity.class);
        }
        //医生
        else if (roleCode.equals(DOCTOR)) {
            // 点击中医调理
            if (serviceCode.equals(DOCTOR_CHINESE_THERAPY)) {
                jumpClass = AppointmentChineseMedicineTherapy.class;
            }
            // 点击中居家养老
            else if (serviceCode.equals(DOCTOR_HOMEENDOWMENT)) {
                jumpClass = HomeETWriteInfoActivity.class;
            }
        }
        // 点击管家
        else if (roleCode.equals(NURSE)) {
            jumpClass = InfusionActivity.class;
        }
        //陪诊车
        else if (roleCode.equals(PEI_ZHEN)) {
            if (serviceCode.equals(PEI_ZHEN_MING_YI_GUA_HAO)) {
                jumpClass = AppointmentRegistrationActivity.class;
            } else if (serviceCode.equals(PEI_ZHEN_GREEN_GUA_HAO)) {
                jumpClass = AppointmentRegistrationGreenActivity.class;
            }
        }
        //护工
        else if (roleCode.equals(HU_GONG)) {
            jumpClass = HugongAppointNewActivity.class;
        }
        //月嫂 现在跟护工的下单走向一样
        else if (roleCode.equals(YUE_SAO)) {
            jumpClass = HugongAppointNewActivity.class;
        }
        //催乳
        else if(roleCode.equals(CUI_RU)){
            jumpClass = HugongOrderActivity.class;
        }
        else if (roleCode.equals(HAI_WAI_ZHUAN_JIA) || roleCode.equals(SONG_YAO) || roleCode.equals(MEDICINE_SHOP) || roleCode.equals("010")) {
        }
        else if (roleCode.equals("011")) {
            // Here the next button is hidden even though a booking class is set; the later null
            // check would not do it.
            jumpClass = HealthCheckupWriteInfoActivity.class;

            intent.putExtra("isneedshownextbtn", false);
        }
        else if (roleCode.equals("012") || roleCode.equals("013")) {
        }
        else if (roleCode.equals("014")) {
            jumpClass = TzMedicallyExamineWriteInfoActivity.class;
            intent.putExtra("isneedshownextbtn", false);
        } else if (roleCode.equals("015") || roleCode.equals("016") || roleCode.equals("017") || roleCode.equals("018")) {
        } else if (roleCode.equals("019")) {
            jumpClass = TzPzServiceWriteInfoActivity.class;
            intent.putExtra("isneedshownextbtn", false);
        }


        if (intent != null) {

            // Both servetitle and shareName carry the service name.
            intent.putExtra("servetitle", item.getServiceName());
            intent.putExtra("HotServiceItem",item);
            intent.putExtra("h5_url", item.getH5_introduction());
            intent.putExtra("roleCode", item.getRoleCode());
            intent.putExtra("shareName", item.getServiceName());
            intent.putExtra("shareDesc", item.getDescrip());
            intent.putExtra("serviceCode",item.getFirSvCode());
            // Without a booking screen the introduction shows no next button.
            if (jumpClass != null) {
                // The class is passed as its fully qualified name string.
                intent.putExtra("className", jumpClass.getName());
            } else {
                intent.putExtra("isneedshownextbtn", false);
            }
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the booking screen itself instead of an introduction. Unlike the other overload,
     * doctor service "004" has no branch here, so that case opens nothing.
     */
    public static void startActivity(BaseActivity activity, MakeAppointmentDetailData.DataEntity item) {
        String roleCode = item.getRoleType();
        String serviceCode = item.getServiceCode();

        // Stays null for unmatched codes, including "007", "008", "009" and any code above "009",
        // so nothing is started.
        Intent intent = null;
        //为你听
        if (roleCode.equals(PAY_FOR_LISTEN)) {
            intent = new Intent(activity, ListenListActivity.class);
        }
        //医生
        else if (roleCode.equals(DOCTOR)) {
            // 点击中医调理
            if (serviceCode.equals(DOCTOR_CHINESE_THERAPY)) {
                intent = new Intent(activity, AppointmentChineseMedicineTherapy.class);
            }
        }
        // 点击管家
        else if (roleCode.equals(NURSE)) {
            intent = new Intent(activity, InfusionActivity.class);
        }
        //陪诊车
        else if (roleCode.equals(PEI_ZHEN)) {
            if (serviceCode.equals(PEI_ZHEN_MING_YI_GUA_HAO)) {
                intent = new Intent(activity, AppointmentRegistrationActivity.class);
            } else if (serviceCode.equals(PEI_ZHEN_GREEN_GUA_HAO)) {
                intent = new Intent(activity, AppointmentRegistrationGreenActivity.class);
            }
        }
        //护工
        else if (roleCode.equals(HU_GONG)) {
            intent = new Intent(activity, HugongAppointNewActivity.class);
        }
        //月嫂 现在跟护工的下单走向一样
        else if (roleCode.equals(YUE_SAO)) {
            intent = new Intent(activity, HugongAppointNewActivity.class);
        }
        //催乳
        else if(roleCode.equals(CUI_RU)){
            intent = new Intent(activity, HugongOrderActivity.class);
        }
        else if (roleCode.equals(HAI_WAI_ZHUAN_JIA) || roleCode.equals(SONG_YAO) || roleCode.equals(MEDICINE_SHOP)) {
        }
        if (intent != null) {
            // The detail entity is the only extra; none of the introduction extras from the other
            // overload are set.
            intent.putExtra("fromOrder", item);
            activity.startActivity(intent);
        }
    }





}
