/*
 * Converts any failure from a network call into one exception type carrying an integer code and a
 * readable Chinese message. handleException tests the throwable against a chain of types, and the
 * first match wins. HTTP errors keep their status code and server-reported errors keep the
 * server's code and message. Local failures map to the codes in ERROR with a fixed message.
 * getMessage is overridden, so callers see that chosen text rather than Throwable's own message.
 */
package com.norvilor.warmtopline.netpublic.exception;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.NotSerializableException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ApiException extends Exception {
    /**
     * Holds an HTTP status, a server code or one of the ERROR values; it stays 0 when the
     * no-argument constructor is used.
     */
    private int code;
    /**
     * Separate from Throwable's own message. getMessage returns this field, so assigning it after
     * construction changes what callers read.
     */
    private String message;


    /**
     * cause must be non-null, because its message is read to seed the message field.
     * handleException then overwrites that message in every branch except the HTTP one.
     */
    public ApiException(Throwable cause, int code) {
        super(cause);
        this.code = code;
        this.message = cause.getMessage();
    }

    public ApiException() {
        super();
    }

    public int getCode() {
        return code;
    }

    /**
     * 异常处理: 把不同的异常转化为用户看懂的文字
     *
     * @param e 原始异常
     * @return ApiException
     */
    public static ApiException handleException(Context context, Throwable e) throws IOException {

        // Each branch returns, so a throwable matching several types takes the first branch. The
        // context parameter is not read, so null is accepted, which is what
        // FuncObservableException passes.
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            // Keeps the raw HTTP status, for example 404, as the code, along with the
            // HttpException's own message.
            return new ApiException(httpException, httpException.code());
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            ApiException ex = new ApiException(resultException, resultException.getCode());
            // Copies the server's message over the one taken from the cause; for example, a
            // ServerException with code 500 yields code 500 and the server's text.
            ex.message = resultException.getMessage();
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof JsonSyntaxException
                || e instanceof JsonSerializer
                || e instanceof NotSerializableException
                || e instanceof ParseException) {
            // All JSON and parsing failures share code 1001 and one message.
            ApiException ex = new ApiException(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";            //均视为解析错误
            return ex;
        } else if (e instanceof ClassCastException) { //类型转换错误
            ApiException ex = new ApiException(e, ERROR.CAST_ERROR);
            ex.message = "类型转换错误";
            return ex;
        }else if (e instanceof ConnectException) { //连接错误
            ApiException ex = new ApiException(e, ERROR.NETWORD_ERROR);
            ex.message = "连接失败";
            return ex;
        } else if (e instanceof SSLHandshakeException) { //证书出错
            ApiException ex = new ApiException(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
            return ex;
        } else if (e instanceof ConnectTimeoutException) { //连接超时
            ApiException ex = new ApiException(e, ERROR.TIMEOUT_ERROR);
            ex.message = "连接超时";
            return ex;
        } else if (e instanceof SocketTimeoutException) { //连接超时
            ApiException ex = new ApiException(e, ERROR.TIMEOUT_ERROR);
            ex.message = "连接超时";
            return ex;
        } else if (e instanceof UnknownHostException) { //找不到主机
            ApiException ex = new ApiException(e, ERROR.UNKNOWNHOST_ERROR);
            ex.message = "无法解析该域名";
            return ex;
        } else if (e instanceof NullPointerException) {
            ApiException ex = new ApiException(e, ERROR.NULLPOINTER_EXCEPTION);
            ex.message = "解析为空";
            return ex;
        } else {
            ApiException ex = new ApiException(e, ERROR.UNKNOWN);
            ex.message = "未知错误";
            return ex;
        }
    }

    /**
     * Returns the field set by the constructor or by handleException, and is null after the
     * no-argument constructor.
     */
    @Override
    public String getMessage() {
        return message;
    }


    /**
     * 约定异常
     */
    public static class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1004;
        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1005;

        /**
         * 请求取消
         */
        public static final int REQUEST_CANCEL = 1008;
        /**
         * 找不到主机
         */
        public static final int UNKNOWNHOST_ERROR = 1009;
        /**
         * 空指针
         */
        public static final int NULLPOINTER_EXCEPTION = 1010;
        /**
         * 类型转换错误
         */
        public static final int CAST_ERROR = 1007;
        /**
         * 调用错误
         */
        public static final int INVOKE_ERROR = 1006;
        /**
         * 对应HTTP的状态码
         */
        private static final int UNAUTHORIZED = 401;
        private static final int FORBIDDEN = 403;
        private static final int NOT_FOUND = 404;
        private static final int REQUEST_TIMEOUT = 408;
        private static final int INTERNAL_SERVER_ERROR = 500;
        private static final int BAD_GATEWAY = 502;
        private static final int SERVICE_UNAVAILABLE = 503;
        private static final int GATEWAY_TIMEOUT = 504;
    }
}
