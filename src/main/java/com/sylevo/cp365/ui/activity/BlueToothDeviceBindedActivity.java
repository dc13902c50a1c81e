/*
 * Shows the user's bound Bluetooth devices in a swipe-to-delete list and lets the user add, open
 * or remove one. Each resume reloads the list from the server; the reply fills mListData and the
 * xdt flag, which together decide the adapter's row count, its row types and whether the empty
 * view shows. The adapter reads that shared state directly, tracks which row's slide-out menu is
 * open, and hands deletions back to the activity through the IonSlidingViewClickListener
 * interface. After a successful delete the activity reloads the list.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.BlueToothOmrData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.callback.IonSlidingViewClickListener;
import com.sylevo.cp365.customview.SlidingButtonView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.SaveSuccessDialog;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

public class BlueToothDeviceBindedActivity extends BaseActivity implements IonSlidingViewClickListener {

    @Bind(R.id.tv_add_device)
    TextView tvAddDevice;
    @Bind(R.id.ll_no_device)
    LinearLayout llNoDevice;
    @Bind(R.id.tv_add_device_btn)
    TextView tvAddDeviceBtn;
    @Bind(R.id.ll_device_list)
    LinearLayout llDeviceList;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Reset to 1 before every load and never advanced, so only the first page of at most pageSize
     * (50) devices is requested.
     */
    private int pageNo = 1;
    private final int pageSize = 50;
    BindDeviceAdapter mAdapter;

    /**
     * Flag from the server reply: "1" adds one extra row after the devices, and "0" with no
     * devices shows the empty view; any other value does neither.
     */
    String xdt = "0";

    /**
     * Devices shown at positions 1 to size; position 0 is the title whenever this list is
     * non-empty, so the adapter reads it with position - 1.
     */
    ArrayList<BlueToothOmrData.DataBean.XyjBean> mListData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_tooth_device_binded);
        ButterKnife.bind(this);

        // initView must run after ButterKnife.bind, since it uses recycleview, and before the
        // first initData in onResume, whose callback calls mAdapter.
        initView();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the list after the user returns from the add-device
        // or measure screens.
        initData();
        super.onResume();
    }

    private void initData() {

        pageNo = 1;

        //获取用户的设备列表
        bindObservable(mAppClient.getUserDeviceData("" + pageNo, pageSize + "", getUserId_2()), new Action1<BlueToothOmrData>() {
            @Override
            public void call(BlueToothOmrData blueToothOmrData) {
                // Only a "0000" code updates anything; any other code leaves the current list,
                // flag and empty view as they were.
                if (blueToothOmrData.getCode().equals("0000")) {

                    // Clearing before adding replaces the old list instead of appending the same
                    // devices again on each reload.
                    mListData.clear();

                    xdt = blueToothOmrData.getData().getXdt();

                    if (blueToothOmrData.getData().getXyj().size() > 0) {//当设备列表大于0时才显示设备
                        mListData.addAll(blueToothOmrData.getData().getXyj());
                    }
                    // Notify only after both mListData and xdt are set, because getItemCount and
                    // getItemViewType read both. Example: two devices and xdt "1" give four rows:
                    // title, two devices, then the xdt row.
                    mAdapter.notifyDataSetChanged();

                    //设备为0，显示什么都无
                    if (xdt.equals("0") && mListData.size() == 0) {
                        // The empty view shows only when there are neither device rows nor an xdt
                        // row; with xdt "1" and no devices it stays hidden because the xdt row is
                        // shown.
                        llNoDevice.setVisibility(View.VISIBLE);
                    } else {
                        llNoDevice.setVisibility(View.GONE);
                    }
                }
            }
        }, new ErrorAction(this));

    }

    @OnClick({R.id.tv_add_device, R.id.tv_add_device_btn})
    public void onClick(View view) {
        // The no-device button opens the add-device screen and finishes this one; the list-side
        // button keeps this screen on the stack and first closes any open swipe menu, so no row is
        // left slid open when the user comes back.
        switch (view.getId()) {
            case R.id.tv_add_device://添加设备（无设备）
                readyGo(BlueToothDeviceActivity.class);
                finish();
                break;
            case R.id.tv_add_device_btn://添加设备（有设备）
                if (mAdapter != null && mAdapter.menuIsOpen()) {
                    mAdapter.closeMenu();
                }
                Intent intent = new Intent(this, BlueToothDeviceActivity.class);
                startActivity(intent);

                break;
        }
    }

    private void initView() {

        // The adapter is created once here; later reloads only change mListData and xdt and notify
        // it.
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        //设备集合
        mAdapter = new BindDeviceAdapter(this);
        recycleview.setAdapter(mAdapter);

        setTitle("智能监测");
    }

    /**
     * Row taps are handled by listeners the adapter sets on each row, so this callback and
     * onDeleteBtnCilck do nothing.
     */
    @Override
    public void onItemClick(View view, int postion) {
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
    }

    @Override
    public void onDeleteDevice(String deviceData) {
        // Called by the adapter with the device's BDA code after the user confirms in the dialog.
        bindObservable(mAppClient.deleteUserDeviceData(deviceData, getUserId_2()), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                if (baseData.getCode().equals("0000")) {

                    SaveSuccessDialog saveSuccessDialog = new SaveSuccessDialog(BlueToothDeviceBindedActivity.this, "移除成功");
                    saveSuccessDialog.show();

                    // The dialog is dismissed after about one second on a separate thread, while
                    // initData below runs at once, so the reload does not wait for the dialog.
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

                    initData();
                }

            }
        }, new ErrorAction(this));
    }

    /**
     * Builds rows from the activity's mListData and xdt: a title row, one swipeable row per
     * device, then an optional xdt row. mMenu holds the row whose slide-out menu is open, or null
     * when none is, which keeps at most one menu open at a time.
     */
    public class BindDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener {

        private SlidingButtonView mMenu = null;
        Context mContext;
        /**
         * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
         */
        public final int XYJTITLE = 1;
        public final int XYJDEVICE = 2;
        public final int XDT = 3;
        private IonSlidingViewClickListener mIDeleteBtnClickListener;

        public BindDeviceAdapter(Context context) {
            mContext = context;
            // The context must implement IonSlidingViewClickListener or this cast throws
            // ClassCastException; the activity passes itself.
            mIDeleteBtnClickListener = (IonSlidingViewClickListener) mContext;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case XYJTITLE:
                    holder = new BindDeviceTitleView(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bluetooth_device_title, parent, false));
                    break;
                case XYJDEVICE:
                    holder = new BindDeviceView(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bluetooth_device_bind, parent, false));
                    break;
                case XDT:
                    holder = new BindXdtDeviceView(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bluetooth_xdt_device_title, parent, false));
                    break;
                // Any other view type also gets the xdt row layout.
                default:
                    holder = new BindXdtDeviceView(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bluetooth_xdt_device_title, parent, false));
                    break;
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Title rows match neither check and get no data bound.
            if (holder instanceof BindDeviceView) {
                bindDeviceViewHolder((BindDeviceView) holder, position);
            } else if (holder instanceof BindXdtDeviceView) {
                bindXdtDeviceViewHolder((BindXdtDeviceView) holder, position);
            }

        }


        public void bindDeviceViewHolder(final BindDeviceView viewHolder, final int position) {
            if (mListData.size() > 0) {
                // position - 1 skips the title row at position 0; for example, position 1 reads
                // mListData element 0.
                final BlueToothOmrData.DataBean.XyjBean datas = mListData.get(position - 1);
                // The content part is sized to the full screen width on every bind, not by the
                // layout.
                viewHolder.bdbLl.getLayoutParams().width = CaiboApp.getScreenWidth(mContext);
                viewHolder.imgDeviceIcon.setImageResource(R.drawable.omr_default_img);
                // Swaps one fixed substring of the stored name for another display name; names
                // without that substring show as stored.
                viewHolder.tvDeviceName.setText(datas.getDeviceName().replace("BLEsmart_00000116", "HEM-9200T"));
                // Only the last four characters of the code are shown, so the code must be at
                // least four characters long; for example, a code ending in 7F3A shows as
                // BDA码:******7F3A.
                viewHolder.tvDeviceNum.setText("BDA码:******" + datas.getBdaCode().substring(datas.getBdaCode().length() - 4));

                //绑定设备的点击事件
                viewHolder.bdbLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap while any menu is open only closes that menu, so the first tap
                        // after a swipe does not open the measure screen.
                        if (menuIsOpen()) {
                            closeMenu();
                        } else {
                            Intent intent = new Intent(BlueToothDeviceBindedActivity.this, BlueToothMeasureActivity.class);
                            // Passes the name as displayed, after the substitution above, together
                            // with the full BDA code.
                            intent.putExtra("deviceName", viewHolder.tvDeviceName.getText().toString());
                            intent.putExtra("deviceBDA", datas.getBdaCode());
                            BlueToothDeviceBindedActivity.this.startActivity(intent);
                        }
                    }
                });
                viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In the dialog callback, code 0 deletes through the activity and closes
                        // the open menu; code 1 and any other code do nothing.
                        new AlarmDialog(BlueToothDeviceBindedActivity.this, 1, new IRespCallBack() {
                            @Override
                            public boolean callback(int callCode, Object... param) {
                                switch (callCode) {
                                    case 0:
                                        String bdaCode = datas.getBdaCode();
                                        mIDeleteBtnClickListener.onDeleteDevice(bdaCode);
                                        closeMenu();
                                        break;
                                    case 1:
                                        break;
                                    default:
                                        break;
                                }
                                return true;
                            }
                        }, "删除设备", "移除设备后，未指定测量人的历史记录将被删除，且设备数据不再上传，您确定要移除此设备吗？").show();
                    }
                });
            }
        }

        private void bindXdtDeviceViewHolder(final BindXdtDeviceView holder, final int position) {
            holder.itemXdtLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (menuIsOpen()) {
                        closeMenu();
                    } else {
                        // isLogin and getHeadImgUrl are inherited members; a user who is not
                        // logged in goes to the login screen instead of the list.
                        if (isLogin()) {
                            Intent intent = new Intent(BlueToothDeviceBindedActivity.this, DossiersListActviity.class);
                            intent.putExtra("picurl", getHeadImgUrl());
                            BlueToothDeviceBindedActivity.this.startActivity(intent);
                        } else {
                            Intent intent = new Intent(BlueToothDeviceBindedActivity.this, MGNewLoginActivity.class);
                            BlueToothDeviceBindedActivity.this.startActivity(intent);
                        }
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            // The title row counts only when there are devices. Example: no devices and xdt "1"
            // give 1, so position 0 is the xdt row; three devices and xdt "0" give 4.
            int size = 0;
            if (mListData.size() > 0) {
                size = mListData.size() + 1;
            }
            if (xdt.equals("1")) {
                size += 1;
            }
            return size;
        }


        public class BindXdtDeviceView extends RecyclerView.ViewHolder {
            @Bind(R.id.item_xdt_ll)
            LinearLayout itemXdtLl;

            public BindXdtDeviceView(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class BindDeviceView extends RecyclerView.ViewHolder {
            @Bind(R.id.img_device_icon)
            ImageView imgDeviceIcon;
            @Bind(R.id.tv_device_name)
            TextView tvDeviceName;
            @Bind(R.id.tv_device_num)
            TextView tvDeviceNum;
            @Bind(R.id.bdb_ll)
            LinearLayout bdbLl;
            @Bind(R.id.tv_delete)
            TextView tvDelete;

            public BindDeviceView(View itemView) {
                super(itemView);
                // The row's root view must be a SlidingButtonView, because it is cast so this
                // adapter receives its open and touch events.
                ButterKnife.bind(this, itemView);
                ((SlidingButtonView) itemView).setSlidingButtonListener(BindDeviceAdapter.this);
            }
        }

        public class BindDeviceTitleView extends RecyclerView.ViewHolder {

            public BindDeviceTitleView(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }

        public int getItemViewType(int postion) {

            // The title row exists only when there are devices; every position past the device
            // rows maps to XDT.
            if (mListData.size() > 0 && postion == 0) {
                return XYJTITLE;//智能设备标题已绑定设备
            } else if (mListData.size() > 0 && postion > 0 && postion <= mListData.size()) {
                return XYJDEVICE;//智能设备列表
            } else {
                return XDT;
            }
        }

        @Override
        public void onMenuIsOpen(View view) {
            // The view reported as open becomes the tracked menu.
            mMenu = (SlidingButtonView) view;
        }

        @Override
        public void onDownOrMove(SlidingButtonView slidingButtonView) {
            // Touching a different row closes the menu that is open; touching the open row itself
            // leaves it open.
            if (menuIsOpen()) {
                if (mMenu != slidingButtonView) {
                    closeMenu();
                }
            }
        }

        public void closeMenu() {
            // Needs mMenu to be set; clearing it afterwards makes menuIsOpen return false.
            mMenu.closeMenu();
            mMenu = null;
        }

        public Boolean menuIsOpen() {
            if (mMenu != null) {
                return true;
            }
            return false;
        }

    }
}
