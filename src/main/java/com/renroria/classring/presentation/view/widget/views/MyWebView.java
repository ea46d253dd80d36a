/*
 * A WebView with methods that reach into the framework's private WebView fields by reflection to
 * register http and https as local URL schemes. The two methods target different internal layouts:
 * one reads the core object straight from WebView, the other goes through a provider object and
 * also passes its native handle. The draw overrides only call through to WebView.
 */
package com.renroria.classring.presentation.view.widget.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyWebView extends WebView {

    private static final String TAG = "MyWebView";

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

    }

    /**
     * Each call adds one more global layout listener, which only logs on every layout pass.
     */
    private void setListener() {
        final ViewTreeObserver vto = MyWebView.this.getViewTreeObserver();

        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Log.e("ArticleWebView", "===onGlobalLayout==");
            }
        });
    }

    //API < 4.1用这个方法
    public void enablecrossdomain(){
        // Reads the private mWebViewCore field, looks up its one-String
        // nativeRegisterURLSchemeAsLocal method and calls it for http and then https. A missing
        // field or method, or a failing call, lands in the catch and is only logged; if the https
        // call fails after http succeeded, http stays registered.
        try {

            Field webViewCoreField = WebView.class.getDeclaredField("mWebViewCore");
            webViewCoreField.setAccessible(true);
            Object webViewCoreObj = webViewCoreField.get(this);
            Method nativeRegisterURLSchemeAsLocal = webViewCoreObj.getClass().getDeclaredMethod("nativeRegisterURLSchemeAsLocal", String.class);
            nativeRegisterURLSchemeAsLocal.setAccessible(true);
            nativeRegisterURLSchemeAsLocal.invoke(webViewCoreObj, "http");
            nativeRegisterURLSchemeAsLocal.invoke(webViewCoreObj, "https");

        } catch (Exception e) {
            Log.d("wokao","enablecrossdomain error");
            e.printStackTrace();
        }
    }

    //API = 4.1用这个方法
    public void enablecrossdomain41(){
        // Same registration, but mWebViewCore and mNativeClass are read from the mProvider object,
        // and the method looked up takes an int handle before the scheme string; the value of
        // mNativeClass is passed as that int. Failures are caught and logged as in
        // enablecrossdomain.
        try {
            Field providerField = WebView.class.getDeclaredField("mProvider");
            providerField.setAccessible(true);
            Object providerObj = providerField.get(this);
            Field webViewCoreField = providerObj.getClass().getDeclaredField("mWebViewCore");
            webViewCoreField.setAccessible(true);
            Object webViewCoreObj = webViewCoreField.get(providerObj);
            Field nativeClassField = providerObj.getClass().getDeclaredField("mNativeClass");
            nativeClassField.setAccessible(true);
            Object nativeClass = nativeClassField.get(providerObj);
            Method nativeRegisterURLSchemeAsLocal = webViewCoreObj.getClass().getDeclaredMethod("nativeRegisterURLSchemeAsLocal",int.class, String.class);
            nativeRegisterURLSchemeAsLocal.setAccessible(true);
            nativeRegisterURLSchemeAsLocal.invoke(webViewCoreObj, nativeClass, "http");
            nativeRegisterURLSchemeAsLocal.invoke(webViewCoreObj, nativeClass, "https");

        } catch (Exception e) {
            Log.d("wokao","enablecrossdomain error");
            e.printStackTrace();
        }
    }
}
