/*
 * Dispatches a click on the type value to one of three actions, each with a differently typed
 * target. Type 0 stores an EditText's text in the KvStore under a decoded key and shows it in a
 * toast. Type 1 shows a centred dialog with the withdrawal rate text taken from the MeFragment's
 * view model. Any other type opens GroupChatSettingActivity for the ChatFragment's chat, passing
 * the view model's chatRoleKey as an extra. The target's runtime class must match the type, or the
 * cast throws.
 */
package app.debug;

import app.chat.ChatFragment;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.activity.GroupChatSettingActivity;
import com.prirerex.lite.vibe.app.internal.dialog.DismissClickListener4;
import com.prirerex.lite.vibe.app.internal.dialog.InstanceHolder;
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorConfigData;
import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData;
import com.prirerex.lite.vibe.app.lib_commons.model.WithDrawConfig;
import com.prirerex.lib.images.LayoutInflaterProvider;

import app.upload4.MainViewModel;

import app.core4.ToastHelper;

import app.core4.DialogFactory;

import app.me.MeFragment;

import app.ui12.KvStore;

import app.ui14.RtlDialog;

import app.user3.UserManager;

import kotlin.Lazy;

public final class SwitchClickListener implements View.OnClickListener {

    public final int type;
    /**
     * Holds an EditText for type 0, a MeFragment for type 1, or a ChatFragment for any other type.
     */
    public final Object target;

    public SwitchClickListener(Object nav, int type) {
        this.type = type;
        this.target = nav;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Works like ActionClickListener's type 0, but with its own key and toast prefix.
                EditText textbox = (EditText) this.target;
                String val = textbox.getText().toString();
                UserManager.instance.getClass();
                KvStore kvStore = KvStore.instance;
                String key = StringDecoder.decode(
                        "cuo");
                kvStore.getClass();
                KvStore.putValue(val, key);
                Lazy lazyValue = ToastHelper.INSTANCE;
                String toastkey = StringDecoder.decode(
                        "se uot:c");
                ToastHelper.show(
                        toastkey.concat(val));
                break;
            }
            case 1: {
                MeFragment ctx = (MeFragment) this.target;
                int fragmentFlag = MeFragment.staticFlag;
                MainViewModel ui = ctx.getAnchorViewModel();
                // Without a view model the switch breaks out and no dialog is shown.
                if (ui != null) {
                    AnchorConfigData anchorConfig = ui.anchorConfig.getValue();
                    WithDrawConfig withDrawConfig;
                    // The anchor config's WithDrawConfig takes priority. The user config's is used
                    // only when the anchor config or its WithDrawConfig is null. For example, if
                    // the anchor config has no WithDrawConfig but the user config has one, the
                    // user's is used.
                    if (anchorConfig == null || (withDrawConfig = anchorConfig.getWithDrawConfig()) == null) {
                        UserConfigData userConfig = ui.userConfig.getValue();
                        if (userConfig != null) {
                            withDrawConfig = userConfig.getWithDrawConfig();
                        } else {
                            withDrawConfig = null;
                        }
                    }
                    // If neither source provides a WithDrawConfig, nothing is shown.
                    if (withDrawConfig != null) {
                        InstanceHolder holder = InstanceHolder.INSTANCE;
                        Context context = view.getContext();
                        String text = withDrawConfig.getRateDesc();
                        holder.getClass();
                        // The panel is inflated with no parent and handed to
                        // DialogFactory.showCenterDialog, which returns the RtlDialog shown below.
                        View panel = LayoutInflaterProvider.from(context).inflate(
                                R.layout.mhb,
                                null,
                                false);
                        TextView rateDesc = (TextView) panel.findViewById(R.id.hgv);
                        ImageView close = (ImageView) panel.findViewById(R.id.o1c);
                        RtlDialog dialog = DialogFactory.showCenterDialog(context, panel, false, false, false, false, false, false, 0.0F, 508);
                        rateDesc.setText(text);
                        // The close icon dismisses this dialog through DismissClickListener4 with
                        // type 0.
                        close.setOnClickListener(new DismissClickListener4(dialog, 0));
                        dialog.show();
                    }
                    return;
                }
                break;
            }
            default: {
                ChatFragment ctx = (ChatFragment) this.target;
                int fragmentFlag = ChatFragment.clickState;
                int activityFlag = GroupChatSettingActivity.INITIAL_FLAG;
                // requireContext throws IllegalStateException if the fragment is not attached to a
                // context.
                Context context = ctx.requireContext();
                String groupId = ctx.getViewModel().chatRoleKey();
                Intent intent = new Intent(
                        context,
                        GroupChatSettingActivity.class);
                String key = StringDecoder.decode(
                        "account");
                // The chat's key from the view model goes into the intent under a key produced by
                // StringDecoder.
                intent.putExtra(key, groupId);
                context.startActivity(intent);
                return;
            }
        }
    }
}
