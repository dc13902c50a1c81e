/*
 * Runs a portrait camera screen that takes a photo, uploads it and polls the server for a result.
 * onCreate opens the camera, attaches it to the SurfaceView's holder and starts a one-second
 * countdown; at zero the countdown swaps the intro overlay for the shutter image, and the button
 * does the same at once. A shutter tap takes a picture, and the callback rotates it and shows it.
 * mHandler then saves a screenshot of that image, fetches signing values and uploads the file,
 * then keeps querying the result with recordId until details arrive or the attempt limit is
 * reached. resetCamera and the error dialog return to live preview, while lifecycle methods
 * release and reopen the camera and stop timer and handler work.
 */
package com.sylevo.cp365.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.NdfDetailsData;
import com.sylevo.cp365.caibodata.NdfUploadParamsData;
import com.sylevo.cp365.caibodata.NdfUploadPicData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.ScreenShot;
import com.sylevo.cp365.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.io.IOUtils;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

import rx.functions.Action1;

public class NdfCameraActivity extends BaseActivity {
	@Bind(R.id.ndfcamera_sfv)
	SurfaceView ndfcameraSfv;
	@Bind(R.id.ndfcamera_preview_img)
	ImageView ndfcameraPreviewImg;
	@Bind(R.id.ndfcamera_back_img)
	ImageView ndfcameraBackImg;
	@Bind(R.id.ndfcamera_counts_tv)
	TextView ndfcameraCountsTv;
	@Bind(R.id.ndfcamera_scan_ll)
	LinearLayout ndfcameraScanLl;
	@Bind(R.id.ndfcamera_tip_tv)
	TextView ndfcameraTipTv;
	@Bind(R.id.ndfcamera_btn)
	Button ndfcameraBtn;
	@Bind(R.id.ndfcamera_img)
	ImageView ndfcameraImg;
	@Bind(R.id.ndfcamera_scan_top_tv)
	TextView ndfcameraTopTv;
	@Bind(R.id.ndfcamera_scan_top_ll)
	LinearLayout ndfcameraTopLl;
	/**
	 * The upload response fills this in, and each result query sends it. It stays empty until an
	 * upload succeeds.
	 */
	String recordId = "";
	/**
	 * Counts down once per second on the UI thread and ends at -1 after the final tick.
	 */
	long nowSeconds = 60;
	private Timer serverTimer;
	TimerTask serverTimerTask;
	SensorControler mSensorControler;
	private SurfaceHolder sfh;
	private Camera camera = null;
	private Camera.PictureCallback cameraCallBack = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			// Without mounted external storage the screenshot cannot be saved later, so preview
			// restarts and no upload begins.
			if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				showToast("你的sd卡不可用");
				startPreview();
			} else {
				// 设置压缩比例
				BitmapFactory.Options options = new BitmapFactory.Options();
				// A sample size of 1 decodes the JPEG at full resolution.
				options.inSampleSize = 1;
				Bitmap originalBitmap = BitmapFactory
						.decodeByteArray(data, 0, data.length, options);
				// 旋转图片 动作
				Matrix matrix = new Matrix();
				// The 90 degree rotation matches setDisplayOrientation(90) in startPreview, so the
				// still keeps the preview's orientation.
				matrix.postRotate(90);
				// 创建新的图片
				Bitmap resizedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0,
						originalBitmap.getWidth(), originalBitmap.getHeight(),
						matrix, true);
				ndfcameraPreviewImg.setImageBitmap(resizedBitmap);
				ndfcameraPreviewImg.setVisibility(View.VISIBLE);
				// This blocks another takePicture until resetCamera enables the shutter again.
				ndfcameraImg.setEnabled(false);
				// About 500 ms later, the what == 1 branch of mHandler screenshots this image and
				// starts the upload.
				mHandler.sendEmptyMessageDelayed(1, 500);
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ndfcamera_layout);
		mSensorControler = SensorControler.getInstance();
		initView();
		startServerCountDown();
	}

	private void initView() {
		// The camera is opened and configured before the surface exists, and preview begins only
		// when surfaceCreated fires.
		camera = Camera.open();
		setCameraParameters();
		
		sfh = ndfcameraSfv.getHolder();
		mSensorControler.restFoucs();
		
		sfh.addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				startPreview();
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
									   int width, int height) {
				// Preview is stopped before startPreview sets the display and orientation again
				// for the changed surface.
				camera.stopPreview();
				startPreview();
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// Releasing here sets camera to null, which is what lets onResume reopen it.
				stopCamera();
			}

		});


	}

	/**
	 * Cancels any earlier task, reuses the existing Timer and schedules a tick every 1000 ms, with
	 * the first tick at once.
	 */
	private void startServerCountDown() {

		if (serverTimerTask != null) {
			serverTimerTask.cancel();
		}
		if (serverTimer == null) {
			serverTimer = new Timer();
		}
		serverTimerTask = new java.util.TimerTask() {
			@Override
			public void run() {
				StringBuffer serverTimeStr = new StringBuffer();

				serverTimeStr.append(nowSeconds + "");
				final String timeStr = serverTimeStr.toString();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Starting from 60, the first tick shows "60". The 61st tick, about 60 s
						// later, finds 0, switches to shutter mode, cancels the timer and still
						// shows "0".
						if (nowSeconds <= 0) {
							ndfcameraTopLl.setVisibility(View.GONE);
							ndfcameraTopTv.setVisibility(View.GONE);
							ndfcameraBtn.setVisibility(View.GONE);
							ndfcameraImg.setVisibility(View.VISIBLE);
							ndfcameraScanLl.setBackgroundResource(R.drawable.img_saomiao);
							if (serverTimerTask != null) {
								serverTimerTask.cancel();
							}
							if (serverTimer != null) {
								serverTimer.cancel();
							}
						}
						ndfcameraCountsTv.setText(timeStr);
						nowSeconds -= 1;
					}
				});
			}

		};

		serverTimer.schedule(serverTimerTask, 0, 1000);
	}

	/**
	 * Runs one result query. Each call first queues the next message 0 ten seconds ahead, so
	 * polling goes on unless a response with record details stops it.
	 */
	private void initData() {

		mHandler.sendEmptyMessageDelayed(0, 10 * 1000);
		bindObservable(mAppClient.getNdfCheckResultData(getUserId_2(), recordId)
				, new Action1<NdfDetailsData>() {
					@Override
					public void call(NdfDetailsData ndfDetailsData) {
						// A result counts only with code "0000" and a non-empty detail list.
						// Anything else, and the empty error action, leaves the queued message to
						// poll again.
						if (ndfDetailsData.getCode().equals("0000")) {
							if (ndfDetailsData.getData().getRecordDetail() != null && ndfDetailsData.getData().getRecordDetail().size() > 0) {
								Bundle bundle = new Bundle();
								bundle.putString("recordId", ndfDetailsData.getData().getRecordId());
								readyGo(NdfRecordDetailsActivity.class, bundle);
								// Clearing the queue and the counter stops further polls before
								// the screen finishes.
								mHandler.removeCallbacksAndMessages(null);
								requestIndex = 0;
								closeNdfDialog();
								finish();
							}
						}

					}
				}, new ErrorAction(this) {
					@Override
					public void call(Throwable throwable) {

					}
				});
	}



	/**
	 * Fetches the signing values (atime, check, usertoken) that the upload needs, then uploads the
	 * file. On error or another code the camera is reset and the dialog closed.
	 */
	public void doGetNdfPicData(final String filePath) {
		showNdfDialog("检测结果上传中...");
		bindObservable(mAppClient.getNdfEncryptParamData(getUserId_2())
				, new Action1<NdfUploadParamsData>() {
					@Override
					public void call(NdfUploadParamsData ndfUploadPicData) {
						// On "0000" the three signing values and the fixed project id "2" go to
						// the upload.
						if (ndfUploadPicData.getCode().equals("0000")) {
							doUploadNdfPic(ndfUploadPicData.getData().getAtime(),
									ndfUploadPicData.getData().getCheck(),
									ndfUploadPicData.getData().getUsertoken(), "2",
									filePath);
						} else {
							showToast(ndfUploadPicData.getMessage());
							resetCamera();
							closeNdfDialog();
						}

					}
				}, new ErrorAction(this) {
					@Override
					public void call(Throwable throwable) {
						super.call(throwable);
						resetCamera();
						closeNdfDialog();
					}
				});
	}

	/**
	 * Hides and clears the still, enables the shutter again and restarts the preview.
	 */
	private void resetCamera() {
		ndfcameraPreviewImg.setVisibility(View.GONE);
		ndfcameraPreviewImg.setImageBitmap(null);
		ndfcameraImg.setEnabled(true);
		startPreview();
	}

	private void doUploadNdfPic(String attime, String check, String usertoken, String projectid, final String filePath) {
		// Passes the degree that ImageUtils reads from the file to Util.resizeUploadFileForNdf and
		// gets the bytes back in memory.
		int degree = ImageUtils.getBitmapDegree(filePath);
		ByteArrayOutputStream baos = Util.resizeUploadFileForNdf(filePath, degree);
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		// The name is fixed, so each upload overwrites the previous temporary file.
		String cacheName = GlideUtil.getAppCacheStoragePath(CaiboApp.getInstance()) + File.separator + "uploadPicTmp.jpg";
		try {
			FileOutputStream out = new FileOutputStream(cacheName);
			try {
				IOUtils.copy(isBm, out);
			} finally {
				out.close();
			}

		} catch (IOException e) {
			// If the write fails, the screen returns to preview and no upload is sent.
			e.printStackTrace();
			resetCamera();
			closeNdfDialog();
			return;
		}
		TypedFile file = new TypedFile("image/jpeg", new File(cacheName));
		mAppClient.getmUploadNdfPicServiceNew().uploadPic(file, usertoken, attime, check, projectid,
				new retrofit.Callback<NdfUploadPicData>() {
					@Override
					public void success(NdfUploadPicData ndfUploadPicData, Response response) {
						// An error value of "0" means success. The data is turned into a string
						// and parsed again into DataBean to read record_id.
						if (TextUtils.equals("0", ndfUploadPicData.getError())) {
							showNdfDialog("获取结果详情中...");
							setNdfDialogStr("获取结果详情中...");
							NdfUploadPicData.DataBean mData = new Gson().fromJson(ndfUploadPicData.getData().toString(), NdfUploadPicData.DataBean.class);
							recordId = mData.getRecord_id() + "";
							// The first poll runs 10 s after the upload and starts the polling
							// chain.
							mHandler.sendEmptyMessageDelayed(0, 10 * 1000);
						} else {
							closeNdfDialog();
							showErrorDialog(ndfUploadPicData.getError_msg());
						}
					}

					@Override
					public void failure(RetrofitError error) {
						showToast(error.getMessage());
						resetCamera();
						closeNdfDialog();
					}
				});
	}


	/**
	 * Counts the poll messages handled. With the limit of 6, queries run about 10, 20 … 60 s after
	 * the upload, and the seventh message at 70 s gives up.
	 */
	int requestIndex = 0;
	boolean hasRequestMaxTime = false;
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				requestIndex++;

				if (requestIndex > 6) {
					mHandler.removeCallbacksAndMessages(null);
					requestIndex = 0;
					closeNdfDialog();
					showErrorDialog("拍照数据获取失败，请重新拍照");
				} else {
					initData();
				}
			} else if (msg.what == 1) {
				//sd卡目录
				String sdcard_path = Environment
						.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
				
				//图片名
				String image_path = System.currentTimeMillis() + ".jpg";
				
				final File f = new File(sdcard_path, image_path);
				f.getParentFile().mkdirs();
				FileOutputStream fos = null;
				try {
					fos=new FileOutputStream(f);

					// Captures the preview image at full screen width and 60% of screen height, so
					// a 1080 × 1920 screen gives 1080 × 1152, saved as JPEG at quality 90.
					Bitmap bitmap= ScreenShot.takeScreenShot(ndfcameraPreviewImg,getResources().getDisplayMetrics().widthPixels,(int)(getResources().getDisplayMetrics().heightPixels*0.6));
					bitmap.compress(Bitmap.CompressFormat.JPEG,90,fos);
					fos.flush();
					fos.close();
					if (camera != null) {
						// Preview stays stopped during the upload, and resetCamera restarts it.
						camera.stopPreview();
					}
					doGetNdfPicData(f.getAbsolutePath());
				} catch (IOException e) {
					e.printStackTrace();
					IOUtils.closeQuietly(fos);
					showToast("你的sd卡不可用");
					resetCamera();
				}
			}
		}
	};

	@OnClick({R.id.ndfcamera_back_img, R.id.ndfcamera_btn, R.id.ndfcamera_img})
	public void onClick(View view) {
		int i = view.getId();
		if (i == R.id.ndfcamera_back_img) {
			finish();
		} else if (i == R.id.ndfcamera_btn) {
			// Switches to shutter mode at once, with the same view changes the countdown makes at
			// zero.
			ndfcameraTopLl.setVisibility(View.GONE);
			ndfcameraTopTv.setVisibility(View.GONE);
			ndfcameraBtn.setVisibility(View.GONE);
			ndfcameraImg.setVisibility(View.VISIBLE);
			ndfcameraScanLl.setBackgroundResource(R.drawable.img_saomiao);
		} else if (i == R.id.ndfcamera_img) {
			camera.takePicture(null, null, cameraCallBack);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// camera is null only after onPause or surfaceDestroyed released it. The first resume
		// after onCreate leaves the camera opened there untouched.
		if(camera ==null)
		{
    		camera = Camera.open();
    		setCameraParameters();
    		if(sfh!=null)
    		{
    			startPreview();
    		}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(camera!=null)
		{
			stopCamera();
		}
	}
	
	private void setCameraParameters() {
		Camera.Parameters parameters = camera.getParameters();
		// 实现自动对焦
		parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
		// Picks from the supported picture sizes the one closest to the screen, using display
		// metrics rather than the surface size.
		Camera.Size size = getCloselyPreSize(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, parameters.getSupportedPictureSizes());
		parameters.setPictureSize(size.width, size.height);
		camera.setParameters(parameters);
	}

	private void startPreview() {
		try{
    		// If setPreviewDisplay throws IOException, the preview is not started and only a stack
    		// trace is printed.
    		camera.setPreviewDisplay(sfh);
			camera.setDisplayOrientation(90);
			camera.startPreview();
    	}catch (IOException e) {
    		
			e.printStackTrace();
			
		}
	}
	
	private void stopCamera() {
		// The null check makes a second call harmless, for example onPause followed by
		// surfaceDestroyed.
		if(camera!=null)
		{
			camera.stopPreview();
			camera.release();
			camera=null;
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer and clearing the handler keeps countdown ticks, polls and
		// screenshots from running after destroy.
		if (serverTimerTask != null) {
			serverTimerTask.cancel();
			serverTimerTask = null;
		}
		if (serverTimer != null) {
			serverTimer.cancel();
			serverTimer = null;
		}
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}


	// 只保留 \\u 后的十六进制编码，逐个转成字符
	public static String unicodeToString(String unicode) {

		String str = unicode.replace("0x", "\\");

		StringBuffer string = new StringBuffer();
		String[] hex = str.split("\\\\u");
		for (int i = 1; i < hex.length; i++) {
			int data = Integer.parseInt(hex[i], 16);
			string.append((char) data);
		}
		return string.toString();
	}

	AlarmDialog errorDialog;

	public void showErrorDialog(String title) {
		// The field keeps the dialog so the callback can dismiss it. callCode 0 goes back to
		// preview, -1 finishes the screen, and other codes do nothing but still return true.
		errorDialog = new AlarmDialog(this, 1, new IRespCallBack() {
			@Override
			public boolean callback(int callCode, Object... param) {
				if (callCode == 0) {
					resetCamera();
					errorDialog.dismiss();

				} else if (callCode == -1) {
					finish();
					errorDialog.dismiss();

				}
				return true;
			}
		}, "", title);
		errorDialog.setStr_cancelbtn("取消");
		errorDialog.setStr_okbtn("重新拍照");
		errorDialog.show();
	}

	//获取最接近画面尺寸
	protected Camera.Size getCloselyPreSize(int surfaceWidth, int surfaceHeight,
											List<Camera.Size> preSizeList) {

		// Width and height are swapped, so a 1080 × 1920 portrait screen looks for a 1920 × 1080
		// size.
		int ReqTmpWidth = surfaceHeight;
		int ReqTmpHeight = surfaceWidth;
		// 首先查找完全匹配预览界面的
		for(Camera.Size size : preSizeList)
		{
			if((size.width == ReqTmpWidth) && (size.height == ReqTmpHeight)){
				return size;
			}
		}
		// 返回最接近的尺寸

		float reqRatio = ((float) ReqTmpWidth) / ReqTmpHeight;
		float curRatio, deltaRatio;
		float deltaRatioMin = Float.MAX_VALUE;
		Camera.Size retSize = null;
		for (Camera.Size size : preSizeList) {
			curRatio = ((float) size.width) / size.height;
			deltaRatio = Math.abs(reqRatio - curRatio);
			if (deltaRatio < deltaRatioMin) {
				deltaRatioMin = deltaRatio;
				retSize = size;
			}
		}
		// An empty list returns null.
		return retSize;
	}
}
