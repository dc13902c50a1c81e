/*
 * Flips through headline TextViews built from a news list, fading one out and the next in every
 * 3000 ms. startWithList stops any running flip and drops the old views before adding one
 * single-line, end-ellipsized row per item, so a second call replaces the list rather than
 * appending to it. A tap on a row opens WebviewCanNotGoBackActivity with an address built from
 * that row's item and the item itself.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sylevo.cp365.caibodata.YiDianNewsData;
import com.sylevo.cp365.ui.activity.WebviewCanNotGoBackActivity;

import java.util.List;

/**
 * Ticker of health headlines: one title at a time, rolling up to the next every 3 s. A tap opens
 * the headline the way the discovery list does.
 */
public class CCPaoMaDengView extends ViewFlipper {

    public CCPaoMaDengView(Context context) {
        super(context);
        // Both constructors run init, so interval and animations are set however the view is
        // created.
        init();
    }

    public CCPaoMaDengView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
    }

    public void startWithList(List<YiDianNewsData.DataBean> list) {
        // Stopping and clearing first keeps a repeat call from flipping through old and new rows
        // together.
        stopFlipping();
        removeAllViews();
        for (final YiDianNewsData.DataBean item : list) {
            TextView tv = new TextView(getContext());
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setText(item.getYidian_title());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), WebviewCanNotGoBackActivity.class);
                    // Only yidian_url is encoded. Example: requestUrl "r", docid "42", url "a&b"
                    // gives "r?yidian_docid=42&yidian_url=a%26b", so the & inside the url cannot
                    // split the query.
                    intent.putExtra("h5_url", item.getYidian_requestUrl() + "?yidian_docid=" + item.getYidian_docid() + "&yidian_url=" + Uri.encode(item.getYidian_url()));
                    intent.putExtra("title", "健康头条");
                    // The bean travels as a Serializable extra, which needs DataBean to implement
                    // Serializable.
                    intent.putExtra("healthData", item);
                    getContext().startActivity(intent);
                }
            });
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // With one item or none, flipping stays off, so a single headline is not faded out and
        // back in every 3 s.
        if (list.size() > 1) {
            startFlipping();
        }
    }
}
