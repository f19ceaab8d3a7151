package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirerex.lite.vibe.app.R;

import ui.BaseFragment;

/**
 * The pay result screen's status page (PayResultActivity.updateStatus): shows the state of the order's payment. The
 * screen sets {@link #orderId} once and {@link #state} on every result, then calls {@link #refresh(View)}; a refresh
 * before the view exists does nothing, and the view shows the current state when it is created.
 */
public class PayResultFragment extends BaseFragment {

    /** The payment results the screen shows. */
    public enum State {
        SUCCESSFUL,
        PENDING,
        FAILED_ERROR1,
        FAILED_ERROR2
    }

    public String orderId;
    public State state = State.PENDING;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pay_result_fragment, container, false);
        refresh(view);
        return view;
    }

    /** Shows the current state in the given view (the fragment's own); null before the view is created. */
    public final void refresh(@Nullable View view) {
        if (view == null) {
            return;
        }
        TextView stateText = view.findViewById(R.id.pay_result_state);
        if (stateText == null) {
            return;
        }
        switch (state) {
            case SUCCESSFUL:
                stateText.setText(R.string.pay_result_successful);
                break;
            case PENDING:
                stateText.setText(R.string.pay_result_pending);
                break;
            default:
                stateText.setText(R.string.pay_result_failed);
                break;
        }
    }
}
