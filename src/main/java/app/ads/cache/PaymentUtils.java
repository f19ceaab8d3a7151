package app.ads.cache;

import com.bumptech.glide.request.RequestOptions;

import StringDecoder.StringDecoder;

import app.data.Task2;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.device.ServiceBinderConnection;
import app.logreport.HexCodec;
import app.payment.gateway.PaymentGateway;
import checkout.TranContext;
import androidx.core.content.ContextCompat;
import image.glide.GlideOptionsFactory;
import attribution.Helpers;
import token.TokenInfo;

import com.prirerex.lite.vibe.app.R;
import com.bumptech.glide.Glide;
import com.renvero.yapsdk.yap.model.TranOption;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PaymentUtils {

    public static int seed;
    public static int counter;

    /**
     * 验证 cvv 格式
     */
    public static boolean isValidCvv(String cvvStr) {
        return !TextUtils.isEmpty(cvvStr) && cvvStr.length() == 3;
    }


    /**
     * 解密
     */
    public static String decrypt(String info) {
        byte[] byteMi = null;
        byte[] byteMing = null;
        int randomStrIndex = new Random(System.currentTimeMillis()).nextInt(16);
        SparseArray<String> encodeValues = HexCodec.lookup;
        String IVStr = randomStrIndex < encodeValues.size() ? encodeValues.get(HexCodec.HEX_DIGITS[randomStrIndex]) : null;
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        String mi = "";
        try {
            byte[] raw = IVStr.getBytes();
            byteMi = android.util.Base64.decode(info,
                    Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(StringDecoder.decode("ANgoSdC/niEBaPCd/"));
            SecretKeySpec skeySpec = new SecretKeySpec(raw,
                    StringDecoder.decode("ASE"));
            IvParameterSpec iv = new IvParameterSpec(raw);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byteMing = cipher.doFinal(byteMi);
            if (byteMing != null) {
                // the plaintext ends at the first zero byte of the padding
                int count = 0;
                for (byte str : byteMing) {
                    if (str == 0) break;
                    count++;
                }
                mi = new String(byteMing, 0, count);
            } else {
                mi = StringDecoder.decode("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return mi;
    }

    /**
     * 加密
     */
    public static String encrypt(String info) {
        byte[] byteMi = null;
        byte[] byteMing = null;
        int randomStrIndex = new Random(System.currentTimeMillis()).nextInt(16);
        SparseArray<String> encodeValues = HexCodec.lookup;
        String IVStr = randomStrIndex < encodeValues.size() ? encodeValues.get(HexCodec.HEX_DIGITS[randomStrIndex]) : null;
        String mi = null;
        try {
            byte[] raw = IVStr.getBytes();
            Cipher cipher = Cipher.getInstance(StringDecoder.decode("ANgoSdC/niEBaPCd/"));
            int blockSize = cipher.getBlockSize();

            // zero-pad the plaintext to a whole number of blocks
            byteMing = info.getBytes();
            int plaintextLength = byteMing.length;
            if (plaintextLength % blockSize != 0) {
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(byteMing, 0, plaintext, 0, byteMing.length);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode("ASE"));
            IvParameterSpec iv = new IvParameterSpec(raw);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byteMi = cipher.doFinal(plaintext);
            mi = android.util.Base64.encodeToString(byteMi, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mi;
    }

    public static String decryptSafe(String info) {
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        try {
            String decrypt = decrypt(info);
            return decrypt;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String buildQueryUrl(String baseUrl, String url, TreeMap<String, String> treeMap) {
        String urlPath = MiscUtils.concat(baseUrl, url);
        String optUrl = null;
        synchronized (PaymentUtils.class) {
            StringBuilder sb = new StringBuilder();
            try {
                boolean querySig = false;
                Iterator iter = treeMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    String key = (String) entry.getKey();
                    String val = (String) entry.getValue();
                    if (key != null && val != null) {
                        if (querySig) {
                            sb.append(StringDecoder.decode("&"));
                        } else {
                            querySig = true;
                        }
                        sb.append(key).append(StringDecoder.decode("=")).append(
                                URLEncoder.encode(val, StringDecoder.decode("U-F8T")));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            optUrl = sb.toString();
        }
        if (!TextUtils.isEmpty(optUrl)) {
            StringBuilder tmp = ReflectionUtils.newBuilder(urlPath);
            return GlideOptionsFactory.appendPair("?", tmp, optUrl);
        }
        return urlPath;
    }

    public static TokenInfo bindAndFetchToken(Context context) throws Exception {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(StringDecoder.decode("Ce eholtttdmdahalanoefrrn c  na  mbie"));
        }

        context.getPackageManager().getPackageInfo(StringDecoder.decode("coiddrg.aonen.dimvn"), 0);
        ServiceBinderConnection connection = new ServiceBinderConnection();
        Intent intent = new Intent(StringDecoder.decode("clidirAoosicmn.fegddeoreigs..mseiTg..S.orndaaeTRt.v"));
        intent.setPackage(StringDecoder.decode("cli.ns.mamoggg.oordode"));

        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException(StringDecoder.decode("Glealo gniPiocot fcadee noyln"));
        }

        try {
            if (connection.bound) {
                throw new IllegalStateException();
            }
            connection.bound = true;
            IBinder service = connection.binderQueue.take();

            String messageId;
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("cliditAivorafredmn.iaiiemtlnoodes..edrdnvesnSdiesIg.gro.gIreinga.t.c"));
                    service.transact(1, data, reply, 0);
                    reply.readException();
                    messageId = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("cliditAivorafredmn.iaiiemtlnoodes..edrdnvesnSdiesIg.gro.gIreinga.t.c"));
                    data.writeInt(1);
                    service.transact(2, data, reply, 0);
                    reply.readException();
                    reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            return new TokenInfo(messageId);
        } finally {
            context.unbindService(connection);
        }
    }

    public static void loadImage(int w, ImageView imageView, String url) {
        try {
            if (imageView != null && !TextUtils.isEmpty(url)) {
                RequestOptions cacheKey = new RequestOptions().placeholder(w).error(w);
                Glide.with(imageView.getContext()).load(url).apply(cacheKey).listener(null).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setErrorState(EditText editText, TextView hintText, int hintResId) {
        editText.setBackgroundResource(R.drawable.d_j);
        hintText.setText(hintResId);
        hintText.setTextColor(ContextCompat.getColor(editText.getContext(), R.color.crf));
    }

    public static void setFieldState(EditText editText, String value, TextView hintText, int hintResId, int validResId, boolean valid) {
        if (TextUtils.isEmpty(value)) {
            setErrorState(editText, hintText, hintResId);
        } else if (valid) {
            editText.setBackgroundResource(R.drawable.d_l);
            hintText.setTextColor(ContextCompat.getColor(editText.getContext(), R.color.cts));
            hintText.setText(validResId);
        } else {
            setErrorState(editText, hintText, hintResId);
        }
    }

    public static void dispatchPayment(Context context, String payMethod, TranOption option, String payMid, Task2 callback) {
        if (TextUtils.isEmpty(payMid) || option == null || TextUtils.isEmpty(payMethod)) {
            callback.run();
        }

        PaymentGateway artrClient = TranContext.findSdkType(payMethod);
        if (artrClient != null) {
            artrClient.setup(callback);
        } else {
            callback.run();
        }
    }

    public static boolean isValidExpiry(String monthStr, String yearStr) {
        if (!TextUtils.isEmpty(monthStr) && monthStr.length() == 2 &&
                !TextUtils.isEmpty(yearStr) && yearStr.length() == 4) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(System.currentTimeMillis()));
                int currentYear = calendar.get(Calendar.YEAR);
                int currentMonth = calendar.get(Calendar.MONTH) + 1;
                int month = Integer.parseInt(monthStr);
                int year = Integer.parseInt(yearStr);
                if (month >= 1 && month <= 12) {
                    if (year >= currentYear &&
                            (year * 100 + month >= currentYear * 100 + currentMonth)) {
                        return true;
                    }
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    public static boolean hasValidHeader(byte[] data) {
        if (data == null || data.length <= 15) {
            return false;
        }
        if (data[13] != '-') {
            return false;
        }
        for (int i = 0; i < data.length; i++) {
            if (data[i] == ' ') {
                return i > 14;
            }
        }
        return false;
    }

    public static byte[] copyRange(int from, int to, byte[] orig) {
        int newLength = to - from;
        if (newLength < 0) throw new IllegalArgumentException(Helpers.appendTagged("  >", new StringBuilder().append(from), to));
        byte[] copy = new byte[newLength];
        System.arraycopy(orig, from, copy, 0, Math.min(orig.length - from, newLength));
        return copy;
    }

    /**
     * Whether a card request's data can go to the card gateway's web page (FcWebPayment.processCard): the number must
     * be a valid card number; the page itself takes the expiry, code, holder and billing zip.
     */
    public static boolean checkBillingData(String cardNumber, String expiry, String securityCode, String holder, String zip) {
        return isValidCardNumber(cardNumber);
    }

    public static boolean isValidCard(String cardNumber, String name, String month, String year, String cvv) {
        boolean isCardNumberValid = isValidCardNumber(cardNumber);
        boolean isNameValid = !TextUtils.isEmpty(name) && name.length() <= 46;
        boolean isExpiryValid = isValidExpiry(month, year);
        boolean isCvvValid = isValidCvv(cvv);
        return isCardNumberValid && isNameValid && isExpiryValid && isCvvValid;
    }

    public static String[] getOptionNames(ContextWrapper contextWrapper, String gateway) {
        PaymentGateway artrClient = TranContext.findSdkType(gateway);
        if (artrClient != null) {
            String[] requestedPermissions = artrClient.getPermissions(contextWrapper);
            if (requestedPermissions != null) {
                return requestedPermissions;
            }
        }

        return new String[]{};
    }

    public static boolean isExpired(byte[] byteArray) {
        String[] messageWithTimestamp = null;
        if (PaymentUtils.hasValidHeader(byteArray)) {
            byte[] section = PaymentUtils.copyRange(0, 13, byteArray);
            String timestamp = new String(section);
            int idx = -1;
            for (int i = 0; i < byteArray.length; i++) {
                if (byteArray[i] == ' ') {
                    idx = i;
                    break;
                }
            }
            byte[] message = PaymentUtils.copyRange(14, idx, byteArray);
            messageWithTimestamp = new String[]{timestamp, new String(message)};
        }

        if (messageWithTimestamp != null && messageWithTimestamp.length == 2) {
            String mainTimestamp = messageWithTimestamp[0];
            while (mainTimestamp.startsWith(StringDecoder.decode("0"))) {
                mainTimestamp = mainTimestamp.substring(1);
            }
            long timestamp = Long.parseLong(mainTimestamp);
            long maxAge = Long.parseLong(messageWithTimestamp[1]);
            long expirationTime = timestamp + (maxAge * 1000);
            if (System.currentTimeMillis() > expirationTime) {
                return true;
            }
        }
        return false;
    }

    public static boolean isValidCardNumber(String cardNumber) {
        return !TextUtils.isEmpty(cardNumber) &&
                cardNumber.length() >= 13 && cardNumber.length() <= 19;
    }

    public static final class TrustAllManager implements X509TrustManager {
        public TrustAllManager() {
        }

        @Override
        public final void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        }

        @Override
        public final void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
            // validate the chain against the platform's trusted roots
            TrustManagerFactory factory;
            try {
                factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                throw new CertificateException(e);
            }
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    ((X509TrustManager) manager).checkServerTrusted(certificates, authType);
                    return;
                }
            }
            throw new CertificateException("No X509TrustManager available");
        }

        @Override
        public final X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
