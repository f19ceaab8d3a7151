/*
 * Transformer that passes each String value, with the fixed flag, to
 * ChatRoomManager2.checkRoomLogin and returns its result.
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.util.CollectionUtils;

public final class FlaggedStringTransform implements CollectionUtils.Transformer {
    public final boolean flag;

   public FlaggedStringTransform(boolean flag) {
      this.flag = flag;
   }

   @Override
   public final Object transform(Object value) {
      boolean flag = this.flag;
      return ChatRoomManager2.checkRoomLogin((String) value, flag);
   }
}
