/*
 * Builds the account screen from four separate requests started by load. Each request writes its
 * own view when its response arrives, and they may arrive in any order. The first bank card
 * returned is kept in card and later feeds the withdrawal request, so a withdrawal needs a card
 * list that loaded with at least one entry. Adding a card or submitting a withdrawal shows the
 * server's result and then calls load again. Every section is thus refreshed from the server
 * rather than patched locally.
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BankCardData;
import com.sylevo.cp365.caibodata.DrawDetail;
import com.sylevo.cp365.caibodata.DrawMoneyData;
import com.sylevo.cp365.caibodata.DrawRecords;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.MyAccountData;
import com.sylevo.cp365.caibodata.UserDrawFeeData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * 我的账户: the amount that may be withdrawn (getUserDrawFee), the balance records
 * (getAccountDetail), the bank card (getBankCardList, add one with getAddBankCard), a withdrawal
 * to that card (getDrawMoney) and the withdrawals made (getDrawMoneyRecords), each opening its
 * detail (getDrawMoneyDetail).
 */
public class MyAccountActivity extends BaseActivity {
    /**
     * Card used for withdrawals: the first entry of the last card list response, or null when that
     * response failed, was empty or has not arrived yet.
     */
    private BankCardData.DataBean card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_activity);
        setTitle("我的账户");
        findViewById(R.id.account_add_card_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCard();
            }
        });
        findViewById(R.id.account_draw_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                draw();
            }
        });
        load();
    }

    /**
     * Returns an EditText's trimmed content, so input of only spaces counts as empty in the checks
     * below; the id must name an EditText or the cast throws.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void load() {
        // Only a "0000" code shows the amount; any other code leaves it blank, giving "可提现金额：元".
        bindObservable(mAppClient.getUserDrawFee(getUserId_2()), new Action1<UserDrawFeeData>() {
            @Override
            public void call(UserDrawFeeData data) {
                ((TextView) findViewById(R.id.tv_info)).setText("可提现金额：" + ("0000".equals(data.getCode()) ? data.getDrawFee() : "") + "元");
            }
        }, new ErrorAction(this));
        bindObservable(mAppClient.getAccountDetail(getUserId_2(), 0, 1, 20), new Action1<MyAccountData>() {
            @Override
            public void call(MyAccountData data) {
                // The header line is always set, so a failure code or null data shows just "收支明细"
                // with no rows.
                StringBuilder lines = new StringBuilder("收支明细");
                if ("0000".equals(data.getCode()) && data.getData() != null) {
                    for (MyAccountData.DataBean item : data.getData()) {
                        lines.append("\n").append(item.getCreate_time()).append("  ").append(item.getRemark()).append("  ").append(item.getMoney());
                    }
                }
                ((TextView) findViewById(R.id.account_records_tv)).setText(lines);
            }
        }, new ErrorAction(this));
        bindObservable(mAppClient.getBankCardList(getUserId_2()), new Action1<BankCardData>() {
            @Override
            public void call(BankCardData data) {
                // Only the first card is used; a failure code, a null list or an empty list all
                // set card to null, which makes draw refuse to run.
                card = "0000".equals(data.getCode()) && data.getData() != null && !data.getData().isEmpty() ? data.getData().get(0) : null;
                ((TextView) findViewById(R.id.account_card_tv)).setText(card == null ? "未绑定银行卡"
                        : "银行卡：" + card.getBank_no() + " " + card.getCard_number());
            }
        }, new ErrorAction(this));
        bindObservable(mAppClient.getDrawMoneyRecords(getUserId_2(), "0", "20"), new Action1<DrawRecords>() {
            @Override
            public void call(DrawRecords data) {
                LinearLayout rows = (LinearLayout) findViewById(R.id.account_draw_ll);
                // Rows are cleared first so that a reload after adding a card or a withdrawal does
                // not duplicate them; on a failure code the list stays empty.
                rows.removeAllViews();
                if (!"0000".equals(data.getCode()) || data.getData() == null) {
                    return;
                }
                for (final DrawRecords.DataBean item : data.getData()) {
                    TextView row = new TextView(MyAccountActivity.this);
                    row.setText(item.getCreate_time() + "  提现" + item.getMoney() + "元");
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // item is final and captured per row, so each row's listener opens its
                            // own record's detail.
                            showDetail(item.getDraw_order_id());
                        }
                    });
                    rows.addView(row);
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * Fetches one withdrawal by its order id and shows it in a dialog with only an OK button. A
     * failure code or missing data shows the server's message as a toast instead.
     */
    private void showDetail(String drawOrderId) {
        bindObservable(mAppClient.getDrawMoneyDetail(drawOrderId), new Action1<DrawDetail>() {
            @Override
            public void call(DrawDetail data) {
                if (!"0000".equals(data.getCode()) || data.getData() == null) {
                    showToast(data.getMessage());
                    return;
                }
                DrawDetail.DataBean detail = data.getData();
                new AlertDialog.Builder(MyAccountActivity.this).setTitle("提现详情")
                        .setMessage("金额：" + detail.getMoney() + "元\n状态：" + detail.getStatus() + "\n银行卡：" + detail.getBank_no()
                                + " " + detail.getCard_number() + "\n时间：" + detail.getCreate_time())
                        .setPositiveButton("确定", null).show();
            }
        }, new ErrorAction(this));
    }

    private void addCard() {
        // Name, bank and card number are required; ID card, branch, province and city may be left
        // blank and are sent as the trimmed text, possibly empty.
        if (TextUtils.isEmpty(text(R.id.account_name_et)) || TextUtils.isEmpty(text(R.id.account_bank_et)) || TextUtils.isEmpty(text(R.id.account_cardnum_et))) {
            showToast("请填写持卡人姓名、开户银行和银行卡号");
            return;
        }
        bindObservable(mAppClient.getAddBankCard(getUserId_2(), text(R.id.account_name_et), text(R.id.account_idcard_et), text(R.id.account_bank_et),
                text(R.id.account_branch_et), text(R.id.account_cardnum_et), text(R.id.account_province_et), text(R.id.account_city_et)), new Action1<FeedBackData>() {
            @Override
            public void call(FeedBackData data) {
                showToast("0000".equals(data.getCode()) ? "添加成功" : data.getMessage());
                // Reloads every section whatever the result; this also refreshes card, so a newly
                // added card becomes usable for draw.
                load();
            }
        }, new ErrorAction(this));
    }

    private void draw() {
        // card comes from the latest card list response, so this also blocks a withdrawal tapped
        // before that response has arrived.
        if (card == null) {
            showToast("请先添加银行卡");
            return;
        }
        if (TextUtils.isEmpty(text(R.id.account_money_et))) {
            showToast("请输入提现金额");
            return;
        }
        // The amount goes to the server as the typed text; bank, bank address and card number are
        // all taken from card.
        bindObservable(mAppClient.getDrawMoney(getUserId_2(), "1", text(R.id.account_money_et), card.getBank_no(), card.getBank_address(),
                card.getCard_number()), new Action1<DrawMoneyData>() {
            @Override
            public void call(DrawMoneyData data) {
                showToast("0000".equals(data.getCode()) ? "提现申请已提交" : data.getMessage());
                load();
            }
        }, new ErrorAction(this));
    }
}
