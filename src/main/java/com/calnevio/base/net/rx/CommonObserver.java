/*
 * Adapts RxJava's Observer: each onNext value goes to onSuccess, and any throwable is turned into
 * user text for the String onError. onSubscribe and onComplete do nothing, so disposing a
 * subscription is left to the caller.
 */
package com.calnevio.base.net.rx;

import com.calnevio.base.net.http.ServerException;
import com.calnevio.base.util.LogUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of a request: the result goes to onSuccess, a failure to onError as a message that
 * may be empty (callers then show their own default text).
 */
public abstract class CommonObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("CommonObserver onError : " + e);
        // This calls the String overload, not itself, because overloads are picked by parameter
        // type.
        onError(getErrorMessage(e));
    }

    @Override
    public void onComplete() {
    }

    private static String getErrorMessage(Throwable e) {
        // Checks run in order, and the first matching type wins. A ServerException's own message
        // is passed through unchanged.
        if (e instanceof ServerException) {
            return e.getMessage();
        } else if (e instanceof HttpException) {
            // The HTTP status is put into the text. Example: a 500 response gives "服务器异常(500)".
            return "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            // A refused connection and a failed host lookup get the same text.
            return "网络连接失败";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        // Any other type gives an empty message.
        return "";
    }

    protected abstract void onError(String errorMsg);

    protected abstract void onSuccess(T t);
}
