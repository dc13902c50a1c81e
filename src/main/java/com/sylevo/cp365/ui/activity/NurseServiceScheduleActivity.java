/*
 * Shows one order's service progress. The screen has a header with the service picture, name,
 * count or hospital, date range and a status label. Below it are a blue and grey progress bar with
 * a point label placed over the bar's end, and a list of timestamped process steps. onCreate reads
 * the order id and flags from the launching intent, starts the progress request and attaches the
 * adapter. The success callback refills the shared list, stores today's date for the row labels
 * and calls viewTOData to fill the header and bar. roleType "019" changes the header text, the
 * pending wording and the details screen opened by the link, and fromPay "1" redirects Back to the
 * main screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OrderProgressData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.DateUtil;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NurseServiceScheduleActivity extends BaseActivity {
    /**
     * These fields are filled by NurseServiceScheduleActivity$$ViewBinder.bind from the layout
     * ids, and its unbind sets them back to null.
     */
    @Bind(R.id.img_service_icon)
    ImageView imgServiceIcon;
    @Bind(R.id.tn_service_name)
    TextView tnServiceName;
    @Bind(R.id.tv_service_times)
    TextView tvServiceTimes;
    @Bind(R.id.tv_service_date)
    TextView tvServiceDate;
    @Bind(R.id.tv_order_state)
    TextView tvOrderState;
    @Bind(R.id.tv_progress_state)
    TextView tvProgressState;
    @Bind(R.id.view_blue)
    View viewBlue;
    @Bind(R.id.view_gery)
    View viewGery;
    @Bind(R.id.img_complete)
    ImageView imgComplete;
    @Bind(R.id.ll_progress)
    LinearLayout llProgress;
    @Bind(R.id.tv_appointment)
    TextView tvAppointment;
    @Bind(R.id.tv_complete)
    TextView tvComplete;
    @Bind(R.id.lv_order_state)
    ListView lvOrderState;
    @Bind(R.id.tv_go_detail)
    TextView tvGoDetail;
    /**
     * This same list object is handed to the adapter, so refilling it in place is what the list
     * view shows after notifyDataSetChanged.
     */
    private List<OrderProgressData.DataData.ProcessListData> list = new ArrayList<>();
    private MyappointmentAdapter adapter;
    /**
     * These strings start empty and are replaced by initData only when the intent carries the
     * matching extra, or, for userid, when an account is signed in. orderid and userid are the
     * request parameters.
     */
    private String isInstitutionFlag = "";
    private String orderid = "";
    private String userid = "";
    /**
     * Holds the server's today value; each row compares its own date with the part before the
     * first space.
     */
    private String todayDate = "";
    /**
     * Pixel widths written by the layout listeners in initView and read by its delayed runnable.
     * They stay 0 until a layout pass has run.
     */
    private int tvProgressStateWidth;
    private int viewBlueWidth;
    /**
     * Defaults to "002" when the intent has no roleType. Only "019" is tested anywhere in this
     * class.
     */
    private String roleType = "002";
    /**
     * Only "1" changes Back handling; any other value, including the default "0", keeps the normal
     * back behavior.
     */
    private String fromPay = "0";

    /**
     * Opens the details for the same orderid. Role "019" goes to TzPzServiceOrderInfoActivity
     * without the institution flag; every other role goes to NurseOrderDetailActivity and also
     * receives isInstitutionFlag.
     */
    @OnClick(R.id.tv_go_detail)
    public void onClick() {
        Intent intent = new Intent();
        if (roleType.equals("019")) {
            intent.setClass(this, TzPzServiceOrderInfoActivity.class);
        } else {
            intent.setClass(this, NurseOrderDetailActivity.class);
            intent.putExtra("isInstitutionFlag", isInstitutionFlag);
        }
        intent.putExtra("orderid", orderid);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before getOrderProgress, because the request sends orderid and userid.
        // The adapter must exist before a success result is handled, since the callback calls
        // adapter.notifyDataSetChanged.
        setContentView(R.layout.activity_nurse_service_schedule);
        initData();
        getOrderProgress();
        adapter = new MyappointmentAdapter(this, list);
        lvOrderState.setAdapter(adapter);
        // The toolbar arrow is routed through onBackPressed so that it also honours the fromPay
        // redirect.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The blue and grey views split the row's spare width by weight. viewTOData passes (percent,
     * 1 - percent), so a percent of 0.25 gives the blue part 0.25 and the grey part 0.75.
     */
    private void initView(float weight1, float weight2) {
        // Both bars use WRAP_CONTENT width with a weight, so it is the row's spare width that gets
        // split, and both are dip2px(3) tall.
        viewBlue.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                , dip2px(3), weight1));
        viewGery.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                , dip2px(3), weight2));
        // Each listener removes itself on its first global layout, so the width is read once,
        // after the view has been measured with its new weights.
        ViewTreeObserver vto2 = tvProgressState.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvProgressState.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tvProgressStateWidth = tvProgressState.getWidth();
            }
        });
        ViewTreeObserver vto3 = viewBlue.getViewTreeObserver();
        vto3.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewBlue.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                viewBlueWidth = viewBlue.getWidth();
            }
        });
        // Once the widths are measured, center the progress label over the end of the blue bar
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // With a blue width of 200 px, density 2 (so 36 dp is 72 px) and a label 80 px
                // wide, the margin is 200 + 72 − 40 = 232. If neither width has been measured
                // within the 500 ms delay, both read 0 and the margin is just the 36 dp.
                int leftMargin = (viewBlueWidth + dp2px(36)) - (tvProgressStateWidth / 2);
                LinearLayout.LayoutParams laParam = (LinearLayout.LayoutParams) tvProgressState.getLayoutParams();
                laParam.leftMargin = leftMargin;
                tvProgressState.setLayoutParams(laParam);
                // Visibility is set only after the margin, so the label appears at its computed
                // place.
                tvProgressState.setVisibility(View.VISIBLE);
            }
        }, 500);
    }


    /**
     * Each value keeps its default unless the intent has the matching extra; userid stays empty
     * when no account is signed in.
     */
    private void initData() {
        if (getIntent().hasExtra("isInstitutionFlag")) {
            isInstitutionFlag = getIntent().getStringExtra("isInstitutionFlag");
        }
        if (getIntent().hasExtra("orderid")) {
            orderid = getIntent().getStringExtra("orderid");
        }
        if (getIntent().hasExtra("roleType")) {
            roleType = getIntent().getStringExtra("roleType");
        }
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userid = CaiboApp.getInstance().getCurrentAccount().userId;
        }
        if (getIntent().hasExtra("fromPay")) {
            fromPay = getIntent().getStringExtra("fromPay");
        }
    }

    private void getOrderProgress() {
        // The dialog is closed on every outcome: after a success, after a non-success code and in
        // the error handler.
        showDialog("加载中...");
        bindObservable(mAppClient.getOrderProcess(orderid, userid),
                new Action1<OrderProgressData>() {
                    @Override
                    public void call(OrderProgressData orderProgressData) {

                        // Only code "0000" counts as success. Any other code shows the server's
                        // message and leaves the list and header unchanged.
                        if (TextUtils.equals("0000", orderProgressData
                                .getCode())) {
                            // The list is cleared and refilled in place rather than replaced,
                            // because the adapter holds this same object.
                            list.clear();
                            list.addAll(orderProgressData.getData().getProcessList());
                            // todayDate is stored before notifyDataSetChanged because getView
                            // reads it for every row.
                            todayDate = orderProgressData.getData().getTodayDate();
                            adapter.notifyDataSetChanged();
                            viewTOData(orderProgressData.getData());
                        } else {
                            showToast(orderProgressData.getMessage());
                        }
                        closeDialog();
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

    private void viewTOData(OrderProgressData.DataData orderProgressData) {
        GlideUtil.setNormalImage(this, orderProgressData.getPic(), imgServiceIcon, -1, -1);
        tnServiceName.setText(orderProgressData.getServiceName());
        // Role "019" shows the hospital name in this slot; other roles show the service count
        // followed by 次.
        if (roleType.equals("019")) {
            tvServiceTimes.setText(orderProgressData.getHospitalName());
        } else {
            tvServiceTimes.setText(orderProgressData.getTime() + "次");
        }
        // Start and end are expected as a date, a space and a colon-separated time. The date is
        // the part before the space, and hours and minutes are the first two colon fields.
        String start = orderProgressData.getServiceTimeStart();
        String start_time = start.split(" ")[1];
        String end = orderProgressData.getServiceTimeEnd();
        String end_time = end.split(" ")[1];
        // Role "019" shows only the start, as the date plus hours:minutes.
        if (roleType.equals("019")) {
            tvServiceDate.setText(start.split(" ")[0] + " " + start_time.split(":")[0] + ":" +
                    start_time.split(":")[1]);
        } else {
            // Other roles pick one of three forms, with D standing for a date part. The same day
            // and same time gives "D 08:30". The same day with different times gives "D
            // 08:30一10:00". Different days repeat the end date, as "D1 08:30一D2 10:00".
            if (TextUtils.equals(start.split(" ")[0], end.split(" ")[0])) {
                if (TextUtils.equals(start_time, end_time)) {
                    tvServiceDate.setText(start.split(" ")[0] + " " + start_time.split(":")[0] +
                            ":" + start_time.split(":")[1]);
                } else {
                    tvServiceDate.setText(start.split(" ")[0] + " " + start_time.split(":")[0] +
                            ":" + start_time.split(":")[1] + "一" + end_time.split(":")[0] + ":" +
                            end_time.split(":")[1]);
                }
            } else {
                tvServiceDate.setText(start.split(" ")[0] + " " + start_time.split(":")[0] + "" +
                        ":" + start_time.split(":")[1] + "一" + end.split(" ")[0] + " " + end_time.split
                        (":")[0] + ":" + end_time.split(":")[1]);
            }
        }

        // The label is chosen by orderStatus and, for "0", "2" and "7", refined by evaluateStatus.
        // For example, status "2" with evaluateStatus "4" shows 已完成, while "2" with evaluateStatus
        // "1" falls through to the prize check. An orderStatus matching no branch leaves the
        // label's text and color as they were.
        if (TextUtils.equals("-1", orderProgressData.getOrderStatus())) {
            tvOrderState.setText("已过期");
            tvOrderState.setTextColor(Color.parseColor("#999999"));
        } else if (TextUtils.equals("0", orderProgressData.getOrderStatus())) {
            if (TextUtils.equals("1", orderProgressData.getEvaluateStatus())) {
                tvOrderState.setText("已拒绝");
                tvOrderState.setTextColor(Color.parseColor("#999999"));
            } else if (TextUtils.equals("0", orderProgressData.getEvaluateStatus())) {
                tvOrderState.setText("待评估");
                tvOrderState.setTextColor(Color.parseColor("#FF7F00"));
            }else {
                if (roleType.equals("019")){
                    tvOrderState.setText("待抢约");
                }else {
                    tvOrderState.setText("待接单");
                }
                tvOrderState.setTextColor(Color.parseColor("#FF7F00"));
            }
        } else if (TextUtils.equals("1", orderProgressData.getOrderStatus())) {
            tvOrderState.setText("待服务");
            tvOrderState.setTextColor(Color.parseColor("#FF7F00"));
        } else if (TextUtils.equals("2", orderProgressData.getOrderStatus())) {
            if (TextUtils.equals("5", orderProgressData.getEvaluateStatus())) {
                tvOrderState.setText("审核失败");
                tvOrderState.setTextColor(Color.parseColor("#999999"));
            } else if (TextUtils.equals("4", orderProgressData.getEvaluateStatus())) {
                tvOrderState.setText("已完成");
                tvOrderState.setTextColor(Color.parseColor("#999999"));
            } else if (TextUtils.equals("3", orderProgressData.getEvaluateStatus())) {
                tvOrderState.setText("审核中");
                tvOrderState.setTextColor(Color.parseColor("#FF7F00"));
            } else {
                // When no other evaluate result matched, an empty or "0" prizeStatus shows 待评价 and
                // any other value shows 已服务.
                if (TextUtils.isEmpty(orderProgressData.getPrizeStatus()) || orderProgressData.getPrizeStatus().equals("0")) {
                    tvOrderState.setText("待评价");
                } else {
                    tvOrderState.setText("已服务");
                }
                tvOrderState.setTextColor(Color.parseColor("#999999"));
            }
        } else if (TextUtils.equals("3", orderProgressData.getOrderStatus())) {
            tvOrderState.setText("已取消");
            tvOrderState.setTextColor(Color.parseColor("#999999"));
        } else if (TextUtils.equals("6", orderProgressData.getOrderStatus())) {
            tvOrderState.setText("已关闭");
            tvOrderState.setTextColor(Color.parseColor("#999999"));
            tvOrderState.setTextColor(Color.parseColor("#999999"));
        } else if (TextUtils.equals("7", orderProgressData.getOrderStatus())) {
            // Status "7" first shows 人工取消, and this is overwritten with 已拒绝 when evaluateStatus is
            // "1".
            tvOrderState.setText("人工取消");
            tvOrderState.setTextColor(Color.parseColor("#999999"));
            if (TextUtils.equals("1", orderProgressData.getEvaluateStatus())) {
                tvOrderState.setText("已拒绝");
                tvOrderState.setTextColor(Color.parseColor("#999999"));
            }
        } else if (TextUtils.equals("10", orderProgressData.getOrderStatus())) {
            tvOrderState.setText("已拒绝");
            tvOrderState.setTextColor(Color.parseColor("#999999"));
        } else if (TextUtils.equals("11", orderProgressData.getOrderStatus())) {
            tvOrderState.setText("审核中");
            tvOrderState.setTextColor(Color.parseColor("#FF7F00"));
        } else if (TextUtils.equals("12", orderProgressData.getOrderStatus())) {
            tvOrderState.setText("审核失败");
            tvOrderState.setTextColor(Color.parseColor("#999999"));
        } else if (TextUtils.equals("13", orderProgressData.getOrderStatus())) {
            tvOrderState.setText("已完成");
            tvOrderState.setTextColor(Color.parseColor("#999999"));
        }


        // Falls back to 上门 when the end description is null or empty.
        if (!TextUtils.isEmpty(orderProgressData.getProcessEndDes())) {
            tvComplete.setText(orderProgressData.getProcessEndDes());
        } else {
            tvComplete.setText("上门");
        }
        // Only the point label's text is set here; its position is computed afterwards by
        // initView.
        tvProgressState.setText(orderProgressData.getProcessPoint());

        // A percent of 1 or more, such as 1.5, hides the grey part, gives the blue part all the
        // weight, and turns the end dot and its label blue. Below 1, the two weights are the
        // percent and its complement.
        if (orderProgressData.getPointPercent() >= 1) {
            viewGery.setVisibility(View.GONE);
            initView(1, 0);
            imgComplete.setImageResource(R.drawable.shape_light_blue_oval);
            tvComplete.setTextColor(Color.parseColor("#30b7ff"));
        } else {
            initView((float) orderProgressData.getPointPercent(), 1 - (float) (orderProgressData
                    .getPointPercent()));
        }
    }

    /**
     * Rows reuse a ViewHolder kept in the view's tag. The first row is highlighted and the last
     * row has no connector line.
     */
    class MyappointmentAdapter extends BaseAdapter {
        private Context context;
        /**
         * This initial empty list is replaced by the constructor argument.
         */
        private List<OrderProgressData.DataData.ProcessListData> list = new ArrayList<>();

        public MyappointmentAdapter(Context context, List<OrderProgressData.DataData
                .ProcessListData> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyappointmentAdapter.ViewHolder viewHolder;
            // A new row is inflated only when no recycled view is offered. The holder is stored as
            // the tag so recycled rows skip the id lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout
                        .item_service_appointment, null);
                viewHolder = new MyappointmentAdapter.ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (MyappointmentAdapter.ViewHolder) convertView.getTag();
            }
            // Both branches set the dot image and all three text colors, so a recycled row never
            // keeps the highlight of the position it showed before.
            if (position == 0) {
                viewHolder.imgTimeStart.setImageResource(R.drawable.shape_yellow_two_oval);
                viewHolder.tvDate.setTextColor(Color.parseColor("#FF7F00"));
                viewHolder.tvTime.setTextColor(Color.parseColor("#FF7F00"));
                viewHolder.tvContent.setTextColor(Color.parseColor("#FF7F00"));
            } else {
                viewHolder.imgTimeStart.setImageResource(R.drawable.shape_grey_oval);
                viewHolder.tvDate.setTextColor(Color.parseColor("#999999"));
                viewHolder.tvTime.setTextColor(Color.parseColor("#999999"));
                viewHolder.tvContent.setTextColor(Color.parseColor("#999999"));
            }

            // The connector is hidden for the last row (position count − 1). It is set visible
            // again for every other row, since a recycled view may have had it hidden.
            if (position >= list.size() - 1) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }

            // operateTime is expected as a date, a space and a time. The date is shown relative to
            // the date part of todayDate through DateUtil.getTimeTodayOrYesterday, and the time is
            // cut to hours:minutes, so "08:30:15" shows as "08:30".
            String date = list.get(position).getOperateTime().split(" ")[0];
            String time = list.get(position).getOperateTime().split(" ")[1];
            viewHolder.tvDate.setText(DateUtil.getTimeTodayOrYesterday(todayDate.split(" ")[0],
                    date));
            viewHolder.tvTime.setText(time.split(":")[0] + ":" + time.split(":")[1]);
            viewHolder.tvContent.setText(list.get(position).getDescribe());
            return convertView;
        }

        /**
         * Holds one row's views, which its own ViewBinder fills when the holder is constructed.
         */
        class ViewHolder {
            @Bind(R.id.tv_date)
            TextView tvDate;
            @Bind(R.id.tv_time)
            TextView tvTime;
            @Bind(R.id.img_time_start)
            ImageView imgTimeStart;
            @Bind(R.id.tv_content)
            TextView tvContent;
            @Bind(R.id.line)
            View line;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    private int px2dp(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Rounds to the nearest pixel: 36 dp at density 1.5 gives 36 × 1.5 + 0.5 = 54.5, which
     * truncates to 54.
     */
    private int dp2px(int dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onBackPressed() {
        // Coming from payment, Back opens MainActivity with CLEAR_TOP, which drops the activities
        // above an existing MainActivity, and then finishes this screen. Otherwise the default
        // back behavior runs.
        if (fromPay.equals("1")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
