/*
 * Reacts to connectivity-change broadcasts by storing whether an active network is connected under
 * the "netStatus" setting. It then posts the same flag as a ChangeNetStatusEvent on EventBus.
 */
package com.sylevo.cp365.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sylevo.cp365.events.ChangeNetStatusEvent;
import com.sylevo.cp365.util.CaiboSetting;

import de.greenrobot.event.EventBus;

public class NetBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            //   判断当前网络是否已经连接
            ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivitymanager.getActiveNetworkInfo();
            // A null active network counts as disconnected, as does a network that is present but
            // not yet connected.
            if (info != null && info.isConnected()) {
                CaiboSetting.setBooleanAttr(context, "netStatus", true);
                EventBus.getDefault().post(new ChangeNetStatusEvent(true));//传递参数
            } else {
                CaiboSetting.setBooleanAttr(context, "netStatus", false);
                EventBus.getDefault().post(new ChangeNetStatusEvent(false));//传递参数
            }
        }
    }

}
