/*
 * Shows either the user's service addresses or their patient records in one swipe-to-delete list,
 * and lets the user pick one to hand back to the caller. The launching intent chooses which of the
 * two. onCreate reads the intent extras and builds the adapter, and each onResume reloads the
 * chosen list from the server. Tapping a row marks it as default on the server and finishes with
 * that row's details as the result. Pressing back returns whichever entry is flagged default. The
 * adapter shares the type field and both lists with the activity, and it sends confirmed deletes
 * back here through the sliding-view listener.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AddressData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.PatientListData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.callback.IonSlidingViewClickListener;
import com.sylevo.cp365.customview.MTextView;
import com.sylevo.cp365.customview.SlidingButtonView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.SaveSuccessDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StatisticsUtils;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The offline-map callback is left empty. The sliding-view listener is how the adapter reports a
 * confirmed delete back to this activity.
 */
public class MyAddressListActivity extends BaseActivity implements MKOfflineMapListener, IonSlidingViewClickListener {

    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;
    @Bind(R.id.choosetitle_rl)
    RelativeLayout titleRl;
    @Bind(R.id.add_address_btn)
    TextView add_address_btn;
    @Bind(R.id.insertaddress_btn)
    Button insertBtn;

    @Bind(R.id.ll_patient_info_tips)
    LinearLayout ll_patient_info_tips;
    @Bind(R.id.patient_info_tips)
    TextView patient_info_tips;

    @Bind(R.id.fl_none_data)
    FrameLayout FLNoneData;
    @Bind(R.id.null_image)
    ImageView null_image;
    @Bind(R.id.null_description)
    TextView null_description;


    /**
     * These are the mode values for KEY_TYPE, and type decides which list, titles, server calls
     * and row fields are used. onCreate and onDestroy compare type against the literals 99 and
     * 999, which are these same values.
     */
    public static final int TYPE_ADDRESS = 99;
    public static final int TYPE_PATIENT = 999;
    public static final String KEY_TYPE = "KEY_TYPE";
    /**
     * Boolean extra that makes a patient-row tap save the patient as a home-care patient instead
     * of picking a default. It also hides the default checkmark.
     */
    public static final String KEY_FROMHOMEDT = "KEY_FROMHOMEDT";
    private int type;
    MyAddressAdapter mAdapter;
    boolean status;
    boolean isFromHomeEndOwment = false;
    private Context mContext = this;

    /**
     * The three codes are optional extras sent with both list requests. When an extra is absent,
     * the empty string is sent.
     */
    private String roolCode = "";//角色id
    private String serviceCode = "";//服务订单的 服务code
    private String serviceAcode = "";//服务订单的服务项目逻辑code
    /**
     * When this is true, the patient limit tip is never shown.
     */
    private boolean isFromDossier;
    /**
     * Sent only with the patient list request.
     */
    private String queryFlag = "";

    /**
     * Backing lists for the adapter, of which only the one matching type is used. Each successful
     * load clears and refills it, and delete and back read entries by position from it.
     */
    List<AddressData.DataEntity> mAddresslist = new ArrayList<>();
    List<PatientListData.DataEntity> mPatientlist = new ArrayList<>();
    /**
     * Both add buttons and the options menu open the same screen in "add" mode with empty fields.
     * A type other than the two constants opens nothing.
     */
    @OnClick(R.id.insertaddress_btn)
    void clickInsertAddBtn(){
        if (type == TYPE_ADDRESS){
            Intent intent = InsertAddressActivity.getAddressIntent(mContext,"add","","","","","","");
            startActivity(intent);
        }else if (type == TYPE_PATIENT){
            Intent intent = PatientInformationSetActivity.getPatientInfoIntent(mContext,"add","","","","","","","","");
            startActivity(intent);
        }
    }

    @OnClick(R.id.add_address_btn)
    void addAddressBtn(){
        if (type == TYPE_ADDRESS){
            Intent intent = InsertAddressActivity.getAddressIntent(mContext,"add","","","","","","");
            startActivity(intent);
        }else if (type == TYPE_PATIENT){
            Intent intent = PatientInformationSetActivity.getPatientInfoIntent(mContext,"add","","","","","","","","");
            startActivity(intent);
        }
    }

    /**
     * Builds the launch intent with the mode only. The other optional extras read in
     * initReecyclerView (roolCode, serviceCode, serviceAcode, isFromDossier, queryFlag) are not
     * set here, so a caller that needs them must add them to the intent.
     */
    public static Intent getIntent(Context context, int type) {
        Intent intent = new Intent(context, MyAddressListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Same as the two-argument form, plus the home-care flag.
     */
    public static Intent getIntent(Context context, int type, boolean isFromHomeEndOwment) {
        Intent intent = new Intent(context, MyAddressListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putBoolean(KEY_FROMHOMEDT, isFromHomeEndOwment);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myaddresslist);
        // Binding must come before initReecyclerView, which uses the bound RecyclerView.
        ButterKnife.bind(this);
        // Cached for the set-default calls. The two list loads read the account id directly
        // instead.
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
        // This call also sets type from the intent, so it must run before the statistics branch
        // below.
        initReecyclerView();
        // The toolbar arrow goes through onBackPressed, so it sets the same result as the hardware
        // back key.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAddressListActivity.this.onBackPressed();
            }
        });


        // Paired with the matching calls in onDestroy, which pass the same code with "1" in place
        // of "0".
        if (type == 99){
            StatisticsUtils.nurseRemain(this,"5","0");
        }else if (type == 999){
            StatisticsUtils.nurseRemain(this,"4","0");
        }
    }

    private String userId = "";

    private void initReecyclerView() {
        // type is fixed here for the activity's lifetime, and every other method branches on it.
        type = getIntent().getExtras().getInt(KEY_TYPE);

        // Each optional extra is read only when present, so an absent one keeps its field default
        // (empty string or false).
        if (getIntent().hasExtra("roolCode")){
            roolCode = getIntent().getStringExtra("roolCode");
        }
        if (getIntent().hasExtra("serviceCode")){
            serviceCode = getIntent().getStringExtra("serviceCode");
        }

        if (getIntent().hasExtra("serviceAcode")){
            serviceAcode = getIntent().getStringExtra("serviceAcode");
        }

        if (getIntent().hasExtra(KEY_FROMHOMEDT)){
            isFromHomeEndOwment = getIntent().getBooleanExtra(KEY_FROMHOMEDT,false);
        }

        if (getIntent().hasExtra("isFromDossier")){
            isFromDossier = getIntent().getBooleanExtra("isFromDossier",false);
        }

        if (getIntent().hasExtra("queryFlag")){
           queryFlag = getIntent().getStringExtra("queryFlag");
        }


        // One adapter serves both modes. It reads type and the two lists from this activity each
        // time it binds a row.
        mAdapter = new MyAddressAdapter(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        includeRecyclerview.setLayoutManager(linearLayoutManager);
        includeRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume loads the list on first launch. It also refreshes the list
        // after returning from the add or edit screens.
        if (type == TYPE_ADDRESS) {
            getAddressListData();
            getSupportActionBar().setTitle("服务地址");
            insertBtn.setText("+添加新地址");
        } else if (type == TYPE_PATIENT) {
            getSupportActionBar().setTitle("患者信息");
            getPatientListData();
            insertBtn.setText("+添加新患者");
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (type == TYPE_ADDRESS){
            Intent intent = InsertAddressActivity.getAddressIntent(mContext, "add", "", "", "", "", "", "");
            startActivity(intent);
        }else if (type == TYPE_PATIENT){
            Intent intent = PatientInformationSetActivity.getPatientInfoIntent(mContext, "add", "", "", "", "", "", "", "", "");
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    //服务地址
    private void getAddressListData() {
          // On code "0000" the list is cleared and refilled. The tip comes from the first entry's
          // LIMIT_MESSAGE, and a null or empty data list switches to the empty-state panel. Any
          // other code changes nothing and shows no message.
          bindObservable(mAppClient.getAddressList(CaiboApp.getInstance().getCurrentAccount().userId,roolCode,serviceCode,serviceAcode), new Action1<AddressData>() {
            @Override
            public void call(AddressData baseData) {

                if (baseData.getCode().equals("0000")) {

                    // The list is cleared before the data check, so an empty reply leaves the
                    // adapter with zero rows.
                    mAddresslist.clear();
                    if (baseData.getData() != null && baseData.getData().size()>0) {//有数据
                        if (FLNoneData.getVisibility() == View.VISIBLE){
                            FLNoneData.setVisibility(View.GONE);
                        }
                        mAddresslist.addAll(baseData.getData());
                        // Only the first entry's message is checked. For example, in a reply of
                        // three addresses where only the second carries a message, the tip is
                        // hidden.
                        if (!StringUtil.checkNull(baseData.getData().get(0).getLIMIT_MESSAGE())){
                            ll_patient_info_tips.setVisibility(View.VISIBLE);
                            patient_info_tips.setText(baseData.getData().get(0).getLIMIT_MESSAGE());
                        }else {
                            ll_patient_info_tips.setVisibility(View.GONE);
                        }
                    }else {//无数据
                            ll_patient_info_tips.setVisibility(View.GONE);
                            FLNoneData.setVisibility(View.VISIBLE);
                        // Labels the empty-state panel for the current mode. The button there
                        // calls addAddressBtn.
                        if (type == TYPE_ADDRESS){
                            null_image.setBackgroundResource(R.drawable.address_null_server);
                            null_description.setText("当前没有服务地址");
                            add_address_btn.setText("新增服务地址");
                        }else if (type == TYPE_PATIENT){
                            null_image.setBackgroundResource(R.drawable.address_null_patie);
                            null_description.setText("当前没有患者信息");
                            add_address_btn.setText("去添加");
                        }
                    }

                    // Redraws the rows from the refilled list after the visibility changes.
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, new ErrorAction(mContext) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    //患者信息
    private void getPatientListData() {
        // Sends queryFlag in addition to the codes used by the address load.
        bindObservable(mAppClient.getPatientList(CaiboApp.getInstance().getCurrentAccount().userId,roolCode,serviceCode,serviceAcode,queryFlag), new Action1<PatientListData>() {
            @Override
            public void call(PatientListData baseData) {
                if (baseData.getCode().equals("0000")) {

                    mPatientlist.clear();
                    if (baseData.getData() != null && baseData.getData().size()>0) {//有数据
                        if (FLNoneData.getVisibility() == View.VISIBLE){
                            FLNoneData.setVisibility(View.GONE);
                        }

                        mPatientlist.addAll(baseData.getData());
                        // The tip is shown only when all four conditions hold: roolCode is
                        // non-empty and equals "002", the screen was not opened with
                        // isFromDossier, and the first entry has a LIMIT_MESSAGE. For example, a
                        // roolCode of "001" hides the tip whatever the message says.
                        if (StringUtil.checkNull(roolCode) ||!roolCode.equals("002")||isFromDossier ||StringUtil.checkNull(baseData.getData().get(0).getLIMIT_MESSAGE())){
                            ll_patient_info_tips.setVisibility(View.GONE);
                        }else {
                            ll_patient_info_tips.setVisibility(View.VISIBLE);
                            patient_info_tips.setText(baseData.getData().get(0).getLIMIT_MESSAGE());
                        }
                    }else {//无数据
                        ll_patient_info_tips.setVisibility(View.GONE);
                        FLNoneData.setVisibility(View.VISIBLE);
                        if (type == TYPE_ADDRESS){
                            null_image.setBackgroundResource(R.drawable.address_null_server);
                            null_description.setText("当前没有服务地址");
                            add_address_btn.setText("新增服务地址");
                        }else if (type == TYPE_PATIENT){
                            null_image.setBackgroundResource(R.drawable.address_null_patie);
                            null_description.setText("当前没有患者信息");
                            add_address_btn.setText("去添加");
                        }
                    }

                    mAdapter.notifyDataSetChanged();
                } else {
                    // Unlike the address load, a non-"0000" code is shown to the user as a toast.
                    showToast(baseData.getMessage());
                }
            }
        }, new ErrorAction(mContext));
    }




    /**
     * Left empty, because the offline map here is used only for city searches.
     */
    @Override
    public void onGetOfflineMapState(int i, int i1) {

    }

    /**
     * Row taps are handled by the listeners set in onBindViewHolder, not here.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    //删除服务地址或患者信息

    @Override
    public void onDeleteBtnCilck(View view, int position) {


        // Called by the adapter after the user confirms the delete dialog. position is the row's
        // layout position at the moment of confirming.
        if (type == TYPE_ADDRESS){
            // The position indexes the list that matches the current type. Only "0000" shows the
            // dialog and reloads; any other code shows the server message.
            bindObservable(mAppClient.deleteAddress(mAddresslist.get(position).getID() + ""), new Action1<BaseData>() {
                @Override
                public void call(BaseData baseData) {
                    if (!"0000".equals(baseData.getCode())) {
                        showToast(baseData.getMessage());
                        return;
                    }
                    // The success dialog closes after one second on a separate thread. The reload
                    // below starts at once and does not wait for it.
                    final SaveSuccessDialog saveSuccessDialog = new SaveSuccessDialog(MyAddressListActivity.this, "删除成功");
                    saveSuccessDialog.show();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                                saveSuccessDialog.dismiss();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }


                        }
                    }).start();

                    // The row is not removed locally. The list is refilled from the server, and
                    // the rows change when that reply arrives.
                    getAddressListData();
                }
            }, new ErrorAction(this));
        }else if (type == TYPE_PATIENT){
            // Same flow as the address branch, using the patient list and the patient delete call.
            bindObservable(mAppClient.deletePatientInfoById(mPatientlist.get(position).getID() + ""), new Action1<BaseData>() {
                @Override
                public void call(BaseData baseData) {
                    if (!"0000".equals(baseData.getCode())) {
                        showToast(baseData.getMessage());
                        return;
                    }
                    final SaveSuccessDialog saveSuccessDialog = new SaveSuccessDialog(MyAddressListActivity.this, "删除成功");
                    saveSuccessDialog.show();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                                saveSuccessDialog.dismiss();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }


                        }
                    }).start();

                    getPatientListData();
                }
            }, new ErrorAction(this));
        }

    }


    @Override
    public void onDeleteDevice(String Bda) {

    }


    /**
     * The row tap sets the result intent before calling this, so finish returns that intent to the
     * caller. The activity finishes on "0000" and on a network error, but stays open on any other
     * code.
     */
    private void updateDefaultAddress(String id) {
        bindObservable(mAppClient.updateDefaultAddress(id, userId), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                if (baseData.getCode().equals("0000")) {
                    finish();
                }
            }
        }, new ErrorAction(mContext) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                finish();
            }
        });
    }

    /**
     * Same pattern as updateDefaultAddress, for patients: the result is set before this call, and
     * finish delivers it.
     */
    private void updateDefaultPatientInfo(String id) {
        bindObservable(mAppClient.updateDefaultPatientInfo(id, userId), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                if (baseData.getCode().equals("0000")) {
                    finish();
                }
            }
        }, new ErrorAction(mContext) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                finish();
            }
        });
    }

    /**
     * Adapter for both modes, where row content, click targets and delete dialog texts all depend
     * on type. It tracks at most one open sliding menu, so opening or touching another row first
     * closes the tracked one.
     */
    class MyAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
        Context mContext;
        public LayoutInflater mInflater;


        private IonSlidingViewClickListener mIDeleteBtnClickListener;

        /**
         * The context must be this activity, because it is cast to IonSlidingViewClickListener and
         * confirmed deletes are sent to it.
         */
        public MyAddressAdapter(Context mContext) {
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
            //删除操作交给宿主Activity处理
            mIDeleteBtnClickListener = (IonSlidingViewClickListener) mContext;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both modes use one row layout, and binding hides the views the current mode does not
            // use. The holder casts the layout root to SlidingButtonView.
            View view = LayoutInflater.from(MyAddressListActivity.this).inflate(R.layout.item_insertaddress, parent, false);

            return new AddressViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final AddressViewHolder viewHolder = (AddressViewHolder) holder;


            viewHolder.rl_content.getLayoutParams().width = CaiboApp.getScreenWidth(mContext);

            if (type == TYPE_ADDRESS) {
                // Address rows are never recycled, so each position keeps its own holder. Patient
                // rows are recycled, which is why that branch resets every colour, visibility and
                // alpha.
                viewHolder.setIsRecyclable(false);

                final AddressData.DataEntity data = (AddressData.DataEntity) mAddresslist.get(position);

                // Status "0" greys the address, dims the edit icon to alpha 76 of 255 (about 30%)
                // and disables the content tap. Any other status restores full alpha and
                // re-enables the tap.
                if (data.getSERVICE_STATUS().equals("0")) {//0失效
                    viewHolder.addressTv.setTextColor(getResources().getColor(R.color.grey_clicked));
                    viewHolder.editIv.setAlpha(76);
                    viewHolder.rl_content.setEnabled(false);
                } else {
                    viewHolder.tv_relation.setTextColor(getResources().getColor(R.color.black_87));
                    viewHolder.sexTv.setTextColor(getResources().getColor(R.color.black_87));
                    viewHolder.ageTv.setTextColor(getResources().getColor(R.color.black_87));
                    viewHolder.tv_name.setTextColor(getResources().getColor(R.color.black_87));
                    viewHolder.editIv.setAlpha(255);
                    viewHolder.rl_content.setEnabled(true);
                }
                // Address and door plate are joined with no separator. The same joined text is
                // returned as the result's address.
                viewHolder.addressTv.setMText(data.getADDRESS() + data.getDOORPLATE());
                viewHolder.sexTv.setVisibility(View.GONE);
                viewHolder.ageTv.setVisibility(View.GONE);
                viewHolder.tv_name.setVisibility(View.GONE);
                viewHolder.tv_relation.setVisibility(View.GONE);


                // Only ISDEFAULT "0" hides the checkmark; any other value shows it.
                if (data.getISDEFAULT().equals("0")) {
                    viewHolder.view_checked.setVisibility(View.GONE);
                } else {
                    viewHolder.view_checked.setVisibility(View.VISIBLE);
                }



                viewHolder.rl_content.getLayoutParams().width = CaiboApp.getScreenWidth(mContext);
                viewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // While any sliding menu in the list is open, a tap only closes it, and a
                        // second tap selects the row.
                        if (menuIsOpen()) {
                            closeMenu();
                        } else {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            // Result extras for the caller. CITYCODE is added only when the city
                            // lookup below finds a match.
                            String addressDetail = data.getADDRESS() + data.getDOORPLATE();
                            bundle.putBoolean("isempty", false);
                            bundle.putString("address", addressDetail);
                            bundle.putString("id", "" + data.getID());
                            bundle.putString("LATITUDE", "" + data.getLATITUDE());
                            bundle.putString("LONGITUDE", "" + data.getLONGITUDE());

                            //查找地址字符串中的市 或区
                            int k1 = addressDetail.indexOf(' ');
                            // The city is the text after the first space, ending one character
                            // before the second space. For example, "Prov Cityx Dist" gives k1 =
                            // 4, k2 = 10 and substring(5, 9) = "City". An address with fewer than
                            // two spaces skips the lookup.
                            if (k1 != -1) {
                                int k2 = addressDetail.indexOf(' ', k1 + 1);
                                if (k2 != -1) {
                                    String city = addressDetail.substring(k1 + 1, k2 - 1);

                                    // A new offline-map instance is created on each tap, used for
                                    // searchCity and destroyed right after. The first matching
                                    // record's cityID becomes CITYCODE.
                                    MKOfflineMap offlineMap = new MKOfflineMap();
                                    offlineMap.init(MyAddressListActivity.this);
                                    ArrayList<MKOLSearchRecord> sr = offlineMap.searchCity(city);
                                    if (sr != null && sr.size() > 0) {
                                        MKOLSearchRecord record = offlineMap.searchCity(city).get(0);
                                        bundle.putString("CITYCODE", "" + record.cityID);

                                    }
                                    offlineMap.destroy();
                                }
                            }

                            intent.putExtras(bundle);
                            MyAddressListActivity.this.setResult(RESULT_OK, intent);
                            // The result is set first, so the finish that follows the server's
                            // confirmation returns it.
                            updateDefaultAddress(data.getID());
                        }
                    }
                });


                viewHolder.editIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Address editing has no status check, unlike patient editing. The edit
                        // screen receives the stored fields, including CITYCODE.
                        Intent intent = InsertAddressActivity.getAddressIntent(mContext, "edit", data.getID() + "", data.getADDRESS(), data.getDOORPLATE(), data.getLATITUDE(), data.getLONGITUDE(), data.getCITYCODE());
                        startActivity(intent);
                    }
                });

            } else if (type == TYPE_PATIENT) {

                final PatientListData.DataEntity data = (PatientListData.DataEntity) mPatientlist.get(position);

                // Status "0" greys all four patient text fields. Each field is reset in both cases
                // because patient holders are reused.
                if (data.getSERVICE_STATUS().equals("0")) {//0失效
                    viewHolder.tv_relation.setTextColor(getResources().getColor(R.color.grey_clicked));
                    viewHolder.sexTv.setTextColor(getResources().getColor(R.color.grey_clicked));
                    viewHolder.ageTv.setTextColor(getResources().getColor(R.color.grey_clicked));
                    viewHolder.tv_name.setTextColor(getResources().getColor(R.color.grey_clicked));
                    viewHolder.editIv.setAlpha(76);
                    viewHolder.rl_content.setEnabled(false);
                } else {
                    viewHolder.tv_relation.setTextColor(getResources().getColor(R.color.black_87));
                    viewHolder.sexTv.setTextColor(getResources().getColor(R.color.black_87));
                    viewHolder.ageTv.setTextColor(getResources().getColor(R.color.black_87));
                    viewHolder.tv_name.setTextColor(getResources().getColor(R.color.black_87));
                    viewHolder.editIv.setAlpha(255);
                    viewHolder.rl_content.setEnabled(true);
                }
                viewHolder.sexTv.setVisibility(View.VISIBLE);
                viewHolder.ageTv.setVisibility(View.VISIBLE);
                viewHolder.tv_relation.setVisibility(View.VISIBLE);
                viewHolder.tv_name.setVisibility(View.VISIBLE);
                viewHolder.addressTv.setVisibility(View.GONE);
                viewHolder.tv_relation.setText(  data.getRELATIONSHIP() );
                viewHolder.ageTv.setText("" + data.getAGE());
                // SEX "1" shows 女 (female); any other value shows 男 (male). The same mapping is
                // used in the result extras.
                viewHolder.sexTv.setText(data.getSEX().equals("1") ? "女" : "男");
                viewHolder.tv_name.setText(data.getREAL_NAME());


                // In home-care mode the checkmark is always hidden, whatever ISDEFAULT holds.
                if (!isFromHomeEndOwment) {
                    if (data.getISDEFAULT().equals("0")) {
                        viewHolder.view_checked.setVisibility(View.GONE);
                    } else {
                        viewHolder.view_checked.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.view_checked.setVisibility(View.GONE);
                }


                viewHolder.rl_content.getLayoutParams().width = CaiboApp.getScreenWidth(mContext);
                viewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A tap has three outcomes. It closes an open menu, or picks the patient
                        // as default (status "1" only), or in home-care mode saves the patient
                        // through saveHomeCarePatientInfo.
                        if (menuIsOpen()) {
                            closeMenu();
                        }else if (!isFromHomeEndOwment){//单纯的选择患者
                            // Only status "1" rows can be picked. Rows with any other status do
                            // nothing here.
                            if (data.getSERVICE_STATUS().equals("1")) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isempty", false);
                                bundle.putString("patientSex", data.getSEX().equals("1") ? "女" : "男");
                                bundle.putString("patientAge", "" + data.getAGE());
                                bundle.putString("patientRelation", data.getRELATIONSHIP());
                                bundle.putString("archives_number", "" + data.getID());
                                bundle.putString("patientName", data.getREAL_NAME());
                                bundle.putString("patientIdCard", data.getIDCARD_NO());
                                intent.putExtras(bundle);
                                MyAddressListActivity.this.setResult(RESULT_OK, intent);
                                updateDefaultPatientInfo(data.getID());//改变默认值

                            }
                        }else {//保存为居家护理患者
                            String patientArchivesId = data.getID();
                            // Only the patient archive id is sent, and every other argument is
                            // empty. On "0000" the activity finishes with RESULT_OK and no data
                            // intent. Other codes leave it open with no message.
                            bindObservable(mAppClient.saveHomeCarePatientInfo("", "", "", "", "", "", "", "", "", patientArchivesId, ""), new Action1<BaseData>() {
                                @Override
                                public void call(BaseData baseData) {
                                    if (baseData.getCode().equals("0000")) {
                                        showToast("添加成功");
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }
                            }, new ErrorAction(mContext) {
                                @Override
                                public void call(Throwable throwable) {
                                    super.call(throwable);
                                }
                            });
                        }
                    }
                });


                viewHolder.editIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Patient editing is allowed only for status "1".
                        if (data.getSERVICE_STATUS().equals("1")) {
                            Intent intent = PatientInformationSetActivity.getPatientInfoIntent(mContext, "edit", "" + data.getID(), data.getREAL_NAME(), data.getIDCARD_NO(), "" + data.getSEX(), "" + data.getAGE(), data.getRELATIONSHIP(), data.getDISTRICT(),data.getBIRTH_DATE_SHOW());
                            startActivity(intent);
                        }
                    }
                });
            }


            // The listener is attached in both modes, and only the dialog texts differ.
            viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (type == TYPE_ADDRESS) {
                        new AlarmDialog(mContext, 1, new IRespCallBack() {
                            @Override
                            public boolean callback(int callCode, Object... param) {
                                // Only callCode 0 triggers the delete and closes the sliding menu.
                                // The callback returns true in every case.
                                if (callCode == 0) {
                                    // The position is read when the user confirms, not captured at
                                    // bind time, so it matches the row's current place in the
                                    // list.
                                    int n = viewHolder.getLayoutPosition();
                                    mIDeleteBtnClickListener.onDeleteBtnCilck(v, n);
                                    closeMenu();
                                }
                                return true;
                            }
                        }, "删除地址", "确认删除该服务地址吗？").show();

                    } else if (type == TYPE_PATIENT) {
                        new AlarmDialog(mContext, 1, new IRespCallBack() {
                            @Override
                            public boolean callback(int callCode, Object... param) {
                                if (callCode == 0) {
                                    int n = viewHolder.getLayoutPosition();
                                    mIDeleteBtnClickListener.onDeleteBtnCilck(v, n);
                                    closeMenu();
                                }
                                return true;
                            }
                        }, "删除患者信息", "确认删除该患者信息吗？").show();

                    }
                }
            });


        }


        @Override
        public int getItemCount() {
            // Any type other than TYPE_ADDRESS counts patient entries.
            return type == TYPE_ADDRESS ? mAddresslist.size() : mPatientlist.size();
        }


        /**
         * Holds one row's views for both modes. Fields that the current mode does not use stay
         * bound but hidden.
         */
        class AddressViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.item_address_layout)
            RelativeLayout itemLayout;
            @Bind(R.id.address_tv)
            MTextView addressTv;
            @Bind(R.id.edit_iv)
            ImageView editIv;
            @Bind(R.id.checked_iv)
            ImageView iv_checked;

            @Bind(R.id.sex_tv)
            TextView sexTv;
            @Bind(R.id.age_tv)
            TextView ageTv;
            @Bind(R.id.name_tv)
            TextView tv_name;
            @Bind(R.id.relation_tv)
            TextView tv_relation;
            @Bind(R.id.checked_view)
            View view_checked;
            @Bind(R.id.content_rl)
            RelativeLayout rl_content;
            @Bind(R.id.tv_delete)
            TextView tvDelete;


            public AddressViewHolder(View itemView) {
                super(itemView);
                // Views are bound before the cast, and the cast requires the row root to be a
                // SlidingButtonView. Registering the adapter lets the row report menu opens and
                // touches.
                ButterKnife.bind(this, itemView);
                ((SlidingButtonView) itemView).setSlidingButtonListener(MyAddressAdapter.this);
            }
        }

        //当前打开的侧滑菜单
        private SlidingButtonView mMenu = null;

        //滑动或者点击了Item监听
        @Override
        public void onMenuIsOpen(View view) {
            // Records the row whose menu just opened, replacing any row tracked before.
            mMenu = (SlidingButtonView) view;
        }

        @Override
        public void onDownOrMove(SlidingButtonView slidingButtonView) {
            // Touching a different row while a menu is open closes that menu. Touching the open
            // row itself leaves it open.
            if (menuIsOpen()) {
                if (mMenu != slidingButtonView) {
                    closeMenu();
                }
            }
        }

        // 关闭菜单
        public void closeMenu() {
            // Clears the tracked row after closing it, so menuIsOpen reports false afterwards.
            mMenu.closeMenu();
            mMenu = null;
        }

        //判断是否有菜单打开
        public Boolean menuIsOpen() {
            if (mMenu != null) {
                return true;
            }
            return false;
        }

    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        backview();

        super.onBackPressed();
    }



    private void backview() {
        // A type other than the two constants sets no result.
        if (type == TYPE_ADDRESS) {
            setDefaultAddress();
        }else if (type == TYPE_PATIENT){
            setDefaulPatient();
        }
    }

    public void setDefaultAddress(){
        // Returns the first entry flagged ISDEFAULT "1", with the same extras a row tap produces.
        // A non-empty list with no default sets no result here, while an empty list returns
        // isempty true.
        if (mAddresslist.size()>0){
            for ( int i= 0; i<mAddresslist.size();i++){
                if (mAddresslist.get(i).getISDEFAULT().equals("1")) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    String addressDetail = mAddresslist.get(i).getADDRESS() + mAddresslist.get(i).getDOORPLATE();
                    bundle.putBoolean("isempty", false);
                    bundle.putString("address", addressDetail);
                    bundle.putString("id", "" + mAddresslist.get(i).getID());
                    bundle.putString("LATITUDE", "" + mAddresslist.get(i).getLATITUDE());
                    bundle.putString("LONGITUDE", "" + mAddresslist.get(i).getLONGITUDE());

                    //查找地址字符串中的市 或区
                    int k1 = addressDetail.indexOf(' ');
                    if (k1 != -1) {
                        int k2 = addressDetail.indexOf(' ', k1 + 1);
                        if (k2 != -1) {
                            // Same city extraction and lookup as the row tap, e.g. "Prov Cityx
                            // Dist" yields "City".
                            String city = addressDetail.substring(k1 + 1, k2 - 1);

                            MKOfflineMap offlineMap = new MKOfflineMap();
                            offlineMap.init(MyAddressListActivity.this);
                            ArrayList<MKOLSearchRecord> sr = offlineMap.searchCity(city);
                            if (sr != null && sr.size() > 0) {
                                MKOLSearchRecord record = offlineMap.searchCity(city).get(0);
                                bundle.putString("CITYCODE", "" + record.cityID);
                            }
                            offlineMap.destroy();
                        }
                    }

                    intent.putExtras(bundle);
                    MyAddressListActivity.this.setResult(RESULT_OK, intent);
                    break;
                }
            }
        }else{
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isempty", true);
            intent.putExtras(bundle);
            MyAddressListActivity.this.setResult(RESULT_OK, intent);
        }
    }


    public void setDefaulPatient(){
        // Unlike setDefaultAddress, a list with no default still sets a result. For example, with
        // three entries and none flagged, the check at i = 2 sends isempty false and isHasDefault
        // false.
        if (mPatientlist.size()>0){
            for ( int i= 0; i<mPatientlist.size();i++){

                if (mPatientlist.get(i).getISDEFAULT().equals("1")) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isempty", false);
                    bundle.putBoolean("isHasDefault", true);
                    bundle.putString("patientSex", mPatientlist.get(i).getSEX().equals("1") ? "女" : "男");
                    bundle.putString("patientAge", "" + mPatientlist.get(i).getAGE());
                    bundle.putString("patientRelation",mPatientlist.get(i).getRELATIONSHIP());
                    bundle.putString("archives_number", "" + mPatientlist.get(i).getID());
                    bundle.putString("patientName", mPatientlist.get(i).getREAL_NAME());
                    bundle.putString("patientIdCard", mPatientlist.get(i).getIDCARD_NO());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    break;
                }else {
                    // Reached only at the last index, after no earlier entry broke the loop.
                    if (i == mPatientlist.size()-1){
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isempty", false);
                        bundle.putBoolean("isHasDefault", false);
                        intent.putExtras(bundle);
                        MyAddressListActivity.this.setResult(RESULT_OK, intent);
                    }
                }
            }

        }else{
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isempty", true);
            intent.putExtras(bundle);
            MyAddressListActivity.this.setResult(RESULT_OK, intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing counterpart of the onCreate statistics call, with the same mode code.
        if (type == 99){
            StatisticsUtils.nurseRemain(this,"5","1");
        }else if (type == 999){
            StatisticsUtils.nurseRemain(this,"4","1");
        }
    }
}
