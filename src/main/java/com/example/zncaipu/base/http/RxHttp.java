package com.example.zncaipu.base.http;

import com.example.zncaipu.R;
import com.example.zncaipu.base.MyAppcation;
import com.example.zncaipu.model.TokenModel;
import com.example.zncaipu.util.SpDataUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app; the server address is the base_url string resource. The stored
 * token, when there is one, goes out as the "token" header of every request.
 */
public class RxHttp {
    private static RxHttp instance;
    private Api api;

    private RxHttp() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Read at send time, so a token saved by RxHttpToken is used at once.
                        TokenModel token = SpDataUtil.getToken();
                        Request.Builder builder = chain.request().newBuilder();
                        if (token != null && token.getToken() != null) {
                            builder.header("token", token.getToken());
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        api = new Retrofit.Builder()
                .baseUrl(MyAppcation.getInstance().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    public static synchronized RxHttp getInstance() {
        if (instance == null) {
            instance = new RxHttp();
        }
        return instance;
    }

    public Api create() {
        return api;
    }
}
