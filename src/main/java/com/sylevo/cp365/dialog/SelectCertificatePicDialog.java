/*
 * A dialog offering camera, album or cancel for a document photo, with a title and sample image
 * chosen by a function key. Views come from the generated SelectCertificatePicDialog$$ViewBinder.
 * The three actions report 0, 1 or 2 to the callback and leave dismissal to the caller. A first
 * hint line is built as two HTML segments sized from 15sp in pixels.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.HtmlFontUtil;

public class SelectCertificatePicDialog extends BaseDialog {
    private IRespCallBack mCallBack;
    @Bind({R.id.zigezheng_center_ll})
    LinearLayout ll_zigezheng;
    private Context mContext;
    public DisplayMetrics dm;
    @Bind({R.id.zigezheng_iv})
    ImageView iv_zigezheng;
    @Bind({R.id.zigezheng_tv})
    TextView tv_zigezheng;
    @Bind({R.id.zigezheng_first_tv})
    TextView tv_zigezheng_first;
    @Bind({R.id.zigezheng_second_tv})
    TextView tv_zigezheng_second;

    public SelectCertificatePicDialog(Context context, IRespCallBack callBack, String function) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_select_certificate_pic);
        setContentView(getRootView());
        // Fills the @Bind fields, so it must run before any of them is used below.
        ButterKnife.bind(this);
        this.mCallBack = callBack;
        this.mContext = context;
        // Four keys set the title and sample image; any other key leaves the layout's defaults,
        // and a null key throws.
        if (function.equals("chufang")) {
            this.tv_zigezheng.setText("处方拍摄技巧");
            this.iv_zigezheng.setImageResource(R.drawable.img_prescription_skill);
        } else if (function.equals("yaopin")) {
            this.tv_zigezheng.setText("药品拍摄技巧");
            this.iv_zigezheng.setImageResource(R.drawable.img_drugs_skill);
        } else if (function.equals("bingli")) {
            this.tv_zigezheng.setText("病例拍摄技巧");
            this.iv_zigezheng.setImageResource(R.drawable.img_bingli_skill);
        } else if (function.equals("huanjing")) {
            this.tv_zigezheng.setText("环境拍摄技巧");
            this.iv_zigezheng.setImageResource(R.drawable.img_live_skill);
        }
        // Two segments with their own colours, both sized by getDensityBySP(15), are joined and
        // passed through HtmlFontUtil.toHtmlFormat into one styled line.
        this.tv_zigezheng_first.setText(new HtmlFontUtil().toHtmlFormat(new HtmlFontUtil().getHtmlStr("#ffffff", getDensityBySP(15), "1、确保重要信息区域") + new HtmlFontUtil().getHtmlStr("#e8890f", getDensityBySP(15), "拍摄清晰")));
        this.tv_zigezheng_second.setText("2、【材料不会对所有人可见】");
    }

    private void initDensity() {
        this.dm = this.mContext.getResources().getDisplayMetrics();
    }

    /**
     * Re-reads the display metrics on each call and truncates the product: with scaledDensity 3.0,
     * 15sp gives 45; with 2.75 it gives 41.
     */
    protected int getDensityBySP(int sp) {
        initDensity();
        return (int) (this.dm.scaledDensity * ((float) sp));
    }

    /**
     * Action codes are fixed: take photo 0, album 1, cancel 2.
     */
    @OnClick({2131757219})
    public void takePhoto() {
        this.mCallBack.callback(0);
    }

    @OnClick({2131757220})
    public void selectFromAlbum() {
        this.mCallBack.callback(1);
    }

    @OnClick({2131757142})
    public void cancel() {
        this.mCallBack.callback(2);
    }
}
