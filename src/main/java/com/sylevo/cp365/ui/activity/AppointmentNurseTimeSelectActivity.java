/*
 * Shows a bottom panel with three wheel columns (booking day, start hour and end hour) and returns
 * the chosen slot to the caller as RESULT_OK extras time, startTime and endTime. onCreate reads a
 * reference time and the night-window hours from the launch extras, and builds the three option
 * lists in createData. 500 ms later, newHandler preselects the first real day with a start hour
 * about four hours ahead. Each column tap stores its index and value in shared fields and calls
 * offsetPostionFirst, which pulls the start and end columns back into range and refreshes the
 * title. On confirm, geTime turns those indexes into timestamp strings.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.PickerUI.PickerUI;
import com.sylevo.cp365.customview.PickerUI.PickerUISettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pickaddress.wheel.widget.views.WheelView;

public class AppointmentNurseTimeSelectActivity extends Activity {

    /**
     * Extra keys written by getIntent and read in onCreate. KEY_TYPE carries the normal title
     * text; KEY_TITLE carries the title shown for an immediate booking inside the window.
     */
    private static final String KEY_TYPE = "KEY_TYPE";

    private static final String KEY_TITLE = "KEY_TITLE";
    /**
     * Carries the reference time as a "yyyy-MM-dd HH:mm:ss" string. The two night keys carry
     * colon-separated times, of which only the part before the first colon is read, as an hour.
     */
    private static final String KEY_TZMEDICALTYPE = "tzMedicalType";
    private static final String KEY_NIGHTSTARTTIME = "key_nightstarttime";
    private static final String KEY_NIGHTENDTIME = "key_nightendtime";

    @Bind(R.id.picker_ui_view)
    PickerUI mPickerUI;
    @Bind(R.id.title)
    TextView title_tv;
    @Bind(R.id.bottom_ll)
    LinearLayout bottomLl;


    Animation showAnim = null;

    /**
     * 第一列显示的是日期
     */
    private String firstColum = "";

    /**
     * Selected positions in the start and end columns. Start index k stands for hour k-1 and end
     * index k for hour k; index 0 is the blank entry in both.
     */
    private int secondColumIndex;
    private int thirdColumIndex;

    /**
     * 第二列显示的是开始时间
     */
    private String firstColum2 = "";

    /**
     * 第三列显示的是结束时间
     */
    private String firstColum3 = "";

    /**
     * Filled by createData, and their positions match the wheel positions. options1 holds seven
     * day labels, options2 a blank then 00:00 to 23:00, and options3 a blank then 01:00 to 24:00.
     */
    private List<String> options1;
    private List<String> options2;
    private List<String> options3;

    /**
     * Starts at 0, but onCreate sets it to 1, the first real day, before the delayed preselection
     * runs.
     */
    private int firstColumIndex = 0;

    /**
     * Default title text from KEY_TYPE. rightNowType, from KEY_TITLE, replaces it only for an
     * immediate booking whose hour plus two falls in [endIndex, startIndex).
     */
    private String nightType = "";

    private String rightNowType = "";

    /**
     * Set by createData when the reference hour is 20 or later; the first real day is then
     * tomorrow instead of today.
     */
    boolean isAutoSelectTomorrow = false;

    @Bind(R.id.ll_transparent)
    LinearLayout llTransparent;

    private String tzMedicalType = "";

    @Bind(R.id.time_tv_default)
    TextView timeTvDefault;
    @Bind(R.id.wv_time_selector)
    WheelView wvTimeSelector;

    /**
     * Reference time in milliseconds, parsed from tzMedicalType, or the current time when that
     * extra is empty. All hour and date work reads it except clickAtNow. It stays 0 if the string
     * does not parse.
     */
    private long  LongTimes = 0;

    private String nightStartTime = "";
    /**
     * Hour parts of the night start and end times. When the start time is absent, startIndex is 0
     * and both title checks fail, which leaves nightType shown.
     */
    private int startIndex = 0;

    private String nightEndTime = "";
    private int endIndex = 0;

    //立即预约
    @OnClick(R.id.time_ll_default)
    void clickAtNow(){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        // Uses the device clock rather than LongTimes, and returns the same instant as both start
        // and end.
        long current = new Date().getTime();
        String time = new SimpleDateFormat("MM月dd日").format(current) + " 今天";

        String start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(current);

        bundle.putString("time", time);
        bundle.putString("startTime", start);
        bundle.putString("endTime", start);

        intent.putExtras(bundle);
        // The caller receives these extras only if it launched this activity for a result.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The platform expects overridePendingTransition right after finish. Here 0 means no enter
        // animation, while trans_uptodown plays as this panel leaves.
        overridePendingTransition(0, R.anim.trans_uptodown);
    }

    //点击按钮
    @OnClick(R.id.yes_tv)
    void clickYesTv(){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Each geTime call recomputes both times from the current indexes and also refreshes
        // firstColum2 and firstColum3 from the option lists, which the label below relies on.
        bundle.putString("startTime", geTime()[0]);
        bundle.putString("endTime", geTime()[1]);
        String time = "";
        // An immediate booking shows only the hour range, e.g. reference hour 14 gives 立即预约(16:00
        // - 17:00). If either time fails to parse, the label stays empty.
        if (firstColum.equals("立即预约")){
            try {
                time = "立即预约(" + new SimpleDateFormat("HH:mm").format(new SimpleDateFormat
                        ("yyyy-MM-dd HH:mm:ss").parse(geTime()[0]).getTime())
                        + " - " + new SimpleDateFormat("HH:mm").format(new SimpleDateFormat
                        ("yyyy-MM-dd HH:mm:ss").parse(geTime()[1]).getTime()) + ")";
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {
            // The label joins the day label with the start and end texts that geTime has just
            // synced to the selected indexes.
            time = firstColum + "   " + firstColum2 + " - " + firstColum3;
        }
        bundle.putString("time", time);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 设置三列的默认选中位置和标题
     */

    Handler newHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The adapter gets the index plus 2, while scrolling and selection use the raw index;
            // every move of a column in code uses this same pairing.
            mPickerUI.mPickerUIListView.getPickerUIAdapter().handleSelectEvent(firstColumIndex + 2);
            mPickerUI.mPickerUIListView.smoothScrollToPosition(firstColumIndex);
            mPickerUI.mPickerUIListView.setSelection(firstColumIndex);
            SimpleDateFormat sdf = new SimpleDateFormat("HH");
            String hour = sdf.format(LongTimes);
            // The default start is four hours after the reference hour. For today, index
            // cur_hour+5 means hour cur_hour+4, so 10 gives index 15, 14:00. From 20:00 the first
            // day is tomorrow and cur_hour-19 wraps, so 22 gives index 3, 02:00.
            int cur_hour = Integer.valueOf(hour);
            if (!isAutoSelectTomorrow) { //今天
                secondColumIndex = cur_hour + 4 + 1;
            } else { //明天
                secondColumIndex = cur_hour - 19;
            }
            mPickerUI.mPickerUIListView2.getPickerUIAdapter().handleSelectEvent(secondColumIndex + 2);
            mPickerUI.mPickerUIListView2.smoothScrollToPosition(secondColumIndex);
            mPickerUI.mPickerUIListView2.setSelection(secondColumIndex);
            // thirdColumIndex is still 0 on this first run and the start index is at least 1, so
            // this always fires and sets the end one hour after the start, e.g. 14:00 to 15:00.
            if (secondColumIndex - 1 >= thirdColumIndex) {
                mPickerUI.mPickerUIListView3.getPickerUIAdapter().handleSelectEvent(secondColumIndex + 2);
                mPickerUI.mPickerUIListView3.smoothScrollToPosition(secondColumIndex);
                mPickerUI.mPickerUIListView3.setSelection(secondColumIndex);
                thirdColumIndex = secondColumIndex;
            }
            firstColum2 = options2.get(secondColumIndex);
            firstColum3 = options3.get(thirdColumIndex);
            // An immediate booking shows rightNowType when the hour two ahead lies in [endIndex,
            // startIndex). A day booking shows the fixed notice when the start hour (index-1) lies
            // in that range. Anything else shows nightType. With a 22:00 to 06:00 night and start
            // 14:00, index 15 passes both 15<23 and 15>=7.
            if (firstColum.equals("立即预约")) {
                if (((cur_hour + 2) < startIndex && (cur_hour + 2) >= endIndex)) {
                    title_tv.setText(rightNowType);
                } else {
                    title_tv.setText(nightType);
                }
            } else {
                if (secondColumIndex < startIndex + 1 && secondColumIndex >= endIndex + 1) {
                    title_tv.setText("服务需提前三小时预约");
                } else {
                    title_tv.setText(nightType);
                }
            }

        }
    };

    /**
     * Stores the five strings under the keys onCreate reads. Being static with extra parameters,
     * it does not override Activity.getIntent().
     */
    public static Intent getIntent(Context context, String type, String title, String tzMedicalType
            , String nightStTime, String nightETime) {
        Intent intent = new Intent(context, AppointmentNurseTimeSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, type);
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_TZMEDICALTYPE, tzMedicalType);
        bundle.putString(KEY_NIGHTSTARTTIME, nightStTime);
        bundle.putString(KEY_NIGHTENDTIME, nightETime);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Drops one leading zero before parsing, so "08" and "8" both give 8.
     */
    public int getHourInt(String str) {
        if (str.startsWith("0")) {
            return Integer.parseInt(str.substring(1, str.length()));
        } else {
            return Integer.parseInt(str);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_time_select_nurse);
        ButterKnife.bind(this);
        // The slide-in animation is attached to the bottom panel, so it plays when the panel is
        // first drawn.
        showAnim = AnimationUtils.loadAnimation(this, R.anim.nurse_pkg_push_bottom_in);
        bottomLl.setAnimation(showAnim);
        if (getIntent().getExtras() != null) {
            nightType = getIntent().getExtras().getString(KEY_TYPE);
            rightNowType = getIntent().getStringExtra(KEY_TITLE);
            // The title starts as nightType; the delayed preselection may replace it.
            title_tv.setText(nightType);

            tzMedicalType = getIntent().getExtras().getString(KEY_TZMEDICALTYPE);
            nightStartTime = getIntent().getStringExtra(KEY_NIGHTSTARTTIME);
            if (!TextUtils.isEmpty(nightStartTime)) {
                // Only the text before the first colon is kept, e.g. "22:00" gives startIndex 22.
                startIndex = getHourInt(nightStartTime.split(":")[0]);
            }


            nightEndTime = getIntent().getStringExtra(KEY_NIGHTENDTIME);

            if (!TextUtils.isEmpty(nightEndTime)) {
                endIndex = getHourInt(nightEndTime.split(":")[0]);
            }
        }

        //获取制定的格式的date型时间
        try {
            // An empty reference time falls back to now. If the given string does not parse,
            // LongTimes stays 0 and all dates derive from the epoch.
            if(TextUtils.isEmpty(tzMedicalType)){
                tzMedicalType= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            }
            LongTimes = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tzMedicalType).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Must run after LongTimes is set, because the day labels and isAutoSelectTomorrow derive
        // from it, and before setItems uses the lists.
        createData();
        mPickerUI.setItems(AppointmentNurseTimeSelectActivity.this, options1, 1);
        mPickerUI.setItems(AppointmentNurseTimeSelectActivity.this, options2, 2);
        mPickerUI.setItems(AppointmentNurseTimeSelectActivity.this, options3, 3);
        mPickerUI.setColumn(3);
        mPickerUI.setColorTextCenter(R.color.background_picker);
        mPickerUI.setColorTextNoCenter(R.color.background_picker);
        mPickerUI.setBackgroundColorPanel(R.color.background_picker);
        mPickerUI.setLinesColor(getResources().getColor(R.color.background_picker));
        mPickerUI.setItemsClickables(false);

        mPickerUI.setAutoDismiss(false);
        // These settings are applied only at the end of onCreate, after the listeners and the
        // default day are set up.
        final PickerUISettings pickerUISettings = new PickerUISettings.Builder()
                .withAutoDismiss(false)
                .build();

        mPickerUI.slide(0);
        // Each listener only records its column and then delegates to offsetPostionFirst, which
        // may overwrite the start and end indexes just stored.
        mPickerUI.setOnClickItemPickerUIListener(new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemClickPickerUI(int which, int position, String valueResult) {
                firstColumIndex = position;
                firstColum = valueResult;

                offsetPostionFirst();
            }
        }, new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemClickPickerUI(int which, int position, String valueResult) {
                secondColumIndex = position;
                firstColum2 = valueResult;

                offsetPostionFirst();
            }
        }, new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemClickPickerUI(int which, int position, String valueResult) {
                thirdColumIndex = position;
                firstColum3 = valueResult;

                offsetPostionFirst();
            }
        });
        //服务时间默认选择第二列
        firstColum = options1.get(1);
        // Index 1 is the first real day (today or tomorrow), so a fresh panel never starts on the
        // immediate entry.
        firstColumIndex = 1;
        // The preselection runs 500 ms later on the main looper, because the Handler was created
        // on this thread.
        newHandler.sendEmptyMessageDelayed(0, 500);
        mPickerUI.setSettings(pickerUISettings);
    }

    /**
     * Reconciles the columns after any tap, using cur_hour from LongTimes. It moves a wheel in
     * code wherever an index changes, then refreshes the title.
     */
    private void offsetPostionFirst() {

        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        String hour = sdf.format(LongTimes);
        int cur_hour = Integer.valueOf(hour);
        //确定第一列变化时
        if (firstColum.equals("立即预约")) {
            // An immediate booking ignores the hour columns, so both return to the blank entry at
            // index 0 and geTime uses the reference hour instead.
            mPickerUI.mPickerUIListView2.getPickerUIAdapter().handleSelectEvent(2);
            mPickerUI.mPickerUIListView2.smoothScrollToPosition(0);
            mPickerUI.mPickerUIListView2.setSelection(0);

            mPickerUI.mPickerUIListView3.getPickerUIAdapter().handleSelectEvent(2);
            mPickerUI.mPickerUIListView3.smoothScrollToPosition(0);
            mPickerUI.mPickerUIListView3.setSelection(0);

            secondColumIndex = 0;
            thirdColumIndex = 0;
        } else {
            //确定第二列变化时
            if (firstColumIndex == 1) {  //第一列是今天的东西
                // On the first real day the start may not be earlier than index cur_hour+5, four
                // hours ahead. When that day is tomorrow, cur_hour is at least 20, so this test
                // always passes and the floor becomes cur_hour-19, e.g. 21 gives index 2, 01:00.
                if (secondColumIndex < cur_hour + 4 + 1) {  //时间对不上拉回
                    if (!isAutoSelectTomorrow) {//今天
                        secondColumIndex = cur_hour + 4 + 1;
                    } else {//明天
                        if (secondColumIndex < cur_hour - 19) {
                            secondColumIndex = cur_hour - 19;
                        }
                    }
                }
                mPickerUI.mPickerUIListView2.getPickerUIAdapter().handleSelectEvent(secondColumIndex + 2);
                mPickerUI.mPickerUIListView2.smoothScrollToPosition(secondColumIndex);
                mPickerUI.mPickerUIListView2.setSelection(secondColumIndex);
            } else {
                // Later days allow any hour, but a blank start or end becomes index 1, that is a
                // 00:00 start or a 01:00 end.
                if (secondColumIndex == 0) {
                    secondColumIndex = 1;
                    mPickerUI.mPickerUIListView2.getPickerUIAdapter().handleSelectEvent(secondColumIndex + 2);
                    mPickerUI.mPickerUIListView2.smoothScrollToPosition(secondColumIndex);
                    mPickerUI.mPickerUIListView2.setSelection(secondColumIndex);
                }
                if (thirdColumIndex == 0) {
                    thirdColumIndex = 1;
                    mPickerUI.mPickerUIListView3.getPickerUIAdapter().handleSelectEvent(thirdColumIndex + 2);
                    mPickerUI.mPickerUIListView3.smoothScrollToPosition(thirdColumIndex);
                    mPickerUI.mPickerUIListView3.setSelection(thirdColumIndex);
                }
            }
            //确定第三列变化时

            if (secondColumIndex - 1 >= thirdColumIndex) {
                // An end index not above start-1 would put the end no later than the start, so the
                // end moves to the start index, one hour after the start. For example, start 09:00
                // (index 10) with end 08:00 (index 8) becomes end 10:00.
                mPickerUI.mPickerUIListView3.getPickerUIAdapter().handleSelectEvent(secondColumIndex + 2);
                mPickerUI.mPickerUIListView3.smoothScrollToPosition(secondColumIndex);
                mPickerUI.mPickerUIListView3.setSelection(secondColumIndex);
                thirdColumIndex = secondColumIndex;
            }
        }

        // Same title rule as the delayed preselection in newHandler.
        if (firstColum.equals("立即预约")) {
            if (((cur_hour + 2) < startIndex && (cur_hour + 2) >= endIndex)) {
                title_tv.setText(rightNowType);
            } else {
                title_tv.setText(nightType);
            }
        } else {
            if (secondColumIndex < startIndex + 1 && secondColumIndex >= endIndex + 1) {
                title_tv.setText("服务需提前三小时预约");
            } else {
                title_tv.setText(nightType);
            }

        }
    }

    /**
     * 将预约的时间分别获取当前的时间字符串
     * @return 0 为开始时间，1为结束时间
     */
    private String[] geTime() {
        // Also rewrites firstColum2 and firstColum3 from the selected indexes, so callers can read
        // the column texts afterwards.
        String[] serviceTime = new String[2];
        firstColum2 = options2.get(secondColumIndex);
        firstColum3 = options3.get(thirdColumIndex);
        // A blank hour on a real day is handled like an immediate booking.
        if (firstColum.equals("立即预约") || firstColum2.equals(" ") || firstColum3.equals(" ")) {
            SimpleDateFormat format = new SimpleDateFormat("HH");
            int startHour = Integer.valueOf(format.format(LongTimes));
            try {
                String zeroTime = new SimpleDateFormat("yyyy-MM-dd").format(LongTimes);
                long zeroTimeInMillion = new SimpleDateFormat("yyyy-MM-dd").parse(zeroTime).getTime(); //当天零时的毫秒数
                // Start is midnight of the reference day plus the reference hour plus two, and the
                // end is one hour later, e.g. hour 14 gives 16:00:00 and 17:00:00.
                serviceTime[0] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(zeroTimeInMillion + (startHour+2)*3600*1000); //开始时间
                // At reference hour 21 the end would be 24:00, so it becomes 23:59 instead. At
                // hours 22 and 23 both times fall on the next day.
                if (startHour + 3 == 24) {
                    serviceTime[1] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(zeroTimeInMillion + (startHour+2)*3600*1000 + 59*60*1000);
                } else {
                    serviceTime[1] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(zeroTimeInMillion + (startHour+3)*3600*1000);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            //执行到此处,代表firstcolum的时间 格式为11月20日今天,第一列,每个时间的后面都有日期,
            //第二列的时间为07:00的格式
            //第三列的时间为08:00的格式
            try {
                int startHour,endHour;
                // Hours come from the "HH:00" column texts, so an end of 24:00 gives endHour 24.
                startHour = Integer.valueOf(firstColum2.split(":")[0]);
                endHour = Integer.valueOf(firstColum3.split(":")[0]);
                String year = new SimpleDateFormat("yyyy").format(LongTimes);
                String month = new SimpleDateFormat("MM").format(LongTimes);
                String timeStr = firstColum;
                // The today label carries no weekday, so it is rebuilt from LongTimes in the
                // "MM月dd日 E" form the parse below expects.
                if (timeStr.contains("今天"))
                    timeStr = new SimpleDateFormat("MM月dd日 E").format(LongTimes);
                int timeMonth = new SimpleDateFormat("MM月dd日 E").parse(timeStr).getMonth() + 1;
                // Labels carry no year. A selected month below the reference month means the week
                // crossed a year end, e.g. a December reference with a 01月02日 label uses the next
                // year.
                if (Integer.parseInt(month) > timeMonth){
                    year = String.valueOf(Integer.parseInt(year) + 1);
                }
                // Parsing the label with the year gives midnight of the selected day in the local
                // time zone.
                long time = new SimpleDateFormat("yyyy年MM月dd日 E").parse(year + "年" +
                        timeStr).getTime();
                serviceTime[0] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time
                        + startHour*3600*1000);
                // 82800000 ms is 23 hours, so an end of 24:00 becomes 23:59 on the same day rather
                // than midnight of the next.
                if (endHour == 24) {
                    serviceTime[1] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(time + 82800000 + 59*60*1000);
                } else {
                    serviceTime[1] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(time + endHour*3600*1000);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // When a ParseException is caught, the entries not yet set stay null.
        return serviceTime;
    }





    /**
     * Days are stepped by adding 24 hours to LongTimes. Before 20:00, index 1 is today (labelled
     * 今天, with no weekday) and indexes 2 to 6 are the next five days. From 20:00, index 1 is
     * already tomorrow, so the list reaches six days ahead.
     */
    private void createData(){

        options1 = new ArrayList<>();
        //创建第一列的数据
        long longtime1 = LongTimes;
        for (int i = 0;i < 7;i++) {
            if (i == 0) { //选择立即预约
                options1.add("立即预约");
            } else {
                if (i == 1) {//第二天为今天
                    SimpleDateFormat sdfs = new SimpleDateFormat("HH");
                    String hour = sdfs.format(longtime1);
                    if (Integer.valueOf(hour) < 20) {
                        isAutoSelectTomorrow = false;
                        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                        options1.add(sdf.format(longtime1) + "今天");
                    } else {
                        isAutoSelectTomorrow = true;
                        longtime1 += 24 * 3600 * 1000;
                        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 E");
                        options1.add(sdf.format(longtime1));

                    }
                } else {//第三天开始是明天和后天
                    longtime1 += 24 * 3600 * 1000;
                    SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 E");
                    options1.add(sdf.format(longtime1));
                }
            }
        }
        //创建第二列数据---
        options2 = new ArrayList<>();
        // Position i after the blank holds hour i-1, zero-padded below 10.
        for (int i = 0; i < 25; i++) {
            if (i == 0) { //第一个为空格
                options2.add(" ");
            } else {
                if (i > 0 && i < 11) {
                    options2.add("0"+(i-1)+":00");
                } else {
                    options2.add(i-1+":00");
                }
            }
        }
        //数据创建第三列
        options3 = new ArrayList<>();
        // The loop starts at 1, so position k after the blank holds hour k, ending with 24:00 as
        // the last end slot.
        for (int i = 1; i < 26; i++) {
            if (i == 1) { //第一个为空格
                options3.add(" ");
            } else {
                if (i > 1 && i < 11) {
                    options3.add("0"+(i-1)+":00");
                } else {
                    options3.add(i-1+":00");
                }
            }
        }
    }


}
