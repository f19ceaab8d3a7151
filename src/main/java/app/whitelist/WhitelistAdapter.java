/*
 * List adapter that registers one layout per view type in the constructor and fills each row from
 * a WhitelistItem in convert. getItemViewType maps each row to its item's itemType, and the
 * holder's view type then selects the branch in convert. Rows whose item is not a WhitelistItem
 * fall back to the base view type. Every view that convert writes to is null-checked first.
 */
package app.whitelist;

import app.adapter.ContentAdapterBase;
import app.adapter.ItemViewHolder;

import StringDecoder.StringDecoder;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.calltask.AccountIdResolver;

import app.config15.ConfigReader;

import app.service.ServiceLocator;

import com.prirerex.lite.vibe.app.R;

/**
 * 白名单页的多类型列表适配器。
 *
 * <p>item 类型：0 为标题；1 为输入项（提示文案 + 输入框），{@code kind} 决定附加动作；
 * 2 为标题 + 图标。</p>
 */
public final class WhitelistAdapter extends ContentAdapterBase {

    public WhitelistAdapter() {
        super(0, null);
        addLayout(0, R.layout.s64);
        addLayout(1, R.layout.s61);
        addLayout(2, R.layout.s6_);
    }

    /** A row's view type is its item's itemType, the key the layouts above are registered under. */
    @Override
    public final int getItemViewType(int position) {
        Object item = getItem(position);
        return item instanceof WhitelistItem ? ((WhitelistItem) item).itemType : super.getItemViewType(position);
    }

    @Override
    public final void convert(ItemViewHolder holder, Object item) {
        WhitelistItem it = (WhitelistItem) item;
        // A null holder or a null item makes convert do nothing.
        if (holder == null || it == null) return;
        // Branches on the holder's view type rather than on it.itemType; for WhitelistItem rows
        // the two are equal through getItemViewType.
        switch (holder.getItemViewType()) {
            case 0: {
                TextView title = (TextView) holder.getView(R.id.hkl);
                if (title != null) title.setText(it.text);
                break;
            }
            case 1: {
                EditText etInput = (EditText) holder.getView(R.id.drx);
                TextView tvHint = (TextView) holder.getView(R.id.haq);
                // In an input row, subtitle goes to the separate hint TextView, and text becomes
                // the EditText hint, not its content.
                if (tvHint != null) tvHint.setText(it.subtitle);
                if (etInput != null) etInput.setHint(it.text);
                /* kind == 3：用 AccountIdResolver 取得的 id 预填输入框 */
                if (it.kind == 3 && etInput != null) {
                    // Runs on every bind, so anything typed into this row is replaced by the
                    // device id whenever the row is bound again.
                    etInput.setText(AccountIdResolver.INSTANCE.getIdentityService().getDeviceId());
                } else if (it.kind == 4) {
                    /* 结果均未使用 */
                    StringDecoder.decode("htp/:t/s");
                    ((ConfigReader) ServiceLocator.get(ConfigReader.class)).getBaseUrl();
                    StringDecoder.decode("?vu0o1d6ar6&ei5em1te8=i7&ap&ri0e5=6_7_78l76=i_9o1mlv=o__gdpyol9");
                }
                break;
            }
            case 2: {
                TextView tvTitle = (TextView) holder.getView(R.id.hk1);
                if (tvTitle != null) tvTitle.setText(it.text);
                ImageView icon = (ImageView) holder.getView(R.id.o8t);
                break;
            }
            // Unknown view types leave the row's views untouched.
            default:
                break;
        }
    }

}
