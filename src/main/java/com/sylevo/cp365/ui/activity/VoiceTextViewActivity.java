/*
 * Collects a department, an optional doctor, a text description and an optional recorded voice
 * message, then saves an inquiry order. Departments load once in onCreate. Choosing a department
 * clears any chosen doctor and loads that department's doctors into the second list. The recorder
 * is created on one tap of the record button and released on the next tap, on failure, or in
 * onDestroy. submit uploads a finished recording first and hands its URL to save, which closes the
 * screen once the order is saved.
 */
package com.sylevo.cp365.ui.activity;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SaveInquiryData;
import com.sylevo.cp365.caibodata.SearchMatchDoctorData;
import com.sylevo.cp365.caibodata.TechOffZxwzData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.network.ErrorAction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 问诊 screen: pick a department and, if wished, one of its doctors, describe the illness in
 * words and/or a recorded voice message, and submit the inquiry order.
 */
public class VoiceTextViewActivity extends BaseActivity {
    /**
     * Null until a department is tapped; submit refuses to go on while it is null.
     */
    private TechOffZxwzData.DataBean depart;
    private SearchMatchDoctorData.RetListEntity doctor;
    /**
     * Always the same cache file, so a new recording replaces the previous one.
     */
    private File voice;
    /**
     * Non-null only while a recording is running; submit reads a non-null recorder as "recording
     * not finished".
     */
    private MediaRecorder recorder;
    private TextView chosenTv;
    private TextView recordTv;
    private ListView doctorList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_text_view_activity);
        setTitle("问诊");
        chosenTv = (TextView) findViewById(R.id.voice_chosen_tv);
        recordTv = (TextView) findViewById(R.id.voice_record_tv);
        doctorList = (ListView) findViewById(R.id.voice_doctor_lv);
        final ListView departList = (ListView) findViewById(R.id.voice_depart_lv);
        // The department list is built from this answer, and the click listener keeps the same
        // data, so a tapped position indexes the entry that was shown.
        bindObservable(mAppClient.getSMYZDepartmentData(), new Action1<TechOffZxwzData>() {
            @Override
            public void call(final TechOffZxwzData data) {
                List<String> names = new ArrayList<>();
                for (TechOffZxwzData.DataBean bean : data.getData()) {
                    names.add(bean.getDepartName());
                }
                departList.setAdapter(new ArrayAdapter<>(VoiceTextViewActivity.this, android.R.layout.simple_list_item_1, names));
                departList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        depart = data.getData().get(position);
                        // Clears the doctor because it belonged to the previous department, so
                        // showChoice then shows only the department.
                        doctor = null;
                        showChoice();
                        loadDoctors();
                    }
                });
            }
        }, new ErrorAction(this));
        recordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                record();
            }
        });
        findViewById(R.id.voice_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases a recorder still running when the screen closes, so the microphone is not left
        // held.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }

    private void loadDoctors() {
        // The request filters on the chosen department's id; the response fills the doctor list
        // below.
        bindObservable(mAppClient.getSearchOnLineInquiry("20", "1", getUserId_2(), MGMakeAppoimentActivityFactory.DOCTOR, "", depart.getDepartId(), ""),
                new Action1<SearchMatchDoctorData>() {
                    @Override
                    public void call(final SearchMatchDoctorData data) {
                        // A null list is treated as empty, so the adapter gets no rows rather than
                        // failing.
                        final List<SearchMatchDoctorData.RetListEntity> doctors = data.getRetList() == null
                                ? new ArrayList<SearchMatchDoctorData.RetListEntity>() : data.getRetList();
                        List<String> names = new ArrayList<>();
                        for (SearchMatchDoctorData.RetListEntity bean : doctors) {
                            names.add(bean.getNurserName() + "  " + bean.getHospital() + " " + bean.getDepartment());
                        }
                        doctorList.setAdapter(new ArrayAdapter<>(VoiceTextViewActivity.this, android.R.layout.simple_list_item_1, names));
                        doctorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // doctors is the same list the names were built from, so position
                                // matches the tapped row.
                                doctor = doctors.get(position);
                                showChoice();
                            }
                        });
                    }
                }, new ErrorAction(this));
    }

    private void showChoice() {
        // The doctor part is added only when a doctor is chosen, for example "科室：<department>
        // 医生：<doctor>".
        chosenTv.setText("科室：" + depart.getDepartName() + (doctor == null ? "" : "  医生：" + doctor.getNurserName()));
    }

    /** First tap starts recording the voice message, the next one stops it. */
    private void record() {
        try {
            if (recorder == null) {
                voice = new File(getCacheDir(), "inquiry_voice.amr");
                recorder = new MediaRecorder();
                // MediaRecorder needs source, output format, encoder and output file set in this
                // order before prepare and start; out of order it throws, which the catch below
                // handles.
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                recorder.setOutputFile(voice.getPath());
                recorder.prepare();
                recorder.start();
                recordTv.setText("停止录音");
            } else {
                // After stop and release, setting recorder to null marks the recording as
                // finished, and submit checks for exactly that.
                recorder.stop();
                recorder.release();
                recorder = null;
                recordTv.setText("重新录音");
            }
        } catch (Exception e) {
            // Any failure while starting or stopping releases and clears the recorder, so the next
            // tap starts a fresh recording.
            if (recorder != null) {
                recorder.release();
            }
            recorder = null;
            showToast("录音失败");
        }
    }

    private void submit() {
        final String desc = ((EditText) findViewById(R.id.voice_desc_et)).getText().toString().trim();
        // A voice message counts only once recording has stopped and the file is non-empty;
        // File.length() is 0 for a missing file. Submitting while recording leaves it to the text
        // alone.
        boolean hasVoice = recorder == null && voice != null && voice.length() > 0;
        // Checks the department first, then that there is either text or a voice message.
        if (depart == null) {
            showToast("请选择科室");
        } else if (TextUtils.isEmpty(desc) && !hasVoice) {
            showToast("请描述病情或录一段语音");
        } else if (hasVoice) {
            // The upload must succeed before save runs; its returned URL goes into the order. An
            // upload error goes to ErrorAction, and no order is saved.
            bindObservable(mAppClient.uploadVoiceNew(voice.getPath(), "问诊", MGServiceListActivityFactory.WEN_ZHEN), new Action1<UploadPicData>() {
                @Override
                public void call(UploadPicData uploadPicData) {
                    save(desc, uploadPicData.getUrl());
                }
            }, new ErrorAction(this));
        } else {
            // Text-only inquiry, sent with an empty voice URL.
            save(desc, "");
        }
    }

    private void save(String desc, String voiceUrl) {
        // Sends an empty doctor id when no doctor was picked.
        bindObservable(mAppClient.saveInquiryOrder(getUserId_2(), doctor == null ? "" : doctor.getUserId(), depart.getDepartName(),
                depart.getDepartId(), "", "", desc, "", "", "", "", voiceUrl, "", "", ""), new Action1<SaveInquiryData>() {
            @Override
            public void call(SaveInquiryData data) {
                showToast("问诊已提交");
                // The screen closes only after the save succeeds; on error it stays open with its
                // input.
                finish();
            }
        }, new ErrorAction(this));
    }
}
