/*
 * Builds one row of up to four service tiles for one page of a shared item list. The host calls
 * setTopServiceList before the view is created to supply the list, the page number, the remainder
 * count, an image-cache signature and a click callback. onViewCreated then runs initView, which
 * reads those fields once. Each tile loads its picture and name from the item at index pageCount*4
 * + slot and reports that index through the callback when tapped. Slots past the end of the list
 * are kept but made invisible.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.signature.StringSignature;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.callback.CommonCallBack;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class TzHomeMiddleFragment extends BaseFragment {
    private StringSignature mSingture;
    @Bind(R.id.tzhome_midservicelist_ll)
    LinearLayout tzHomeMidServiceLl;
    /**
     * Starts as an empty list, so initView can run even if setTopServiceList was never called.
     * With residue 0, topSize 0 passes the 0 >= 0 check and yields four invisible tiles.
     */
    private List<HomePageListData.PageItem>topServiceList = new ArrayList<>();
    int pageCount = 0;
    int discuss = 0;
    int residue = 0;
    private CommonCallBack commonCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tzhome_middle_layout,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Only stores its arguments and does not redraw, so it must be called before onViewCreated for
     * the values to appear. The list reference is kept as given, so later changes to that list are
     * seen by this fragment.
     */
    public void setTopServiceList(StringSignature signature,List<HomePageListData.PageItem> pagerItems,
                                  int pageCount,int discuss,int residue,CommonCallBack callBack){
        this.mSingture = signature;
        this.topServiceList = pagerItems;
        this.pageCount = pageCount;
        this.discuss = discuss;
        this.residue = residue;
        this.commonCallBack =  callBack;
    }

    private void initView(){
        // Clears any children the layout already holds, so the row contains only the tiles added
        // below.
        tzHomeMidServiceLl.removeAllViews();
        int topSize = topServiceList.size();
        // Draws the row only when the list holds at least the page start plus residue items;
        // otherwise the row stays empty. For example, 10 items with pageCount 2 and residue 2
        // gives 10 >= 10, so the four slots map to indices 8 to 11.
        if(topSize>=pageCount*4+residue){
            for(int i=0 ; i<4 ; i++){
                View view = View.inflate(getContext(), R.layout.item_home_header_view, null);
                // A weight of 1.0 on every tile splits the row width into four equal columns.
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
                p.gravity=Gravity.CENTER_HORIZONTAL;
                ImageView mImageView = (ImageView) view.findViewById(R.id.home_header_view_iv);
                TextView mTextView = (TextView) view.findViewById(R.id.home_header_view_tv);
                // Slot i is filled only when index pageCount*4+i exists. In the example above,
                // indices 8 and 9 pass (9 <= 10 and 10 <= 10), while 10 and 11 fail and their
                // slots are hidden.
                if(pageCount*4+i+1<=topSize){
                    GlideUtil.setLocalImageHeadSignture(getContext().getApplicationContext(),topServiceList.get(pageCount*4+i).getPic(),mImageView,
                            mSingture,R.drawable.icon_home_service_circle_default,R.drawable.icon_home_service_circle_default);
                    mTextView.setText(topServiceList.get(pageCount*4+i).getName());
                    final int finalI = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the absolute list index, not the slot number, so the
                            // callback can find the item in the full list.
                            commonCallBack.callBack(pageCount*4+ finalI);
                        }
                    });
                }else {
                    // INVISIBLE rather than GONE keeps the empty slot's weight, so filled tiles
                    // stay in the same columns as on a full page.
                    view.setVisibility(View.INVISIBLE);
                }
                tzHomeMidServiceLl.addView(view, p);
            }
        }
    }
}
