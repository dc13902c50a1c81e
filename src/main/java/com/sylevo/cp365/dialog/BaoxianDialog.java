/*
 * A dialog with an image and optional text that runs in one of two modes, picked by the
 * constructor. In image-link mode it loads picUrl into the image, and an image tap opens
 * ServiceProductionActivity with url. In text mode it shows a local image, the content text and
 * the OK/cancel row, and reports OK or an image tap through the callback. Each constructor sets
 * the layout as content before ButterKnife.bind, because binding looks the views up in it.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.ui.activity.ServiceProductionActivity;
import com.sylevo.cp365.util.GlideUtil;

public class BaoxianDialog extends BaseDialog{
    @Bind(R.id.baoxian_img)
    ImageView baoxianImg;
    @Bind(R.id.content_tv)
    TextView contentTv;
    @Bind(R.id.content_line)
    View lineView;
    @Bind(R.id.content_ll)
    LinearLayout contentLl;
    @Bind(R.id.baoxian_close_img)
    ImageView baoxianCloseImg;
    /**
     * Empty strings rather than null, so the TextUtils.isEmpty checks in goneImgAngJumpToUrl
     * decide which branch runs.
     */
    String picUrl="";
    String url="";
    String content="";
    Context mContext;
    IRespCallBack mCallBack;
    public BaoxianDialog(Context context, String picUrl, String url) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.evaluation_get_coupons);
        setContentView(getRootView());
        ButterKnife.bind(this);
        this.picUrl = picUrl;
        this.url = url;
        mContext=context;
        // Runs after picUrl is assigned, because init loads it.
        init();
    }

    @OnClick(R.id.control_alarmdialog_cancel)
    void canclebtn(){
        dismiss();
    }

    @OnClick(R.id.control_alarmdialog_ok)
    void okBtn(){
        // Reports 0 to the text-mode caller, then closes.
        mCallBack.callback(0);
        dismiss();
    }


    @OnClick(R.id.baoxian_img)
    void goneImgAngJumpToUrl(){
        // url is checked before content. With the text-mode constructor url stays empty, so a tap
        // with non-empty content goes to the callback. Either way the dialog closes afterwards.
        if(!TextUtils.isEmpty(url)){
            Intent intent = new Intent(mContext, ServiceProductionActivity.class);
            intent.putExtra("isnnedShowTitle", true);
            intent.putExtra("h5_url", url);
            mContext.startActivity(intent);
        }else if(!TextUtils.isEmpty(content)) {
            mCallBack.callback(0);
        }
        dismiss();
    }

    @OnClick(R.id.baoxian_close_img)
    void closeDialog(){
        dismiss();
    }

    public BaoxianDialog(Context context,  String content, IRespCallBack mCallBack) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.evaluation_get_coupons);
        setContentView(getRootView());
        ButterKnife.bind(this);
        mContext=context;
        this.content=content;
        this.mCallBack=mCallBack;
        initNew();
    }

    /**
     * Text mode hides the close icon and shows the text, divider and content row.
     */
    private void initNew() {
        baoxianImg.setImageResource(R.drawable.data_measure);
        contentTv.setText(content);
        baoxianCloseImg.setVisibility(View.GONE);
        contentTv.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
        contentLl.setVisibility(View.VISIBLE);
    }
    private void init(){
        // Loads picUrl into the image through GlideUtil, passing shou_dialog_bg for both drawable
        // arguments.
        GlideUtil.setNormalImage(mContext, picUrl, baoxianImg, R.drawable.shou_dialog_bg, R.drawable.shou_dialog_bg);

    }

    @Override
    public void show() {
        super.show();
    }
}
