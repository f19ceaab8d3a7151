package app.audio4;

import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.audio3.MultiPinNode;
import app.compat.ErrorKind;
import app.state.FormatInfo;
import audio.sync.Timestamp;

import java.util.Vector;

/**
 * The transcode graph's muxer node (MultiListenerPipeline's base, which MediaPipeline builds with the
 * result file's path, the cache folder and the video's rotation in degrees). It has two input pins
 * that take any format (MediaPipeline links video first, then audio, each to the first free one)
 * and no output. Plain form: each sample that arrives has its presentation time handed to
 * {@link #notifyOutput} (MultiListenerPipeline passes it on to its listeners, which is how the
 * engine hears the job's progress) and is released. Nothing is written to the file: the tree has no
 * muxer to build this from.
 */
public class GameLobbyList extends MultiPinNode {
    public final String outputPath;
    public final String cacheDir;
    public final int orientation;

    public final Vector<InputPinBase> inputs = new Vector<>(2);

    public GameLobbyList(String name, String outputPath, String cacheDir, int orientation) {
        super(name);
        this.outputPath = outputPath;
        this.cacheDir = cacheDir;
        this.orientation = orientation;
        this.inputs.add(new MuxerInput(this, 0));
        this.inputs.add(new MuxerInput(this, 1));
    }

    /** A sample reached the file's position {@code position}; subclasses pass it on. */
    public void notifyOutput(Timestamp position) {
    }

    @Override
    public Vector<InputPinBase> getInputPins() {
        return new Vector<>(this.inputs);
    }

    @Override
    public Vector<OutputPinBase> getOutputPins() {
        return new Vector<>();
    }

    /** One input track of the muxer. */
    public static final class MuxerInput extends InputPinBase {
        public final GameLobbyList muxer;

        public MuxerInput(GameLobbyList muxer, int index) {
            super(muxer, index);
            this.muxer = muxer;
        }

        @Override
        public ConnectionResult2 checkMediaType(FormatInfo mediaType) {
            return ConnectionResult2.CONNECTED_SUCCESS;
        }

        @Override
        public int getAlignment() {
            return 1;
        }

        @Override
        public int getBufferCount() {
            return 0;
        }

        @Override
        public MediaInfo processSample(MediaBuffer sample) {
            Timestamp position = sample.getPresentationTime();
            if (position != null) {
                this.muxer.notifyOutput(position);
            }
            sample.release();
            return ErrorKind.SUCCESS;
        }
    }
}
