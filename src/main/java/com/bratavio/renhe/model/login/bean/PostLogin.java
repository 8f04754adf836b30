/*
 * Plain request holder with getter and setter pairs for a phone number, a code, a device number,
 * an integer register way and two account identifiers.
 */
package com.bratavio.renhe.model.login.bean;

public class PostLogin {

    /**
     * Every field except deviceNo is package-private, so classes in this package can set it
     * directly without the setters.
     */
    String phoneNumber;
    String code;
    private String deviceNo;
    /**
     * Defaults to 0 when never set.
     */
    int registerWay;
    String wechatOpenId;
    String appleId;

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getRegisterWay() {
        return registerWay;
    }

    public void setRegisterWay(int registerWay) {
        this.registerWay = registerWay;
    }

    public String getWechatOpenId() {
        return wechatOpenId;
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }

    public String getAppleId() {
        return appleId;
    }

    public void setAppleId(String appleId) {
        this.appleId = appleId;
    }
}
