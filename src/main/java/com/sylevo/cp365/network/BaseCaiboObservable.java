/*
 * Turns each raw response string from an upstream observable into a typed value for one
 * subscriber. The body is decoded as UTF-8 and parsed once into a JSON tree. That tree is read
 * both as BaseData for the status code and as the requested type, and the result is either emitted
 * or turned into an error. Completion and upstream errors pass straight through. The upstream
 * subscription is added to the downstream subscriber, so unsubscribing downstream also stops
 * upstream.
 */
package com.sylevo.cp365.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.ThirdLoginData;
import com.sylevo.cp365.network.exception.ParseThrowable;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.network.exception.ThirdLoginErrorThrowable;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import retrofit.mime.TypedString;
import rx.Observable;
import rx.Subscriber;

/**
 * 订阅接口返回的 TypedString，用 Gson 解析成指定类型后发出。返回码不是 "0000" 时发出业务错误
 * （第三方登录为 ThirdLoginErrorThrowable，其余为 ServiceErrorThrowable）；无法解析时发出
 * ParseThrowable（message 为返回原文）；网络错误原样传给订阅者。
 */
public class BaseCaiboObservable<T> implements Observable.OnSubscribe<T> {

    /**
     * Shared by every instance; a built Gson has no per-call state, so concurrent responses can
     * use it.
     */
    private static final Gson GSON = new Gson();

    private final Observable<TypedString> mSource;
    private final Type mType;

    public BaseCaiboObservable(Observable<TypedString> source, Type type) {
        mSource = source;
        mType = type;
    }

    public BaseCaiboObservable(Observable<TypedString> source, Class<T> type) {
        this(source, (Type) type);
    }

    @Override
    public void call(final Subscriber<? super T> subscriber) {
        subscriber.add(mSource.subscribe(new Subscriber<TypedString>() {
            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void onNext(TypedString typedString) {
                String body = null;
                T result;
                BaseData base;
                try {
                    body = new String(typedString.getBytes(), "UTF-8");
                    // Parsing into a tree once lets both fromJson calls below reuse it instead of
                    // reading the string twice.
                    JsonElement tree = new JsonParser().parse(body);
                    base = GSON.fromJson(tree, BaseData.class);
                    result = GSON.fromJson(tree, mType);
                } catch (UnsupportedEncodingException | RuntimeException e) {
                    subscriber.onError(new ParseThrowable(body));
                    return;
                }
                // A null base or a null code counts as success. For example, code "1001" becomes
                // an error with that code and message, while "0000" emits the result.
                if (base != null && base.getCode() != null && !base.getCode().equals("0000")) {
                    // Compared by identity, so only a request whose type is exactly
                    // ThirdLoginData.class gets the third-login error, which carries the whole
                    // body.
                    subscriber.onError(mType == ThirdLoginData.class ? new ThirdLoginErrorThrowable(body)
                            : new ServiceErrorThrowable(base.getCode(), base.getMessage()));
                    return;
                }
                subscriber.onNext(result);
            }
        }));
    }
}
