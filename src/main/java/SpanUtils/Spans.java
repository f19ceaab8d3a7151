package SpanUtils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** Builds a line of text with spans: icons queued in {@link Builder#spans} come before the text appended next. */
public final class Spans {

    private Spans() {
    }

    public static final class Builder {
        /** Spans (icons) to place ahead of the next appended text. */
        public final SpanList spans = new SpanList();

        /** The text as of the last {@link #build()} (empty before it). */
        public CharSequence text = "";

        private final SpannableStringBuilder builder = new SpannableStringBuilder();

        public Builder append(CharSequence piece) {
            flushSpans();
            builder.append(piece == null ? "" : piece);
            return this;
        }

        public CharSequence build() {
            flushSpans();
            text = new SpannableString(builder);
            return text;
        }

        /** Each queued span covers one placeholder character of its own. */
        private void flushSpans() {
            for (Object span : spans.pending) {
                int start = builder.length();
                builder.append(' ');
                builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spans.pending.clear();
        }
    }

    public static final class Factory {
        private Factory() {
        }

        /** A new, empty builder. */
        public static Builder getInstance() {
            return new Builder();
        }
    }
}
