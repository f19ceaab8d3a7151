/*
 * Reports connectivity changes to an optional handler as integer codes. When a network becomes
 * available, the callback looks up the current network type and translates it into a code. When a
 * network is lost, it reports code 1 only if no network remains. Exceptions in either callback are
 * logged and not rethrown.
 */
package com.prirerex.lib.game.model

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

import app.device2.NetworkUtil2

import app.core4.Logger

import StringDecoder.StringDecoder

class NetworkCallback(private val context: Context, private val handle: ((Int) -> Unit)?) :ConnectivityManager.NetworkCallback(){
    override fun onAvailable(network: Network) {
        try {
            var networkType= NetworkUtil2.getNetworkType(context)
            // 0: unknown, 1: not connected, 2: wifi, 3: cellular
            var type = when (networkType) {
                StringDecoder.decode("n_eotn") -> 1
                StringDecoder.decode("unknown") -> 0
                StringDecoder.decode("wiif") -> 2
                // All four cellular generation strings map to the same code 3, and any unmatched
                // string falls to 0.
                StringDecoder.decode("2G"),StringDecoder.decode("3G"),StringDecoder.decode("4G"),StringDecoder.decode("5G") -> 3
                else -> 0
            }
            handle?.invoke(type)
        }catch (e:Exception){
            Logger.e("504a37","b75c89e74$e")
        }

    }

    override fun onLost(network: Network) {
        try {
            // Another network may still be up after one is lost, so the code checks availability
            // before reporting disconnection.
            if (!NetworkUtil2.isNetworkAvailable(context)) {
                handle?.invoke(1)
            }
        }catch (e:Exception){
            Logger.e("504a37","f515b83$e")
        }

    }
    companion object{
        private const val TAG = "NetworkCallback"
    }
}
