/*
 * Records microphone audio into a file. start2 picks a sample rate, opens an AudioRecord and the
 * native AudioProcessModule, then starts a background thread that reads 30 ms PCM frames, tracks
 * their peak, encodes each frame and appends it to the output. The thread ends on stop, on an
 * error, or at a byte limit derived from the maximum duration; in the last two cases it posts
 * release and the listener callback to the main thread. state moves 1 → 2 in prepare, 3 once the
 * thread starts, 5 in stop, and back to 1 on reset.
 */
package com.netease.share.media;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.log.util.LogUtils;
import com.netease.nimlib.util.SystemUtils;
import com.netease.share.media.internal.audio.AudioProcessModule;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class AudioRecorder2 {

	private static final String TAG = StringDecoder.decode("AoeRcdidrou");
	/**
	 * Candidate rates, highest first; mode 1 uses the first one at or below maxSampleRate that
	 * opens successfully.
	 */
	private int[] sampleRates = new int[] { 44100, 22050, 16000, 8000 };
	private Context context;
	
	private byte bitsPerSample;// 量化位数
	private byte channelCount;// 声道数
	private int sampleRate;// 采样率
	private int channelConfig;// 声道设置
	private int audioFormat;// 数据格式
	private int audioSource;// 音源
	private String filePath;
	/**
	 * Either 1 or 2, checked by the constructor and setMode; mode 2 fixes the rate at 8000 Hz and
	 * writes a header before the encoded data.
	 */
	private int mode;
	// 状态：1 空闲，2 已准备，3 录音中，5 已停止
	private AtomicInteger state = new AtomicInteger(1);
	/**
	 * In milliseconds; Integer.MAX_VALUE means no byte limit at all.
	 */
	private int maxDuration;
	/**
	 * Replaced in prepare and set by stop; the record loop checks it before every read and skips
	 * the end-of-recording callbacks when it is set.
	 */
	private AtomicBoolean cancelled = new AtomicBoolean(false);
	private int frameSize;// 帧大小
	private Thread recordThread = null;
	private AudioRecord recorder;
	private Handler handler = new Handler(Looper.getMainLooper());
	private RecordListener listener = null;
	/**
	 * Null until the first prepare, so getRecordedMillis returns 0 before any start.
	 */
	private AtomicLong bytesRecorded;
	/**
	 * Byte limit computed from maxDuration; reaching it ends the record thread with status 1.
	 */
	private long maxBytes;
	/**
	 * Peak sample since the last getMaxAmplitude call, raised by the record thread.
	 */
	private int maxAmplitude;
	/**
	 * Upper bound for mode 1 rate selection; a cap below 8000 leaves no candidate, so prepare
	 * fails and start2 throws IllegalStateException.
	 */
	private int maxSampleRate;
	/**
	 * Holds one 30 ms PCM frame; encodeBuffer receives the encoder output for that frame.
	 */
	private byte[] buffer;
	private byte[] encodeBuffer;

	private int nonce;

	/**
	 * Delegates with mode 1.
	 */
	public AudioRecorder2(Context context, String outputFile, int maxDurationInMs)
			throws IllegalArgumentException, UnsatisfiedLinkError {
		this(context, outputFile, 1, maxDurationInMs);
	}

	public void setMaxSampleRate(int sampleRate) {
		this.maxSampleRate = sampleRate;
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            录音权限检查需要的上下文
	 * @param outputFile
	 *            录音输出文件
	 * @param mode
	 *            录音模式
	 * @param maxDurationInMs
	 *            最大录制时间
	 * @throws IllegalArgumentException
	 *             如果outputFile为空抛该异常
	 */
	public AudioRecorder2(Context context, String outputFile, int mode,
			int maxDurationInMs) throws IllegalArgumentException, UnsatisfiedLinkError {
		if (LogUtils.isConsoleLogEnabled()) {
			Log.d(TAG, StringDecoder.decode("AolRcoacd)ride(eldu "));
		}
		state.set(1);

		this.filePath = outputFile;
		this.audioSource = MediaRecorder.AudioSource.DEFAULT;
		this.channelConfig = AudioFormat.CHANNEL_IN_MONO;
		this.audioFormat = AudioFormat.ENCODING_PCM_16BIT;
		this.bitsPerSample = 16;
		this.channelCount = 1;
		this.sampleRate = 44100;
		this.mode = mode;
		this.maxDuration = maxDurationInMs;// 最大时长
		this.maxSampleRate = 44100;
		this.context = context;

		// The fields are assigned before validation; an empty path or a mode outside 1..2 throws
		// before the native library is loaded.
		if (TextUtils.isEmpty(outputFile)) {
			throw new IllegalArgumentException(StringDecoder.decode("Iplnht.a dvai"));
		}

		if (mode < 1 || mode > 2) {
			throw new IllegalArgumentException(StringDecoder.decode("Iadiclo .ouavdicedn "));
		}

		initLibrary();

		Random random = new Random();
		nonce = random.nextInt();
	}

	private void initLibrary() {
		SystemUtils.tryLoadLibrary(StringDecoder.decode("neaid_ou"));
	}

	private void prepare() {
		if (LogUtils.isConsoleLogEnabled()) {
			Log.d(TAG, StringDecoder.decode("ia(neldtc il)"));
		}
		boolean success = false;
		// Example: with maxSampleRate 16000, 44100 and 22050 are skipped, 16000 is tried, and 8000
		// only if 16000 fails.
		if (this.mode == 1) {
			// 从高到低尝试不超过上限的采样率
			for (int i = 0; i < sampleRates.length; i++) {
				sampleRate = sampleRates[i];
				if (sampleRate > maxSampleRate) {
					continue;
				}
				if ((success = createRecorder())) {
					break;
				}
			}
		} else {
			sampleRate = 8000;
			success = createRecorder();
		}

		if (success) {
			// Multi-threaded processing is requested only on two or more cores.
			boolean mulThread = Runtime.getRuntime().availableProcessors() >= 2;
			success = AudioProcessModule.init(sampleRate, (byte) mode, mulThread);
		}

		// Covers both a failed recorder creation and a failed module init; releaseRecorder does
		// nothing when no recorder exists.
		if (!success) {
			releaseRecorder();
		}

		if (!success) {
			return;
		}

		// Any existing file is deleted and recreated empty, so each recording starts from a new
		// file.
		File _outfile = new File(filePath);
		if (_outfile.exists())
			_outfile.delete();

		try {
			success = _outfile.createNewFile();
		} catch (IOException e) {
			if (LogUtils.isConsoleLogEnabled()) {
				Log.e(TAG, StringDecoder.decode("cirlee aorre etrf"));
			}
			success = false;
		}
		// Here both the recorder and the module were set up, so both are released before returning
		// in state 1.
		if (!success) {
			releaseRecorder();
			releaseProcessing();
			return;
		}

		cancelled = new AtomicBoolean(false);
		bytesRecorded = new AtomicLong(0);
		if (maxDuration == Integer.MAX_VALUE) {
			maxBytes = Long.MAX_VALUE;
		} else {
			// Bytes = rate × bits × channels × ms / 1000 / 8; for 44100 Hz, 16-bit mono and 60000
			// ms: 44100 × 16 × 60000 / 1000 / 8 = 5,292,000. The long cast keeps the product from
			// overflowing int.
			maxBytes = (long) sampleRate * bitsPerSample * channelCount
					* maxDuration / 1000 / 8;
		}

		// Only a complete setup reaches state 2, which start2 checks right after calling prepare.
		state.set(2);
	}

	private void releaseProcessing() {
		if (LogUtils.isConsoleLogEnabled()) {
			Log.d(TAG, StringDecoder.decode("rueeeAs)lPudolecai dcoedsesrollMa("));
		}
		AudioProcessModule.release();
	}

	private void releaseRecorder() {
		if (LogUtils.isConsoleLogEnabled()) {
			Log.d(TAG, StringDecoder.decode("ryi(dsRcau)edaSoleece Atelsmdrelo"));
		}
		// Clearing the field makes repeated calls do nothing and lets the record loop end on its
		// null check.
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}
	}

	private boolean createRecorder() {
		if (LogUtils.isConsoleLogEnabled()) {
			Log.d(TAG, StringDecoder.decode("ieectd(nu)SRlAamloidctsirdeoy "));
		}
		// Samples per 30 ms frame: 44100 Hz gives 1323, 8000 Hz gives 240.
		frameSize = sampleRate * 30 / 1000;// 30ms为一帧
		int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig,
				audioFormat);
		int multiple = 3;
		// The platform buffer is three times the minimum size reported for this format.
		bufferSize *= multiple;
		try {
			recorder = new AudioRecord(audioSource, sampleRate,
					channelConfig, audioFormat, bufferSize);
		} catch (IllegalArgumentException e) {
			if (LogUtils.isConsoleLogEnabled()) {
				Log.e(TAG, StringDecoder.decode("ito i cree:adsrt  rmoeidorsyrun") + e);
			}
			return false;
		}
		// A constructed AudioRecord can still be uninitialized; releasing it lets prepare try the
		// next rate.
		if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
			if (LogUtils.isConsoleLogEnabled()) {
				Log.e(TAG, StringDecoder.decode("ito rsddrsrttia ee tesm  ioroenuarcy"));
			}
			releaseRecorder();
			return false;
		}

		// For 16-bit mono at 44100 Hz: 1323 samples × 16 / 8 × 1 = 2646 bytes.
		buffer = new byte[frameSize * bitsPerSample / 8 * channelCount];
		encodeBuffer = new byte[8820];
		return true;
	}

	/**
	 * Exceptions from stop are printed and swallowed so release and reset still run afterwards.
	 */
	private void stopRecorder() {
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the object to state 1 so start2 can be called again.
	 */
	private void reset() {
		releaseRecorder();
		releaseProcessing();
		state.set(1);
	}

	public void setListener(RecordListener listener) {
		this.listener = listener;
	}


	/**
	 * Only the range is checked; the new mode takes effect at the next prepare.
	 */
	public void setMode(int mode) throws IllegalArgumentException {
		// TODO 是否应该判断状态？
		if (mode < 1 || mode > 2) {
			throw new IllegalArgumentException(StringDecoder.decode("Iadiclo .ouavdicedn "));
		}
		this.mode = mode;
	}

	/**
	 * Returns false without throwing when the permission check is denied; throws
	 * IllegalStateException if not idle or if prepare fails, and IOException if the recorder does
	 * not enter the recording state.
	 */
	public synchronized boolean start2() throws IllegalStateException,
			IOException {
		if (LogUtils.isConsoleLogEnabled()) {
			Log.d(TAG, StringDecoder.decode("so ailcaeldt)nRtr(degrc"));
		}

		if (PackageManager.PERMISSION_DENIED == context.checkCallingOrSelfPermission(StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"))) {
			if (LogUtils.isConsoleLogEnabled()) {
				Log.d(TAG, StringDecoder.decode("so  irnerag>sclmesii RNtodsa(tnrfeP)o-"));
			}
			return false;
		}

		if (state.get() != 1) {
			throw new IllegalStateException(StringDecoder.decode("so o ailr.dert)et(rRlagsntar drccnet eo"));
		}

		prepare();

		if (state.get() != 2) {
			throw new IllegalStateException(StringDecoder.decode("so oizotdlnad.iendoclnAa(aed)uien R Rgitirtnu crcrdilae "));
		}

		// start
		recorder.startRecording();
		// reset releases the recorder and module first, so a later start2 begins from state 1.
		if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
			reset();

			throw new IOException(StringDecoder.decode("so frnetidt)ldari(alccegldeaR "));
		}

		if (LogUtils.isConsoleLogEnabled()) {
			Log.d(TAG, StringDecoder.decode("so e)ckitt(gOrdranR"));
		}

		recordThread = new Thread(new Runnable() {

			// 错误码：1 达到最大时长，2 出错
			int status = -1;
			// status stays -1 on a normal cancel, becomes 1 at the byte limit and 2 when opening,
			// encoding or reading fails; position is maxDuration only for status 1, otherwise -1.
			private BufferedOutputStream writer;
			int position = -1;
			private boolean started = false;

			@Override
			public void run() {
				if (LogUtils.isConsoleLogEnabled()) {
					Log.d(TAG, StringDecoder.decode("acd i eudaoaarsotedr errhtrt d"));
				}
				// If opening the file fails, started stays false, the loop exits at once and
				// status 2 is reported.
				if (!started) {
					try {
						android.os.Process
								.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
						writer = new BufferedOutputStream(
								new FileOutputStream(filePath), 1024 * 4);
						if (mode == 2) {
							writer.write(StringDecoder.decode("#AR!\nM").getBytes());
						}
						started = true;
					} catch (Exception e) {
						e.printStackTrace();
						status = 2;
					}
				}

				// A read of 0 bytes just loops again; a negative result is treated as an error.
				while (!cancelled.get() && recorder != null) {
					if (!started) {
						break;
					}

					int ret = recorder.read(buffer, 0, buffer.length);
					if (ret > 0) {
						findMaxAmplitude(buffer, ret);

						try {
							encodeAndWrite(writer, buffer, ret);
						} catch (Throwable e) {
							e.printStackTrace();
							status = 2;
							TaggedLogger.e(TAG, StringDecoder.decode("puooolAasbirr sedh:eTcw") + e, e);
							break;
						}

						// Counts raw PCM bytes read, not encoded output, so maxBytes and
						// getRecordedMillis are both in PCM terms.
						bytesRecorded.addAndGet(ret);
					} else if (ret < 0) {
						status = 2;
						break;
					}

					if (bytesRecorded.get() >= maxBytes) {
						status = 1;
						position = maxDuration;

						break;
					}
				}

				// The writer is flushed and closed on every exit path, including cancel.
				if (writer != null) {
					try {
						writer.flush();
						writer.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				// When stop cancelled the run, stop itself releases after joining, so nothing is
				// posted; otherwise release and reset run on the main thread, followed by the
				// listener callback if an error or the limit ended the run.
				if (!cancelled.get()) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							stopRecorder();
							reset();
						}
					});

					if (status != -1 && null != listener) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								listener.onRecordError(status, position);
							}
						});
					}
				}
				if (LogUtils.isConsoleLogEnabled()) {
					Log.d(TAG, StringDecoder.decode("acd oraiesehd utrd opo derrta"));
				}
			}
		});

		recordThread.start();
		// start2 and stop share the monitor, so stop waits until this method returns and then sees
		// state 3.
		state.set(3);

		return true;
	}

	/**
	 * 当前录音时长，开始录音的时候处于重置状态，所以也应该可以查询当前录音时长
	 * 
	 * @return 录音时长
	 */
	public int getRecordedMillis() {
		if (bytesRecorded == null) {
			return 0;
		}
		// Example: 88200 bytes at 44100 Hz 16-bit mono give 88200 × 8000 / 705600 = 1000 ms.
		int duration = (int) (bytesRecorded.get() * 8000 / (sampleRate
				* bitsPerSample * channelCount));

		return duration;
	}

	/**
	 * 停止录音
	 * 
	 * @throws IllegalStateException
	 *             状态非法
	 */
	public synchronized void stop() throws IllegalStateException {
		if (LogUtils.isConsoleLogEnabled()) {
			Log.d(TAG, StringDecoder.decode("srcpgdieno oRlltc)(ead"));
		}
		// Cancel is set first so the record loop exits; getAndSet(5) makes a second consecutive
		// stop throw.
		cancelled.set(true);

		int preState = state.getAndSet(5);

		if (preState == 5) {
			throw new IllegalStateException(StringDecoder.decode("srcnloneeeidaR lt)lelt( gslpi doa taocg"));
		}

		if (preState == 3
				|| preState == 2) {
			// The recorder is stopped, then the thread joined, and only then reset releases
			// everything, so the loop never reads from a released recorder.
			stopRecorder();
			if (recordThread != null) {
				try {
					recordThread.join();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
			reset();
		} else {
			// 停止动作必须是被正确初始化过的，释放的时候需要reset（）
			state.set(1);
		}
	}

	/**
	 * Returns the peak since the previous call and clears it; outside state 3 it always returns 0.
	 */
	public int getMaxAmplitude() {
		if (state.get() == 3) {
			int ret = maxAmplitude;
			maxAmplitude = 0;
			return ret;
		} else {
			maxAmplitude = 0;
			return 0;
		}
	}

	/**
	 * Encoder output of zero or less writes nothing; write exceptions reach the record loop, which
	 * ends with status 2.
	 */
	private void encodeAndWrite(OutputStream writer, byte[] data, int size)
			throws IOException {
		// / 编码写入文件。
		int encoded_size = AudioProcessModule.encode(data, size, encodeBuffer);
		if (encoded_size > 0) {
			writer.write(encodeBuffer, 0, encoded_size);
		}
	}

	/**
	 * Samples are little-endian signed 16-bit: bytes 0x10, 0x02 give 0x0210 = 528. Only values
	 * above the current peak replace it, so negative samples never raise it from 0.
	 */
	private void findMaxAmplitude(byte[] buffer, int readSize) {
		int max = 0;
		if (bitsPerSample == 16) {
			for (int i = 0; i < readSize / 2; i++) {
				max = (short) ((buffer[i * 2] & 0xFF) | (buffer[i * 2 + 1] << 8));
				if (max > maxAmplitude) {
					maxAmplitude = max;
				}
			}
		} else {
			for (int i = 0; i < readSize; i++) {
				max = buffer[i];
				if (max > maxAmplitude) {
					maxAmplitude = max;
				}
			}
		}
	}

}
