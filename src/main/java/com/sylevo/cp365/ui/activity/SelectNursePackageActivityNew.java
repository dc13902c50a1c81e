/*
 * Shows nursing packages in a grid and returns the user's pick to the calling activity. The caller
 * builds the intent with getNursePackageactivity, and onCreate reads the list back, sets a grid
 * layout manager and then the adapter. The adapter's span lookup makes headers and institution
 * rows full width and default tiles one span each. Tapping a tile makes it the only selected
 * entry, returns its position and a display string, and finishes. Back and the toolbar arrow
 * finish with the two index extras instead.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.NurseSerPriceData;
import com.sylevo.cp365.customview.FullyGridLayoutManager;
import com.sylevo.cp365.dialog.CertificateDescDialog;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import java.util.ArrayList;

public class SelectNursePackageActivityNew extends BaseActivity {
    @Bind(R.id.nurse_package_list)
    RecyclerView nursePackageList;

    /**
     * Bound by ButterKnife to the dial icon; the dialog asks to confirm the call and offers the
     * hotline number and a cancel option.
     */
    @OnClick(R.id.service_dail_iv)
    void clickServicedail() {
        Util.showDailDialog(SelectNursePackageActivityNew.this, "是否拨打客服电话？", new String[]{"4000-000-000", "取消"});
    }

    private MyAdapter mAdapter;
    /**
     * Filled once in initPicUI and then handed to the adapter by reference, so the adapter's list
     * and the span lookup's reads of this field are the same object.
     */
    private ArrayList<NurseSerPriceData.NurseSerPriceBean> NurseSerPriceBean = new ArrayList<NurseSerPriceData.NurseSerPriceBean>();
    private int indexOutside = 0;
    private int indexInside = 0;

    /**
     * The list travels as a Serializable extra under the key "NurseSerPriceBean", and initPicUI
     * reads it back with that same key.
     */
    public static Intent getNursePackageactivity(Context context, ArrayList<NurseSerPriceData.NurseSerPriceBean> NurseSerPriceBean) {
        Intent intent = new Intent(context, SelectNursePackageActivityNew.class);
        intent.putExtra("NurseSerPriceBean", NurseSerPriceBean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_nurse_package_new);
        // Binding must come before initPicUI, which uses nursePackageList.
        ButterKnife.bind(this);
        // The toolbar arrow does what onBackPressed does: it returns an OK result with both
        // indexes and then finishes.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("indexOutside", indexOutside);
                intent.putExtra("indexInside", indexInside);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        initPicUI();
    }

    /**
     * Back returns RESULT_OK, not RESULT_CANCELED, so the caller gets the index extras even when
     * no tile was tapped.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("indexOutside", indexOutside);
        intent.putExtra("indexInside", indexInside);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void initPicUI() {
        // The extra must be present, because addAll on a null collection throws
        // NullPointerException.
        NurseSerPriceBean.addAll((ArrayList<NurseSerPriceData.NurseSerPriceBean>) getIntent().getSerializableExtra("NurseSerPriceBean"));
        showDialog("加载中...");
        // Views are touched only on the main thread, so the grid is set up there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The layout manager is set before the adapter because setAdapter calls
                // onAttachedToRecyclerView, which installs the span lookup only if a
                // GridLayoutManager is already in place.
                FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(SelectNursePackageActivityNew.this, 3);
                nursePackageList.setLayoutManager(gridLayoutManager);

                // With an empty list no adapter is attached and the grid stays blank, but the
                // loading dialog is still closed.
                if (NurseSerPriceBean.size() > 0) {
                    mAdapter = new MyAdapter(getApplication(), NurseSerPriceBean);
                    nursePackageList.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
                closeDialog();
            }
        });
        // onCreate runs on the main thread, and runOnUiThread runs its Runnable at once when
        // called from that thread, so this log comes after the adapter is set.
        Log.i("titleOrderList", NurseSerPriceBean.size() + "");
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.trans_uptodown);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Maps each bean's itemType to a row kind: 1 is a header, 2 is an institution row that cannot
     * be chosen, and any other value is a selectable tile. A tile tap rewrites the defaultSelect
     * flags in the shared list.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        // 类型
        public final int TITLE_TYPE = 1;
        public final int JIGOU_TYPE = 2;
        public final int DEFOUT_TYPE = 3;
        private Context mContext;
        // 数据源
        private ArrayList<NurseSerPriceData.NurseSerPriceBean> regroupOrderList;

        /**
         * Keeps the caller's list itself, not a copy, so selection changes write into the
         * activity's list.
         */
        public MyAdapter(Context context, ArrayList<NurseSerPriceData.NurseSerPriceBean> regroupOrderList) {
            mContext = context;
            this.regroupOrderList = regroupOrderList;
        }

        public class TitleViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.title_type)
            TextView title_type;
            @Bind(R.id.title_desc)
            TextView title_desc;
            @Bind(R.id.medical_certificate_tips)
            ImageView medical_certificate_tips;
            @Bind(R.id.divide_margin)
            TextView divide_margin;

            public TitleViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class OneViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.item_nurse_package_one_ctv)
            CheckedTextView item_nurse_package_one_ctv;
            @Bind(R.id.disable_tips)
            TextView disable_tips;

            public OneViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class ThreeViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.item_nurse_package_three_ctv)
            CheckedTextView item_nurse_package_three_ctv;

            public ThreeViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // getItemViewType for this position picks the holder cast below, and it matches the
            // type the holder was created for in onCreateViewHolder.
            final NurseSerPriceData.NurseSerPriceBean item = regroupOrderList.get(position);
            int itemType = getItemViewType(position);
            if (itemType == TITLE_TYPE) {
                TitleViewHolder holder1 = (TitleViewHolder) holder;
                holder1.title_type.setText(item.getPkgType());//标题类型
                // When checkNull flags the description, the text is left empty; otherwise it is
                // wrapped in full-width brackets, so "24h" becomes "（24h）".
                holder1.title_desc.setText(StringUtil.checkNull(item.getPkgDiscribe()) ? "" : "（" + item.getPkgDiscribe() + "）");//标题说明
                // Holders are recycled, so both visibility branches are needed. The icon shows
                // only when the type equals "机构", and the type is checked with checkNull before
                // equals is called.
                if (!StringUtil.checkNull(item.getType()) && item.getType().equals("机构")) {
                    holder1.medical_certificate_tips.setVisibility(View.VISIBLE);  //添加机构标题,显示医疗资质标签
                } else {
                    holder1.medical_certificate_tips.setVisibility(View.GONE);
                }
                // The listener is set on every bind, but a GONE icon takes no clicks, so only
                // institution headers open the certificate dialog.
                holder1.medical_certificate_tips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CertificateDescDialog descDialog = new CertificateDescDialog(SelectNursePackageActivityNew.this);
                        descDialog.show();
                    }
                });
            } else if (itemType == JIGOU_TYPE) {
                OneViewHolder holder2 = (OneViewHolder) holder;
                // This row is always disabled and gets no click listener, so institution packages
                // cannot be picked here.
                holder2.item_nurse_package_one_ctv.setEnabled(false);
                // The label is value, unit, "/", times and "次", then the show text on a new line
                // if it is present: value 199, unit "元", times 4 and no show text give "199元/4次".
                holder2.item_nurse_package_one_ctv.setText(item.getValue() + item.getUnit() + "/" + item.getTimes() + "次" + (StringUtil.checkNull(item.getShow()) ? "" : ("\n" + item.getShow())));
                // A value of 1 picks the service-hours tip; any other value picks the
                // no-service-in-area tip.
                if (item.getIsHasInsitution() == 1) {
                    holder2.disable_tips.setText("医疗机构上门服务时间段为\n8:00 - 16:00");
                } else {
                    holder2.disable_tips.setText("该区域暂无医疗机构上门服务");
                }
            } else if (itemType == DEFOUT_TYPE) {
                ThreeViewHolder holder3 = (ThreeViewHolder) holder;
                holder3.item_nurse_package_three_ctv.setText(item.getValue() + item.getUnit() + "/" + item.getTimes() + "次" + (StringUtil.checkNull(item.getShow()) ? "" : ("\n" + item.getShow())));
                // Both branches set the checked state, so a recycled tile never keeps an old check
                // mark.
                if (item.getDefaultSelect().equals("1")) {
                    holder3.item_nurse_package_three_ctv.setChecked(true);
                } else {
                    holder3.item_nurse_package_three_ctv.setChecked(false);
                }
                // A tap resets every entry flagged "1" to "0", flags the tapped position, redraws
                // the grid and then returns the result, so at most one entry stays selected.
                holder3.item_nurse_package_three_ctv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击时，排它更新状态，更新父页面的选中
                        for (int i = 0; i < regroupOrderList.size(); i++) {
                            if (!StringUtil.checkNull(regroupOrderList.get(i).getDefaultSelect()) && regroupOrderList.get(i).getDefaultSelect().equals("1")) {
                                regroupOrderList.get(i).setDefaultSelect("0");
                            }
                        }
                        regroupOrderList.get(position).setDefaultSelect("1");
                        notifyDataSetChanged();

                        Intent intent = new Intent();
                        intent.putExtra("position", position);
                        // The type and a space come first only when a type is present: type "机构",
                        // empty show, value 199, unit "元" and times 4 give "机构 199元/4次".
                        intent.putExtra("packageValue", (StringUtil.checkNull(item.getType()) ? "" : item.getType() + " ") + item.getShow() + item.getValue() + item.getUnit() + "/" + item.getTimes() + "次");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case TITLE_TYPE:
                    holder = new TitleViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_nurse_package_titlename, parent, false));
                    break;
                case JIGOU_TYPE:
                    holder = new OneViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_nurse_package_contentoneline, parent, false));
                    break;
                case DEFOUT_TYPE:
                    holder = new ThreeViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_nurse_package_contentthree, parent, false));
                    break;
                // An unknown view type falls back to the selectable tile layout.
                default:
                    holder = new ThreeViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_nurse_package_contentthree, parent, false));
                    break;
            }
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            // An itemType of 1 maps to TITLE_TYPE and 2 to JIGOU_TYPE; any other value, such as 0
            // or 5, maps to DEFOUT_TYPE.
            return regroupOrderList.get(position).getItemType() == 1 ? TITLE_TYPE : regroupOrderList.get(position).getItemType() == 2 ? JIGOU_TYPE : DEFOUT_TYPE;
        }

        @Override
        public int getItemCount() {
            return regroupOrderList.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            RecyclerView.LayoutManager mgr = recyclerView.getLayoutManager();
            if (mgr instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = ((GridLayoutManager) mgr);
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Headers (1) and institution rows (2) take 3 spans, tiles (3) take 1, and
                        // any other type keeps the manager's span count. With 3 spans, a header
                        // followed by four tiles lays out as the header, then three tiles, then
                        // one tile.
                        int type = NurseSerPriceBean.get(position).getItemType();
                        int som = gridManager.getSpanCount();
                        switch (type) {
                            case TITLE_TYPE:
                                som = 3;
                                break;
                            case JIGOU_TYPE:
                                som = 3;
                                break;
                            case DEFOUT_TYPE:
                                som = 1;
                                break;
                        }
                        return som;//根据类别展示所占位置数
                    }
                });
            }
        }
    }
}
