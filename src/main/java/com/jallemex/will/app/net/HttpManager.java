/*
 * Eagerly created singleton owning one HttpClient, built when the class loads; cancelAll forwards
 * to that client to cancel every outstanding request.
 */
package com.jallemex.will.app.net;

/**
 * 网络请求统一管理
 */
public class HttpManager {

    private static HttpManager instance = new HttpManager();

    private HttpClient httpClient;

    private HttpManager() {
        httpClient = new HttpClient();
    }

    public static HttpManager getInstance() {
        return instance;
    }

    /**
     * 取消所有正在进行的网络请求
     */
    public void cancelAll() {
        httpClient.cancelAll();
    }

}
