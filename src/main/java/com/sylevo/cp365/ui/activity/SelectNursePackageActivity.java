/*
 * Shows a bottom panel listing nurse service packages passed in through the Intent and returns the
 * one the user taps. Callers build the Intent with getNursePackageactivity. onCreate picks a short
 * or tall layout from listSize, binds views and attaches the slide-in animation. initPicUI then
 * reads the list and role code and attaches MyAdapter. The adapter shares the activity's list and
 * renders each entry either as a section header or as a selectable price row. Tapping a row marks
 * it as the selection, returns its position and a formatted description, and closes with a
 * downward exit animation.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.NurseSerPriceData;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;

public class SelectNursePackageActivity extends Activity {

    @Bind(R.id.nurse_package_colse)
    ImageView nurse_package_colse;

    @Bind(R.id.nurse_package_list)
    RecyclerView    nursePackageList;
    @Bind(R.id.nurse_package_ll)
    LinearLayout nursePackageLl;
    private MyAdapter mAdapter;

    /**
     * Closes without calling setResult, so the caller receives the default canceled result.
     */
    @OnClick(R.id.nurse_package_colse)
    void goColose(){
        finish();
        overridePendingTransition(0, R.anim.trans_uptodown);
    }

    private Animation showAnim = null;

    /**
     * Replaced in initPicUI by the list from the Intent. The adapter reads this field, and the row
     * click handler changes selection flags on it.
     */
    private ArrayList<NurseSerPriceData.NurseSerPriceBean> NurseSerPriceBean = new ArrayList();
    String role_code="";
    /**
     * Supplied by the caller and used only to choose the layout, so it can differ from the real
     * list length.
     */
    int listSize=0;//获取集合的长度，
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An absent extra gives 0, which selects the compact layout.
        listSize = getIntent().getIntExtra("listSize",0);

        // For example, listSize 5 uses the compact layout and 6 uses the full one. Both layouts
        // need the ids that ButterKnife.bind looks up next.
        if (listSize <= 5){
            setContentView(R.layout.activity_select_nurse_package_little);
        } else {
            setContentView(R.layout.activity_select_nurse_package);
        }

        // Must follow setContentView so the bound views exist, because nursePackageLl is used
        // right after.
        ButterKnife.bind(this);
        showAnim = AnimationUtils.loadAnimation(this, R.anim.nurse_pkg_push_bottom_in);
        nursePackageLl.setAnimation(showAnim);
        initPicUI();
    }

    private void initPicUI() {
        // The unchecked cast assumes the extra was stored by getNursePackageactivity as an
        // ArrayList of beans.
        NurseSerPriceBean = (ArrayList<NurseSerPriceData.NurseSerPriceBean>) getIntent().getSerializableExtra("NurseSerPriceBean");
        role_code = getIntent().getStringExtra("role_code");

        Log.i("NurseSerPriceBean",NurseSerPriceBean.size()+"");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        nursePackageList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        nursePackageList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * The list goes in as a Serializable extra and is read back with getSerializableExtra in
     * initPicUI. listSize is passed separately and controls only the layout choice.
     */
    public static Intent getNursePackageactivity(Context context, ArrayList<NurseSerPriceData.NurseSerPriceBean> NurseSerPriceBean,int listSize,String role_code){
        Intent intent = new Intent(context, SelectNursePackageActivity.class);
        intent.putExtra("NurseSerPriceBean", NurseSerPriceBean);
        intent.putExtra("listSize", listSize);
        intent.putExtra("role_code", role_code);

        return intent;

    }

    /**
     * Row clicks are handled by listeners created per row in onBindViewHolder.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> implements View.OnClickListener{

        @Override
        public void onClick(View v) {
        }

        public class ViewHolder extends RecyclerView.ViewHolder{

            @Bind(R.id.package_title)
            TextView package_title;

            @Bind(R.id.package_title_desc)
            TextView package_title_desc;

            @Bind(R.id.ll_title)
            LinearLayout ll_title;

            @Bind(R.id.package_text)
            TextView package_text;

            @Bind(R.id.package_selected)
            ImageView package_selected;

            @Bind(R.id.rl_content)
            RelativeLayout rl_content;

            /**
             * Binds the annotated child views of one inflated item_nurse_package row.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final NurseSerPriceData.NurseSerPriceBean item = NurseSerPriceBean.get(position);
            // Both branches set the visibility of both sections because a recycled holder keeps
            // the previous row's state.
            if(item.isTitle){
                holder.rl_content.setVisibility(View.GONE);
                holder.ll_title.setVisibility(View.VISIBLE);
                boolean type=StringUtil.checkNull(item.getType());//true为空
                boolean PkgDiscribe=StringUtil.checkNull(item.getPkgDiscribe());//true为空
                // A header with neither a type nor a description hides its title block, leaving an
                // empty row.
                if(type && PkgDiscribe){
                    holder.ll_title.setVisibility(View.GONE);
                } else{
                    if(!StringUtil.checkNull(item.getType())) {
                        holder.package_title.setVisibility(View.VISIBLE);
                        holder.package_title.setText(item.getPkgType());
                    } else{
                        holder.package_title.setVisibility(View.GONE);
                    }
                    if (!StringUtil.checkNull(item.getPkgDiscribe())) {//false 不为空
                        holder.package_title_desc.setVisibility(View.VISIBLE);
                        holder.package_title_desc.setText(item.getPkgDiscribe());
                    }else {
                        holder.package_title_desc.setVisibility(View.GONE);
                    }
                }
            }else {
                holder.itemView.setTag(position);
                holder.ll_title.setVisibility(View.GONE);
                holder.rl_content.setVisibility(View.VISIBLE);
                // Recreated on each bind, so the captured position and item always match the row
                // currently shown.
                holder.rl_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every other entry, headers included, so exactly one entry carries
                        // "1" after a tap.
                        for (int i=0; i < NurseSerPriceBean.size(); i++){
                            if (i != position){
                                NurseSerPriceBean.get(i).setDefaultSelect("0");
                            }
                        }
                        NurseSerPriceBean.get(position).setDefaultSelect("1");
                        notifyDataSetChanged();
                        Intent intent = new Intent();
                        intent.putExtra("position",position);
                        // For example, pkgType "Basic", value "120", unit "h", times 4 and an
                        // empty scope give "Basic 120h/4次  ". A null or empty type or scope adds
                        // nothing.
                        intent.putExtra("packageValue",
                                (StringUtil.checkNull(item.getPkgType())?"" : item.getPkgType()+" ")
                                        +item.getValue()+item.getUnit()+"/"+item.getTimes()+ "次  "
                                        + (StringUtil.checkNull(item.getScope())?"" : item.getScope()));
                        // -1 is Activity.RESULT_OK; the caller reads "position" and "packageValue"
                        // from this Intent.
                        setResult(-1,intent);
                        finish();
                        overridePendingTransition(0,R.anim.trans_uptodown);
                    }
                });
                // Same text as packageValue, without the type prefix or scope.
                holder.package_text.setText(item.getValue()+item.getUnit()+"/"+item.getTimes()+ "次  ");
                // checkNull is tested first so equals is never called on a null value.
                if (!StringUtil.checkNull(item.getDefaultSelect()) && item.getDefaultSelect().equals("1")){
                    holder.package_selected.setVisibility(View.VISIBLE);
                }else {
                    holder.package_selected.setVisibility(View.INVISIBLE);
                }
            }

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nurse_package,parent,false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        @Override
        public int getItemCount() {
            // Counts headers and price rows alike, so adapter positions index straight into the
            // list.
            return NurseSerPriceBean.size();
        }
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.trans_uptodown);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view references through the generated ViewBinder's unbind.
        ButterKnife.unbind(this);
    }
}
