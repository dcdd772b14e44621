/*
 * Listens for Wi-Fi state and connectivity broadcasts, logs them, and reports connectivity changes
 * to an optional listener as a connected or disconnected flag.
 */
package com.jallemex.will.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

public class NetWorkChangeReceiver extends BroadcastReceiver {

    /**
     * Callbacks are skipped while this is null.
     */
    private NetworkListener listener;

    public interface NetworkListener {
        void onNetworkChanged(boolean connected);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // Defaults to 0 when the extra is missing; the state is only logged.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.e("TAG","wifiState:"+wifiState);
        }
        //获取网络连接相关信息
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (networkInfo == null){
                // Broadcasts without a NetworkInfo extra are ignored.
                return;
            }
            // A connected, available network reports true only for Wi-Fi or mobile types. Any
            // other state, of any type, reports false.
            if (NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType()==ConnectivityManager.TYPE_MOBILE) {
                    Log.e("NetWorkChangeReceiver", getNetworkName(networkInfo.getType()) + "连上");
                    if (listener != null) {
                        listener.onNetworkChanged(true);
                    }
                }
            } else {
                Log.e("NetWorkChangeReceiver", getNetworkName(networkInfo.getType()) + "断开");
                if (listener != null) {
                    listener.onNetworkChanged(false);
                }
            }
        }
    }

    /**
     * 根据type, 获取网络名称
     */
    private String getNetworkName(int type) {
        if (type == ConnectivityManager.TYPE_WIFI) {
            return "WIFI网络";
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            return "3G网络数据";
        }
        // Other types give an empty name in the log.
        return "";
    }
}
