/*
 * Times a span of work that runs between `onMethodEnter` and `onTraceFinish`. If that span reaches
 * a configured threshold and passes a random percentage check, it hands the recorded trace data to
 * a background task. The two callbacks share static state in `TraceCore`: `status`, `index`,
 * `recording` and the `nodeHead` list. They also share the instance's `sampler` node, so
 * `onMethodEnter` must run before `onTraceFinish` for the copy and the unlink to use the current
 * node. `TraceDumpTask` turns the copied entry and exit records into depth-tagged frames, rebuilds
 * a call tree and trims it to about 30 frames. It then logs a readable summary and posts a JSON
 * `Issue` through `ModuleHub`.
 */
package app.perf;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import app.bootstrap.ModuleHub;
import app.call5.ValueFormatter2;
import app.frame.StackFrame;
import frames.FrameListener;
import app.looper.monitor.LooperMonitor;
import app.looper.monitor.TraceCore;
import app.monitor.SceneState;
import app.plugin.Plugin;
import kotlin.random.Random;
import app.report3.Issue;
import app.stack.FrameCostComparator;
import app.stack.StackUtils;
import app.stack.StackUtils.StackNode;
import app.gaze.ReportSender;
import app.trace.TraceConfig;
import app.upload2.DeviceInfo2;
import app.core4.Logger;
import app.upload2.ThreadPools;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.ListIterator;

import StringUtils.StringContains;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plugs into `TraceBase` lifecycle callbacks and, as a `FrameListener`, can be registered with
 * `LooperMonitor`; all per-span state except `sampler` lives in `TraceCore`.
 */
public final class TraceCollector extends TraceBase implements FrameListener {
    /**
     * Log tag shared with `TraceDumpTask`, built once from a fixed prefix and a decoded suffix.
     */
    public static final String TAG = "GE#".concat(StringDecoder.decode("EovTMerhtdcliaer"));
    public final TraceConfig config;
    /**
     * Copied from `config.timeoutMs` and compared with whole elapsed milliseconds, so a span
     * exactly equal to the threshold counts as slow.
     */
    public final long thresholdMs;
    /**
     * Copied from `config.enableDisplay`; it only decides whether `onStart` registers with
     * `LooperMonitor`.
     */
    public final boolean autoDump;
    /**
     * Node returned by `TraceCore.mark` in `onMethodEnter`; `onTraceFinish` passes it to
     * `TraceCore.copyData` and then unlinks it from `TraceCore.nodeHead`.
     */
    public TraceCore.TraceNode sampler;


    public TraceCollector(TraceConfig config) {
        this.config = config;
        this.thresholdMs = config.timeoutMs;
        this.autoDump = config.enableDisplay;
    }

    @Override
    public final boolean isActive() {
        // Unconditionally reports the collector as active; there is no disabled state here.
        return true;
    }

    @Override
    public final void onStart() {
        Logger.INSTANCE.i("fb4cf", "f188e7ec9f4");
        // Without `autoDump` the collector is never registered with `LooperMonitor` by this
        // method.
        if (autoDump) {
            LooperMonitor.Companion.register(this);
        }
    }

    @Override
    public final void onMethodEnter() {
        // A new node replaces the previous `sampler` on every call, so only the latest mark is
        // copied and unlinked at finish.
        sampler = TraceCore.mark(StringDecoder.decode("Eo#hlaavrtMrgTBdeeipdhtcsniiec"));
        // A negative status disables recording, and `Integer.MAX_VALUE` acts as the
        // not-yet-initialized state.
        if (config.enableAnr && TraceCore.status > -1) {
            // The outer check avoids taking the lock on every call; the inner check under the lock
            // makes sure `initialize` runs at most once if two threads get here together.
            if (TraceCore.status == Integer.MAX_VALUE) {
                synchronized (TraceCore.lock) {
                    if (TraceCore.status == Integer.MAX_VALUE) {

                        try {
                            TraceCore.initialize();
                        } catch (ExceptionInInitializerError e) {
                            // An initialization error is only logged; status is still set to 1
                            // below, so recording goes ahead.
                            e.printStackTrace();
                            Log.e("AppMethodBeat", "ERROR!!! AppMethodBeat.i e:" + e.getMessage(), e);
                        }
                        TraceCore.status = 1;
                    }
                }
            }
            // Only the thread whose id equals `TraceCore.mainThreadId` writes records, which keeps
            // `index` and `recording` updated from one thread in this class.
            if (Thread.currentThread().getId() == TraceCore.mainThreadId) {
                // `recording` blocks re-entry while a record is being written, so a nested call
                // returns without writing anything.
                if (TraceCore.recording) {
                    Log.e("AppMethodBeat", "ERROR!!! AppMethodBeat.i Recursive calls!!!");
                    return;
                }

                TraceCore.recording = true;
                int index = TraceCore.index;
                // The buffer wraps at 1000000 slots. At index 999999 the record goes to slot
                // 999999 and index becomes 1000000; the next call resets to slot 0 and leaves
                // index at 1.
                if (index < 1000000) {
                    TraceCore.record(index, true);
                } else {
                    TraceCore.index = 0;
                    TraceCore.record(0, true);
                }

                ++TraceCore.index;
                TraceCore.recording = false;
            }
        }
    }

    @Override
    public final void onTraceFinish(long startTime, long endTime) {
        int endIndex;
        // Exit records use the same gates as entry, without the recursion guard or lazy
        // initialization, and wrap the index the same way.
        if (config.enableAnr && TraceCore.status > -1 && Thread.currentThread().getId() == TraceCore.mainThreadId) {
            endIndex = TraceCore.index;
            if (endIndex < 1000000) {
                TraceCore.record(endIndex, false);
            } else {
                TraceCore.index = 0;
                TraceCore.record(0, false);
            }

            ++TraceCore.index;
        }

        // The inputs are divided by 1000000 with integer division, so a span of 16,999,999 units
        // yields 16 ms.
        long elapsedTimeMs = (endTime - startTime) / 1000000;
        try {
            if (elapsedTimeMs >= thresholdMs) {
                // `endIndex` is reused here to hold `config.maxCount`, which acts as a sampling
                // percentage.
                endIndex = config.maxCount;
                // `nextInt(1, 100)` yields 1 to 99. With `maxCount` 30, values 1 to 30 are
                // sampled, so 30 of 99 outcomes; a `maxCount` of 99 or more always samples and one
                // of 0 or less never does.
                int chance = Random.Default.nextInt(1, 100);
                if (1 <= chance) {
                    boolean sampled;
                    if (chance <= endIndex) {
                        sampled = true;
                    } else {
                        sampled = false;
                    }

                    if (sampled) {
                        // The copy is taken here, before the `finally` block marks the sampler
                        // invalid and unlinks it.
                        long[] stackStack = TraceCore.copyData(sampler);
                        String procName = SceneState.current;
                        Handler handler = ThreadPools.INSTANCE.getHandler();
                        boolean debugFlag = SceneState.active;
                        // The task gets a snapshot of scene values and timing, so later scene
                        // changes do not affect what it reports once posted to the handler's
                        // thread.
                        TraceDumpTask task = new TraceDumpTask();
                        task.debugFlag = debugFlag;
                        task.processName = procName;
                        task.stackIds = stackStack;
                        task.costMs = elapsedTimeMs;
                        // Converted the same way as `elapsedTimeMs`; `run` subtracts it from entry
                        // timestamps plus `TraceCore.baseTime` to cost frames that were still
                        // open.
                        task.endTime = endTime / 1000000;
                        handler.post(task);
                    }
                }
            }
        } finally {
            // unlink the sampler node from the trace node list
            TraceCore.TraceNode node = this.sampler;
            // Running in `finally` means the node is invalidated and unlinked even when sampling
            // or posting throws.
            if (node != null) {
                node.valid = false;
                // Singly linked walk that removes the first node identical to `sampler`, updating
                // `nodeHead` when it is the head.
                TraceCore.TraceNode current = TraceCore.nodeHead;
                TraceCore.TraceNode previous = null;
                while (current != null) {
                    if (current == node) {
                        if (previous != null) {
                            previous.next = current.next;
                        } else {
                            TraceCore.nodeHead = current.next;
                        }
                        // Clearing `next` detaches the removed node so it no longer references the
                        // rest of the list.
                        current.next = null;
                        break;
                    }
                    previous = current;
                    current = current.next;
                }
            }
        }
    }


    /**
     * Runs off the calling thread. It reads two scheduling numbers for this process, rebuilds
     * frames from `stackIds`, then logs and reports them; its fields must be set before it is
     * posted.
     */
    public static final class TraceDumpTask implements Runnable {
        public String processName;
        public long[] stackIds;
        public long costMs;
        public long endTime;
        public boolean debugFlag;

        @Override
        public final void run() {
            int pid = android.os.Process.myPid();
            String schedPath = String.format(StringDecoder.decode("//cpattos%rs/"), Integer.valueOf(pid));

            // These two sentinels remain if the file cannot be read or has fewer than 19 fields.
            int prio = Integer.MIN_VALUE;
            int nice = Integer.MAX_VALUE;
            try {
                FileInputStream stream = null;
                String schedStr;
                try {
                    stream = new FileInputStream(new File(schedPath));
                    schedStr = DeviceInfo2.readText(stream);
                } finally {
                    if (stream != null) {
                        stream.close();
                    }
                }
                // Indexes 17 and 18 need at least 19 fields after trimming and splitting.
                String[] parts = schedStr.trim().split(StringDecoder.decode(" "));
                if (parts.length >= 19) {
                    prio = Integer.parseInt(parts[17].trim());
                    nice = Integer.parseInt(parts[18].trim());
                }
            } catch (Exception e) {
                // Any failure resets only `nice`, so `prio` keeps a value that parsed before a
                // later failure.
                nice = Integer.MAX_VALUE;
            }
            int[] schedInfo = new int[]{prio, nice};

            LinkedList<StackFrame> stackList = new LinkedList<>();
            long totalCost = 0L;
            // An empty copy produces no log text or report at all.
            if (stackIds.length == 0) {
                Logger.INSTANCE.w(TAG, "38d65");
                return;
            }

            long endTime = this.endTime;
            LinkedList<Long> stack = new LinkedList<>();
            int stackSize = 0;
            // Records before the first entry record carrying method id 1048574 are skipped
            // entirely.
            boolean hasBeginIgnore = false;

            parse:
            {
                for (int index = 0; index < stackIds.length; ++index) {
                    long lastIn2 = stackIds[index];
                    if (lastIn2 == 0L) {
                        continue;
                    }

                    // bits from 43 up hold the method id, the lower 43 bits the timestamp
                    if (StackUtils.isIn(lastIn2) && 1048574 == (int) ((lastIn2 >> 43) & 0xFFFFF)) {
                        hasBeginIgnore = true;
                    }

                    int methodId2;
                    long outTime;
                    if (!hasBeginIgnore) {
                        continue;
                    }

                    // Entry records are pushed. The marker id resets `stackSize` to 0 before the
                    // increment, so the marker sits at size 1 and a method it encloses at 2; after
                    // that method's exit pops, its frame gets depth 1.
                    if (StackUtils.isIn(lastIn2)) {
                        methodId2 = (int) ((lastIn2 >> 43) & 0xFFFFF);
                        if (methodId2 == 1048574) {
                            stackSize = 0;
                        }

                        ++stackSize;
                        stack.push(lastIn2);
                        continue;
                    }

                    // An exit record pops entries until one with the same method id is found.
                    methodId2 = (int) ((lastIn2 >> 43) & 0xFFFFF);
                    if (!stack.isEmpty()) {
                        outTime = stack.pop();
                        --stackSize;
                        int lastMethodId = (int) ((outTime >> 43) & 0xFFFFF);
                        LinkedList<Long> replenish = new LinkedList<>();
                        replenish.add(outTime);

                        // Unmatched entries popped on the way are kept in `replenish`, in pop
                        // order.
                        while (lastMethodId != methodId2 && !stack.isEmpty()) {
                            Logger.INSTANCE.w("2cd4f35e50",
                                    ValueFormatter2.format("70d9790d4", lastMethodId, "1c9cd87af", methodId2, "0fbd1"));
                            outTime = stack.pop();
                            --stackSize;
                            lastMethodId = (int) ((outTime >> 43) & 0xFFFFF);
                            replenish.add(outTime);
                        }

                        // If the search stops at the marker without a match, the popped entries go
                        // back in their original order, since pushing from the tail reverses
                        // `replenish`, and this exit is ignored.
                        if (lastMethodId != methodId2 && lastMethodId == 1048574) {
                            Logger.INSTANCE.e("2cd4f35e50",
                                    ValueFormatter2.format("c05346a751", lastMethodId, "1faccd570d", methodId2, "cbd340"));
                            stackSize += replenish.size();
                            while (!replenish.isEmpty()) {
                                stack.push(replenish.removeLast());
                            }
                            continue;
                        }

                        // Cost is the exit timestamp minus the entry timestamp, both taken from
                        // the low 43 bits.
                        long stackCost2 = (lastIn2 & 0x7ffffffffffL) -
                                (outTime & 0x7ffffffffffL);
                        // A negative cost discards every frame and skips tree building. The list
                        // stays empty, so the report later takes the no-frames branch.
                        if (stackCost2 < 0L) {
                            Logger.INSTANCE.e("2cd4f35e50", "6fba97" + stackCost2);
                            stack.clear();
                            stackList.clear();
                            break parse;
                        }

                        StackUtils.addFrame(stackList,
                                new StackFrame(methodId2, (int) stackCost2, stackSize));
                    } else {
                        Logger.INSTANCE.w("2cd4f35e50", "b40aa3"
                                + methodId2 + "a4f48acb47");
                    }
                }

                // Entries still on the stack are treated as running until `endTime`. Each gets
                // cost `endTime - (timestamp + baseTime)` and, as its depth, the number of entries
                // left below it.
                while (!stack.isEmpty()) {
                    long outTime = stack.pop();
                    int lastMethodId = (int) ((outTime >> 43) & 0xFFFFF);
                    boolean lastIn2 = StackUtils.isIn(outTime);
                    long tempIn = (outTime & 0x7ffffffffffL) + TraceCore.baseTime;
                    Logger logger = Logger.INSTANCE;
                    logger.w("2cd4f35e50", "7df84" + lastMethodId + "49fb1b8e8"
                            + lastIn2 + "104fc43509c" + tempIn +
                            "ae4d9" + endTime + "3faabc1d4" + stack.size());
                    // Only entry records are ever pushed, so this branch just logs.
                    if (!lastIn2) {
                        logger.e("2cd4f35e50", "3983973" + lastMethodId + "cf7ac8c2062");
                    } else {
                        int size = stack.size();
                        StackUtils.addFrame(stackList,
                                new StackFrame(lastMethodId, (int) (endTime - tempIn), size));
                    }
                }

                // Rebuilds a tree from the depth-ordered list under a root with no frame, then
                // flattens it back into `stackList`.
                StackNode rootNode = new StackNode(null, null);
                ListIterator<StackFrame> iterator = stackList.listIterator(0);
                StackNode lastNode = null;
                int nodeCount = 0;

                while (iterator.hasNext()) {
                    StackFrame frame = iterator.next();
                    StackNode node = new StackNode(frame, lastNode);
                    ++nodeCount;
                    // The first frame must have depth 0. Otherwise building stops with `nodeCount`
                    // at 0, and flattening the empty root leaves `stackList` empty.
                    if (lastNode == null &&
                            node.item != null && node.item.depth != 0) {
                        Logger.INSTANCE.e("2cd4f35e50", "3e0edf1b2d3");
                        nodeCount = 0;
                        break;
                    }

                    int lminDepth = node.item == null ? 0 : node.item.depth;
                    // Depth-0 frames, and the first frame, become children of the root.
                    if (lastNode == null || lminDepth == 0) {
                        rootNode.children.addFirst(node);
                    } else {
                        int rminDepth = lastNode.item == null ? 0 : lastNode.item.depth;
                        // A same-depth or shallower frame climbs to the nearest ancestor not
                        // deeper than itself and becomes its sibling. With the last node at depth
                        // 3 and a new node at depth 2, it climbs to the depth-2 ancestor and
                        // attaches to that node's parent.
                        if (rminDepth >= lminDepth) {
                            while (lastNode != null &&
                                    (lastNode.item == null ? 0 : lastNode.item.depth)
                                            > lminDepth) {
                                lastNode = lastNode.parent;
                            }

                            if (lastNode != null && lastNode.parent != null) {
                                node.parent = lastNode.parent;
                                lastNode.parent.children.addFirst(node);
                            }
                        } else {
                            // A deeper frame becomes a child of the previous node. `addFirst`
                            // stores children in reverse arrival order.
                            lastNode.children.addFirst(node);
                        }
                    }

                    lastNode = node;
                }

                Logger.INSTANCE.i("2cd4f35e50", "9c5e94e2a3b" + nodeCount);
                stackList.clear();
                // The tree is written back into the cleared list through `StackUtils.flatten`.
                StackUtils.flatten(rootNode, stackList);
            }

            // Trims to at most 30 frames. Pass k, from 1 to 60, removes frames from the tail whose
            // cost `isBelowThreshold` rejects for k, stopping as soon as 30 remain.
            StackTrimmer trimmer = new StackTrimmer();
            int size = stackList.size();
            int k = 1;
            trim:
            while (true) {
                if (size > 30) {
                    ListIterator<StackFrame> iterator = stackList.listIterator(stackList.size());
                    while (iterator.hasPrevious()) {
                        if (trimmer.isBelowThreshold(k, iterator.previous().cost)) {
                            iterator.remove();
                            if (--size <= 30) {
                                break trim;
                            }
                        }
                    }
                    size = stackList.size();
                    // k runs from 1 to 60, so there are at most 60 passes before the fallback.
                    if (60 >= ++k) {
                        continue;
                    }
                }
                int remaining = stackList.size();
                if (remaining > 30) {
                    // When the passes leave more than 30 frames, `trimStack` makes the final cut.
                    trimmer.trimStack(remaining, stackList);
                }
                break;
            }


            // `distributeSb` collects `frame.toString()` lines for the JSON report, while `sb`
            // holds the indented text for the log.
            StringBuilder distributeSb = new StringBuilder();
            StringBuilder sb = new StringBuilder();
            long costMs = this.costMs;
            sb.append(StringDecoder.decode("|e\taa\t:k*rtSTcc"));
            sb.append(StringDecoder.decode("\n"));
            sb.append(StringDecoder.decode("|csdo ]n[*c t\tuo\tti"));
            sb.append(StringDecoder.decode("\n"));


            for (StackFrame frame : stackList) {
                distributeSb.append(frame.toString());
                distributeSb.append('\n');
                sb.append(StringDecoder.decode("|*\t\t"));
                StringBuffer indent = new StringBuffer();
                // One dot per depth level shows nesting in the log text.
                for (int i = 0; i < frame.depth; i++) {
                    indent.append('.');
                }
                StringBuilder line = new StringBuilder();
                line.append(indent.toString());
                BuilderAppender.append(line, frame.methodId, " ");
                BuilderAppender.append(line, frame.count, " ");
                sb.append(line.append(frame.cost).toString());
                sb.append('\n');
                long cost = frame.cost;
                // Ends as the largest single frame cost.
                if (totalCost < cost) {
                    totalCost = cost;
                }
            }


            // Takes whichever is larger, the measured span or the costliest frame.
            long finalCost = Math.max(costMs, totalCost);
            StringBuilder sb2 = new StringBuilder();
            // Keeps frames costing at least 30% of `finalCost`. With `finalCost` 200 the limit is
            // 60, so a frame costing 60 stays.
            long temp = (long) (finalCost * 0.3F);
            LinkedList filterList = new LinkedList<>();
            for (StackFrame frame : stackList) {
                if (frame.cost >= temp) filterList.add(frame);
            }

            Collections.sort(filterList, new FrameCostComparator());

            // keep the first frame when no frame passes the cost filter
            if (filterList.isEmpty() && !stackList.isEmpty()) {
                filterList.add(stackList.get(0));
            } else if (filterList.size() > 1 && ((StackFrame) filterList.peek()).methodId == 1048574) {
                filterList.removeFirst();
            }
            Iterator sbIterator = filterList.iterator();
            // Only the first frame of the sorted list becomes `topStack`, followed by a separator.
            if (sbIterator.hasNext()) {
                StackFrame f = (StackFrame) sbIterator.next();
                sb2.append(f.methodId + StringDecoder.decode("|"));
            }



            String topStack = sb2.toString();
            Logger logger = Logger.INSTANCE;
            String tag = TAG;
            long frameCount = stackList.size();
            StringBuilder info = new StringBuilder();
            info.append(String.format(StringDecoder.decode("->>mpn(<<<>>>aks<<\n>>pn)<<>>es<<>>hs<<>bi<<>nm<> s<>a<>J< %> \ns>!>< eye<>><a<"),
                    Arrays.copyOf(new Object[]{Long.valueOf(this.costMs)}, 1)));
            info.append(StringDecoder.decode("|uatt][ sS*"));
            info.append(StringDecoder.decode("\n"));
            info.append(StringDecoder.decode("|eecn \t\t:S*"));
            info.append(this.processName);
            info.append(StringDecoder.decode("\n"));
            info.append(StringDecoder.decode("|g*oF:uerrd\t\tno "));
            info.append(this.debugFlag);
            info.append(StringDecoder.decode("\n"));
            info.append(StringDecoder.decode("|r\t:iiroy\t*tP "));
            // Scheduling priority is appended first, then nice, using the sentinels if reading
            // failed.
            BuilderAppender.append(info, schedInfo[0], "\tNice: ");
            info.append(schedInfo[1]);
            info.append(StringDecoder.decode("\n"));
            info.append(StringDecoder.decode("|Bmstii4 ui\t\t6R:et*n"));
            String abi = Build.CPU_ABI;
            // Appends a single boolean: true when `Build.CPU_ABI` matches any of three decoded
            // patterns, ignoring case.
            BuilderAppender.append(info,
                    StringContains.matches(StringDecoder.decode("aar6v-m84"), abi, true)
                    || StringContains.matches(StringDecoder.decode("x6684_"), abi, true)
                    || StringContains.matches(StringDecoder.decode("mp6i4s"), abi, true), "\n");
            // With frames, the log shows the top stack and the indented tree. Otherwise it shows
            // one formatted line whose argument is whether `TraceCore.status` is at least 2.
            if (frameCount > 0L) {
                info.append(StringDecoder.decode("|k\t:Katcy\t*eS "));
                info.append(topStack);
                info.append(StringDecoder.decode("\n"));
                info.append(sb.toString());
            } else {
                String format = StringDecoder.decode("Ad shs]BoMip plo%stac[teee.");
                Object[] args = new Object[1];
                args[0] = TraceCore.status >= 2;
                info.append(String.format(format, args));
                info.append(StringDecoder.decode("\n"));
            }
            logger.w(tag, info.append(StringDecoder.decode("========================================================================="))
                    .toString());

            try {
                // Device info is added only when both the hub and its application exist.
                JSONObject object = new JSONObject();
                object.put(StringDecoder.decode("tga"), StringDecoder.decode("TirMeoevElhcat_d"));

                JSONObject content = new JSONObject();
                ModuleHub moduleHub = ModuleHub.Companion.getInstance();
                if (moduleHub != null) {
                    Application app = moduleHub.application;
                    if (app != null) {
                        DeviceInfo2.putDeviceInfo(content, app);
                    }
                }
                content.put(StringDecoder.decode("cots"), finalCost);
                content.put(StringDecoder.decode("sneec"), this.processName);
                content.put(StringDecoder.decode("scakt"), distributeSb.toString());
                content.put(StringDecoder.decode("sytck_aek"), topStack);
                object.put(StringDecoder.decode("content"), content);

                // The report payload is the whole JSON object serialized as a string under a
                // single key.
                LinkedHashMap map = new LinkedHashMap<>();
                map.put(StringDecoder.decode("content"), object.toString());
                logger.i(tag, "3944f279c90" + object);
                if (ModuleHub.Companion.getInstance() != null) {
                    String pluginTag = StringDecoder.decode("tn_caeayrcra");
                    ModuleHub hub = ModuleHub.Companion.getInstance();
                    ReportSender plugin;
                    // If no plugin is registered under the tag, a new `TraceService` with a
                    // default `TraceConfig` is used instead.
                    if (hub == null || (plugin = hub.findPluginByTag(StringDecoder.decode("tn_caeayrcra"))) == null) {
                        TraceConfig defaultConfig = new TraceConfig();
                        plugin = new app.trace.TraceService(defaultConfig, true);
                    }
                    ModuleHub.postReport(new Issue(1538, pluginTag, map, plugin), null);
                }
            } catch (JSONException e) {
                Logger.INSTANCE.e(TAG, "739477a67", e);
            }

        }
    }
}
