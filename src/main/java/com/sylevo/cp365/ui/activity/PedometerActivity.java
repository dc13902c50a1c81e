/*
 * Shows today's step count, sends it to the server, then starts separate requests for the
 * exchangeable balance, the notice line, past days and the ranking. Each callback fills only its
 * own view, so the requests may finish in any order. The count comes from the local database,
 * falls back to the detector's live count, and later follows StepChangeEvent. A successful
 * exchange reloads the balance.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.PedometerListData;
import com.sylevo.cp365.caibodata.PedometerOtherData;
import com.sylevo.cp365.caibodata.Step;
import com.sylevo.cp365.caibodata.StepCarouselData;
import com.sylevo.cp365.caibodata.StepRankListData;
import com.sylevo.cp365.events.StepChangeEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.provider.PedometerDB;
import com.sylevo.cp365.service.step.StepDetector;

import java.util.Date;

import rx.functions.Action1;

/**
 * 计步: today's steps (synced with the server on opening), the steps that can be exchanged for
 * money and the exchange, the running notices, earlier days and the ranking.
 */
public class PedometerActivity extends BaseActivity {
    TextView tvSteps;
    TextView tvAmount;
    TextView tvCarousel;
    LinearLayout llHistory;
    LinearLayout llRank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pedometer_activity);
        setTitle("计步");
        tvSteps = (TextView) findViewById(R.id.pedometer_steps_tv);
        tvAmount = (TextView) findViewById(R.id.pedometer_amount_tv);
        tvCarousel = (TextView) findViewById(R.id.pedometer_carousel_tv);
        llHistory = (LinearLayout) findViewById(R.id.pedometer_history_ll);
        llRank = (LinearLayout) findViewById(R.id.pedometer_rank_ll);
        findViewById(R.id.pedometer_exchange_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchange();
            }
        });
        // Today's row is looked up by user id and by today's date formatted with sdf.
        Step today = PedometerDB.getInstance(CaiboApp.getInstance()).loadSteps(getUserId_2(), sdf.format(new Date()));
        // Without a stored row the detector's current count is used. With no row and a count of
        // 1200, the screen shows 1200步 and 1200 is synced.
        int steps = today == null ? StepDetector.CURRENT_SETP : today.getNumber();
        tvSteps.setText(steps + "步");
        // The sync sends the same number that is shown, so server and screen start from one value.
        getSyncStep(getUserId_2(), String.valueOf(steps), "0", "0", "0");
        loadAccount();
        loadLists();
    }

    /**
     * The MainThread suffix makes EventBus deliver this on the main thread, so the label can be
     * set directly.
     */
    public void onEventMainThread(StepChangeEvent event) {
        tvSteps.setText(event.getStepNum() + "步");
    }

    void loadAccount() {
        bindObservable(mAppClient.getOtherStepInfo(getUserId_2()), new Action1<PedometerOtherData>() {
            @Override
            public void call(PedometerOtherData data) {
                // A failure code or missing data leaves the old text, so a reload that fails after
                // an exchange keeps the previous balance.
                if ("0000".equals(data.getCode()) && data.getData() != null) {
                    tvAmount.setText("可兑换" + data.getData().getStepNum() + "步，合" + data.getData().getAmount() + "元");
                }
            }
        }, new ErrorAction(this));
    }

    void exchange() {
        bindObservable(mAppClient.getStepToMoney(getUserId_2(), "0"), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                // The server message shows in both cases, and only success reloads the balance so
                // the new amount appears.
                showToast(data.getMessage());
                if ("0000".equals(data.getCode())) {
                    loadAccount();
                }
            }
        }, new ErrorAction(this));
    }

    void loadLists() {
        bindObservable(mAppClient.getStepCarousel(), new Action1<StepCarouselData>() {
            @Override
            public void call(StepCarouselData data) {
                if ("0000".equals(data.getCode()) && data.getData() != null && !data.getData().isEmpty()) {
                    // Only the first notice is shown; the others in the list are ignored.
                    tvCarousel.setText(data.getData().get(0).getContent());
                }
            }
        }, new ErrorAction(this));
        bindObservable(mAppClient.getPreviousStepInfoList(getUserId_2()), new Action1<PedometerListData>() {
            @Override
            public void call(PedometerListData data) {
                if ("0000".equals(data.getCode()) && data.getData() != null) {
                    // Rows are appended in the order the server returns the days.
                    for (PedometerListData.DataBean day : data.getData()) {
                        addRow(llHistory, day.getDate() + "  " + day.getStepNum() + "步");
                    }
                }
            }
        }, new ErrorAction(this));
        bindObservable(mAppClient.getStepRanklist("0", getUserId_2(), "20", "1"), new Action1<StepRankListData>() {
            @Override
            public void call(StepRankListData data) {
                if ("0000".equals(data.getCode()) && data.getData() != null) {
                    int rank = 0;
                    for (StepRankListData.DataBean row : data.getData()) {
                        // The pre-increment numbers rows from 1, so the first entry shows as "1.
                        // name  N步".
                        addRow(llRank, ++rank + ". " + row.getNickName() + "  " + row.getStepNum() + "步");
                    }
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * Each row is a plain TextView with default styling, added at the end of the given list.
     */
    private void addRow(LinearLayout list, String text) {
        TextView row = new TextView(this);
        row.setText(text);
        list.addView(row);
    }
}
