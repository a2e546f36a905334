/*
 * App-wide constants: debug flag, startup timing, preference key names, paging defaults, network
 * timeout and success code, payment and permission identifiers, and server endpoints. Most are
 * compile-time constants, but firstIsNormal and FIRSTHOST are mutable statics shared by every user
 * of the class.
 */
package com.obnenex.query.Constant;

public class GlobalUtil {
    public static final boolean DEBUG = true;     //日志开关
    public static final int START = 0; //启动页倒计时
    public static final int TIME = 3000; //启动页停留
    /**
     * Copies ConfigUrl.PHONE_MODEL, so it reads "Android"; change the value there, not here.
     */
    public static final String phone_model = ConfigUrl.PHONE_MODEL; //机型
    public static final String IS_LAND = "is_land"; //横竖屏
    public static final String PHONE = "phone"; //手机号
    public static final String UID = "uid"; //userid
    public static final String TOKEN = "token"; //token
    public static final int PAGE = 0; //首页
    public static final int LIMIT = 10; //每页条数
    public static final int DEFAUTL_TIME_OUT = 30000; //网络超时
    public static final int RETURN_CODE_SUCCEED = 200; //网络code

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";          //微信APPID
    public static final String WX_MERCHANT_NUMBER = "YOUR_WX_MERCHANT_NUMBER";   //微信商户号

    public static final int REQUEST_PERMISSION = 1000;
    public static final String TYPE_REGISTER = "register";
    public static final String TYPE_FORGETPWD = "forgetPwd";
    public static boolean firstIsNormal = true;
    public static final String H5_URL_ERR = "https://gwapi.yemadai.com/pay/sslpayment?MerNo";
    public static final String H5_URL_ERR_1 = "https://excashier.yemadai.com/pay/requestPay";

    /**
     * Not final, so it can be reassigned at runtime, but H5_URL_QUERY repeats the same host as a
     * literal and will not follow such a change.
     */
    public static String FIRSTHOST = "http://203.0.113.10:32002/";
    public static final String H5_URL_QUERY = "http://203.0.113.10:32002/index.jsp";
    public static final String REPORTPARAMETER = "/merchant/getkey?key=";
    public static final String PRIVATE_FILE = "private.txt";
}
