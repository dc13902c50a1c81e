/*
 * Builds the home list in three sections: serviceList items, one combined row for recommended
 * services, then hotServiceList rows. getItemViewType picks a type from position alone,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches on holder class
 * to a bind method that reads that section's list. threeServiceList is derived from serviceList in
 * the constructor and feeds only the combined row. Under a GridLayoutManager, the span lookup lets
 * service items share a line while other rows span the full width.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.HotServiceData;
import com.sylevo.cp365.customview.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.cp365.dialog.HomeNoBusinessDialog;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MGServiceListActivityFactory;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MyOrderListActivity;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CCHomeFragmentRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * View-type ids shared by getItemViewType, onCreateViewHolder and the span lookup; they only
     * need to differ from one another.
     */
    public static final int TYPE_SERVICELIST = 0xff01;
    public static final int TYPE_THREESERVICELIST = 0xff02;
    public static final int TYPE_HOTSERVICELIST = 0xff03;
    public static final int TYPE_HOMEBANNER = 0xff04;
    /**
     * Replaced by the caller's list in the constructor; its size marks where the grid section
     * ends.
     */
    private List<HomePageListData.PageItem> serviceList = new ArrayList<HomePageListData.PageItem>();
    HomeNoBusinessDialog homeNoBusinessDialog;
    /**
     * Items of serviceList whose isRecommend is "1", in original order; only the first three are
     * drawn.
     */
    private ArrayList<HomePageListData.PageItem> threeServiceList = new ArrayList<HomePageListData.PageItem>();
    /**
     * Rows after the combined row; position minus serviceList.size() minus 1 indexes this list.
     */
    private ArrayList<HotServiceData.DataEntity> hotServiceList = new ArrayList<HotServiceData.DataEntity>();

    /**
     * Holder for one grid item: an icon and its label.
     */
    public class HolderTypeService extends RecyclerView.ViewHolder {
        @Bind(R.id.home_header_view_iv)
        ImageView iv_home_header_view;
        @Bind(R.id.home_header_view_tv)
        TextView tv_home_header_view;
        public HolderTypeService(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the single combined row: a message area and three images, one per recommended
     * service.
     */
    public class HolderTypeThreeService extends RecyclerView.ViewHolder {
        @Bind(R.id.message_info)
        public TextView tvMessageInfo;
        @Bind(R.id.home_left_iv)
        ImageView iv_home_left;
        @Bind(R.id.home_right_top_iv)
        ImageView iv_home_right_top;
        @Bind(R.id.home_right_bottom_iv)
        ImageView iv_home_right_bottom;
        @Bind(R.id.ll_message)
        LinearLayout ll_message;

        public HolderTypeThreeService(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for one hot-service row: name, description, picture and two badges shown only for
     * role "002".
     */
    public class HolderTypeHotService extends RecyclerView.ViewHolder {
        @Bind(R.id.name_tv)
        TextView tv_name;
        @Bind(R.id.desc_tv)
        TextView tv_desc;
        @Bind(R.id.homepage_ll)
        RelativeLayout ll_homepage;
        @Bind(R.id.sevice_img)
        ImageView sevice_img;
        @Bind(R.id.zhi_img)
        ImageView zhi_img;
        @Bind(R.id.bao_img)
        ImageView bao_img;
        public HolderTypeHotService(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the banner layout: an auto-scrolling pager, a dot container and a background.
     */
    public class HolderTypeHomeBanner extends RecyclerView.ViewHolder {
        @Bind(R.id.home_advertisement_viewpager)
        AutoScrollViewPager mViewpager;
        @Bind(R.id.home_advertisement_dots_ll)
        LinearLayout mDotsLinearLayout;
        @Bind(R.id.home_banner_bg)
        RelativeLayout home_banner_bg;

        public HolderTypeHomeBanner(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the caller's lists, whose sizes drive getItemCount and getItemViewType;
     * threeServiceList is filled once here and does not follow later changes to serviceList.
     */
    public CCHomeFragmentRecyclerAdapter(Context context, List<HomePageListData.PageItem> serviceList,ArrayList<HotServiceData.DataEntity> hotServiceList) {
        this.context = context;
        this.serviceList = serviceList;
        this.hotServiceList=hotServiceList;
        //显示三个推荐业务
        threeServiceList.clear();
        // Example: if items 2, 5 and 7 are flagged "1", threeServiceList holds those three in that
        // order, filling left, right top and right bottom.
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).getIsRecommend().equals("1")) {
                threeServiceList.add(serviceList.get(i));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each type id selects one layout and holder class; inflate gets parent for layout params
        // but does not attach, since RecyclerView attaches the view.
        switch (viewType) {
            case TYPE_SERVICELIST:
                holder = new HolderTypeService(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_header_view, parent, false));
                break;
            case TYPE_THREESERVICELIST:
                holder = new HolderTypeThreeService(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_center, parent, false));
                break;
            case TYPE_HOTSERVICELIST:
                holder = new HolderTypeHotService(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_service_new_seventeen, parent, false));
                break;
            case TYPE_HOMEBANNER:
                holder = new HolderTypeHomeBanner(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cc_home_banner, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, so each bind method receives the adapter position and
        // converts it to an index in its own list.
        if (holder instanceof HolderTypeService) {
            bindTypeService((HolderTypeService) holder, position);
        } else if (holder instanceof HolderTypeThreeService) {
            bindTypeThreeService((HolderTypeThreeService) holder, position);
        } else if (holder instanceof HolderTypeHotService) {
            bindTypeHotService((HolderTypeHotService) holder, position);
        } else if (holder instanceof HolderTypeHomeBanner) {
            bindTypeHomeBanner((HolderTypeHomeBanner) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // One combined row plus both lists. Example: 8 service items and 3 hot items give 12 rows.
        return 1+serviceList.size()+hotServiceList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Continuing that example: positions 0 to 7 are grid items, 8 is the combined row, and 9
        // to 11 are hot rows.
        if(position<serviceList.size()){
            return TYPE_SERVICELIST;
        }else if(position==serviceList.size()){
            return TYPE_THREESERVICELIST;
        }else{
            return TYPE_HOTSERVICELIST;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager)//特殊处理占位符，防止占位符也占一列
        {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example with a span count of 4: each grid item takes one column, so four
                    // icons share a line, while the combined and hot rows take all 4 columns.
                    int type = getItemViewType(position);
                    switch (type) {
                        case TYPE_SERVICELIST:
                            return 1;
                        case TYPE_THREESERVICELIST:
                            return gridManager.getSpanCount();
                        case TYPE_HOTSERVICELIST:
                            return gridManager.getSpanCount();
                        // Other types get a fixed 4 spans, not tied to getSpanCount.
                        default:
                            return 4;
                    }


                }
            });
        }
    }


    /**
     * Shows the icon and name of serviceList at position and, on click, either reports the service
     * as closed or opens its page.
     */
    private void bindTypeService(HolderTypeService holder, final int position) {
        if (serviceList.size() > 0) {
            GlideUtil.setLocalImageHead(context, serviceList.get(position).getPic(), holder.iv_home_header_view, R.drawable.home_sevice_icon, -1);
            holder.tv_home_header_view.setText(serviceList.get(position).getName());
            // The listener keeps this bind's position; when the holder is reused, the next bind
            // replaces this listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (serviceList != null&& serviceList.size()>0) {
                        HomePageListData.PageItem pItem = serviceList.get(position);
                        String code = pItem.getCode();
                        // An openStatus of "0" shows the dialog with the item's name and starts
                        // nothing; an empty or other status goes on to the launch below.
                        if (!TextUtils.isEmpty(pItem.getOpenStatus()) && pItem.getOpenStatus().equals("0")) {
                            homeNoBusinessDialog = new HomeNoBusinessDialog(context, pItem.getName());
                            homeNoBusinessDialog.show();
                        } else {
                            // Code "011" needs a logged-in user: when MainActivity.isLogin() is
                            // false, the login screen opens instead of the service. Here context
                            // is cast to MainActivity, and below to BaseActivity, so the adapter
                            // must be built with such an activity.
                            if ("011".equals(code)) {
                                MainActivity activity = (MainActivity) context;
                                if (!MainActivity.isLogin()) {
                                    Intent intent = new Intent(context, MGNewLoginActivity.class);
                                    context.startActivity(intent);
                                    return;
                                }
                            }
                            MGServiceListActivityFactory.startActivity((BaseActivity) context, pItem);//业务主页
                        }
                    }
                }
            });
        }
    }


    private void bindTypeThreeService(HolderTypeThreeService holder,final int position) {
        // Runs only with at least three recommended items; otherwise no image or listener is set.
        if (threeServiceList.size() > 2) {
            // Index 0 goes to the left image, 1 to right top, 2 to right bottom.
            GlideUtil.setNormalImage(context, threeServiceList.get(0).getPic(), holder.iv_home_left, -1, -1);
            GlideUtil.setNormalImage(context, threeServiceList.get(1).getPic(), holder.iv_home_right_top, -1, -1);
            GlideUtil.setNormalImage(context, threeServiceList.get(2).getPic(), holder.iv_home_right_bottom, -1, -1);


            holder.ll_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String newMessage = "";
                    if (!TextUtils.isEmpty(newMessage)&&!newMessage.equals("0")) {

                        Intent intent = MyOrderListActivity.getOrderListIntent(context, 1);
                        context.startActivity(intent);

                }
            }
        });
            holder.iv_home_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (threeServiceList.size()>= 3) {
                        HomePageListData.PageItem pItem = threeServiceList.get(0);
                    }

                }
            });
            holder.iv_home_right_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (threeServiceList.size()>= 3) {
                        HomePageListData.PageItem pItem = threeServiceList.get(1);
                    }

                }
            });
            holder.iv_home_right_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (threeServiceList.size()>= 3) {
                        HomePageListData.PageItem pItem = threeServiceList.get(2);
                    }

                }
            });
        }


    }

    private void bindTypeHotService(HolderTypeHotService holder, int position) {
        // Hot rows are bound only while hotServiceList has items.
        if (hotServiceList.size() > 0) {
            // Example: with 8 service items, position 9 maps to index 0, since 0 to 7 are grid
            // items and 8 is the combined row.
            final int index=position-serviceList.size()-1;
            HotServiceData.DataEntity pageItem = hotServiceList.get(index);
            holder.tv_name.setText(pageItem.getServiceName());
            holder.tv_desc.setText(pageItem.getDescrip());
            // Both branches set visibility because holders are reused: without the else, badges
            // from a role "002" row would stay on a later row.
            if (pageItem.getRoleCode().equals("002")) {
                holder.zhi_img.setVisibility(View.VISIBLE);
                holder.bao_img.setVisibility(View.VISIBLE);
            } else {
                holder.zhi_img.setVisibility(View.GONE);
                holder.bao_img.setVisibility(View.GONE);
            }

            // Only a picture that passes StringUtil.checkNull is handed on; either way
            // hotservice_default_bg is the placeholder.
            if (StringUtil.checkNull(pageItem.getHotServicePic()))//业务头像判断
                GlideUtil.setNormalImage(context, "", holder.sevice_img, R.drawable.hotservice_default_bg, -1);
            else
                GlideUtil.setNormalImage(context, pageItem.getHotServicePic(), holder.sevice_img, R.drawable.hotservice_default_bg, -1);
        }
    }

    private void bindTypeHomeBanner(HolderTypeHomeBanner holder, int position) {
    }


    /**
     * Shortens a name: over five characters keeps the first four plus "...", otherwise it is
     * returned unchanged. Example: a seven-character name becomes four characters and "...", a
     * five-character one stays whole.
     */
    public static String showFourDepartText(String departName) {
        String mDepatText;
        if (departName.length() > 5)
            mDepatText = departName.substring(0, 4) + "...";
        else
            mDepatText = departName;
        if (TextUtils.isEmpty(departName))
            mDepatText = "";

        return mDepatText;
    }


}
