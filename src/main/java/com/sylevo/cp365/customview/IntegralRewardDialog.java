/*
 * Shows a centered dialog that does not cancel on outside touch and pages through a list of ad
 * entries, one image per entry, with a row of dot indicators. The constructor stores the list and
 * runs init. init builds one ImageView per entry, one dot per image and the pager adapter, all
 * backed by mViewList, so entry, page and dot indexes line up. Tapping an image opens a login
 * screen or a web view depending on jump type and login state. When the host is MainActivity, the
 * tap is also reported through its client. The close icon dismisses the dialog, and so does
 * detaching its window.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.CountADPicData;
import com.sylevo.cp365.caibodata.HomeScreenAdData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.AdWebViewActivity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.ImageUtilities;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class IntegralRewardDialog extends Dialog {
    private Window window = null;
    private Context context;

    private ImageView closeIv;
    private LinearLayout indicatorLayout;
    private ViewPager viewPager;
    /**
     * mViewList index i holds the image for dataList entry i; both the adapter and the indicator
     * loop rely on that order.
     */
    List<ImageView> mViewList = new ArrayList<ImageView>();
    List<HomeScreenAdData.DataBean> dataList = new ArrayList<>();
    MyPagerAdapter adapter;

    public ViewPager getViewPager() {
        return viewPager;
    }

    public IntegralRewardDialog(@NonNull Context context, List<HomeScreenAdData.DataBean> list) {
        super(context, R.style.DialogBackgroundNull);
        this.context = context;
        // The list must be non-null, because init iterates it straight away.
        this.dataList = list;
        init();
    }

    private void init() {

        // The content view must be set before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.dialog_integral_reward);

        windowDeploy();
        setCanceledOnTouchOutside(false); // 外部点击不取消
        closeIv = (ImageView) findViewById(R.id.iv_integral_reward_close);
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_integral_reward_indicator);
        viewPager = (ViewPager) findViewById(R.id.vp_integral_reward);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        for (int i = 0; i < dataList.size(); i++) {
            final HomeScreenAdData.DataBean dataBean = dataList.get(i);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A default drawable is set first; the same resource is also passed twice to
            // GlideUtil.setNormalImage along with PIC_URL.
            imageView.setImageResource(R.drawable.img_integral_reward_default);
            GlideUtil.setNormalImage(context,dataBean.getPIC_URL(),imageView,R.drawable.img_integral_reward_default,R.drawable.img_integral_reward_default);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String jump_type = dataBean.getJUMP_TYPE();

                    // Jump type "1" with no current account sends the user to login. Every other
                    // case, including type "1" when logged in, opens AdWebViewActivity with H5_URL
                    // under the extra key h5_url.
                    if ("1".equals(jump_type) && CaiboApp.getInstance().getCurrentAccount() == null) {
                        Intent intent = new Intent(context, MGNewLoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, AdWebViewActivity.class);
                        intent.putExtra("h5_url", dataBean.getH5_URL());
                        context.startActivity(intent);
                    }

                    // The tap is reported only when the dialog's context is a MainActivity,
                    // passing CP_ID and "3". The success callback ignores its result, and errors
                    // go to ErrorAction.
                    if (context instanceof MainActivity){
                        ((MainActivity) context).bindObservable(((MainActivity) context).mAppClient.countStartADPic(dataBean.getCP_ID(),"3"), new Action1<CountADPicData>() {
                            @Override
                            public void call(CountADPicData countADPicData) {

                            }
                        }, new ErrorAction((Context) context));
                    }
                }
            });
            mViewList.add(imageView);
        }

        for (int i = 0; i < mViewList.size(); i++) {
            ImageView bt = new ImageView(context);
            // The first dot starts selected because the pager opens at page 0.
            if (i == 0) {
                bt.setImageResource(R.drawable.icon_integral_reward_selected);
            } else {
                bt.setImageResource(R.drawable.icon_integral_reward_unselect);
            }
            // Adds 5dp of padding on the left and right, converted to pixels, to space the dots
            // apart.
            bt.setPadding(ImageUtilities.dip2px(context, 5.0F), 0, ImageUtilities.dip2px(context, 5.0F), 0);
            indicatorLayout.addView(bt);
        }

        adapter = new MyPagerAdapter();
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resets every dot and then marks the selected one. getChildAt(position) assumes
                // the indicator layout holds only the dots added in init.
                for (int i = 0; i < mViewList.size(); i++) {
                    ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(R.drawable.icon_integral_reward_unselect);
                }
                ((ImageView) indicatorLayout.getChildAt(position)).setImageResource(R.drawable.icon_integral_reward_selected);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 设置窗口显示
    private void windowDeploy() {
        window = getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.dialogWindowAnim); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(R.color.transparent); // 设置对话框背景为透明
        WindowManager.LayoutParams wl = window.getAttributes();
        // 设置显示位置
        wl.gravity = Gravity.CENTER;
        // 设置生效
        window.setAttributes(wl);
    }

    @Override
    public void onDetachedFromWindow() {

        super.onDetachedFromWindow();
        // Dismissing on detach makes sure the dialog closes once its window leaves the screen.
        dismiss();
    }


    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Each page reuses the prebuilt view from mViewList instead of creating one. It
            // returns that view as the page key, so isViewFromObject can match it by identity.
            container.addView(mViewList.get(position), 0);
            return mViewList.get(position);

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Removes the same prebuilt view from the container; it stays in mViewList and is
            // added again when the page comes back.
            container.removeView(mViewList.get(position));

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            return arg0 == arg1;
        }
    }
}
