/*
 * Builds a service-contact dialog from servedialog_layout and routes clicks on four of its views
 * to one onClick handler. A click either reports code 100 to the caller's IRespCallBack or opens a
 * dial prompt through Util.showDailDialog, and then dismisses this dialog. The escort hotline
 * number comes from CaiboApp's registerMoble value. The phone-service number is read from
 * CaiboSetting under "registerMoble". Each number falls back to a fixed one when it is empty.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

public class ShowPeizhenServerDialog extends BaseDialog implements android.view.View.OnClickListener {
	
	private IRespCallBack mCallBack;
	
	private LinearLayout ll_servebtn;
	private TextView online_serve;
	private TextView phone_serve;
	private TextView servedialog_cancle_btn;
	private TextView tv_peizhen_dial;

	/**
	 * The layout must become the content view before the findViewById calls, because those lookups
	 * search the content view.
	 */
	public ShowPeizhenServerDialog(Context context, IRespCallBack callBack) {
        super(context);
        setRootView(R.layout.servedialog_layout);
        setContentView(getRootView());
        mCallBack = callBack;
        ll_servebtn = (LinearLayout) findViewById(R.id.ll_servebtn);
        online_serve = (TextView) findViewById(R.id.online_serve);
        phone_serve = (TextView) findViewById(R.id.phone_serve);
        servedialog_cancle_btn = (TextView) findViewById(R.id.servedialog_cancle_btn);
        tv_peizhen_dial = (TextView) findViewById(R.id.gh_peizhen_dail_tv);
        ll_servebtn.setBackgroundResource(R.drawable.corner_view);
        servedialog_cancle_btn.setBackgroundResource(R.drawable.corner_view);
        online_serve.setOnClickListener(this);
        phone_serve.setOnClickListener(this);
        servedialog_cancle_btn.setOnClickListener(this);
        tv_peizhen_dial.setOnClickListener(this);
	}

	/**
	 * This constructor only passes the theme to BaseDialog and sets up no layout, views, callback
	 * or listeners.
	 */
	public ShowPeizhenServerDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gh_peizhen_dail_tv:
			// The app-wide registered number is offered only when it is non-null and non-empty;
			// otherwise the fixed number in the else branch is offered.
			if(CaiboApp.getInstance().getRegisterMoble()!=null&&!"".equals(CaiboApp.getInstance().getRegisterMoble())){
				Util.showDailDialog(getContext(), "是否拨打挂号陪诊客服专线？", new String[]{CaiboApp.getInstance().getRegisterMoble(),"取消"});
				Log.i("RegisterMoble", CaiboApp.getInstance().getRegisterMoble());
			}else {
				Util.showDailDialog(getContext(), "是否拨打挂号陪诊客服专线？", new String[]{"4000-000-001","取消"});
			}
			
			// Every handled click ends by dismissing this dialog once its action has been started.
			dismiss();
			break;
		case R.id.online_serve:
			// Code 100 tells the caller that the online option was picked, and the caller decides
			// what follows.
			mCallBack.callback(100);
            dismiss();
			break;
		case R.id.phone_serve:
			
			// Unlike the hotline branch, this number is read from persisted settings, and
			// StringUtil.checkNull decides whether it counts as empty.
			if(!StringUtil.checkNull(CaiboSetting.getStringAttr(getContext(), "registerMoble"))){
				String moble = CaiboSetting.getStringAttr(getContext(), "registerMoble");
				Util.showDailDialog(getContext(), "是否拨打客服电话？", new String[]{moble,"取消"});
			}else{
				Util.showDailDialog(getContext(), "是否拨打客服电话？", new String[]{"4000000002","取消"});
			}
			dismiss();
			break;
		case R.id.servedialog_cancle_btn:
			dismiss();
			break;
		}
	}
	
}
