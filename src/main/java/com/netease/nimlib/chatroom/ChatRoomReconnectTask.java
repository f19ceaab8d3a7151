/*
 * Retries entering a chat room on a Handler, waiting longer after each attempt. schedule first
 * checks that reconnecting is allowed, that fewer than 20 attempts have run and that a handler
 * exists. It then posts this task to run after (count + 1) seconds. run checks the state again,
 * requires the room status to call for relogin, increments the count, starts report tracking and
 * asks ChatRoomManager2 to refresh the room. run never reposts itself, so each further attempt
 * needs another schedule call. reset cancels pending posts and starts the count again from zero.
 */
package com.netease.nimlib.chatroom;

import StringDecoder.StringDecoder;

import android.os.Handler;

import com.netease.nimlib.SdkStatus;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.report.ReportTracker;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;

import java.util.concurrent.atomic.AtomicInteger;

class ChatRoomReconnectTask implements Runnable {

    private final String roomId;  // 房间ID
    private final Handler handler;  // 调度用Handler
    /**
     * Counts executions of run, not calls to schedule. schedule reads it to choose the delay and
     * to apply the limit.
     */
    private AtomicInteger retryCount = new AtomicInteger(0);  // 重试次数计数器

    public ChatRoomReconnectTask(String roomId, Handler handler) {
        this.handler = handler;
        this.roomId = roomId;
        this.retryCount.set(0);
    }

    // 重置重试计数并取消所有待处理任务
    public void reset() {
        cancelScheduled();
        retryCount.set(0);
    }

    // 取消所有已调度但未执行的任务
    public void cancelScheduled() {
        if (handler != null) {
            // Removes only the pending posts of this Runnable instance.
            handler.removeCallbacks(this);
        }
    }

    // 调度重连任务
    public boolean schedule() {
        if (!checkLoginState()) {
            return false;
        }

        if (!isRetryLimitNotReached()) {
            return false;
        }

        if (!isHandlerAvailable()) {
            return false;
        }

        // 线性退避：基础1秒 + 每次增加1秒
        int delayMs = (getRetryCount() * 1000) + 1000;
        handler.postDelayed(this, delayMs);
        Logger.info(StringDecoder.decode("s ctoemcrh   enoleiokuadsomnrc=ro ,edt")
                + roomId + StringDecoder.decode(", eyad=l") + delayMs);
        return true;
    }

    // 任务执行方法，由Handler定时调用
    @Override
    public void run() {
        // Drops any other pending posts of this task, so multiple schedule calls lead to a single
        // attempt.
        handler.removeCallbacks(this);

        // The state may have changed during the delay, so it is checked again. A refused run does
        // not raise the count, so the next schedule uses the same delay.
        if (!checkLoginState()) {
            return;
        }

        if (!isReloginAllowed()) {
            return;
        }

        int count = incrementRetryCount();

        Logger.info(StringDecoder.decode("drtimcderreon    ono,moooc=")
                + roomId + StringDecoder.decode(",etn=teu nocor ccn") + count);

        // 触发重连
        EnterChatRoomData roomData = ChatRoomRepository.getInstance().getEnterData(roomId);
        // Report tracking for the attempt starts with the room's account when enter data exists,
        // and null otherwise.
        ReportTracker.getInstance().startRecord(roomId, 
                roomData == null ? null : roomData.getAccount(), 
                true);
        ChatRoomManager2.getInstance().refreshRoomInfo(roomId);
    }

    // 检查登录状态是否允许重连
    private boolean checkLoginState() {
        // Refuses when the room is not active and the SDK status calls for relogin. It also
        // refuses, further below, when the push link is not connected.
        if (!ChatRoomRepository.getInstance().isRoomActive(roomId) && SdkStatus.getStatus().shouldReLogin()) {
            Logger.info(StringDecoder.decode("con ugmeeaoiire l otl cnhr seacrnS,r md n =osKodocoDl") 
                    + roomId);
            return false;
        }

        if (!ChatRoomManager2.getInstance().isPushConnected()) {
            Logger.info(StringDecoder.decode("con  aiEOmeeaki E a  iaDMiotslNrlereN rtlDdo I,moNocvDcaEsncn=un n EwebTr Pno") 
                    + roomId);
            return false;
        }

        return true;
    }

    // 检查是否允许重新登录
    private boolean isReloginAllowed() {
        StatusCode statusCode = ChatRoomRepository.getInstance().getStatus(roomId);
        // A null room status counts as not allowed.
        if (statusCode != null && statusCode.shouldReLogin()) {
            return true;
        }

        Logger.info(StringDecoder.decode("const oeoslor rtscn e,urmmo tcni aaaces  ") 
                + statusCode 
                + StringDecoder.decode(",di=rmo  o") 
                + roomId);
        return false;
    }

    // 检查重试次数是否未达到上限
    private boolean isRetryLimitNotReached() {
        int maxRetries = 20;
        // The count reaches 20 only after 20 runs, since only run increments it.
        if (getRetryCount() >= maxRetries) {
            Logger.info(StringDecoder.decode("consetiocr,nnm  neoliotceor  iaon ncuret c =r,at dc ervmmocloe") 
                    + roomId);
            return false;
        }
        return true;
    }

    // 检查Handler是否可用
    private boolean isHandlerAvailable() {
        if (handler == null) {
            Logger.info(StringDecoder.decode("consrli o irnr  oennlacd r,nctuoa coemhl le as=dem,") 
                    + roomId);
            return false;
        }
        return true;
    }

    // 获取当前重试次数
    private int getRetryCount() {
        return retryCount.get();
    }

    // 原子递增重试次数并返回新值
    private int incrementRetryCount() {
        // Incrementing atomically keeps the count correct even if run executes on a different
        // thread from schedule.
        return retryCount.addAndGet(1);
    }

}
