/*
 * A WebView bridge lets page script drive a game. Each JavaScript-callable method writes a debug
 * log entry. All of them except hideSplash then forward to the GemDialogHelper controller to
 * finish the activity, start a recharge or fold the game. Folding also posts a GameStatusEvent on
 * the EventBus.
 */
package com.prirerex.lite.vibe.app.web;

import app.game.GemDialogHelper;

import StringDecoder.StringDecoder;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.event2.EventBus;

import com.prirerex.lite.vibe.app.lib_commons.base.BaseJsImp;

import app.upload.model.GameStatusEvent;

import app.core4.Logger;

import app.chatroom2.WebUtils;

public final class YomiGameJsImp extends BaseJsImp {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion();
    private static final String TAG = "YomiGame";

    /**
     * Receives every game action that page script triggers; it is set once in the constructor.
     */
    private final GemDialogHelper controller;

    public YomiGameJsImp(AppCompatActivity activity, WebView webView, GemDialogHelper controller) {
        super(activity, webView, null);
        this.controller = controller;
    }

    /**
     * Page script invokes annotated methods on a WebView background thread, not on the main
     * thread.
     */
    @JavascriptInterface
    public final void closeGame() {
        Logger.INSTANCE.d(StringDecoder.decode("YoimameG"), StringDecoder.decode("cslmelcoalaG e"));
        this.controller.finishActivity();
    }

    @JavascriptInterface
    public final void hideSplash() {
        Logger.INSTANCE.d(StringDecoder.decode("YoimameG"), StringDecoder.decode("cellilhsahpS ad"));
    }

    @JavascriptInterface
    public final void insufficient() {
        Logger.INSTANCE.d(StringDecoder.decode("YoimameG"), StringDecoder.decode("cutflcnlneaiif is"));
        // Called when the game reports insufficient funds; the controller opens the recharge flow.
        this.controller.startRecharge();
    }

    @JavascriptInterface
    public final void onClickFold() {
        Logger.INSTANCE.d(StringDecoder.decode("YoimameG"), StringDecoder.decode("clac lkCniollFod"));
        this.controller.fold();
        String defaultValue = WebUtils.defaultValue;
        // Announces the fold to other listeners after the controller has folded the game.
        EventBus.post(new GameStatusEvent(false, true, 4));
    }

    public static final class Companion {
    }
}
