package app.reporting3;

import app.livecall.TextBuilders;

import StringDecoder.StringDecoder;

import app.dispatch2.AppUtils;

import androidx.compose.runtime.fI;

import java.util.List;

public final class ConfigKeys {
    public static final List<String> keys;

    static {
        // Built once at class load; names keep the order listed.
        String[] names = new String[]{StringDecoder.decode("cmoonm"), StringDecoder.decode("uoare_ctncsu"), StringDecoder.decode("aconrh"), StringDecoder.decode("sepiiv_tn"), StringDecoder.decode("s_apyp"), StringDecoder.decode("gfocngtfi_i"), StringDecoder.decode("rlbent_aak"), StringDecoder.decode("nempa_feih_dsrr"), StringDecoder.decode("nempa_feih_dsrr"), StringDecoder.decode("sUiplt")};
        keys = AppUtils.listOf(names);
    }

    public static final class Result {
        public final boolean flag;
        public final int value;

        public Result(boolean flag, int value) {
            this.flag = flag;
            this.value = value;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Result)) {
                return false;
            }
            Result other = (Result) o;
            boolean flag = other.flag;
            // Equal only when both flag and value match, which agrees with hashCode.
            if (this.flag != flag) {
                return false;
            }
            return value == other.value;
        }

        @Override
        public final int hashCode() {
            // Uses the same constants as Boolean.hashCode: flag true with value 5 gives 1231 * 31
            // + 5 = 38166.
            return (flag ? 1231 : 1237) * 31 + value;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("Mecrt=uslguRaseies(tcs"));
            fI.appendFlagAndLabel(builder, flag, ",noCu=ekty ");
            // value is written last, followed by the closing parenthesis.
            return TextBuilders.appendAndBuild(builder, value, ')');
        }
    }
}
