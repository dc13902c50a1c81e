/*
 * A dialog that shows rolecode in front of a fixed upgrade notice. Its single button closes it,
 * and tapping outside does not.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;

public class HomeNoBusinessDialog extends BaseDialog{
    @Bind(R.id.home_no_business_content_tv)
    TextView tv_content;
    @Bind(R.id.home_no_business_btn)
    Button btn;
    public HomeNoBusinessDialog(Context context, String rolecode) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_home_no_business);
        setContentView(getRootView());
        ButterKnife.bind(this);

        // rolecode is joined as is, so a null value shows as "null".
        tv_content.setText(rolecode+"业务升级中，\n"+
                "更多地区更多品类敬请期待！");

    }

    @OnClick(R.id.home_no_business_btn)
    public void click(){
        dismiss();
    }
}
