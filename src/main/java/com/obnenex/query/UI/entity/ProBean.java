/*
 * Serializable product record with loan terms, application details and display data, exposed
 * through plain getters and setters with no checks. Unset fields keep Java defaults: 0 for the
 * numbers and null for the strings.
 */
package com.obnenex.query.UI.entity;

import java.io.Serializable;

public class ProBean implements Serializable {

    private double accrual;//贷款额度
    private String meterial;//申请材料
    private String applycon;//申请条件
    private String lable;//标签
    private String loantime;//放款速度
    private int state;//申请状态
    private String productdesc;//产品描述
    /**
     * localtion and id are ints, so when unset they read as 0, not null.
     */
    private int localtion;
    private int id;
    private String apply;
    private String logo;
    private String loanrate;
    private String loanday;
    private String fasttime;
    private String productname;
    /**
     * The loan amount is a double, while productmax and productmin further down are strings.
     */
    public double getAccrual() {
        return accrual;
    }

    public void setAccrual(double accrual) {
        this.accrual = accrual;
    }

    public String getApply() {
        return apply;
    }

    public void setApply(String apply) {
        this.apply = apply;
    }

    public String getApplycon() {
        return applycon;
    }

    public void setApplycon(String applycon) {
        this.applycon = applycon;
    }

    public String getFasttime() {
        return fasttime;
    }

    public void setFasttime(String fasttime) {
        this.fasttime = fasttime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getLoanday() {
        return loanday;
    }

    public void setLoanday(String loanday) {
        this.loanday = loanday;
    }

    public String getLoanrate() {
        return loanrate;
    }

    public void setLoanrate(String loanrate) {
        this.loanrate = loanrate;
    }

    public String getLoantime() {
        return loantime;
    }

    public void setLoantime(String loantime) {
        this.loantime = loantime;
    }

    public int getLocaltion() {
        return localtion;
    }

    public void setLocaltion(int localtion) {
        this.localtion = localtion;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMeterial() {
        return meterial;
    }

    public void setMeterial(String meterial) {
        this.meterial = meterial;
    }

    public String getProductdesc() {
        return productdesc;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }

    public String getProductmax() {
        return productmax;
    }

    public void setProductmax(String productmax) {
        this.productmax = productmax;
    }

    public String getProductmin() {
        return productmin;
    }

    public void setProductmin(String productmin) {
        this.productmin = productmin;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Declared after the accessors that use them; field order does not matter for Java access or
     * default serialization.
     */
    private String productmax;
    private String productmin;
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
