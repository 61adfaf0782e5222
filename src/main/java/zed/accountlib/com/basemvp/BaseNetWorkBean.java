/*
 * Holds the outer wrapper of an API response, a numeric code, a message and a payload of type T,
 * through plain getters and setters.
 */
package zed.accountlib.com.basemvp;

/**
 * 接口返回的统一外层: code, msg, data
 */
public class BaseNetWorkBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
