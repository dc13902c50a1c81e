/*
 * Shows a bottom panel for choosing an appointment time and returns the choice to the caller. The
 * panel has one day column, two day columns, or a day column plus start and end hours. Callers
 * build the launch intent with the static getIntent(context, type, title, tzMedicalType); onCreate
 * reads type and tzMedicalType, fills the options lists in createData, loads them into the
 * PickerUI and, for type 3, preselects an hour and scrolls to it through newHandler. Each column's
 * listener stores the picked index and text in the shared firstColum fields and index fields, then
 * calls offsetPostion, which pushes the selection forward to respect a lead time and keeps the end
 * at or after the start. clickYesTv turns those fields into yyyy-MM-dd HH:mm:ss bounds through
 * geTime and getLongTime and finishes with RESULT_OK, while clickAtNow returns the current moment
 * at once.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pickaddress.wheel.widget.views.WheelView;

public class AppointmentTimeSelectActivity extends Activity {

    @Bind(R.id.ll_transparent)
    LinearLayout llTransparent;
    @Bind(R.id.time_tv_default)
    TextView timeTvDefault;
    @Bind(R.id.time_ll_default)
    LinearLayout timeLlDefault;
    @Bind(R.id.wv_time_selector)
    WheelView wvTimeSelector;
    @Bind(R.id.picker_ui_view)
    PickerUI mPickerUI;
    @Bind(R.id.title)
    TextView title_tv;
    @Bind(R.id.bottom_ll)
    LinearLayout bottomLl;
    /**
     * options1 to options3 back the picker's first, second and third columns. For types 2 and 4,
     * options2 is the same list object as options1, so an index means the same day in both.
     */
    private List<String> options1;
    private List<String> options2;
    private List<String> options3;
    Animation showAnim = null;
    private int currentPosition = -1;
    /**
     * Text of the item currently picked in columns 1 to 3. The click listeners and offsetPostion
     * keep it in step with the index fields, and it is read back on confirm.
     */
    private String firstColum = "";
    private String firstColum2 = "";
    private String firstColum3 = "";
    /**
     * Picked positions in options1 to options3. For type 3 with tzMedicalType other than "1", a
     * position in options2 is the start hour itself, and the same position in options3 is one hour
     * later.
     */
    private int firstColumIndex = 0;
    private int secondColumIndex;
    private int thirdColumIndex;
    /**
     * Stays 1 (TYPE2, a single day column) when no extras are passed; otherwise it holds one of
     * the TYPE constants from the launch intent.
     */
    private int type = 1;
    /**
     * isAutoSelectTomorrow is true when createData made the first day entry something other than
     * today, and it turns off the same-day lead checks in offsetPostion. isNurseNowDay records
     * that offsetPostion itself rolled a tzMedicalType "2" selection onto the next day.
     */
    boolean isAutoSelectTomorrow = false;
    boolean isNurseNowDay = false;
    /**
     * Selects the type 3 hour lists and lead time. "1" gives fixed slots between 07:00 and 10:00
     * starting two days ahead, "2" requires a start four hours past the current hour, and any
     * other value requires two hours.
     */
    private String tzMedicalType="0";

    /**
     * TYPE1 is 2 (two columns over the next 30 days), TYPE2 is 1 (one day column), TYPE3 is 3
     * (day, start hour and end hour), and TYPE4 is 4 (two columns over today and six more days).
     */
    public static final int TYPE1 = 2;
    public static final int TYPE2 = 1;
    public static final int TYPE3 = 3;
    public static final int TYPE4 = 4;

    /**
     * Extras keys written by getIntent and read back in onCreate.
     */
    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String KEY_TITLE = "KEY_TITLE";

    private static final String KEY_TZMEDICALTYPE="tzMedicalType";

    private Map<Integer, List<String>> tempMap = new HashMap<Integer, List<String>>();

    /**
     * Ignores the wheels and returns today's "MM月dd日 今天" label, with startTime and endTime both
     * set to the current second.
     */
    @OnClick(R.id.time_ll_default)
    void clickAtNow() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        long current = new Date().getTime();
        String time = new SimpleDateFormat("MM月dd日").format(current) + " 今天";
        String start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(current);
        bundle.putString("time", time);
        bundle.putString("startTime", start);
        bundle.putString("endTime", start);
        intent.putExtras(bundle);
        AppointmentTimeSelectActivity.this.setResult(Activity.RESULT_OK, intent);
        AppointmentTimeSelectActivity.this.finish();

    }
    /**
     * Every exit, including both click handlers, plays the trans_uptodown exit animation, with no
     * enter animation for the screen beneath.
     */
    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(0, R.anim.trans_uptodown);
    }

    /**
     * Builds the "time" label and the startTime/endTime extras from the current selection and
     * returns them with RESULT_OK. When a check fails it only shows a toast and leaves the
     * activity open. The type blocks below replace the generic label computed first; type 4
     * matches none of them, so it returns only the "firstColum - firstColum2" label with no start
     * or end.
     */
    @OnClick(R.id.yes_tv)
    void clickYesTv() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        String timeStr = "";
        if (type == 3) {
            timeStr = firstColum + "  " + firstColum2 + " - " + firstColum3;
        } else if (type == 1 ){
            timeStr = firstColum;
        }else {
            timeStr = firstColum + " - " + firstColum2;
        }
        if(type == 1){
            // Type 1 labels carry their year, so they parse directly with "yyyy年MM月dd日 E" and need
            // no getLongTime.
            timeStr = options1.get(firstColumIndex);

            String time = firstColum;
            // The first entry has "今天" in place of a weekday, so it is replaced by today's full
            // text before parsing.
            if (time.contains("今天")) {
                time = new SimpleDateFormat("yyyy年MM月dd日 E").format(new Date().getTime());
            }
            long firstTime = 0;
            try {
                firstTime = new SimpleDateFormat("yyyy年MM月dd日 E").parse(time).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The day parses to local midnight, so adding 8 h and 24 h gives a window from 08:00
            // that day to 00:00 of the next day.
            String startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(firstTime + 8 * 60 * 60 * 1000);
            String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(firstTime + 24 * 60 * 60 * 1000);
            bundle.putString("startTime", startTime);
            bundle.putString("endTime", endTime);
        }
        else if(type == 2){
            // substring(0,6) keeps the six-character "MM月dd日" prefix of each option and drops the
            // weekday.
            timeStr = options1.get(firstColumIndex).substring(0,6) + " - " + options2.get(secondColumIndex).substring(0,6);
            if (geTime() == null) {
                return;
            } else {
                try {
                    // Confirmation is refused with a toast when the end bound is already earlier
                    // than now.
                    long selectTimes = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(geTime()[1]).getTime();
                    long currentTimes = new Date().getTime();
                    if(currentTimes>selectTimes){
                        showToast("请选择正确的时间");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                bundle.putString("startTime", geTime()[0]);
                bundle.putString("endTime", geTime()[1]);
            }
        }
        else if(type == 3){
            // For type 3, geTime returns null when either hour text is a single space, after it
            // has already shown its own toast.
            if (geTime() == null) {
                return;
            } else {

                // The type 3 label is the day text, three spaces, then "start - end".
                timeStr = options1.get(firstColumIndex)+"   "+options2.get(secondColumIndex) + " - " + options3.get(thirdColumIndex);
                try {
                    long selectTimes = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(geTime()[1]).getTime();
                    long currentTimes = new Date().getTime();
                    if(currentTimes>selectTimes){
                        showToast("请选择正确的时间");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                bundle.putString("startTime", geTime()[0]);
                bundle.putString("endTime", geTime()[1]);
            }
        }
        bundle.putString("time", timeStr);
        intent.putExtras(bundle);
        AppointmentTimeSelectActivity.this.setResult(Activity.RESULT_OK, intent);
        AppointmentTimeSelectActivity.this.finish();
    }

    /**
     * Static overload beside Activity.getIntent(); the no-argument getIntent() calls in onCreate
     * still reach the framework method. type should be one of the TYPE constants, and
     * tzMedicalType only matters for type 3.
     */
    public static Intent getIntent(Context context, int type, String title,String tzMedicalType) {
        Intent intent = new Intent(context, AppointmentTimeSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_TZMEDICALTYPE,tzMedicalType);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * ButterKnife.bind must follow setContentView so that the views exist. Extras are read before
     * createData because the option lists depend on type and tzMedicalType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_time_select);
        ButterKnife.bind(this);
        showAnim = AnimationUtils.loadAnimation(this, R.anim.nurse_pkg_push_bottom_in);
        bottomLl.setAnimation(showAnim);
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt(KEY_TYPE);
            title_tv.setText(getIntent().getStringExtra(KEY_TITLE));
            tzMedicalType=getIntent().getExtras().getString(KEY_TZMEDICALTYPE);
        }
        createData(type);
        // Column count follows type: one column for type 1, two for types 2 and 4, and three for
        // type 3, where setColumn(3) overrides the earlier setColumn(2).
        mPickerUI.setItems(this, options1, 1);
        if (type != 1) {
            mPickerUI.setItems(this, options2, 2);
            mPickerUI.setColumn(2);
        }else{
            mPickerUI.setColumn(1);
        }
        if (type == 3) {
            mPickerUI.setItems(this, options3, 3);
            mPickerUI.setColumn(3);
        }

        mPickerUI.setColorTextCenter(R.color.background_picker);
        mPickerUI.setColorTextNoCenter(R.color.background_picker);
        mPickerUI.setBackgroundColorPanel(R.color.background_picker);
        mPickerUI.setLinesColor(getResources().getColor(R.color.background_picker));
        mPickerUI.setItemsClickables(false);
        mPickerUI.setAutoDismiss(false);
        PickerUISettings pickerUISettings = new PickerUISettings.Builder()
                .withAutoDismiss(false)
                .build();
        mPickerUI.slide(0);

        // One listener per column. Each stores its position and text, then calls offsetPostion,
        // which may move other wheels and overwrite these same fields.
        mPickerUI.setOnClickItemPickerUIListener(new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemClickPickerUI(int which, int position, String valueResult) {
                firstColumIndex = position;
                firstColum = valueResult;
                offsetPostion();
            }
        }, new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemClickPickerUI(int which, int position, String valueResult) {
                secondColumIndex = position;
                firstColum2 = valueResult;
                offsetPostion();
            }
        }, new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemClickPickerUI(int which, int position, String valueResult) {
                thirdColumIndex = position;
                firstColum3 = valueResult;
                offsetPostion();
            }
        });

        // Defaults let a confirm without touching the wheels use the first entry of each day
        // column; type 3 takes its hour defaults from the block below.
        firstColum = options1.get(0);
        if (type != 1 && type != 3) {
            firstColum2 = options2.get(0);
        }
            if (type == 3) {
                // Starts at the first slot, 07:00 to 08:00; thirdColumIndex keeps its initial 0.
                if (tzMedicalType.equals("1")) {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH");
                    String hour = sdf.format(new Date());
                    int cur_hour = Integer.valueOf(hour);
                    secondColumIndex = 0;
                    firstColum2 = options2.get(secondColumIndex);
                    firstColum3 = options3.get(secondColumIndex);
                    newHandler.sendEmptyMessageDelayed(0, 500);
                } else if (tzMedicalType.equals("2")) {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH");
                    String hour = sdf.format(new Date());
                    int cur_hour = Integer.valueOf(hour);
                    // Four-hour lead from the current hour, reset to 00:00 past 23; for example,
                    // at 16:xx it gives 20:00 to 21:00. From 20:00 on, createData has already made
                    // the first day entry tomorrow, so 00:00 falls on that day.
                    secondColumIndex = cur_hour+4;
                    if(secondColumIndex>23){
                        secondColumIndex = 0;
                        firstColum =options1.get(0);
                    }
                    thirdColumIndex = secondColumIndex;
                    firstColum2 = options2.get(secondColumIndex);
                    firstColum3 = options3.get(secondColumIndex);
                    newHandler.sendEmptyMessageDelayed(0, 500);
                }else {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH");
                    String hour = sdf.format(new Date());
                    int cur_hour = Integer.valueOf(hour);
                    // Two-hour lead: at 14:xx it gives 16:00 to 17:00, and at 23:xx it wraps to
                    // 01:00. From 22:00 on, createData starts the day list at tomorrow, so the
                    // wrapped hour lands there.
                    secondColumIndex = cur_hour + 2;
                    if(secondColumIndex>23){
                        secondColumIndex = secondColumIndex-24;
                        firstColum =options1.get(0);
                    }
                    thirdColumIndex = secondColumIndex;
                    firstColum2 = options2.get(secondColumIndex);
                    firstColum3 = options3.get(secondColumIndex);
                    newHandler.sendEmptyMessageDelayed(0, 500);
                }
            }

        mPickerUI.setSettings(pickerUISettings);
    }

    // Moves the second and third columns to the preselected hour once the picker is laid out
    Handler newHandler = new Handler() {
        // Both hour wheels move to secondColumIndex because onCreate set the end index equal to
        // the start index, or left both at 0. The handler is created with the activity on the main
        // thread, so this runs on the UI thread and can touch the list views.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mPickerUI.mPickerUIListView2.getPickerUIAdapter().handleSelectEvent(secondColumIndex + 2);
            mPickerUI.mPickerUIListView2.smoothScrollToPosition(secondColumIndex + 2);
            mPickerUI.mPickerUIListView2.setSelection(secondColumIndex);
            mPickerUI.mPickerUIListView3.getPickerUIAdapter().handleSelectEvent(secondColumIndex + 2);
            mPickerUI.mPickerUIListView3.smoothScrollToPosition(secondColumIndex + 2);
            mPickerUI.mPickerUIListView3.setSelection(secondColumIndex);
        }
    };

    private String getStartTime(String timeStr) {
        if (timeStr.contains("今天")) {
            timeStr = new SimpleDateFormat("MM月dd日 E").format(new Date().getTime());
        }
        String timeToUnix = "";
        long time = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String year = formatter.format(new Date());
        try {
            time = new SimpleDateFormat("yyyy年MM月dd日 E").parse(year + "年" + timeStr).getTime();
            timeToUnix = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeToUnix;

    }

    /**
     * Turns a day label into epoch millis at local midnight. Labels containing 今天, 明天 or 后天 are
     * first rewritten as "MM月dd日 E" for today, today plus one day, or today plus two days. Labels
     * have no year, so the current year is used unless the label's month is earlier than the
     * current month; for example, in December a January label parses into the next year. Parse
     * failures are printed and leave the result at 0.
     */
    private long getLongTime(String timeStr) {
        if (timeStr.contains("今天")) {
            timeStr = new SimpleDateFormat("MM月dd日 E").format(new Date().getTime());
        }
        if (timeStr.contains("明天")) {
            timeStr = new SimpleDateFormat("MM月dd日 E").format(new Date().getTime() + 24 * 60 * 60 * 1000);
        }
        if (timeStr.contains("后天")) {
            timeStr = new SimpleDateFormat("MM月dd日 E").format(new Date().getTime() + 2 * 24 * 60 * 60 * 1000);
        }
        long time = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String year = formatter.format(new Date());

        SimpleDateFormat formatter1 = new SimpleDateFormat("MM");
        String month = formatter1.format(new Date());
        SimpleDateFormat formatter2 = new SimpleDateFormat("MM月dd日");
        int timeMonth = 0;
        try {
            // Parses only the "MM月dd日" prefix and ignores the weekday that follows. getMonth is
            // zero-based, hence the +1.
            timeMonth = formatter2.parse(timeStr).getMonth() + 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (Integer.parseInt(month) > timeMonth) {
            year = String.valueOf(Integer.parseInt(year) + 1);

        }
        try {
            // The weekday text parses because the labels were formatted with the same default
            // locale.
            time = new SimpleDateFormat("yyyy年MM月dd日 E").parse(year + "年" + timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Returns {start, end} as "yyyy-MM-dd HH:mm:ss" for types 2 and 3. It returns null for type 3
     * when an hour text is blank, and an array of two nulls for types 1 and 4.
     */
    private String[] geTime() {
        String[] strings = new String[2];
        if (type == 2) {
            // The start is 08:00 of the first column's day.
            long firstDay = getLongTime(firstColum) + 8 * 60 * 60 * 1000;
            strings[0] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(firstDay);
            // The end is 18:00 of the end day, whether that is the start day or a later one.
            long secondDay = getLongTime(firstColum2) + 18 * 60 * 60 * 1000;
            strings[1] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(secondDay);
        } else if (type != 1) {
            if (type == 3) {
                // Rereads both hour texts from the indices, so they match even after offsetPostion
                // has moved thirdColumIndex on its own.
                firstColum2 = options2.get(secondColumIndex);
                firstColum3 = options3.get(thirdColumIndex);
                if (firstColum2.equals(" ") || firstColum3.equals(" ")) {
                    showToast("请完善预约信息");
                    strings = null;
                } else {
                    long today = getLongTime(firstColum);
                    // The hour is the part before ':', so "09:00" gives 9, and the time is that
                    // many hours after the day's midnight.
                    int startHour = Integer.valueOf(firstColum2.split(":")[0]);
                    int endHour = Integer.valueOf(firstColum3.split(":")[0]);
                    strings[0] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(today + startHour * 60 * 60 * 1000);
                    // "24:00" ends at 23:59 of the same day rather than 00:00 of the next; for
                    // example, 22:00 to 24:00 becomes 22:00:00 to 23:59:00.
                    if (endHour == 24) {
                        strings[1] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(today + endHour * 60 * 60 * 1000 - 60 * 1000);
                    } else {
                        strings[1] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(today + endHour * 60 * 60 * 1000);
                    }
                }
            }
        }
        return strings;
    }

    /**
     * Runs after every column click and enforces lead time and ordering by moving wheels and
     * rewriting the selection fields. For type 3 the lead rules apply only while the day index is
     * 0; then the end is raised to at least the start, and a toast warns if the end is already
     * past. For type 2 only the end day's ordering is enforced. Each wheel move passes the index
     * plus 2 to handleSelectEvent and smoothScrollToPosition and the bare index to setSelection,
     * the same as newHandler does.
     */
    private void offsetPostion() {
        if (type == 3) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH");
            String hour = sdf.format(new Date());
            int cur_hour = Integer.valueOf(hour);
            if(tzMedicalType.equals("2")){
                if(firstColumIndex==0){
                    if(!isAutoSelectTomorrow){
                        // With tzMedicalType "2" and today first, a start at or before the current
                        // hour + 3 moves to the current hour + 4; for example, at 15:xx, picking
                        // 17:00 gives 19:00. Past 23 the start becomes 00:00, the day wheel moves
                        // to its second entry, and both flags are set.
                        if(cur_hour+3>=secondColumIndex) {
                            secondColumIndex = cur_hour+4;
                            if(secondColumIndex>23){
                                secondColumIndex = 0;
                                mPickerUI.mPickerUIListView.getPickerUIAdapter().handleSelectEvent(3);
                                mPickerUI.mPickerUIListView.smoothScrollToPosition(3);
                                mPickerUI.mPickerUIListView.setSelection(1);
                                firstColum=options1.get(1);
                                firstColumIndex = 1;
                                mPickerUI.mPickerUIListView2.getPickerUIAdapter().handleSelectEvent(secondColumIndex + 2);
                                mPickerUI.mPickerUIListView2.smoothScrollToPosition(secondColumIndex + 2);
                                mPickerUI.mPickerUIListView2.setSelection(secondColumIndex);
                                firstColum2 = options2.get(secondColumIndex);
                                isAutoSelectTomorrow = true;
                                isNurseNowDay = true;
                            }else {
                                mPickerUI.mPickerUIListView2.getPickerUIAdapter().handleSelectEvent(secondColumIndex + 2);
                                mPickerUI.mPickerUIListView2.smoothScrollToPosition(secondColumIndex + 2);
                                mPickerUI.mPickerUIListView2.setSelection(secondColumIndex);
                                firstColum2 = options2.get(secondColumIndex);
                            }
                        }
                    }else {
                        // After that rollover, returning to the first day at 20:00 or later moves
                        // the day back to the second entry and resets the hours to 00:00 to 01:00.
                        if(cur_hour>=20&&isNurseNowDay){
                            secondColumIndex = 0;
                            mPickerUI.mPickerUIListView.getPickerUIAdapter().handleSelectEvent(3);
                            mPickerUI.mPickerUIListView.smoothScrollToPosition(3);
                            mPickerUI.mPickerUIListView.setSelection(1);
                            firstColum=options1.get(1);
                            firstColumIndex =1;
                            mPickerUI.mPickerUIListView2.getPickerUIAdapter().handleSelectEvent(secondColumIndex + 2);
                            mPickerUI.mPickerUIListView2.smoothScrollToPosition(secondColumIndex + 2);
                            mPickerUI.mPickerUIListView2.setSelection(secondColumIndex);
                            firstColum2 = options2.get(secondColumIndex);
                            mPickerUI.mPickerUIListView3.getPickerUIAdapter().handleSelectEvent(secondColumIndex + 2);
                            mPickerUI.mPickerUIListView3.smoothScrollToPosition(secondColumIndex + 2);
                            mPickerUI.mPickerUIListView3.setSelection(secondColumIndex);
                            firstColum3 = options3.get(secondColumIndex);
                        }
                    }

                }

            }else {
                if (firstColumIndex == 0) {
                    if (isAutoSelectTomorrow) {
                        // When the list starts at tomorrow (from 22:00 for these tzMedicalType
                        // values), a 00:00 start picked at 23:xx moves to 01:00 to 02:00.
                        if (cur_hour == 23&&secondColumIndex==0&&!tzMedicalType.equals("1")) {
                            secondColumIndex = 1;
                            mPickerUI.mPickerUIListView2.getPickerUIAdapter().handleSelectEvent(secondColumIndex + 2);
                            mPickerUI.mPickerUIListView2.smoothScrollToPosition(secondColumIndex + 2);
                            mPickerUI.mPickerUIListView2.setSelection(secondColumIndex);
                            firstColum2 = options2.get(secondColumIndex);
                            mPickerUI.mPickerUIListView3.getPickerUIAdapter().handleSelectEvent(secondColumIndex + 2);
                            mPickerUI.mPickerUIListView3.smoothScrollToPosition(secondColumIndex + 2);
                            mPickerUI.mPickerUIListView3.setSelection(secondColumIndex);
                            firstColum3 = options3.get(secondColumIndex);
                        }
                    } else {
                        // Two-hour lead: at 14:xx, picking 15:00 becomes 16:00. Here the first day
                        // is today; once the clock passes 22:00 the start wraps onto the next day.
                        if (cur_hour + 1 >= secondColumIndex) {
                            secondColumIndex = cur_hour + 2;
                            if (secondColumIndex > 23) {
                                // Subtracting 24 maps 24 to 00:00 and 25 to 01:00.
                                secondColumIndex = secondColumIndex - 24;
                                mPickerUI.mPickerUIListView.getPickerUIAdapter().handleSelectEvent(3);
                                mPickerUI.mPickerUIListView.smoothScrollToPosition(3);
                                mPickerUI.mPickerUIListView.setSelection(1);
                                firstColum = options1.get(1);
                                firstColumIndex = 1;
                            }
                            mPickerUI.mPickerUIListView2.getPickerUIAdapter().handleSelectEvent(secondColumIndex + 2);
                            mPickerUI.mPickerUIListView2.smoothScrollToPosition(secondColumIndex + 2);
                            mPickerUI.mPickerUIListView2.setSelection(secondColumIndex);
                            firstColum2 = options2.get(secondColumIndex);

                        }
                    }
                }
            }

            // If the end index is below the start index it is raised to match, which in both hour
            // layouts from createData means an end one hour after the start.
            if (secondColumIndex - 1 >= thirdColumIndex) {
                int selectValue = secondColumIndex - thirdColumIndex;
                mPickerUI.mPickerUIListView3.getPickerUIAdapter().handleSelectEvent(secondColumIndex + 2);
                mPickerUI.mPickerUIListView3.smoothScrollToPosition(secondColumIndex + 2);
                mPickerUI.mPickerUIListView3.setSelection(secondColumIndex);
                thirdColumIndex = secondColumIndex;
            }
            try {
                // Only a warning: the selection stays as it is, and clickYesTv repeats the check.
                long selectTimes = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(geTime()[1]).getTime();
                long currentTimes = new Date().getTime();
                if(currentTimes>selectTimes){
                    showToast("请选择正确的时间");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            // Both columns index the same list, so raising the end index to the start index makes
            // the end day equal the start day.
            if (firstColumIndex - 1 >= secondColumIndex) {
                int selectValue = firstColumIndex - secondColumIndex;
                mPickerUI.mPickerUIListView2.getPickerUIAdapter().handleSelectEvent(firstColumIndex + 2);
                mPickerUI.mPickerUIListView2.smoothScrollToPosition(firstColumIndex + 2);
                mPickerUI.mPickerUIListView2.setSelection(firstColumIndex);
                secondColumIndex = firstColumIndex;
                firstColum2 = options2.get(secondColumIndex);
            }
        }
    }

    /**
     * Builds the column lists for the given type from the current clock. Weekday text comes from
     * the default locale, and getLongTime later resolves the relative labels. Each later day adds
     * 24 h in milliseconds, and all these int products stay below the int limit (the largest is
     * 172,800,000).
     */
    private void createData(int type) {
        if (type == TYPE1) {
            options1 = new ArrayList<>();
            Date d = new Date();
            long today = d.getTime();
            long longtime1 = today;
            // 30 days starting tomorrow, because the day is added before formatting.
            for (int i = 0; i < 30; i++) {
                longtime1 = longtime1 + 24 * 60 * 60 * 1000;
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 E");
                String str = sdf.format(longtime1);
                options1.add(str);
            }
            options2 = new ArrayList<>();
            options2 = options1;
        } else if (type == TYPE2) {
            options1 = new ArrayList<>();
            Date d = new Date();
            long today = d.getTime();
            long longtime1 = today;
            // Today as "yyyy年MM月dd日今天", then the next six days with year and weekday.
            for (int i = 0; i < 7; i++) {
                if (i == 0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    String str = sdf.format(longtime1);
                    options1.add(str + "今天");
                } else {
                    longtime1 = longtime1 + 24 * 60 * 60 * 1000;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 E");
                    String str = sdf.format(longtime1);
                    options1.add(str);
                }
            }
            options2 = new ArrayList<>();
        } else if (type == TYPE3) {
            // Seven days: the first, two days ahead, is labelled with 后天, followed by the six days
            // after it. isAutoSelectTomorrow is set, so offsetPostion applies no same-day lead.
            if(tzMedicalType.equals("1")){
                options1 = new ArrayList<>();
                Date d = new Date();
                long today = d.getTime();
                long longtime1 = today;
                for (int i = 0; i < 7; i++) {
                    if (i == 0) {
                        isAutoSelectTomorrow=true;
                        longtime1 = longtime1 + 24 * 60 * 60 * 1000 * 2;
                        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 ");
                        String str = sdf.format(longtime1);
                        options1.add(str + "后天");
                    } else {
                        isAutoSelectTomorrow=true;
                        longtime1 = longtime1 + 24 * 60 * 60 * 1000;
                        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 E");
                        String str = sdf.format(longtime1);
                        options1.add(str);
                    }
                }

                options2 = new ArrayList<>();
                // Start slots are 07:00, 08:00 and 09:00, and end slots are 08:00, 09:00 and
                // 10:00, so one index gives a one-hour slot.
                for (int i = 7; i < 10; i++) {
                    if (i == 0) {
                        continue;
                    }
                    if (i > 0 && i < 10) {
                        options2.add("0" + i + ":00");
                    }
                }
                options3 = new ArrayList<>();
                for (int i = 8; i < 8+3; i++) {
                    if (i == 1) {
                        continue;
                    }
                    if (i > 1 && i < 10) {
                        options3.add("0" + i + ":00");
                    } else {
                        options3.add(i + ":00");
                    }
                }
            }else {
                options1 = new ArrayList<>();
                Date d = new Date();
                long today = d.getTime();
                long longtime1 = today;
                // Six days. The first is today ("MM月dd日今天") unless it is 22:00 or later, or 20:00
                // or later with tzMedicalType "2"; in that case it is tomorrow with its weekday,
                // and the later entries follow on from it.
                for (int i = 0; i < 6; i++) {
                    if (i == 0) {
                        SimpleDateFormat sdfs = new SimpleDateFormat("HH");
                        String hour = sdfs.format(new Date());
                        int cur_hour = Integer.valueOf(hour);
                        if(cur_hour>=22){
                            isAutoSelectTomorrow=true;
                            longtime1 = longtime1 + 24 * 60 * 60 * 1000;
                            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 E");
                            String str = sdf.format(longtime1);
                            options1.add(str);
                        }else if(tzMedicalType.equals("2")&&cur_hour>=20){
                            isAutoSelectTomorrow=true;
                            longtime1 = longtime1 + 24 * 60 * 60 * 1000;
                            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 E");
                            String str = sdf.format(longtime1);
                            options1.add(str);

                        }else {
                            isAutoSelectTomorrow = false;
                            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                            String str = sdf.format(longtime1);
                            options1.add(str + "今天");
                        }
                    } else {
                        longtime1 = longtime1 + 24 * 60 * 60 * 1000;
                        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 E");
                        String str = sdf.format(longtime1);
                        options1.add(str);
                    }
                }

                options2 = new ArrayList<>();
                // Start hours are 00:00 to 23:00 at indices 0 to 23; the end list below runs 01:00
                // to 24:00, so end index j means hour j + 1. Hours below 10 get a leading "0".
                for (int i = 0; i < 25; i++) {
                    if (i == 0) {
                        continue;
                    }
                    if (i > 0 && i < 11) {
                        options2.add("0" + (i-1) + ":00");
                    } else {
                        options2.add((i-1) + ":00");
                    }
                }
                options3 = new ArrayList<>();
                for (int i = 1; i < 26; i++) {
                    if (i == 1) {
                        continue;
                    }
                    if (i > 1 && i < 11) {
                        options3.add("0" + (i-1) + ":00");
                    } else {
                        options3.add((i-1) + ":00");
                    }
                }
            }
        } else if (type == TYPE4) {
            // Today plus the next six days, with options2 sharing this list.
            options1 = new ArrayList<>();
            Date d = new Date();
            long today = d.getTime();
            long longtime1 = today;
            for (int i = 0; i < 7; i++) {
                if (i == 0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                    String str = sdf.format(longtime1);
                    options1.add(str + "今天");
                } else {
                    longtime1 = longtime1 + 24 * 60 * 60 * 1000;
                    SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 E");
                    String str = sdf.format(longtime1);
                    options1.add(str);
                }
            }
            options2 = new ArrayList<>();
            options2 = options1;
        }
    }

    /**
     * Short toast shown over this activity.
     */
    private void showToast(final String content) {
        Toast.makeText(AppointmentTimeSelectActivity.this, content, Toast.LENGTH_SHORT).show();
    }
}
