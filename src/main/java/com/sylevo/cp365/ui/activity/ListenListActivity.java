/*
 * Lists listening items for a service code and shows one item's detail with a single button that
 * plays or buys it. The list loads once in onCreate. A row tap fetches that item's detail into the
 * detail field, which the button, play, buy and the payment result all read. Playing uses one
 * MediaPlayer prepared asynchronously; stopPlayer releases it when another item is shown or the
 * screen is destroyed. After payment, the detail is reloaded so its new pay status switches the
 * button from buy to play.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.MGListenData;
import com.sylevo.cp365.caibodata.MGListenItemDetail;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.SaveListenOrderData;
import com.sylevo.cp365.network.ErrorAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 为你听: the listening items of the service's category (getListenList). A row shows the item's
 * detail (getListenItemDetail); a paid item plays (updatePlayCount counts it), another is bought
 * (submitListenOrder) and paid through OrderPaymentActivity, which answers 1234 once paid.
 */
public class ListenListActivity extends BaseActivity {
    /**
     * Request code for the payment screen; onActivityResult only reacts to this code paired with
     * result 1234.
     */
    private static final int REQUEST_PAY = 1;
    /**
     * Detail of the item last opened by a row tap; the button, play, buy and the payment result
     * all read it, so they rely on showDetail having succeeded first.
     */
    private MGListenItemDetail.DataBean detail;
    /**
     * At most one player exists; null means nothing is loaded and the next play creates a new one.
     */
    private MediaPlayer player;
    /**
     * Set only in onPrepared, so play knows whether start() can be called on an existing player.
     */
    private boolean prepared;
    private TextView buyBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listen_list_activity);
        // An empty or missing "servetitle" extra falls back to the default title 为你听.
        setTitle(TextUtils.isEmpty(getIntent().getStringExtra("servetitle")) ? "为你听" : getIntent().getStringExtra("servetitle"));
        String firstType = getIntent().getStringExtra("serviceCode");
        // An order passed as "fromOrder" overrides the "serviceCode" extra with that order's
        // service code.
        if (getIntent().getSerializableExtra("fromOrder") instanceof MakeAppointmentDetailData.DataEntity) {
            firstType = ((MakeAppointmentDetailData.DataEntity) getIntent().getSerializableExtra("fromOrder")).getServiceCode();
        }
        buyBtn = (TextView) findViewById(R.id.listen_buy_btn);
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payStatus "2" makes the button play or pause; any other status starts a
                // purchase.
                if ("2".equals(detail.getPayStatus())) {
                    play();
                } else {
                    buy();
                }
            }
        });
        final ListView list = (ListView) findViewById(R.id.listen_lv);
        // A null service code is sent as an empty string.
        bindObservable(mAppClient.getListenList("1", "20", firstType == null ? "" : firstType), new Action1<MGListenData>() {
            @Override
            public void call(final MGListenData data) {
                // Only a "0000" code with a data list fills the list; anything else shows the
                // server message and leaves the list empty.
                if (!"0000".equals(data.getCode()) || data.getData() == null) {
                    showToast(data.getMessage());
                    return;
                }
                List<String> rows = new ArrayList<>();
                for (MGListenData.DataBean item : data.getData()) {
                    // Each row is title, price and play count, e.g. title A, price 9.9 and 12
                    // plays give "A  ¥9.9  12次播放".
                    rows.add(item.getTitle() + "  ¥" + item.getPrice() + "  " + item.getPlaySize() + "次播放");
                }
                list.setAdapter(new ArrayAdapter<>(ListenListActivity.this, android.R.layout.simple_list_item_1, rows));
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Rows were built in the same order as data.getData(), so the clicked
                        // position indexes the matching item directly.
                        showDetail(data.getData().get(position).getListenId());
                    }
                });
            }
        }, new ErrorAction(this));
    }

    private void showDetail(String listenId) {
        bindObservable(mAppClient.getListenItemDetail(listenId), new Action1<MGListenItemDetail>() {
            @Override
            public void call(MGListenItemDetail data) {
                if (!"0000".equals(data.getCode()) || data.getData() == null) {
                    showToast(data.getMessage());
                    return;
                }
                // The previous item's player is released before detail is replaced, so audio from
                // one item never plays under another's detail; this also resets the label, which
                // the next lines set properly.
                stopPlayer();
                detail = data.getData();
                ((TextView) findViewById(R.id.listen_title_tv)).setText(detail.getTitle());
                ((TextView) findViewById(R.id.listen_content_tv)).setText(detail.getContent());
                ((TextView) findViewById(R.id.listen_price_tv)).setText("¥" + detail.getPrice() + "  " + detail.getPlaySize() + "次播放");
                // The label follows the same payStatus "2" rule the click handler uses.
                buyBtn.setText("2".equals(detail.getPayStatus()) ? "播放" : "购买");
                findViewById(R.id.listen_detail_ll).setVisibility(View.VISIBLE);
            }
        }, new ErrorAction(this));
    }

    private void buy() {
        // A logged-out user is sent to login and no order is created; tapping again after login
        // starts the purchase.
        if (!isLogin()) {
            startActivity(new Intent(this, MGNewLoginActivity.class));
            return;
        }
        bindObservable(mAppClient.submitListenOrder(detail.getListenId(), detail.getPrice()), new Action1<SaveListenOrderData>() {
            @Override
            public void call(SaveListenOrderData data) {
                if ("0000".equals(data.getCode())) {
                    // The order id from the response and the item's price go to the payment
                    // screen; its answer comes back to onActivityResult under REQUEST_PAY.
                    startActivityForResult(OrderPaymentActivity.getListenOrderPayment(ListenListActivity.this, data.getData().getOrderId(), detail.getPrice(), "1"), REQUEST_PAY);
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * Toggles playback. A playing player pauses; an existing paused player resumes; with no
     * player, a new one is created and prepared.
     */
    private void play() {
        if (player != null && player.isPlaying()) {
            player.pause();
            buyBtn.setText("播放");
            return;
        }
        buyBtn.setText("暂停");
        if (player != null) {
            // If the player is still preparing, nothing is started here, because onPrepared starts
            // it once ready; the label already reads 暂停.
            if (prepared) {
                player.start();
            }
            return;
        }
        player = new MediaPlayer();
        // A new player starts unprepared, so a second tap during preparation does not call start()
        // too early.
        prepared = false;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.start();
                // The play count is reported only when a new player finishes preparing, not on
                // each resume after pause; the response is ignored.
                bindObservable(mAppClient.updatePlayCount(detail.getListenId()), new Action1<BaseData>() {
                    @Override
                    public void call(BaseData baseData) {
                    }
                }, new ErrorAction(ListenListActivity.this));
            }
        });
        try {
            player.setDataSource(detail.getUrl());
            // prepareAsync returns immediately; playback begins in onPrepared above.
            player.prepareAsync();
        } catch (IOException e) {
            // A data source that cannot be opened releases the half-built player, so the next tap
            // tries again from scratch.
            stopPlayer();
            showToast("播放失败");
        }
    }

    /**
     * Releases and forgets the player so the next play builds a new one, and always resets the
     * label to 播放, even when no player existed.
     */
    private void stopPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        buyBtn.setText("播放");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the payment screen answers 1234 with the order id once the item is paid
        if (requestCode == REQUEST_PAY && resultCode == 1234) {
            // Reloading the detail picks up the paid status, so the button turns into 播放; it also
            // releases any player first.
            showDetail(detail.getListenId());
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity goes away, so no audio outlives the screen.
        stopPlayer();
        super.onDestroy();
    }
}
