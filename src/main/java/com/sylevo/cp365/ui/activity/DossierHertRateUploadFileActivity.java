/*
 * Shows the upload and reading state of one ECG heart-rate measurement, keyed by measureTime, and
 * starts or stops a background upload service. Per-measurement state lives in CaiboSetting: the
 * key measureTime holds a JSON list of file paths, and "uploaded"+measureTime holds an
 * UploadEcgData JSON with start, finish, current-size and text-URL fields. Most methods re-read
 * that JSON rather than keep a copy. Starting first checks the remaining read times on the server,
 * then starts the service and broadcasts a start request. The receiver handles progress, busy,
 * finished and no-file broadcasts. Once a text URL is saved to the server, the finish flag is
 * stored and initView picks which panel to show.
 */
package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.GetHeartResultData;
import com.sylevo.cp365.caibodata.HeartRateTimesData;
import com.sylevo.cp365.caibodata.UploadEcgData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.service.DossierHeartRateUploadEcgFileService;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class DossierHertRateUploadFileActivity extends BaseActivity {

    @Bind(R.id.tv_top_text)
	TextView tvTopText;
	@Bind(R.id.progressBar)
	ProgressBar progressBar;
	@Bind(R.id.tv_progress)
	TextView tvProgress;
	@Bind(R.id.tv_load_progress)
	TextView tvLoadProgress;
	@Bind(R.id.tv_total_progress)
	TextView tvTotalProgress;
	@Bind(R.id.img_start_pause)
	ImageView imgStartPause;
	@Bind(R.id.img_delete)
	ImageView imgDelete;
	/**
	 * initView shows at most one of these three panels: upload progress, waiting for reading, or
	 * result read.
	 */
	@Bind(R.id.ll_progress)
	LinearLayout llProgress;
	@Bind(R.id.ll_reading)
	LinearLayout llReading;
	@Bind(R.id.tv_heart_rate_result)
	TextView tvHeartRateResult;
	@Bind(R.id.ll_readed)
	LinearLayout llReaded;


    /**
     * All of these values come from the launching Intent in initData; measureTime also forms both
     * preference keys.
     */
    private String measureTime;
    private String monitorId;
    private String healthInfoId;
    private int staticId;
	private String isRead;
	private String readType;
	private String isHasResult;
	private Context context;
	private String isUpLoad;
	/**
	 * Starts at 0 and is set only from a successful result request; when it is 1, initView shows
	 * the result panel ahead of every other case.
	 */
	private int readResultState;
	private String from;
	private String userId;

	/**
	 * startUploadAction is only sent from here and is never registered, so this activity does not
	 * receive its own start request. myINtentFilter repeats the other four strings literally, so
	 * any change here must be made there too.
	 */
	private final String startUploadAction = "com.example.localbroadcastdemo.UPLOADECGBROADCAST";
	private final String beingUploadAction = "com.example.localbroadcastdemo.INUPLOADECGBROADCAST";
	private final String haveUploadProgressAction = "com.example.localbroadcastdemo.HAVEUPLOADECGPROGRESSBROADCAST";
	private final String uploadFinishAction = "com.example.localbroadcastdemo.UPLOADFINISHBROADCAST";
	private final String noFileAction = "com.example.localbroadcastdemo.NOFILEBROADCAST";
	/**
	 * Loaded in initData only for readType "2"; its size is the denominator of the progress
	 * display, and deleteEcgRecord deletes these paths.
	 */
	private List<String> ecgFileList = new ArrayList<String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier_hert_rate_upload_file);
		// Registered before openService, so broadcasts are already being received when the service
		// starts; onDestroy unregisters it.
		registerReceiver(uploadEcgBroadCastRecever, myINtentFilter());
		context = this;
		openService();
		// Must run before getHeartrateResult, which branches on isRead and sends staticId.
		initData();
		getHeartrateResult();
		initListener();
    }

	@Override
	protected void onResume() {
		// Whenever stored state holds a text URL but the finish flag is still false, the save is
		// retried. saveHeartRateResult sets the flag only on a "0000" reply, so a failed save is
		// attempted again on each resume.
		String ecgDataJson = CaiboSetting.getStringAttr(this, "uploaded" + measureTime);
		UploadEcgData ecgData = new Gson().fromJson(ecgDataJson,UploadEcgData.class);
		if(ecgData != null &&!TextUtils.isEmpty(ecgData.getTxtUrl()) && !ecgData.isUploadFinish() ){
			saveHeartRateResult(ecgData.getTxtUrl());
		}
		super.onResume();
	}

	/**
	 * Hides all panels, then chooses one. A readResultState of 1 shows the result panel. Otherwise
	 * readType "1" shows the reading panel. readType "2" shows the reading panel if isUpLoad is
	 * "1" or the stored upload is finished, and the progress panel otherwise, including when
	 * nothing is stored. Any other readType leaves all three hidden.
	 */
	private void initView(){
		llProgress.setVisibility(View.GONE);
		llReading.setVisibility(View.GONE);
		llReaded.setVisibility(View.GONE);
		if (readResultState == 1) {
			llReaded.setVisibility(View.VISIBLE);
		} else {
			if (TextUtils.equals("1", readType)) {
				llReading.setVisibility(View.VISIBLE);
			}
			if (TextUtils.equals("2",readType)) {
				if (TextUtils.equals("1", isUpLoad)) {
					llReading.setVisibility(View.VISIBLE);
				} else {
					String ecgData = CaiboSetting.getStringAttr(this, "uploaded" + measureTime);
					UploadEcgData ecgResult = new Gson().fromJson(ecgData, UploadEcgData.class);
					if (ecgResult == null || !ecgResult.isUploadFinish()) {
						llProgress.setVisibility(View.VISIBLE);
					} else {
						if (ecgResult.isUploadFinish()) {
							llReading.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
	}

	private void getHeartrateResult(){
		// With isRead "0" the server is not asked. Otherwise the panels stay hidden until the
		// reply arrives, and initView runs on success, on a non-"0000" code and on error, so a
		// panel can still appear.
		if (TextUtils.equals("0", isRead)) {
			initView();
		} else {
			showDialog("加载中");
			llProgress.setVisibility(View.GONE);
			llReading.setVisibility(View.GONE);
			llReaded.setVisibility(View.GONE);
			bindObservable(mAppClient.getHeartrateResult(staticId + ""), new Action1<GetHeartResultData>() {
				@Override
				public void call(GetHeartResultData data) {
					if (TextUtils.equals("0000", data.getCode())) {
						// Must be set before initView, which branches on it.
						readResultState = data.getData().getResultState();
						initView();
						if (data.getData().getResultState() == 1) {
							tvHeartRateResult.setText(data.getData().getResult());
						}
					} else {
						initView();
					}
					closeDialog();
				}
			}, new ErrorAction(this) {
				@Override
				public void call(Throwable throwable) {
					super.call(throwable);
					closeDialog();
					initView();
				}
			});
		}
	}

	private void getHeartRateReadTimes() {
		showDialog("查询剩余读图次数...");
		bindObservable(mAppClient.getHeartRateReadTimes(userId), new Action1<HeartRateTimesData>() {
			@Override
			public void call(HeartRateTimesData data) {
				if (TextUtils.equals("0000", data.getCode())) {
					// Only with read times left does it store the start flag, switch to the pause
					// icon, make sure the service runs and, one second later, broadcast the start
					// request carrying measureTime. With zero times left it offers the buy dialog
					// instead.
					if (data.getData().getTimes() > 0) {
						imgStartPause.setImageResource(R.drawable.icon_pause_white);
						setStart(true);
						openService();
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								Intent uploadIntent = new Intent(startUploadAction);
								uploadIntent.putExtra("measureTime", measureTime);
								sendBroadcast(uploadIntent);
							}
						},1000);
					} else {
						showBuyTimesDialog();
					}
				} else {
					showToast(data.getMessage());
				}
				closeDialog();
			}
		}, new ErrorAction(this) {
			@Override
			public void call(Throwable throwable) {
				closeDialog();
				super.call(throwable);
			}
		});
	}

	private void showBuyTimesDialog(){
		AlarmDialog dialog = new AlarmDialog(this, 1, new IRespCallBack() {
			@Override
			public boolean callback(int callCode, Object... param) {
				if (callCode == 0) {
					Intent intent = new Intent(DossierHertRateUploadFileActivity.this, DossierHertRateBuyTimesActivity.class);
					startActivity(intent);
				}
				return true;
			}
		}, "", "读图次数已用尽，是否前往购买读图次数？");
		dialog.tvSmallMessage.setVisibility(View.GONE);
		dialog.setStr_okbtn("是，前往购买");
		dialog.setStr_cancelbtn("否，先不购买");
		dialog.show();
	}

	private void showDeleteEcgDialog(){
		AlarmDialog dialog = new AlarmDialog(this, 1, new IRespCallBack() {
			@Override
			public boolean callback(int callCode, Object... param) {
				// Deletion runs on callback code -1, the cancel button, whose text is the agreeing
				// answer here. In the buy dialog the action runs on code 0.
				if (callCode == -1) {
					deleteEcgRecord();
				}
				return true;
			}
		}, "", "您是否想要撤销本次上传，撤销后将无法对本次测量进行读图。");
		dialog.tvSmallMessage.setVisibility(View.GONE);
		dialog.setStr_okbtn("否，点错了");
		dialog.setStr_cancelbtn("是，不读了");
		dialog.show();
	}

	private void deleteEcgRecord(){
		showDialog("删除中...");
		// Created on the main thread, so the worker's message 0 closes the progress dialog there.
		final Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					closeDialog();
				}
				super.handleMessage(msg);
			}
		};
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < ecgFileList.size(); i++) {
					File file = new File(ecgFileList.get(i));
					if (file.isFile()) {
						file.delete();
					}
					file.exists();
				}
				handler.sendEmptyMessage(0);
			}
		}).start();
		// These keys are removed and the activity is finished straight away; the deletion thread
		// is not waited for.
		CaiboSetting.deleteKey(this, measureTime);
		CaiboSetting.deleteKey(this, "uploaded" + measureTime);
		finish();
	}

	private void initListener(){
		getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.equals(from, "finish")) {
					goHistory();
					finish();
				} else {
					finish();
				}

			}
		});
	}

	@Override
	public void onBackPressed() {
		// When opened with from "finish", leaving first opens the history screen with userId,
		// monitorId and healthInfoId; otherwise it just closes. The toolbar navigation button does
		// the same.
		if (TextUtils.equals(from, "finish")) {
			goHistory();
			finish();
		} else {
			finish();
		}
	}

	private void goHistory(){
		Intent intent = new Intent(this, DossierHertRateHistoryActivity.class);
		intent.putExtra("userId", userId);
		intent.putExtra("monitorId", monitorId);
		intent.putExtra("healthInfoId", healthInfoId);
		startActivity(intent);
		finish();
	}

	@OnClick({R.id.img_start_pause, R.id.img_delete})
	public void onClick(View view){
		switch (view.getId()) {
			case R.id.img_start_pause:
				// Reads the stored start flag. If it is not started, the read-times check decides
				// whether to start. If it is started, the flag is stored as false, the start icon
				// is restored and the service is stopped.
				if (!isStart()) {
					getHeartRateReadTimes();
				} else {
					imgStartPause.setImageResource(R.drawable.icon_start_white);
					setStart(false);
					stopService(new Intent(this, DossierHeartRateUploadEcgFileService.class));
				}
				break;
			case R.id.img_delete:
				showDeleteEcgDialog();
				break;
		}
	}

	private void openService(){
		Intent intent = new Intent(this, DossierHeartRateUploadEcgFileService.class);
		startService(intent);
	}

    private void initData(){
        measureTime = getIntent().getStringExtra("measureTime");
		userId = getIntent().getStringExtra("userId");
		monitorId = getIntent().getStringExtra("monitorId");
		healthInfoId = getIntent().getStringExtra("healthInfoId");
        staticId = getIntent().getIntExtra("staticId",0);
		isRead = getIntent().getStringExtra("isRead");
		readType = getIntent().getStringExtra("readType");
		from = getIntent().getStringExtra("from");
		isUpLoad = getIntent().getStringExtra("isUpLoad");
		isHasResult = getIntent().getStringExtra("isHasResult");
		// Only readType "2" loads the file list and upload state; for any other type ecgFileList
		// stays empty and updateProgress draws nothing.
		if(TextUtils.equals("2", readType)) {
			String ecgFiles = CaiboSetting.getStringAttr(this, measureTime);
			// Gson returns null when the stored string is null, so both this list and the state
			// below are null-checked.
			List<String> fileList = new Gson().fromJson(ecgFiles, new TypeToken<List<String>>() {
			}.getType());
			if (fileList != null) {
				ecgFileList.addAll(fileList);
			}
			String ecgData = CaiboSetting.getStringAttr(this, "uploaded" + measureTime);
			UploadEcgData ecgResult = new Gson().fromJson(ecgData, UploadEcgData.class);
			if (ecgResult != null) {
				if (ecgResult.isStart()) {
					imgStartPause.setImageResource(R.drawable.icon_pause_white);
				} else {
					imgStartPause.setImageResource(R.drawable.icon_start_white);
				}
			} else {
				imgStartPause.setImageResource(R.drawable.icon_start_white);
			}
			if (ecgFileList != null) {
				updateProgress(ecgResult);
			}
			// Tells the server that an existing result has been seen; nothing is done with the
			// reply.
			if (TextUtils.equals("1", isHasResult)) {
				updateHeartRateIsSeen();
			}
		}
    }

	private void updateHeartRateIsSeen() {
		bindObservable(mAppClient.updateHeartRateIsSeen(staticId + ""), new Action1<BaseData>() {
			@Override
			public void call(BaseData data) {
				if (TextUtils.equals("0000", data.getCode())) {

				}
			}
		}, new ErrorAction(this) {
			@Override
			public void call(Throwable throwable) {
				super.call(throwable);
			}
		});
	}

	/**
	 * 接收上传结果广播接收器
	 */
	private BroadcastReceiver uploadEcgBroadCastRecever = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtils.LOGD("uploadEcg_action", intent.getAction() + "");
			// 上传进度
			if (intent.getAction().equals(beingUploadAction)) {
				String ecgData = intent.getStringExtra("ecgData");
				LogUtils.LOGE("ecgData", ecgData + "");
				UploadEcgData ecgResult = new Gson().fromJson(ecgData, UploadEcgData.class);
				updateProgress(ecgResult);
			}

			// 有任务在进行
			if (intent.getAction().equals(haveUploadProgressAction)) {
				// Both busy and no-file clear the stored start flag and restore the start icon, so
				// the next tap goes through the read-times check again.
				showToast("已经有任务在进行");
				imgStartPause.setImageResource(R.drawable.icon_start_white);
				setStart(false);
			}

			// 上传完成
			if (intent.getAction().equals(uploadFinishAction)) {
				String ecgData = CaiboSetting.getStringAttr(DossierHertRateUploadFileActivity.this, "uploaded" + measureTime);
				LogUtils.LOGE("Receiver", ecgData + "");
				UploadEcgData ecgResult = new Gson().fromJson(ecgData, UploadEcgData.class);
				// Uses the same condition as onResume, so a finish that arrives after a successful
				// save does not send the result twice.
				if (ecgResult != null && !TextUtils.isEmpty(ecgResult.getTxtUrl()) && !ecgResult.isUploadFinish()) {
					saveHeartRateResult(ecgResult.getTxtUrl());
				}
			}

			// 没有找到文件
			if (intent.getAction().equals(noFileAction)) {
				showToast("文件或已丢失");
				imgStartPause.setImageResource(R.drawable.icon_start_white);
				setStart(false);
			}
		}
	};

	private IntentFilter myINtentFilter() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.example.localbroadcastdemo.INUPLOADECGBROADCAST");
		intentFilter.addAction("com.example.localbroadcastdemo.HAVEUPLOADECGPROGRESSBROADCAST");
		intentFilter.addAction("com.example.localbroadcastdemo.UPLOADFINISHBROADCAST");
		intentFilter.addAction("com.example.localbroadcastdemo.NOFILEBROADCAST");
		return intentFilter;
	}

    private void saveHeartRateResult(String url){
		showDialog("加载中...");
        // Sends the text URL with the measurement ids and a fixed type "2". On "0000" the finish
        // flag is stored, and initView then moves a readType "2" measurement from the progress
        // panel to the reading panel.
        bindObservable(mAppClient.saveHeartRateResult(userId, url, healthInfoId, measureTime, staticId + "", "2"), new Action1<BaseData>() {
            @Override
            public void call(BaseData entry) {
                if (TextUtils.equals("0000", entry.getCode())) {
					setUploadFinish(true);
					initView();
                } else {
                    showToast(entry.getMessage());
                }
				closeDialog();
            }
        }, new ErrorAction(this) {
			@Override
			public void call(Throwable throwable) {
				super.call(throwable);
				closeDialog();
			}
		});
    }

	private void updateProgress(UploadEcgData ecgResult) {
		// Nothing is drawn for an empty list, which also keeps the division below from dividing by
		// zero. For example, currentSize 3 of 8 files shows "3" and "/8", sets the bar to 37 and
		// shows "37%", because 300/8 truncates.
		if (ecgFileList.size() != 0) {
			// With no stored state the display shows 0 of the total.
			if (ecgResult == null) {
				int loadProgress = 0;
				int totalProgress = ecgFileList.size();
				int progress = 0;
				int percent = 0;

				tvLoadProgress.setText(loadProgress + "");
				tvTotalProgress.setText("/" + totalProgress);
				progressBar.setProgress(progress);
				tvProgress.setText(percent + "%");
			} else {
				int loadProgress = ecgResult.getCurrentSize();
				int totalProgress = ecgFileList.size();
				int progress = ecgResult.getCurrentSize() * 100 / ecgFileList.size();
				int percent = ecgResult.getCurrentSize() * 100 / ecgFileList.size();

				tvLoadProgress.setText(loadProgress + "");
				tvTotalProgress.setText("/" + totalProgress);
				progressBar.setProgress(progress);
				tvProgress.setText(percent + "%");
			}
		}
	}

	private boolean isStart(){
		String ecgData = CaiboSetting.getStringAttr(this, "uploaded" + measureTime);
		UploadEcgData ecgResult = new Gson().fromJson(ecgData, UploadEcgData.class);
		// No stored state counts as not started.
		return ecgResult == null ? false : ecgResult.isStart();
	}

	/**
	 * Reads, changes and writes back the stored JSON, so the other fields such as currentSize and
	 * the text URL are kept. A new record is created if none exists.
	 */
	private void setStart(boolean isStart) {
		String ecgData = CaiboSetting.getStringAttr(this, "uploaded" + measureTime);
		UploadEcgData ecgResult = new Gson().fromJson(ecgData, UploadEcgData.class);
		if (ecgResult == null) {
			ecgResult = new UploadEcgData();
			ecgResult.setStart(isStart);
		} else {
			ecgResult.setStart(isStart);
		}
		CaiboSetting.setStringAttr(this, "uploaded" + measureTime, new Gson().toJson(ecgResult));
	}

	private void setUploadFinish(boolean isStart) {
		String ecgData = CaiboSetting.getStringAttr(this, "uploaded" + measureTime);
		UploadEcgData ecgResult = new Gson().fromJson(ecgData, UploadEcgData.class);
		// Only an existing record gets the flag; the argument is written as the finish flag.
		if (ecgResult != null) {
			ecgResult.setUploadFinish(isStart);
		}
		CaiboSetting.setStringAttr(this, "uploaded" + measureTime, new Gson().toJson(ecgResult));
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(uploadEcgBroadCastRecever);
		super.onDestroy();
	}
}
