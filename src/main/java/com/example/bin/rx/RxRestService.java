/*
 * Declares the HTTP calls as a Retrofit interface in which every method takes its target address
 * as a @Url argument, so one interface serves any endpoint. get, delete and download put their
 * WeakHashMap parameters in the query string, and post and put send them form-encoded. upload
 * sends one multipart part, and postRaw and putRaw send a caller-built RequestBody as given; one
 * postRaw overload also adds headers. Replies arrive as Observable<String>, except download, which
 * yields the ResponseBody for the caller to read.
 */
package com.example.bin.rx;

import io.reactivex.Observable;

import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RxRestService {
    /**
     * GET请求
     */
    @GET
    Observable<String> get(@Url String url, @QueryMap WeakHashMap<String,Object> params);

    /**
     * POST请求
     */
    @FormUrlEncoded
    @POST
    Observable<String> post (@Url String url, @FieldMap WeakHashMap<String,Object> params);

    /**
     * PUT请求
     */
    @FormUrlEncoded
    @PUT
    Observable<String> put(@Url String url,@FieldMap WeakHashMap<String,Object> params);

    /**
     * DELETE请求
     */
    @DELETE
    Observable<String> delete(@Url String url,@QueryMap WeakHashMap<String,Object> params);

    /**
     * UPLOAD请求
     * 单文件上传
     */
    @Multipart
    @POST
    Observable<String> upload(@Url String url,@Part MultipartBody.Part file);

    /**
     * 文件下载
     * 单纯请求下载
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url,@QueryMap WeakHashMap<String,Object> params);


    /**
     * POST请求
     * 整个请求体没有任何包装
     */
    @POST
    Observable<String> postRaw(@Url String url,@Body RequestBody body);

    /**
     * PUT请求
     * 所有的请求数据在requestBody中
     */
    @PUT
    Observable<String> putRaw(@Url String url,@Body RequestBody body);


    /**
     * 特殊方法  完全自定义的POST请求
     */
    @POST
    Observable<String> postRaw(@Url String url,@HeaderMap Map<String,String> headers,@Body RequestBody body);

}
