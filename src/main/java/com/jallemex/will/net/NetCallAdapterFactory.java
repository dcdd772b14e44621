/*
 * Lets Retrofit interface methods return ApiCall. The factory matches that return type, and each
 * wrapped call hands its result to a ResponseCallback, which delivers it through handleResponse.
 * handleResponse sorts a response into success, server error, expired token or HTTP error, toasts
 * the errors the callback leaves unconsumed, and logs out through UserManager when the token has
 * expired.
 */
package com.jallemex.will.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.jallemex.will.R;
import com.jallemex.will.base.http.model.IResponse;
import com.jallemex.will.app.net.callback.ResultCallback;
import com.jallemex.will.core.http.service.call.BaseCall;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.NeedLoginEvent;
import com.jallemex.will.api.UserManager;
import com.jallemex.will.app.net.error.ApiException;
import com.jallemex.will.media.ToastUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NetCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // Returning null lets Retrofit ask its other adapter factories, so only ApiCall return
        // types are handled here.
        if (CallAdapter.Factory.getRawType(returnType) != ApiCall.class) {
            return null;
        }

        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("NihaoCall must have generic type (e.g., NihaoCall<ResponseBody>)");
        }
        // For ApiCall<LoginResult> this gives LoginResult, the type the converter parses the body
        // into.
        Type responseType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) returnType);
        // The executor may be null; ResponseCallback then handles results on the thread that
        // delivers the Retrofit callback.
        Executor callbackExecutor = retrofit.callbackExecutor();
        return new NetCallAdapter<>(responseType, callbackExecutor);
    }

    private static final class NetCallAdapter<R> implements CallAdapter<R, ApiCall<R>> {

        private final Type responseType;
        private final Executor executor;

        NetCallAdapter(Type responseType, Executor executor) {
            this.responseType = responseType;
            this.executor = executor;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public ApiCall<R> adapt(@NonNull Call<R> call) {
            return new NetCall<>(call, executor);
        }
    }

    public interface ApiCall<T> extends BaseCall<T> {

    }

    static class NetCall<T> implements ApiCall<T> {

        private final Call<T> call;
        final Executor executor;

        NetCall(Call<T> call, Executor executor) {
            this.call = call;
            this.executor = executor;
        }


        @Override
        public ApiCall<T> clone() {
            return new NetCall<>(call.clone(), executor);
        }

        @Override
        public void enqueue(@Nullable ResultCallback<T> callback, Lifecycle lifecycle) {
            call.enqueue(new ResponseCallback(this, lifecycle, callback));
        }

        @Override
        public void enqueue(@Nullable ResultCallback<T> callback) {
            enqueue(callback, null);
        }

        // -1 for network failures, -2 for anything else
        int toErrorCode(Throwable t) {
            // For example, a SocketTimeoutException is an IOException and gives -1, while a
            // RuntimeException thrown by the converter gives -2.
            return t instanceof IOException ? -1 : -2;
        }

        void handleResponse(Response<T> response, @Nullable ResultCallback<T> callback) {
            try {
                if (response.isSuccessful()) {
                    T body = response.body();

                    // A body that is not an IResponse, including a null body, is passed to
                    // onSuccess as-is whenever the HTTP status is 2xx.
                    if(body instanceof IResponse) {
                        if (((IResponse) body).isSucceeded()) {
                            if (callback != null) {
                                callback.onSuccess(body);
                            }
                        } else {
                            ApiException err = new ApiException(((IResponse) body).getErrorCode(), ((IResponse) body).getErrorMessage());
                            // An expired token returns early, so the callback gets neither onError
                            // nor onFinish; logout and NeedLoginEvent happen only while a session
                            // is still held.
                            if (err.isTokenExpired()) {
                                // Session is no longer valid: log out and ask for a new login
                                if (UserManager.getInstance().isLoggedIn()) {
                                    UserManager.logout();
                                    EventBusHelper.getInstance().post(new NeedLoginEvent());
                                }
                                ToastUtils.showShortMessage(((IResponse) body).getErrorMessage());
                                return;
                            } else {

                                // onError returning true means the callback handled the message
                                // itself; false, or no callback, falls back to a toast of the
                                // server message before onFinish runs.
                                boolean consumed = callback != null ? callback.onError(((IResponse) body).getErrorCode(), body, err) : false;
                                if (!consumed) {
                                    ToastUtils.showShortMessage(((IResponse) body).getErrorMessage());
                                }
                            }
                        }
                    } else if(callback != null) {
                        callback.onSuccess(body);
                    }
                } else {
                    // For a non-2xx status the ApiException carries the HTTP code and reason
                    // phrase instead of the server's error fields.
                    ApiException error = new ApiException(response.code(), response.message());
                    if (error.isTokenExpired()) {
                        if (UserManager.getInstance().isLoggedIn()) {
                            UserManager.logout();
                            EventBusHelper.getInstance().post(new NeedLoginEvent());
                        }
                        ToastUtils.showShortMessage(R.string.your_user_info_was_expired);
                    }

                    if (callback != null) {
                        // Retrofit's body() is null for a non-2xx response, so the callback gets
                        // null data here; its return value is ignored, so no toast follows.
                        callback.onError(response.code(), response.body(), new ApiException(response.code(), response.message()));
                    }
                }

                if (callback != null) {
                    callback.onFinish();
                }

            } catch (Exception e) {
                // An exception from any callback is printed and swallowed, which also skips the
                // onFinish that would have followed it.
                e.printStackTrace();
            }
        }
    }

}
