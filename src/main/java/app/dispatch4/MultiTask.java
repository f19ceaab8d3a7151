/*
 * Runs one action chosen by kind, casting target and argument for that branch. Kind 3 stops a
 * video upload presenter, prepares its compressor when one exists, and logs the argument. Kind 7
 * builds a URL from a report bridge's timestamp and a gem code, then loads it into the bridge's
 * WebView. The switch has no default, so any other kind does nothing.
 */
package app.dispatch4;

import app.core4.AppLogger;
import media.VideoCompressor;
import StringDecoder.StringDecoder;
import app.transcode.MediaPipeline;
import strings.StringBuilders;
import app.selnorel.VideoUploadPresenter;
import app.game.GemType;
import app.game.ReportBridge;

/**
 * Runnable whose branch is picked by kind. Target and argument are cast per branch, and every kind
 * above 7 goes to the DispatchService branch.
 */
// The unposted kinds 0-2, 4-6 and the default branch are in MultiTaskInternals.
public final class MultiTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch(kind) {
            case 3: {
                VideoUploadPresenter presenter = (VideoUploadPresenter)target;
                // The presenter is marked inactive first, even when it has no uploader or the
                // uploader has no compressor.
                presenter.active = false;
                VideoCompressor uploader = presenter.uploader;
                if (uploader != null) {
                    MediaPipeline compressor = uploader.compressor;
                    if (compressor != null) {
                        compressor.prepare();
                    }
                }

                AppLogger logger = AppLogger.INSTANCE;
                String tag = StringDecoder.decode("dUnqlodoVCirprldateoelo-");
                // argument is appended by string concatenation, so a null argument is logged as
                // "null".
                AppLogger.log(tag, StringDecoder.decode("mdrasgpc  aeerMeenTPnraanroo") + argument);
                return;
            }
            case 7: {
                ReportBridge bridge = (ReportBridge)target;
                GemType gem = (GemType)argument;
                // The pieces are appended in this order: a decoded prefix, the bridge's timestamp,
                // a decoded separator, and the gem's code. The builder is then passed with "}}" to
                // StringBuilders.finish.
                String url = StringBuilders.finish("}}", new StringBuilder()
                        .append(StringDecoder.decode("jp:rpcpaIi0:aess1p{mta:a2vdp,{ayt:0r"))
                        .append(bridge.timestamp)
                        .append(StringDecoder.decode(",ep:oTncyi"))
                        .append(gem.code()));
                bridge.webView.loadUrl(url);
                AppLogger logger = AppLogger.INSTANCE;
                String message = StringDecoder.decode("smtpsGheyiwTce");
                // The bridge's name serves as the log tag, so each bridge's loads are logged
                // separately.
                logger.d(bridge.bridgeName, message);
                return;
            }
        }
    }
}
