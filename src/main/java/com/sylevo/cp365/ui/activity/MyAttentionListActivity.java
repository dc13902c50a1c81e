package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MessageNoticeNo;
import com.sylevo.cp365.caibodata.MyAttentionListData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.functions.Action1;

public class MyAttentionListActivity extends BaseActivity {
    private Context mContext = this;

    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.attention_no_message_ll)
    LinearLayout ll_no_message;

    MyAttentionListAdapter mAdapter;
    ArrayList<MyAttentionListData.DataEntity> mList = new ArrayList<>();
    private String userid = "";
    private String longitude = CaiboApp.getInstance().longitude;//当前地址的经纬度
    private String latitude = CaiboApp.getInstance().latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attention_list);

        userid = CaiboApp.getInstance().getCurrentAccount().userId;

        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(mContext);
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearlayoutManager);
        mAdapter = new MyAttentionListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent doctor = BaseHomePageNewActivity.getIntent(mContext, mList.get(position).getDoctorId(), mList.get(position).getRoleCode(), 1, "", "");
                doctor.putExtra("fromchatnurse", mList.get(position).getMyChatNurse());
                doctor.putExtra("doctorusername", mList.get(position).getUserRealName());
                doctor.putExtra("doctorheadpic", mList.get(position).getOverallHeadImg());
                startActivity(doctor);
            }
        });
        doRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        bindObservable(mAppClient.selectCollectionByuserid(userid, latitude, longitude), new Action1<MyAttentionListData>() {
            @Override
            public void call(final MyAttentionListData myAttentionListData) {
                mPtrFrameLayout.refreshComplete();
                mList.clear();
                if (myAttentionListData.getCode().equals("0000")) {
                    ll_no_message.setVisibility(View.GONE);
                    if (myAttentionListData.getData().size() > 0) {
                        ll_no_message.setVisibility(View.GONE);
                        mList.addAll(myAttentionListData.getData());
                        getMessageNoticeNo(getUserId_2());
                    } else {
                        ll_no_message.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast(myAttentionListData.getMessage());
                    ll_no_message.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            }
        }, new ErrorAction(mContext) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    public void onEventMainThread(UpdateMessageEvent event) {
        if (CaiboApp.getInstance().getCurrentAccount() != null && !TextUtils.isEmpty(userid)) {
            initData();
        }
    }

    public int chatCount = 0;

    private void getMessageNoticeNo(String userId2) {
        bindObservable(mAppClient.getMessageNoticeNo(userId2), new Action1<MessageNoticeNo>() {
            @Override
            public void call(MessageNoticeNo messageNoticeNo) {
                if (messageNoticeNo.getCode().equals("0000")) {
                    if (!TextUtils.isEmpty(messageNoticeNo.getChatCount()) && TextUtils.isDigitsOnly(messageNoticeNo.getChatCount()) && Integer.parseInt(messageNoticeNo.getChatCount()) > 0) {
                        chatCount = Integer.parseInt(messageNoticeNo.getChatCount());
                    } else {
                        chatCount = 0;
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(messageNoticeNo.getMessage());
                    chatCount = 0;
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                chatCount = 0;
            }
        });
    }

    class MyAttentionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        public OnRecyclerViewItemClickListener mOnRecyclerViewListener = null;

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            mOnRecyclerViewListener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_attention_list, parent, false);
            view.setOnClickListener(this);
            return new DotorListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DotorListViewHolder viewHolder = (DotorListViewHolder) holder;
            final MyAttentionListData.DataEntity data = mList.get(position);
            viewHolder.doctorNumTv.setVisibility(View.GONE);
            viewHolder.itemView.setTag(position);
            if (TextUtils.isEmpty(data.getDoctorId()) || data.getDoctorId().equals("0")) {
                viewHolder.topLl.setVisibility(View.GONE);
            } else {
                viewHolder.topLl.setVisibility(View.VISIBLE);
                if (position == 0) {
                    if (!TextUtils.isEmpty(data.getMyChatNurse()) && data.getMyChatNurse().equals("1")) {
                        viewHolder.doctorChatLl.setVisibility(View.VISIBLE);
                        viewHolder.doctorChatTv.setText("专属护士");
                        viewHolder.doctorChatBtn.setVisibility(View.VISIBLE);
                        if (chatCount > 0) {
                            viewHolder.doctorNumTv.setText(chatCount + "");
                            viewHolder.doctorNumTv.setVisibility(View.VISIBLE);
                        }
                        if (mList.size() > 1) {
                            viewHolder.doctorMyNurseLl.setVisibility(View.VISIBLE);
                            viewHolder.doctorMyNurseLl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(mContext, MyNurseActivity.class));
                                }
                            });
                        } else {
                            viewHolder.doctorMyNurseLl.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.doctorChatLl.setVisibility(View.VISIBLE);
                        viewHolder.doctorChatTv.setText("我的护士");
                        viewHolder.doctorChatBtn.setVisibility(View.GONE);
                        viewHolder.doctorMyNurseLl.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.doctorChatLl.setVisibility(View.GONE);
                    viewHolder.doctorMyNurseLl.setVisibility(View.GONE);
                }

                //医生名字
                viewHolder.nameTv.setText(data.getUserRealName() + "");
                //距离
                if (TextUtils.isEmpty(data.getDistance()) || Integer.parseInt(data.getDistance()) >= 0) {
                    viewHolder.distanceTv.setText(distanceValue(Integer.parseInt(TextUtils.isEmpty(data.getDistance()) ? "0" : data.getDistance())));
                } else {
                    viewHolder.distanceTv.setText("不在线");
                }
                if (!TextUtils.isEmpty(data.getSkilledSymptom())) {
                    viewHolder.greedTv_Two.setText("擅长: " + data.getSkilledSymptom());
                }
                if (!TextUtils.isEmpty(data.getAngelValue()) && Long.parseLong(data.getAngelValue()) > 0) {
                    viewHolder.loveTv.setText(data.getAngelValue());
                    viewHolder.loveTv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.loveTv.setVisibility(View.GONE);
                }
                //医生头像
                GlideUtil.setHeadImage(viewHolder.itemView.getContext(), data.getOverallHeadImg(), viewHolder.headImg, R.drawable.icon_intell_doctor_default, -1);

                //不同角色的不同
                viewHolder.distanceTv.setVisibility(View.VISIBLE);
                viewHolder.greedTv_Two.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getExperience())) {
                    viewHolder.typeTv.setText(data.getExperience() + "年经验");
                }
                if (!TextUtils.isEmpty(data.getIsConcern()) && data.getIsConcern().equals("1")) {
                    viewHolder.iv_attentioned.setVisibility(View.GONE);
                } else {
                    viewHolder.iv_attentioned.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(data.getIsServied()) && data.getIsServied().equals("1")) {
                    viewHolder.iv_appointed.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iv_appointed.setVisibility(View.GONE);
                }

                if (data.getRoleCode().equals("001") || data.getRoleCode().equals("002")) {
                    viewHolder.greedTv.setText(data.getHospital() + "  |  " + data.getDepartment());
                } else if (data.getRoleCode().equals("003")) {
                    viewHolder.greedTv.setText(data.getSkilledSymptom());
                    viewHolder.distanceTv.setVisibility(View.GONE);
                    viewHolder.greedTv_Two.setVisibility(View.GONE);
                } else if (data.getRoleCode().equals("004") || data.getRoleCode().equals("005") || data.getRoleCode().equals("006")) {
                    StringBuilder sexstring = new StringBuilder();
                    if (!TextUtils.isEmpty(data.getSex()) && data.getSex().equals("0")) {
                        sexstring.append("男");
                    } else {
                        sexstring.append("女");
                    }
                    if (!TextUtils.isEmpty(data.getAge()) && !data.getAge().equals("-1")) {
                        sexstring.append("  " + data.getAge() + "岁");
                    }
                    StringBuilder placestring = new StringBuilder();
                    if (!TextUtils.isEmpty(data.getProvince())) {
                        placestring.append(data.getProvince());
                    }
                    viewHolder.greedTv_Two.setText(placestring.toString());
                    viewHolder.greedTv.setText(sexstring);
                } else {
                    viewHolder.greedTv.setText(data.getDepartment());
                }

                viewHolder.doctorChatBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startTimChatSx(data.getDoctorId(), data.getUserRealName(), data.getOverallHeadImg());
                    }
                });
            }
        }

        private String distanceValue(int distance) {
            String s;
            if (distance >= 1000) {
                int point = distance / 1000;
                int afterpoint = distance / 100 % 10;
                s = point + (afterpoint == 0 ? "km" : "." + afterpoint + "km");
            } else {
                s = distance + "m";
            }
            return s;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onClick(View v) {
            if (mOnRecyclerViewListener != null) {
                mOnRecyclerViewListener.onItemClick(v, (Integer) v.getTag());
            }
        }
    }

    class DotorListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.doctor_details_img_head)
        CircleImageView headImg;
        @Bind(R.id.doctor_details_tv_name)
        TextView nameTv;
        @Bind(R.id.doctor_details_tv_type)
        TextView typeTv;
        @Bind(R.id.doctor_details_tv_greed)
        TextView greedTv;
        @Bind(R.id.doctor_details_tv_headzan)
        TextView loveTv;
        @Bind(R.id.doctor_details_tv_distance)
        TextView distanceTv;
        @Bind(R.id.doctor_details_tv_local)
        TextView nativeplaceTv;
        @Bind(R.id.doctor_tv_greed_two)
        TextView greedTv_Two;
        @Bind(R.id.search_item_appointed_iv)
        ImageView iv_appointed;
        @Bind(R.id.search_item_attentioned_iv)
        ImageView iv_attentioned;

        @Bind(R.id.doctor_details_tv_num)
        TextView doctorNumTv;
        @Bind(R.id.doctor_details_chat_ll)
        LinearLayout doctorChatLl;
        @Bind(R.id.doctor_details_chat_btn)
        Button doctorChatBtn;
        @Bind(R.id.doctor_details_chat_tv)
        TextView doctorChatTv;
        @Bind(R.id.doctor_details_mynurse_ll)
        LinearLayout doctorMyNurseLl;
        @Bind(R.id.attention_top_ll)
        LinearLayout topLl;

        public DotorListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private void doRefresh() {
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }
        });
    }

}
