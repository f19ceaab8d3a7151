/*
 * Draws a chat message whose text comes from a call attachment, inside a frame taken from the
 * sender's chat-frame item. inflateContentView caches the icon, text, container and four edge
 * images from the layout named by getContentResId. bindContentView looks up the sender's frame
 * through the adapter's user-info provider, then picks the icon and text colour by message
 * direction. It passes the container, edge images and frame to setChatFrameRsc together with that
 * side's default background from the UIKit options.
 */
package app.chat.message;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem;
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.impl.NimUIKitImpl;

import app.chat.attachment.CallAttachment;

public final class ChatFrameViewHolder extends MsgViewHolderBase {
    public ImageView avatarFrameTop;
    public ImageView avatarFrameBottom;
    public ImageView avatarFrameLeft;
    public ImageView avatarFrameRight;
    public LinearLayout frameContainer;
    public TextView contentText;
    public ImageView frameIcon;

    public ChatFrameViewHolder(BaseMultiItemFetchLoadAdapter<?, ?> baseMultiItemFetchLoadAdapter) {
        super(baseMultiItemFetchLoadAdapter);
    }

    @Override
    public final void inflateContentView() {
        // Lookups are cached once per holder, and bindContentView uses these fields without null
        // checks, so this must run first.
        this.frameIcon = (ImageView) findViewById(com.prirerex.lite.vibe.app.R.id.ons);
        this.contentText = (TextView) findViewById(com.prirerex.lite.vibe.app.R.id.ono);
        this.avatarFrameTop = (ImageView) findViewById(com.prirerex.lite.vibe.app.R.id.dfg);
        this.avatarFrameBottom = (ImageView) findViewById(com.prirerex.lite.vibe.app.R.id.dfn);
        this.avatarFrameLeft = (ImageView) findViewById(com.prirerex.lite.vibe.app.R.id.dfm);
        this.avatarFrameRight = (ImageView) findViewById(com.prirerex.lite.vibe.app.R.id.dft);
        this.frameContainer = (LinearLayout) findViewById(com.prirerex.lite.vibe.app.R.id.onv);
    }

    @Override
    public final void bindContentView() {
        // A message without an attachment returns here, so every view keeps whatever an earlier
        // bind of this recycled holder set.
        if (this.message.getAttachment() == null) {
            return;
        }
        // The frame may be null; it is still passed to setChatFrameRsc on both sides.
        BagResItem chatFrame = getMsgAdapter().getUserInfoProvider().getChatFrame(this.message.getFromAccount());
        if (isReceivedMessage()) {
            BagResItem wearedFrame = chatFrame;
            // Received messages fall back to the plain icon and the left text colour from the
            // options when there is no frame or canWear returns false. A wearable frame switches
            // to the alternate icon and a fixed colour resource.
            if (wearedFrame == null || !wearedFrame.canWear()) {
                this.frameIcon.setImageResource(com.prirerex.lite.vibe.app.R.drawable.k3u);
                this.contentText.setTextColor(this.contentText.getResources().getColor(NimUIKitImpl.getOptions().messageLeftTxtColor, null));
            } else {
                this.frameIcon.setImageResource(com.prirerex.lite.vibe.app.R.drawable.kdm);
                this.contentText.setTextColor(this.contentText.getResources().getColor(com.prirerex.lite.vibe.app.R.color.fmb, null));
            }
            LinearLayout linearLayout = this.frameContainer;
            ImageView imageView = this.avatarFrameTop;
            ImageView imageView2 = this.avatarFrameBottom;
            ImageView imageView3 = this.avatarFrameLeft;
            ImageView imageView4 = this.avatarFrameRight;
            setChatFrameRsc(linearLayout, imageView, imageView2, imageView3, imageView4, chatFrame,
                    NimUIKitImpl.getOptions().messageLeftBackground, null);
        } else {
            // Sent messages always get the same icon and the right-side colour, whatever frame is
            // returned.
            this.frameIcon.setImageResource(com.prirerex.lite.vibe.app.R.drawable.kdm);
            this.contentText.setTextColor(this.contentText.getResources().getColor(NimUIKitImpl.getOptions().messageRightTxtColor, null));
            LinearLayout linearLayout2 = this.frameContainer;
            ImageView imageView5 = this.avatarFrameTop;
            ImageView imageView6 = this.avatarFrameBottom;
            ImageView imageView7 = this.avatarFrameLeft;
            ImageView imageView8 = this.avatarFrameRight;
            setChatFrameRsc(linearLayout2, imageView5, imageView6, imageView7, imageView8, chatFrame,
                    NimUIKitImpl.getOptions().messageRightBackground, null);
        }
        // Only a CallAttachment sets the text, so other attachment types show text left from a
        // previous bind.
        if (this.message.getAttachment() instanceof CallAttachment) {
            this.contentText.setText(((CallAttachment) this.message.getAttachment()).getContent());
        }
        // 8 is View.GONE; progress and the resend alert are hidden for every message that reaches
        // this point.
        this.progressBar.setVisibility(8);
        this.alertButton.setVisibility(8);
    }

    @Override
    public final int getContentResId() {
        return com.prirerex.lite.vibe.app.R.layout.sh5;
    }
}
