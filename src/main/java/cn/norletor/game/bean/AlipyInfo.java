/*
 * Plain data holder for a payment result: a text body, a success flag and ten more fields typed
 * Object, each reached only through its getter and setter.
 */
package cn.norletor.game.bean;

public class AlipyInfo {

    private String body;
    /**
     * Object-typed fields take any value set on them, so callers must check the runtime type
     * before casting; for example, a code set as a String differs from one set as a Number.
     */
    private Object code;
    private Object errorCode;
    private Object msg;
    private Object outTradeNo;
    private Object params;
    private Object sellerId;
    private Object subCode;
    private Object subMsg;
    /**
     * Defaults to false, so isSuccess() returns false on a fresh instance until setSuccess is
     * called.
     */
    private boolean success;
    private Object totalAmount;
    private Object tradeNo;

    public String getBody() {
        return body;
    }

    public Object getCode() {
        return code;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public Object getMsg() {
        return msg;
    }

    public Object getOutTradeNo() {
        return outTradeNo;
    }

    public Object getParams() {
        return params;
    }

    public Object getSellerId() {
        return sellerId;
    }

    public Object getSubCode() {
        return subCode;
    }

    public Object getSubMsg() {
        return subMsg;
    }

    public Object getTotalAmount() {
        return totalAmount;
    }

    public Object getTradeNo() {
        return tradeNo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setOutTradeNo(Object outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public void setSellerId(Object sellerId) {
        this.sellerId = sellerId;
    }

    public void setSubCode(Object subCode) {
        this.subCode = subCode;
    }

    public void setSubMsg(Object subMsg) {
        this.subMsg = subMsg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotalAmount(Object totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTradeNo(Object tradeNo) {
        this.tradeNo = tradeNo;
    }
}
