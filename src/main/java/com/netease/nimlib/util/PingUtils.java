/*
 * Checks whether the hosts from the cached server list and the configured server addresses can be
 * reached, and logs the results. An instance's startPing starts one PingTask, guarded by a static
 * flag that all instances share. The task gathers hosts via collectHosts. For each host, runPing
 * runs an external process and falls back to a TCP connect when the process exits nonzero.
 * buildPingResult turns that output into JSON, and the task logs a summary together with the
 * network type and state. The flag is set just before the task executes and cleared by the task
 * when its loop ends or it finds no hosts.
 */
package com.netease.nimlib.util;

import StringDecoder.StringDecoder;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.config.ServerLinks;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.cache.lbs.ServerListCache;
import com.netease.nimlib.sdk.ServerAddresses;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络探测（ping）工具
 */
public class PingUtils {

    /**
     * Assigned only by startPing and never cleared in the shown code, so each PingUtils instance
     * starts at most one task.
     */
    private PingTask pingTask;

    /**
     * Shared by all instances; while it is true, startPing on any instance returns without
     * starting a task.
     */
    private static AtomicBoolean pingInProgress = new AtomicBoolean(false);

    /**
     * Private; instances are obtained only through newInstance.
     */
    private PingUtils() {
        pingTask = null;
    }

    /**
     * 执行ping操作
     *
     * @param host Ping的目标主机
     * @return ping的结果
     */
    public static String pingHost(String host) {
        // Blocks the calling thread for the whole external run and any socket fallback; PingTask
        // calls it from doInBackground, off the main thread.
        return runPing(host);
    }

    /**
     * 将给定的ping输出字串转换为json
     *
     * @param ping ping输出的字串
     * @return ping的结果对象
     */
    public static JSONObject parsePingResult(String ping) {
        // Returns null when a statistics line cannot be found or split, and an empty object when
        // the text matches no known pattern.
        return buildPingResult(ping);
    }

    /**
     * 打印网络信息
     */
    public static void logNetworkInfo() {
        try {
            // Joins the network type and the two NetworkUtils checks, separated by fixed labels,
            // into one log line; any exception is printed and swallowed, so nothing is logged
            // then.
            String networkTypeName = StringDecoder.decode("n=e_pytet") + networkTypeName() +
                    StringDecoder.decode(", ") + StringDecoder.decode("nl_eaavilteba=") + NetworkUtils.isNetworkAvailable(SdkContext.getContext()) +
                    StringDecoder.decode(", ") + StringDecoder.decode("ne_dcnonetetc=") + NetworkUtils.hasInternetCapability(SdkContext.getContext());
            TaggedLogger.d(StringDecoder.decode("NetPing"), StringDecoder.decode("niw:nkr otefo ") + networkTypeName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络IP列表
     */
    public static List getServerHosts() {
        // Raw List for callers; each element is a host string with its port removed.
        return collectHosts();
    }

    /**
     * 获取网络类型名称具体参见 networkTypeName
     */
    public static String getNetworkTypeName() {
        return networkTypeName();
    }

    /**
     * Server-list hosts are deduplicated as they are added, but the hosts appended afterwards skip
     * that check, so a host may appear twice.
     */
    private static List<String> collectHosts() {
        List<String> list = new ArrayList<>();
        // 获取server列表的地址
        String[] serverList = ServerListCache.getInstance().getServerList();
        for (String server : serverList) {
            String host = stripPort(server);
            if (!list.contains(host)) {
                list.add(host);
            }
        }
        // With no configured addresses, two ServerLinks hosts and a fixed literal are added, so
        // the list is never empty then; otherwise only non-empty upload and download entries are
        // added.
        ServerAddresses serverAddresses = SdkContext.getServerAddresses();
        if (serverAddresses == null) {
            list.add(stripPort(ServerLinks.getNosUpload()));
            list.add(stripPort(ServerLinks.getNosDownload()));
            list.add(stripPort(StringDecoder.decode("wc36.m.wo1w")));
        } else {
            if (!TextUtils.isEmpty(serverAddresses.nosUpload)) {
                list.add(stripPort(serverAddresses.nosUpload));
            }
            if (!TextUtils.isEmpty(serverAddresses.nosDownload)) {
                list.add(stripPort(serverAddresses.nosDownload));
            }
        }
        return list;
    }

    /**
     * 获取网络类型名称 2g/3g/4g/wifi/unknown
     *
     * @return 具体参见 NetworkUtils.getNetworkTypeCode
     */
    private static String networkTypeName() {
        // Codes 1, 2, 3 and 10 each map to their own label; any other code falls through to the
        // fallback label.
        int code = NetworkUtils.getNetworkTypeCode(SdkContext.getContext());
        if (code == 1) {
            return StringDecoder.decode("2g");
        } else if (code == 2) {
            return StringDecoder.decode("3g");
        } else if (code == 3) {
            return StringDecoder.decode("4g");
        } else if (code == 10) {
            return StringDecoder.decode("wiif");
        }
        return StringDecoder.decode("unknown");
    }

    /**
     * Each call gives a fresh instance with its own pingTask but the same static flag.
     */
    public static PingUtils newInstance() {
        return new PingUtils();
    }


    /**
     * 执行ping操作
     *
     * @param host Ping的目标主机
     * @return ping的结果
     */
    private static String runPing(String host) {
        // Stays empty if the process cannot start or any Throwable is caught, so the caller then
        // gets an empty string.
        StringBuilder sb = new StringBuilder();
        Process process = null;
        try {
            String commandDir = StringDecoder.decode("/bsntn//miisypeg");
            // ProcessBuilder does no shell parsing, so the host is passed as one argument, the
            // last one.
            process = new ProcessBuilder(commandDir, StringDecoder.decode("-c"), StringDecoder.decode("3"),
                    StringDecoder.decode("-w"), StringDecoder.decode("15"), host).start();   // ping3次
            // Output is read only after the process exits; the exit status chooses between copying
            // the output and the socket fallback.
            int status = process.waitFor();
            if (status == 0) {   // success
                sb.append(StringDecoder.decode("pgn i") + host + StringDecoder.decode(" \nscseusc"));
                BufferedReader buf = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String result;
                while ((result = buf.readLine()) != null) {
                    sb.append(result + StringDecoder.decode("\n"));
                }
            } else {
                TaggedLogger.d(StringDecoder.decode("NetPing"), StringDecoder.decode("uoo c.tsonbgynlhk.istnea cte,ncpeo . rt t "));
                // Port 0 makes checkConnection use port 80; the outcome word appended next uses
                // the same encoded literals that buildPingResult tests in its last two branches.
                boolean result = checkConnection(host, 0);
                sb.append(StringDecoder.decode("contcn e") + (result ? StringDecoder.decode("success") : StringDecoder.decode("fieadl")) + StringDecoder.decode("\n"));
            }
        } catch (Throwable t) {
            TaggedLogger.e(StringDecoder.decode("NetPing"), StringDecoder.decode("ptnrogroihe  rs"), t);
        } finally {
            if (process != null) {
                // Runs in finally so the process is ended even when waitFor is interrupted or
                // reading fails.
                process.destroy();
            }
        }
        return sb.toString();
    }

    /**
     * 将给定的ping输出字串转换为json
     *
     * @param ping ping输出的字串
     */
    private static JSONObject buildPingResult(String ping) {
        // Branches are tried in order and the first matching marker wins; in the timing branches
        // the text from 8 characters past one marker up to another must split into exactly four
        // parts, stored in order as doubles.
        JSONObject jsonResult = new JSONObject();
        try {
            if (ping.contains(StringDecoder.decode("0tps kceo %las"))) {
                int indexMsg = ping.indexOf(StringDecoder.decode("/me= d v"));
                if (indexMsg == -1) {
                    return null;
                }
                int indexLineEnd = ping.indexOf(StringDecoder.decode(" m\ns"), indexMsg);
                if (indexLineEnd == -1) {
                    return null;
                }
                // For example, a span like 10.1/12.3/15.0/1.2 splits into four parts and passes;
                // three or five parts give null.
                String msg = ping.substring(indexMsg + 8, indexLineEnd);
                String[] res = msg.split(StringDecoder.decode("/"));
                if (res.length != 4) {
                    return null;
                }
                jsonResult.put(StringDecoder.decode("mni"), Double.valueOf(res[0]));
                jsonResult.put(StringDecoder.decode("agv"), Double.valueOf(res[1]));
                jsonResult.put(StringDecoder.decode("mxa"), Double.valueOf(res[2]));
                jsonResult.put(StringDecoder.decode("mdve"), Double.valueOf(res[3]));
                // Loss is fixed at 0 here rather than read from the text.
                jsonResult.put(StringDecoder.decode("loss"), 0);
            } else if (ping.contains(StringDecoder.decode("1k0t s caeo%0lps"))) {
                // Only a loss value is stored; no timings are read in this branch.
                jsonResult.put(StringDecoder.decode("loss"), 100);
            } else if (ping.contains(StringDecoder.decode("% c sosateplk"))) {
                int indexMsg = ping.indexOf(StringDecoder.decode("/me= d v"));
                if (indexMsg == -1) {
                    return null;
                }
                int indexLineEnd = ping.indexOf(StringDecoder.decode(" m\ns"), indexMsg);
                if (indexLineEnd == -1) {
                    return null;
                }
                String msg = ping.substring(indexMsg + 8, indexLineEnd);
                String[] res = msg.split(StringDecoder.decode("/"));
                if (res.length != 4) {
                    return null;
                }

                // These markers are searched within the whole ping text. If either
                // is missing, the result is null.
                indexMsg = ping.indexOf(StringDecoder.decode("% c sosateplk"));
                indexLineEnd = ping.indexOf(StringDecoder.decode("reeevcdi"));
                if (indexMsg == -1 || indexLineEnd == -1) {
                    return null;
                }
                // Takes the text from 10 characters past the received marker up to the loss
                // marker; an inverted span makes substring throw, and the empty object is
                // returned.
                String s = ping.substring(indexLineEnd + 10, indexMsg).trim();

                jsonResult.put(StringDecoder.decode("mni"), Double.valueOf(res[0]));
                jsonResult.put(StringDecoder.decode("agv"), Double.valueOf(res[1]));
                jsonResult.put(StringDecoder.decode("mxa"), Double.valueOf(res[2]));
                jsonResult.put(StringDecoder.decode("mdve"), Double.valueOf(res[3]));
                // A non-integer span throws NumberFormatException after the four timings were
                // stored, so the object returned has timings but no loss entry.
                jsonResult.put(StringDecoder.decode("loss"), Integer.valueOf(s));
            } else if (ping.contains(StringDecoder.decode("connect")) && ping.contains(StringDecoder.decode("success"))) {
                // These branches match the fallback text runPing writes and store a single result
                // string instead of numbers.
                jsonResult.put(StringDecoder.decode("rsletu"), StringDecoder.decode("csnctnssoccuee "));
            } else if (ping.contains(StringDecoder.decode("fieadl"))) {
                jsonResult.put(StringDecoder.decode("rsletu"), StringDecoder.decode("fieadl"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            TaggedLogger.e(StringDecoder.decode("NetPing"), StringDecoder.decode("gtrgrSruiee oPtatsn"), e);
        }
        // With no branch matched, including an empty input, the object is empty but not null, so
        // PingTask still records it with its host.
        return jsonResult;
    }

    /**
     * Returns silently when no network is available, when any instance's task is running, or when
     * this instance already started one.
     */
    public void startPing() {
        // 无网络
        if (!NetworkUtils.isNetworkAvailable(SdkContext.getContext())) {
            TaggedLogger.d(StringDecoder.decode("NetPing"), StringDecoder.decode("uop  aat,oanaaiatgkbsnne u el  rstisllrwvbniet "));
            return;
        }

        if (pingInProgress.get()) {
            TaggedLogger.d(StringDecoder.decode("NetPing"), StringDecoder.decode("ctgtsglie .aagnssiapi. nn ntrru,.p  en innc "));
            return;
        }

        if (pingTask != null) {
            return;
        }

        pingTask = new PingTask();
        // The flag is set on the calling thread before execute, so PingTask's clear at the end of
        // doInBackground always comes after it.
        pingInProgress.set(true);
        // AsyncTask must be executed on the main thread, and a task object can run only once.
        pingTask.execute();
    }

    /**
     * 判断到host:port是否可以建立socket连接
     *
     * @param ipAddr ip地址或者网址
     * @param port   接口(0将被填充为80)
     */
    private static boolean checkConnection(String ipAddr, int port) {
        boolean result = false;
        if (port == 0) {
            port = 80;
        }
        Socket socket = new Socket();
        try {
            SocketAddress socketAddress = new InetSocketAddress(ipAddr, port);
            // Waits at most 15000 ms; an unresolved host or a timeout throws IOException and
            // leaves result false.
            socket.connect(socketAddress, 15000);
            result = socket.isConnected();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closed in finally so the socket is released on success and failure alike.
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        TaggedLogger.d(StringDecoder.decode("NetPing"), StringDecoder.decode("soce k totnnecc") + ipAddr + (result ? StringDecoder.decode(" scseusc") : StringDecoder.decode(" !!!aelfdi")));
        return result;
    }

    /**
     * Cuts at the last colon only when it is past position 0: "host:8080" becomes "host", while
     * "host" and ":80" come back unchanged.
     */
    private static String stripPort(String str) {
        int index = str.lastIndexOf(':');
        return index > 0 ? str.substring(0, index) : str;
    }

    /**
     * Hands out the shared flag itself, so callers can read or reset it; PingTask clears it this
     * way.
     */
    public static AtomicBoolean getPingInProgress() {
        return pingInProgress;
    }

    /**
     * Does the whole probe in doInBackground; the private constructor means only PingUtils creates
     * it.
     */
    public static class PingTask extends AsyncTask<Void, Void, Void> {

        private PingTask() {
        }

        @Override
        public Void doInBackground(Void... params) {
            List hosts = PingUtils.getServerHosts();
            // The flag is cleared on this early exit too; otherwise every later startPing would be
            // refused.
            if (hosts == null || hosts.size() == 0) {
                PingUtils.getPingInProgress().set(false);
                return null;
            }
            TaggedLogger.d(StringDecoder.decode("NetPing"), StringDecoder.decode("*ttss*gh  s =ioenl*tzair*tpNts*  ,ei ") + hosts.size() + StringDecoder.decode(" *****"));
            JSONObject json = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // Hosts are probed one after another, so the run time grows with the number of hosts.
            for (Object object : hosts) {
                String host = (String) object;
                TaggedLogger.d(StringDecoder.decode("NetPing"), StringDecoder.decode("pts nh iog") + host);
                String pingResult = PingUtils.pingHost(host);
                JSONObject result = PingUtils.parsePingResult(pingResult);
                // Null results are skipped, so the array can be shorter than the host list; each
                // kept object gains the host under an extra key.
                if (result != null) {
                    try {
                        result.put(StringDecoder.decode("ip"), host);
                        jsonArray.put(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                TaggedLogger.d(StringDecoder.decode("NetPing"), StringDecoder.decode("pt= nsogtliher us") + result);
            }
            try {
                json.put(StringDecoder.decode("ne_pytet"), PingUtils.getNetworkTypeName());
                // Both booleans are stored as one of two string literals, not as JSON booleans.
                json.put(StringDecoder.decode("nlaelbe_iatav"), NetworkUtils.isNetworkAvailable(SdkContext.getContext()) ? StringDecoder.decode("treu") : StringDecoder.decode("fslea"));
                json.put(StringDecoder.decode("neceetd_nntco"), NetworkUtils.hasInternetCapability(SdkContext.getContext()) ? StringDecoder.decode("treu") : StringDecoder.decode("fslea"));
                json.put(StringDecoder.decode("rsletu"), jsonArray);
                // The summary is only logged; doInBackground returns null and passes nothing on to
                // onPostExecute.
                TaggedLogger.d(StringDecoder.decode("NetPing"), StringDecoder.decode("*tnl= ,e*  *eseo* *tNrgptl natiud") + json.toString() + StringDecoder.decode(" ***** "));
            } catch (Exception e) {
                e.printStackTrace();
                TaggedLogger.e(StringDecoder.decode("NetPing"), StringDecoder.decode("Ngouet rgre sre  snoknttariwtPte"), e);
            }
            // Cleared only after the summary is logged, so no new probe can start before this one
            // is done.
            PingUtils.getPingInProgress().set(false);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Delegates to finishPing, which only calls the base onPostExecute.
            finishPing(aVoid);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        public void finishPing(Void aVoid) {
            super.onPostExecute(aVoid);
        }

    }
}
