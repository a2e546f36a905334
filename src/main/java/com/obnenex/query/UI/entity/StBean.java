/*
 * Holder for the shared request parameters that describe the device and app. It is filled through
 * the full constructor or the setters, and toString renders every field as a JSON-style object.
 */
package com.obnenex.query.UI.entity;

/**
 * 公共参数
 */
public class StBean {

    private int density;
    private String network;
    private String idfa;
    private int reqcodeversion;
    private String screen;
    private String sp;
    private String openudid;
    private String osVer;
    private String appVer;
    private String deviceId;
    private String ua;
    private String phoneModel;
    private String imei;

    public StBean() {
    }

    /**
     * Parameters use underscore names but fill the camel-case fields; the order matters because
     * ten of the thirteen are Strings, and swapped arguments would still compile. channel is not
     * set here.
     */
    public StBean(int density, String network, String idfa, int reqcodeversion, String screen, String sp, String openudid, String os_ver, String app_ver, String device_id, String ua, String phone_model, String imei) {
        this.density = density;
        this.network = network;
        this.idfa = idfa;
        this.reqcodeversion = reqcodeversion;
        this.screen = screen;
        this.sp = sp;
        this.openudid = openudid;
        this.osVer = os_ver;
        this.appVer = app_ver;
        this.deviceId = device_id;
        this.ua = ua;
        this.phoneModel = phone_model;
        this.imei = imei;
    }


    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getDensity() {
        return density;
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getIdfa() {
        return idfa;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public int getReqcodeversion() {
        return reqcodeversion;
    }

    public void setReqcodeversion(int reqcodeversion) {
        this.reqcodeversion = reqcodeversion;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public String getOpenudid() {
        return openudid;
    }

    public void setOpenudid(String openudid) {
        this.openudid = openudid;
    }

    /**
     * Accessor names keep the underscore form (getOs_ver, getDevice_id and the like), while
     * toString uses the camel-case field names as keys.
     */
    public String getOs_ver() {
        return osVer;
    }

    public void setOs_ver(String os_ver) {
        this.osVer = os_ver;
    }

    public String getApp_ver() {
        return appVer;
    }

    public void setApp_ver(String app_ver) {
        this.appVer = app_ver;
    }

    public String getDevice_id() {
        return deviceId;
    }

    public void setDevice_id(String device_id) {
        this.deviceId = device_id;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getPhone_model() {
        return phoneModel;
    }

    public void setPhone_model(String phone_model) {
        this.phoneModel = phone_model;
    }

    /**
     * Set only through setChannel and still null after either constructor.
     */
    private String channel;

    /**
     * Every value is wrapped in double quotes, numbers included, so density 3 becomes
     * "density":"3", and an unset string field becomes "null". Values are added as they are, with
     * no escaping.
     */
    @Override
    public String toString() {
        return "{" +
                "\"density\":\"" + density + '\"' +
                ",\"network\":\"" + network + '\"' +
                ",\"idfa\":\"" + idfa + '\"' +
                ",\"reqcodeversion\":\"" + reqcodeversion + '\"' +
                ",\"screen\":\"" + screen + '\"' +
                ",\"sp\":\"" + sp + '\"' +
                ",\"openudid\":\"" + openudid + '\"' +
                ",\"osVer\":\"" + osVer + '\"' +
                ",\"appVer\":\"" + appVer + '\"' +
                ",\"deviceId\":\"" + deviceId + '\"' +
                ",\"ua\":\"" + ua + '\"' +
                ",\"phoneModel\":\"" + phoneModel + '\"' +
                ",\"imei\":\"" + imei + '\"' +
                ",\"channel\":\"" + channel + '\"' +
                '}';
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
