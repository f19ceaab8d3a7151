/*
 * A parcelable list of SKU entries, each a SkuInfo paired with a label, plus a string-to-string
 * extras map. The Parcel constructor decodes each entry's bytes with SkuInfo.ADAPTER, and
 * writeToParcel writes the list and then the map. Android rebuilds instances through CREATOR,
 * which lets an IOException from decoding escape unchecked.
 */
package com.base.paysdk.pay.model;

import StringDecoder.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.Logger.LogTag;

import com.prirerex.lib.pbspay.SkuInfo;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SkuListDataModel implements Parcelable {

    private static final LogTag TAG = new LogTag(StringDecoder.decode("SakaieMDttdLuosl"));
    private final List<SkuEntry> list;
    private final Map<String, String> ext;
    private static MMKV skuCacheMMkv;

    public static final SkuListCreator CREATOR = new SkuListCreator();

    /**
     * Expected layout: an entry count, then for each entry a byte-array length, the bytes and the
     * label; then an extras count and that many key/value string pairs. A count of 0 gives an
     * empty list or map, and an IOException from decode propagates.
     */
    public SkuListDataModel(Parcel parcel) throws IOException {
        List<SkuEntry> list = new ArrayList<>();
        int size = parcel.readInt();
        for (int i = 0; i < size; i++) {
            int bytesSize = parcel.readInt();
            byte[] bytes = new byte[bytesSize];
            parcel.readByteArray(bytes);
            String label = parcel.readString();
            list.add(new SkuEntry(SkuInfo.ADAPTER.decode(bytes), label));
        }
        // LinkedHashMap keeps the pairs in parcel order, so writing the model again repeats that
        // order.
        Map<String, String> extMap = new LinkedHashMap<>();
        int extSize = parcel.readInt();
        for (int i = 0; i < extSize; i++) {
            String key = parcel.readString();
            String value = parcel.readString();
            // Pairs with a null key or value are dropped, so the map read back can hold fewer
            // pairs than the count written.
            if (key != null && value != null) {
                extMap.put(key, value);
            }
        }
        this.list = list;
        this.ext = extMap;
    }

    public SkuListDataModel() {
        throw null;
    }

    public static final class SkuListCreator implements Creator<SkuListDataModel> {

        @Override
        public final SkuListDataModel createFromParcel(Parcel in) {
            try {
                return new SkuListDataModel(in);
            } catch (IOException e) {
                // Creator.createFromParcel cannot declare IOException, so the original exception
                // is thrown through unchecked instead of being wrapped.
                throw SkuListCreator.<RuntimeException>rethrow(e);
            }
        }

        @Override
        public final SkuListDataModel[] newArray(int size) {
            return new SkuListDataModel[size];
        }

        // Rethrows the checked exception unchanged, without wrapping it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(list.size());
        for (SkuEntry skuEntry : list) {
            skuEntry.sku.writeToParcel(dest, 0);
            dest.writeString(skuEntry.label);
        }
        dest.writeInt(ext.size());
        for (Map.Entry<String, String> entry : ext.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }
}
