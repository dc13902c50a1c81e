/*
 * Turns a list of evaluation entries into RecyclerView rows. The mode string given at construction
 * picks one of two item layouts. onCreateViewHolder inflates the chosen layout and wraps it in a
 * holder whose views ButterKnife fills. onBindViewHolder writes the nickname, time, content and
 * star rating of the entry at that position, and hides a text view when its source value is empty.
 * setData swaps the backing list and redraws every row, and the list must be non-null because
 * getItemCount and binding read it directly.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.EvaluationsData;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.util.StringUtil;

import java.util.List;

public class CommentRecyclerViewAdapter extends RecyclerView.Adapter {
    private List<EvaluationsData.DataEntity.EvaluationsEntity> mCommentList;
    private Context mContext;
    int lastpostion;
    // "2" selects the compact item layout, anything else the full one
    private String mfrom = "";

    /**
     * The list is stored by reference, so later changes to the caller's list show up on the next
     * redraw. mfrom must be non-null, since onCreateViewHolder calls equals on it.
     */
    public CommentRecyclerViewAdapter(Context context, List<EvaluationsData.DataEntity.EvaluationsEntity> commentList, String mfrom) {
        this.mCommentList = commentList;
        this.mContext = context;
        this.mfrom = mfrom;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row rebinds at
     * once rather than item by item.
     */
    public void setData(List<EvaluationsData.DataEntity.EvaluationsEntity> commentList){
        this.mCommentList = commentList;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = null;
        // A null mfrom would throw NullPointerException here. Any value other than "2", including
        // "", falls through to the full layout.
        if(mfrom.equals("2")){
             // attachToRoot is false because the RecyclerView attaches the row itself; the parent
             // is passed only so the item's layout params are resolved.
             convertView = LayoutInflater.from(mContext).inflate(R.layout.commentadapter_item, parent, false);
        }else {
             convertView = LayoutInflater.from(mContext).inflate(R.layout.all_commentadapter_item, parent, false);
        }
        CommentRecyclerAdapterHolder viewHolder = new CommentRecyclerAdapterHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        CommentRecyclerAdapterHolder viewholder = (CommentRecyclerAdapterHolder) holder;
        final EvaluationsData.DataEntity.EvaluationsEntity oneComment = mCommentList.get(position);

        // The anonymous flag "1" takes precedence over the mobile number. Every branch sets
        // visibility explicitly because holders are recycled, and a view hidden for one entry
        // would otherwise stay hidden for the next.
        if (!TextUtils.isEmpty(oneComment.getISNONAME()) && oneComment.getISNONAME().equals("1")) {//匿名评论
            viewholder.commentitemNicknameTv.setVisibility(View.VISIBLE);
            viewholder.commentitemNicknameTv.setText("匿名评价");
        } else {
            if (!StringUtil.checkNull(oneComment.getUSER_MOBILE())) {
                viewholder.commentitemNicknameTv.setVisibility(View.VISIBLE);
                viewholder.commentitemNicknameTv.setText(oneComment.getUSER_MOBILE());
            } else {
                viewholder.commentitemNicknameTv.setVisibility(View.GONE);
            }
        }

        // Time and content follow the same pattern: show and set when present, otherwise GONE, so
        // a recycled row never keeps stale text visible.
        if (!StringUtil.checkNull(oneComment.getCREATE_TIME_STR())) {
            viewholder.commentitemTimeTv.setText(oneComment.getCREATE_TIME_STR());
            viewholder.commentitemTimeTv.setVisibility(View.VISIBLE);
        } else {
            viewholder.commentitemTimeTv.setVisibility(View.GONE);
        }

        if (!StringUtil.checkNull(oneComment.getEVALUATION_CONTENT())) {
            viewholder.commentitemCommentTv.setText(oneComment.getEVALUATION_CONTENT());
            viewholder.commentitemCommentTv.setVisibility(View.VISIBLE);
        } else {
            viewholder.commentitemCommentTv.setVisibility(View.GONE);
        }


        // A present star count is converted to float, so 3 becomes 3.0f. A missing count falls
        // back to a four-star display rather than zero.
        if (!StringUtil.checkNull(oneComment.getSTAR_COUNT())) {
            viewholder.commentitemRb.setRating(oneComment.getSTAR_COUNT()*1.0f);
        } else {
            viewholder.commentitemRb.setRating(4);
        }





        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

             }

        });
    }

    /**
     * Builds one tag view per comma-separated entry. For example, "fast,kind" yields two views,
     * "fast" and "kind", while a string without a comma becomes a single tag.
     */
    private void setCommentTag(String tags, FlowLayout tagFl) {
        // only fill the layout once, so repeated binds don't add the same tags again
        if (tagFl.getChildCount()<=0&&!StringUtil.checkNull(tags)) {
            if (tags.contains(",")) {
                String[] mtags = tags.split(",");
                for (int i = 0; i < mtags.length; i++) {
                    // Each tag is inflated with attachToRoot false and then added explicitly, so
                    // the FlowLayout's params apply without double attachment.
                    TextView tv_tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_item, tagFl, false);
                    tv_tag.setText(mtags[i]);
                    tagFl.addView(tv_tag);
                    tagFl.requestLayout();
                }
            }else {
                TextView tv_tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_item, tagFl, false);
                tv_tag.setText(tags);
                tagFl.addView(tv_tag);
                tagFl.requestLayout();
            }
        }
    }

    /**
     * The row count always matches the current list, so setData with an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return mCommentList.size();
    }

    class ViewHolder {
        TextView tv_tag;
    }

    class CommentRecyclerAdapterHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.commentitem_rb)
        RatingBar commentitemRb;
        @Bind(R.id.commentitem_rating_tv)
        TextView commentitemRatingTv;

        @Bind(R.id.commentitem__comment_tv)
        TextView commentitemCommentTv;

        @Bind(R.id.commentitem_time_tv)
        TextView commentitemTimeTv;

        @Bind(R.id.commentitem_nickname_tv)
        TextView commentitemNicknameTv;


        public CommentRecyclerAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
