/*
 * A dialog that greets the user by name about a group welfare card and reports the choice: 0 for
 * the go-to-coupons button, -1 for cancel. Tapping outside closes it, but neither button handler
 * calls dismiss itself.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

public class GroupWelfareDialog extends BaseDialog{
    @Bind(R.id.content_tv)
    TextView tv_content;
    private Context mContext;
    private IRespCallBack mCallBack;
    public GroupWelfareDialog(Context context,IRespCallBack callback,String name) {
        super(context);
        setCanceledOnTouchOutside(true);
        setRootView(R.layout.dialog_group_welfare);
        setContentView(getRootView());
        ButterKnife.bind(this);

        mContext = context;
        mCallBack=callback;
        // name is joined as is, so a null name shows as "null".
        tv_content.setText(name+"，您好\n"+
                "医护到家为您准备了集团福利卡\n"+
                "在\"个人中心-我的优惠\"中");
    }

    @OnClick(R.id.go_to_my_coupons_btn)
    public void clickOk(){
        mCallBack.callback(0);
    }

    @OnClick(R.id.cancel_btn)
    public void clickCancel(){
        mCallBack.callback(-1);
    }

}
