/*
 * Extends the share picker so that a chosen target shares at once. The picker reports codes to a
 * Relay, which calls the WeChat helper for codes 1 and 2 and the Tencent QQ API for codes 3 and 4,
 * and forwards any other code to the caller as -1. The Relay must exist before super() runs, so
 * the public constructor creates it and the private one fills in its dialog and caller afterwards.
 * Until then both fields are null, so a code reaching the relay during the superclass constructor
 * would fail.
 */
package com.sylevo.cp365.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.animation.TranslateAnimation;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BannarData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.o2o.didi_dazhen.demander.wxapi.wxutil.WeixinUtil;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * The share picker (MGShareToWhereDialog) that also shares: the page is sent to a WeChat friend
 * (1), WeChat moments (2) or QQ (3, 4). Cancel reports -1 to the caller, who slides the panel
 * down with upToDownAnimation and then closes it.
 */
public class ShareToWhereDialog extends MGShareToWhereDialog {
    private final Activity mShareActivity;
    private final IUiListener mUiListener;
    private final Tencent mShareTencent;
    private final String mUrl;
    private final String mTitle;
    private final String mDesc;
    private final String mIcon;

    public ShareToWhereDialog(Context context, Activity activity, IRespCallBack callBack, IUiListener listener, Tencent tencent,
                              String url, String title, String desc, String iconPic) {
        // A constructor cannot build an object and keep a reference to it before calling super(),
        // so the relay is created as an argument here and passed through the private constructor.
        this(new Relay(), context, activity, callBack, listener, tencent, url, title, desc, iconPic);
    }

    private ShareToWhereDialog(Relay relay, Context context, Activity activity, IRespCallBack callBack, IUiListener listener, Tencent tencent,
                               String url, String title, String desc, String iconPic) {
        super(context, relay);
        // Set only after super returns, because the relay needs this dialog to share and the
        // caller to report cancel.
        relay.dialog = this;
        relay.outer = callBack;
        mShareActivity = activity;
        mUiListener = listener;
        mShareTencent = tencent;
        mUrl = url;
        mTitle = title;
        mDesc = desc;
        mIcon = iconPic;
    }

    /** Shares a banner: its own share url (or url when given), title and the icon. */
    public ShareToWhereDialog(Context context, Activity activity, IRespCallBack callBack, String iconPic, IUiListener listener, Tencent tencent,
                              String url, BannarData.BannarContent bannarData) {
        // A null or empty url falls back to the banner's share url. The banner title is passed
        // both as the title and as the description.
        this(context, activity, callBack, listener, tencent,
                url == null || url.length() == 0 ? bannarData.getSHARE_URL() : url, bannarData.getSHARE_TITLE(), bannarData.getSHARE_TITLE(), iconPic);
    }

    /** Turns the picker's codes into shares; cancel (0) goes to the caller as -1. */
    private static class Relay implements IRespCallBack {
        ShareToWhereDialog dialog;
        IRespCallBack outer;

        @Override
        public boolean callback(int callCode, Object... param) {
            switch (callCode) {
                case 1:
                case 2:
                    // Code 1 becomes scene 0 and code 2 becomes scene 1; these are the values
                    // passed on to WeixinUtil.shareWeb.
                    dialog.shareToWeiXin(callCode == 1 ? 0 : 1);
                    break;
                case 3:
                case 4:
                    dialog.shareToQQ();
                    break;
                default:
                    outer.callback(-1);
                    break;
            }
            // Returns false for every code, and sharing does not dismiss the dialog.
            return false;
        }
    }

    private void shareToWeiXin(int scene) {
        // The WeChat share always uses this bundled drawable as its thumbnail; mIcon is sent only
        // by the QQ share.
        Bitmap icon = BitmapFactory.decodeResource(mShareActivity.getResources(), R.drawable.ic_default_for_list);
        new WeixinUtil(mShareActivity, WXAPIFactory.createWXAPI(mShareActivity, "YOUR_WECHAT_APP_ID"))
                .shareWeb(icon, mTitle, mDesc, mUrl, scene);
    }

    private void shareToQQ() {
        Bundle params = new Bundle();
        // Sends the key names the Tencent SDK reads for a share. imageUrl passes the icon string
        // exactly as given, and the result goes to mUiListener.
        params.putInt("req_type", 1);
        params.putString("title", mTitle);
        params.putString("targetUrl", mUrl);
        params.putString("summary", mDesc);
        params.putString("imageUrl", mIcon);
        params.putString("appName", mShareActivity.getString(R.string.app_name));
        mShareTencent.shareToQQ(mShareActivity, params, mUiListener);
    }

    /** Slides the panel down out of sight (500 ms). */
    public void upToDownAnimation() {
        // Moves the root view down by its own current height. setFillAfter keeps it there after
        // the 500 ms, since only the drawing moves and not the view. If called before layout, the
        // height is 0 and nothing moves.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, getRootView().getHeight());
        animation.setDuration(500);
        animation.setFillAfter(true);
        getRootView().startAnimation(animation);
    }
}
