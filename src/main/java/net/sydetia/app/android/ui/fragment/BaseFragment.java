/*
 * Base for the app's fragments: onCreateView inflates a shared frame holding a progress overlay,
 * and subclasses add their own layout into it with addContentView, which starts in the loading
 * state. Once the activity exists, onActivityCreated calls the subclass hooks findViewById,
 * setListener and init in that order, so views are bound before listeners are set and before data
 * loading begins. onDataLoadFinished swaps the overlay for the content. Network requests run
 * through ImageLoaderHolder tagged with this fragment, and onDestroy cancels the requests still
 * tagged with it.
 */
package net.sydetia.app.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import net.sydetia.app.R;
import net.sydetia.app.android.SydetiaApplication;

import unnamed.NetworkRequest;
import unnamed.ErrorListener;
import unnamed.ImageLoaderHolder;
import unnamed.ToastErrorCallback;

/**
 * About: 基础Fragment
 */
public abstract class BaseFragment extends Fragment {
    protected View mContentView;
    protected SydetiaApplication mApplication;
    protected FragmentActivity mActivity;
    protected RelativeLayout mProgressbarLL;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViewById();
        setListener();
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_base, container, false);
        // mActivity is set here, so the toast helpers and startActivity(Class) need onCreateView
        // to have run first.
        mApplication = SydetiaApplication.getInstance();
        mActivity = getActivity();
        mProgressbarLL = (RelativeLayout) v.findViewById(R.id.progressbar_ll);
        return v;
    }

    /**
     * Must be called with the base view as container before onActivityCreated, because subclass
     * findViewById implementations read mContentView.
     */
    public void addContentView(LayoutInflater inflater, ViewGroup container, int resId) {
        // Inflated with no parent, so the root's XML layout params are dropped; the MATCH_PARENT
        // params below replace them.
        mContentView = inflater.inflate(resId, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(params);
        container.addView(mContentView);
        // Content starts hidden behind the progress overlay until onDataLoadFinished is called.
        onDataLoadStart();
    }

    /**
     * Needs both mProgressbarLL and mContentView set, which means it can only run after
     * addContentView has inflated the content.
     */
    protected void onDataLoadStart() {
        mProgressbarLL.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
    }

    protected void onDataLoadFinished() {
        mProgressbarLL.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
    }

    protected abstract void findViewById();

    /**
     * 设置监听器
     */
    protected abstract void setListener();

    /**
     * 初始化数据
     */
    protected abstract void init();

    protected void showShortToast(int textResId) {
        Toast.makeText(mActivity, getString(textResId),
                Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(String text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }

    protected void showLongToast(int textResId) {
        Toast.makeText(mActivity, getString(textResId),
                Toast.LENGTH_LONG).show();
    }

    protected void showLongToast(String text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_LONG).show();
    }

    public void startActivity(Class<?> target) {
        startActivity(target, null);
    }

    /**
     * Builds an explicit intent for the target class; a null bundle adds no extras.
     */
    public void startActivity(Class<?> target, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mActivity, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void startActivity(String action) {
        startActivity(action, null);
    }

    /**
     * Implicit intent resolved by its action alone; no component or data is set.
     */
    protected void startActivity(String action, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests that executeRequest tagged with this fragment.
        ImageLoaderHolder.cancelRequests(this);
    }

    protected void executeRequest(NetworkRequest request) {
        ImageLoaderHolder.executeRequest(request, this);
    }

    protected ErrorListener errorListener() {
        return new ToastErrorCallback(this);
    }
}
