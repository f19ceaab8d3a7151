/*
 * Turns crash-report JSON into an ErrorReport. parseJson deserializes the text into a CrashReport2
 * with a shared Gson instance. toResult then reads the report's crash info, crashing thread,
 * frames and loaded modules, and picks one frame to report. For that frame it takes the module
 * path and build id, and looks up a code id among the loaded modules when the frame has no build
 * id. Missing values become decoded default strings rather than nulls. Only the frame list, system
 * info and chosen frame can reach ErrorReport as null.
 */
package app.crash;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import StringDecoder.StringDecoder;

import com.google.gson.Gson;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no per-call state; INSTANCE and the private constructor make it a single shared object.
 */
public final class ResponseParser {
    public static final ResponseParser INSTANCE = new ResponseParser();
    // Module names whose frames are passed over when picking the reported frame
    private static final String[] skipNames;
    /**
     * One Gson instance is reused by every parseJson call.
     */
    private static final Gson gson;

    private ResponseParser() {
    }

    static {
        String libcName = StringDecoder.decode("libc.so");
        String secondName = StringDecoder.decode("ls.obsaieb");
        // Both names are decoded once at class load. Their order does not matter: a frame is
        // skipped if its module contains either one.
        skipNames = new String[]{libcName, secondName};
        gson = new Gson();
    }

    public final CrashReport2 parseJson(String json) {
        try {
            return gson.fromJson(json, CrashReport2.class);
        } catch (Exception e) {
            // Any parse failure is rethrown unchecked with Gson's message and, after a newline,
            // the full input, so the failing text shows in the error.
            String prefix = StringDecoder.decode("FoJpesuleutNiSaO tr  :dao pt ");
            throw new RuntimeException(prefix + e.getMessage() + "\n" + json);
        }
    }

    public final ErrorReport toResult(CrashReport2 $this$toResult) {
        DumpFile crashInfo = $this$toResult.getCrashInfo();
        String typeName;
        String rootCause;
        // When crash info or its type is missing, the root cause falls back to a decoded default.
        // A decoded substring is later stripped from whichever value ends up here.
        if (crashInfo == null || (typeName = crashInfo.getType()) == null
                || (rootCause = StringsKt.trim(typeName).toString()) == null) {
            rootCause = StringDecoder.decode("00/");
        }

        ThreadInfo thread = $this$toResult.getCrashingThread();
        String threadIdValue;
        if (thread != null) {
            threadIdValue = thread.getThreadId();
        } else {
            threadIdValue = null;
        }
        // A missing thread or thread id yields a decoded default instead of null; the same applies
        // to the name below.
        String threadId = threadIdValue == null ? StringDecoder.decode("") : threadIdValue;

        ThreadInfo nameThread = $this$toResult.getCrashingThread();
        String threadNameValue;
        if (nameThread != null) {
            threadNameValue = nameThread.getThreadName();
        } else {
            threadNameValue = null;
        }
        String threadName = threadNameValue == null ? StringDecoder.decode("") : threadNameValue;

        ThreadInfo framesThread = $this$toResult.getCrashingThread();
        List<StackFrame> frames;
        if (framesThread != null) {
            frames = framesThread.getFrames();
        } else {
            frames = null;
        }
        StackFrame firstFrame;
        if (frames != null) {
            firstFrame = CollectionsKt.firstOrNull(frames);
        } else {
            firstFrame = null;
        }

        // Pick the first frame outside the skipped modules, else the first frame
        StackFrame realFrame;
        chooseFrame:
        {
            // The scan runs only with two or more frames, so a single frame is reported even if
            // its module is skipped. Example: for frames [A in a skipped module, B elsewhere], B
            // is picked. If every frame is skipped, the loop ends and realFrame falls back to A.
            if (firstFrame != null && frames.size() > 1) {
                Iterator<StackFrame> iterator = frames.iterator();
                nextFrame:
                while (iterator.hasNext()) {
                    realFrame = iterator.next();
                    for (String skipName : skipNames) {
                        String moduleName = realFrame.getModule();
                        // The match is a case-sensitive substring test, and a frame whose module
                        // is null is never skipped.
                        if (moduleName != null && StringsKt.contains(moduleName, skipName, false)) {
                            continue nextFrame;
                        }
                    }
                    // Leaving the labelled block here keeps the current frame and bypasses the
                    // fallback assignment below.
                    break chooseFrame;
                }
            }
            realFrame = firstFrame;
        }

        String modulePath;
        if (realFrame == null || (modulePath = realFrame.getModule()) == null) {
            modulePath = StringDecoder.decode("");
        }
        // Only the last path segment is matched against modules: for "/a/b/m.so", getName gives
        // "m.so".
        String moduleFileName = new File(modulePath).getName();

        String frameBuildId;
        if (realFrame == null || (frameBuildId = realFrame.getModuleBuildId()) == null) {
            frameBuildId = StringDecoder.decode("");
        }

        // Without a build id on the frame, take the code id of the loaded module matching its file
        findModule:
        {
            // The lookup runs only when the frame has no build id but its module has a non-empty
            // file name.
            if (frameBuildId.length() == 0 && moduleFileName.length() != 0) {
                List<LoadedModule> modules = $this$toResult.getModules();
                Iterator iterator = (modules == null ? EmptyList.INSTANCE : modules).iterator();
                LoadedModule module;
                String debugFile;
                String fileName;
                // Scanning continues until a module's file name or debug file ends with the
                // frame's module file name. If none matches, frameBuildId keeps its default.
                do {
                    if (!iterator.hasNext()) {
                        break findModule;
                    }
                    module = (LoadedModule) iterator.next();
                    debugFile = module.getDebugFile();
                    fileName = module.getFileName();
                } while ((fileName == null || fileName.length() == 0 || !StringsKt.endsWith(fileName, moduleFileName, false))
                        && (debugFile == null || debugFile.length() == 0 || !StringsKt.endsWith(debugFile, moduleFileName, false)));
                // The first matching module wins, and a null code id becomes the decoded default.
                String codeId = module.getCodeId();
                frameBuildId = codeId == null ? StringDecoder.decode("") : codeId;
            }
        }

        String hexOffset;
        ThreadInfo lastThread;
        // The whole frame list of the crashing thread is passed along with the chosen frame, not
        // just the frame.
        return new ErrorReport(
                StringsKt.replace(rootCause, StringDecoder.decode(" "), StringDecoder.decode(""), false),
                threadName,
                threadId,
                String.valueOf($this$toResult.getPid()),
                (hexOffset = realFrame != null ? realFrame.getHexOffset() : null) == null ? StringDecoder.decode("") : hexOffset,
                modulePath,
                frameBuildId,
                (lastThread = $this$toResult.getCrashingThread()) != null ? lastThread.getFrames() : null,
                $this$toResult.getSystemInfo(),
                realFrame
        );
    }
}
