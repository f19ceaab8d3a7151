/*
 * Lets a thread block until a subclass-defined condition holds or a timeout runs out. await checks
 * isSatisfied under this object's lock, then waits in a loop, subtracting elapsed time from the
 * remaining timeout after each wake-up. signal, called from another thread after it changes state,
 * wakes waiters only if one is marked waiting and the condition now holds.
 */
package com.netease.nimlib.invoke.sync.condition;

import StringDecoder.StringDecoder;

import com.netease.nimlib.invoke.sync.exception.WaitTimeoutException;
import com.netease.nimlib.log.Logger;

public abstract class ConditionWaiter {

    /**
     * Read by signal and written by await, always under this object's lock.
     */
    private boolean waiting;

    public boolean await(long timeout) throws InterruptedException, WaitTimeoutException {
        long start = System.currentTimeMillis();

        synchronized (this) {
            // 条件已满足，直接返回
            if (isSatisfied()) {
                return true;
            }

            // 无等待时间，直接返回条件是否满足
            if (timeout <= 0) {
                return isSatisfied();
            }

            while (true) {
                // 加入等待
                try {
                    Logger.log(StringDecoder.decode("w...iniagt"));
                    waiting = true;
                    // Returns on notify, on timeout or spuriously, so the loop rechecks the
                    // condition.
                    wait(timeout);
                    Logger.log(StringDecoder.decode("wen!id aot"));
                } catch (InterruptedException e) {
                    waiting = false;
                    Logger.log(StringDecoder.decode("wee!dndor=se taet apu ti irn") + e.getMessage());
                    throw e;
                }

                // 等待后满足条件直接返回
                if (isSatisfied()) {
                    waiting = false;
                    return true;
                }

                // 等待的情况下需要主动退出就认为是超时，超时后条件还是不满足，认为是超时
                long now = System.currentTimeMillis();
                // For example, with 1000 ms left and a wake-up after 300 ms, 700 ms remain;
                // resetting start makes the next pass subtract only the newer interval.
                timeout -= now - start;
                start = now;
                if (timeout <= 0) {
                    break;
                }
            }

            // 条件不满足
            waiting = false;
            Logger.log(StringDecoder.decode("wee ti tmn!osaitodu a"));
            throw new WaitTimeoutException(StringDecoder.decode("we auottmii t"));
        }
    }

    /**
     * Called with this object's lock held, from both await and signal.
     */
    public abstract boolean isSatisfied();

    public void signal() {
        synchronized (this) {
            // 不处于等待状态不需要去唤醒
            if (!waiting) {
                return;
            }

            Logger.log(StringDecoder.decode("ood = vettnnrEnhea") + Thread.currentThread().getId());
            // 若满足条件则唤醒所有线程
            if (isSatisfied()) {
                Logger.log(StringDecoder.decode("nlfo...ia tly"));
                this.notifyAll();
            }
        }
    }
}
