/*
 * Base screen class that turns onCreate into a fixed sequence of abstract hooks and makes each
 * screen its own click listener.
 */
package com.obnenex.query.UI;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * 页面基类：依次执行 loadViewLayout、findViewById、setListener、processLogic
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set before any hook runs, so every hook can use it.
        mContext = getActivityContext();
        loadViewLayout();
        // Views are looked up only after the layout is set, and listeners are attached only after
        // the views exist. Reordering these calls would make the lookups return null.
        findViewById();
        setListener();
        processLogic();
    }

    /**
     * 设置布局
     */
    protected abstract void loadViewLayout();

    /**
     * 查找控件
     */
    protected abstract void findViewById();

    /**
     * 设置监听
     */
    protected abstract void setListener();

    /**
     * 业务逻辑
     */
    protected abstract void processLogic();

    protected abstract Context getActivityContext();
}
