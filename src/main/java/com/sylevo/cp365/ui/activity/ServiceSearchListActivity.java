/*
 * Shows a vertical list of service entries loaded for one doctor and opens a matching screen when
 * an entry is tapped. onCreate reads the doctor id and title code from the launching intent, or
 * from an Intent nested under the "intent" extra when one is present. It then starts two
 * independent requests: one refills onlineNumList and the other builds the adapter. Either
 * response may arrive first, so the online-count callback refreshes the adapter only if it already
 * exists. A tap maps the item's code to a target activity and forwards the item, doctor id and
 * title code.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.HomePageOnlineNumData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ServiceSearchListActivity extends BaseActivity {
    private RecyclerView rv_service_search;
    MyServiceListAdapter adapter;
    /**
     * Stays null unless the resolved intent carries "doctor_userid"; it is sent with the list
     * request and forwarded on every matched click.
     */
    private String doctorid;
    FullyLinearLayoutManager manager;
    /**
     * Created once in onCreate and afterwards refilled in place, so the reference handed to the
     * adapter never changes.
     */
    private List<HomePageOnlineNumData.OnlineItem> onlineNumList;
    private String titleCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_search_result);

        rv_service_search=(RecyclerView) findViewById(R.id.rv_service_search);
        // Must exist before cycleOnlineNumber runs, because its success callback clears and
        // refills this list.
        onlineNumList=new ArrayList<>();

        Intent intent=getIntent();
        // A caller may wrap the real request in a Parcelable "intent" extra; the ids are then read
        // from that inner Intent. Its class loader is set so its extras can be unparcelled with
        // this app's classes.
        if (getIntent().getParcelableExtra("intent")!=null){
            intent =getIntent().getParcelableExtra("intent");
            intent.setExtrasClassLoader(this.getClass().getClassLoader());
        }
        if (intent.hasExtra("doctor_userid")){
            doctorid = intent.getStringExtra("doctor_userid");
        }
        if (intent.hasExtra("title_code")){
            titleCode = intent.getStringExtra("title_code");
        }

        // Both calls are asynchronous; initRecycleView opens the loading dialog, and whichever
        // success or error callback returns first closes it.
        cycleOnlineNumber();
        initRecycleView();
    }

    /**
     * Fetches the online counts and replaces the list contents with them; the loading dialog is
     * closed on success and on error.
     */
    private void cycleOnlineNumber() {
        bindObservable(mAppClient.getHomePageOnlineNum(),
                new Action1<HomePageOnlineNumData>() {
                    @Override
                    public void call(HomePageOnlineNumData homepageOnlineNumData) {
                        closeDialog();
                        List<HomePageOnlineNumData.OnlineItem> datas= homepageOnlineNumData.getData();
                        // Clearing before addAll makes each response replace the previous one
                        // instead of appending to it.
                        onlineNumList.clear();
                        onlineNumList.addAll(datas);
                        // The adapter is still null when this response beats the list request.
                        if (adapter!=null){
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

    /**
     * Opens the loading dialog and requests the entries for doctorid. The layout manager and
     * adapter are only created in the success callback, so the RecyclerView stays empty until the
     * reply arrives.
     */
    private void initRecycleView() {
        showDialog(getResources().getString(R.string.inloading));
        bindObservable(mAppClient.getHomePage(doctorid),
                new Action1<HomePageListData>() {
                    @Override
                    public void call(HomePageListData homepagelistdata) {
                        closeDialog();
                        Log.i("mytag","首页列表 = "+homepagelistdata.toString());
                        // Declared final because the click listener below captures it and indexes
                        // into it by row position.
                        final List<HomePageListData.PageItem> data= homepagelistdata.getData();
                        manager=new FullyLinearLayoutManager(ServiceSearchListActivity.this);
                        manager.setOrientation(FullyLinearLayoutManager.VERTICAL);
                        rv_service_search.setHasFixedSize(true);
                        rv_service_search.setLayoutManager(manager);
                        adapter=new MyServiceListAdapter(data, onlineNumList, new MyClickListener() {
                            @Override
                            public void myOnclick(View v, int position) {
                                // Clicks on an empty or null list are ignored.
                                if (data!=null&&data.size()>0){
                                    Intent intent=null;
                                    // Codes are compared as strings, branch by branch; a code that
                                    // matches no branch leaves intent null, so the tap does
                                    // nothing.
                                    if (data.get(position).getCode().equals("000")){
                                        //预约挂号
                                        intent=new Intent(ServiceSearchListActivity.this, RegisterWithDiagnosisActivity.class);
                                        HomePageListData.PageItem pageItem=data.get(position);
                                        intent.putExtra("item",pageItem);
                                    }else if(data.get(position).getCode().equals("001")){
                                        //体检
                                        intent=new Intent(ServiceSearchListActivity.this,HealthCheckUpListActivity.class);
                                        HomePageListData.PageItem pageItem=data.get(position);
                                        intent.putExtra("item",pageItem);
                                    }else if (data.get(position).getCode().equals("002")){
                                        //输液（打针)
                                        intent=new Intent(ServiceSearchListActivity.this,InjectionInfusionActivity.class);
                                        HomePageListData.PageItem pageItem=data.get(position);
                                        intent.putExtra("item",pageItem);
                                    }else if (data.get(position).getCode().equals("003")){
                                        //长期就诊
                                        intent=new Intent(ServiceSearchListActivity.this,ChornicDiseaseVisicActivity.class);
                                        HomePageListData.PageItem pageItem=data.get(position);
                                        intent.putExtra("item",pageItem);
                                        intent.putExtra("title_code", titleCode);
                                    }
                                    // The doctor id and title code are added for every matched
                                    // code before the target screen starts.
                                    if (intent != null ){
                                        intent.putExtra("doctor_userid", doctorid);
                                        intent.putExtra("title_code", titleCode);
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                        rv_service_search.setAdapter(adapter);
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

    /**
     * Binds each PageItem to a row that shows its name, description and picture; row clicks go to
     * the listener given in the constructor.
     */
    public class MyServiceListAdapter extends RecyclerView.Adapter<MyServiceListAdapter.ViewHolder> {
        private List<HomePageListData.PageItem> mList;
        private MyClickListener mClickListener;

        public MyServiceListAdapter(List<HomePageListData.PageItem> serviceList, List<HomePageOnlineNumData.OnlineItem> onlineNumList, MyClickListener myClickListener) {
            this.mList=serviceList;
            this.mClickListener=myClickListener;
        }

        @Override
        public MyServiceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v= LayoutInflater.from(ServiceSearchListActivity.this).inflate(R.layout.item_homepage_service_ys_search,parent,false);
            MyServiceListAdapter.ViewHolder vh=new MyServiceListAdapter.ViewHolder(v,mClickListener);
            return vh;
        }

        @Override
        public void onBindViewHolder(MyServiceListAdapter.ViewHolder holder, int position) {
            // The position indexes the same list that the activity's click listener reads, so a
            // row and its click always refer to the same item.
            HomePageListData.PageItem pageItem=mList.get(position);
            holder.tvType.setText(pageItem.getName());
            holder.tvExplain.setText(pageItem.getDescrip());
            // Glide loads the picture asynchronously, tied to this activity's lifecycle, and puts
            // it into the row's image view when it is ready.
            Glide.with(ServiceSearchListActivity.this).load(pageItem.getPic()).into(holder.ivType);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Holds one row's views and sends taps on the whole row to the shared listener together
         * with the row's position.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @Bind(R.id.homepage_service_iv_type)
            ImageView ivType;
            @Bind(R.id.homepage_service_tv_type)
            TextView tvType;
            @Bind(R.id.homepage_service_tv_explain)
            TextView tvExplain;
            private MyClickListener vhClickListener;
            public ViewHolder(View itemView, MyClickListener clickListener) {
                super(itemView);
                // Fills the three @Bind fields from this row's view; it must run before
                // onBindViewHolder uses them.
                ButterKnife.bind(this,itemView);
                vhClickListener=clickListener;

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view){
                // getPosition() returns the row's position in the adapter, which the activity uses
                // as an index into its data list.
                if (vhClickListener!=null){
                    vhClickListener.myOnclick(view,getPosition());
                }
            }
        }
    }

}
