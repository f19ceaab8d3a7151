/*
 * Shows a daily task panel inside a live room. bindView starts a DailyTaskLoader coroutine on the
 * lifecycle scope. When the loader accepts a task, it stores the task in dailyTask and calls
 * access$bindViews. That method inflates the panel from its ViewStub once, looks up its views and
 * fills them. A task with status 1 gets a collect/target label and a TaskProgressLoop coroutine,
 * while any other status gets showDefaultState. dailyTask must be set before access$bindViews
 * runs, or the views are bound but left unfilled.
 */
package app.live.room2;

import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core4.AppResources;
import app.chat.message.ContextHolder;
import app.live.base.RoomPresenter;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.DailyTaskModel;
import com.prirerex.lite.vibe.app.lib_commons.model.UserDailyTaskModel;
import com.prirerex.lite.vibe.app.lib_commons.widget.CustomProgressView;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

public final class DailyTaskHolder extends RoomPresenter {
   public View contentView;
   public TextView progressText;
   public CustomProgressView progressView;
   public View rewardView;
   public TextView actionText;
   public final View rootView;
   /**
    * Set only by DailyTaskLoader just before it calls access$bindViews. It stays null until a task
    * passes the loader's status and canShow checks.
    */
   public UserDailyTaskModel dailyTask;

   @Override
   public final void onRoomInfoUpdated(LiveRoomInfo info) {
   }

   @Override
   public final void onRelease() {
   }

   @Override
   public final void bindView(View view) {
      // The view argument is not used. All view lookup waits for access$bindViews, which runs only
      // after the task has loaded.
      app.core.CoroutineLauncher.launch(ContextHolder.getLifecycleScope(this.lifecycleOwner), null, null, new DailyTaskLoader(this, null), 3);
   }

   public DailyTaskHolder(View view, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super(view, lifecycleOwner);
      this.rootView = view;
   }

   public static final void access$bindViews(DailyTaskHolder holder) {
      // The task panel is inflated lazily from its stub on first display
      if (holder.contentView == null) {
         // ViewStub.inflate can succeed only once, because the stub removes itself from its
         // parent. The null check stops a later call from inflating again.
         holder.contentView = ((ViewStub) holder.view.findViewById(R.id.m2a)).inflate();
      }

      View content = holder.contentView;
      // Each lookup repeats the null check, so a panel that failed to inflate leaves every field
      // null instead of throwing. The setters below check for null as well.
      holder.progressText = content != null ? (TextView) content.findViewById(R.id.h07) : null;
      View content1 = holder.contentView;
      holder.actionText = content1 != null ? (TextView) content1.findViewById(R.id.hwy) : null;
      View content2 = holder.contentView;
      holder.rewardView = content2 != null ? content2.findViewById(R.id.o6u) : null;
      View content3 = holder.contentView;
      holder.progressView = content3 != null ? (CustomProgressView) content3.findViewById(R.id.oxj) : null;
      View content4 = holder.contentView;
      if (content4 != null) {
         FrameLayout layout = (FrameLayout) content4.findViewById(R.id.oyj);
         if (layout != null) {
            layout.setOnClickListener(new ThrottledClickListener(layout, holder));
         }
      }

      UserDailyTaskModel dailyTask = holder.dailyTask;
      if (dailyTask != null) {
         // Only the first item of the task is read, for both the label and the progress loop.
         DailyTaskModel model = (DailyTaskModel) dailyTask.getItems().get(0);
         if (dailyTask.getStatus() == 1) {
            TextView progressText = holder.progressText;
            if (progressText != null) {
               // For example, collect 3 and target 5 give "3/5 " followed by the jni string.
               progressText.setText(model.getCollect() + "/" + model.getTarget() + " "
                     + AppResources.getString(R.string.jni));
            }
            // The loop receives the same first item and this holder, so it can keep updating the
            // views bound above.
            app.core.CoroutineLauncher.launch(ContextHolder.getLifecycleScope(holder.lifecycleOwner), null, null, new TaskProgressLoop(model, holder, null), 3);
         } else {
            // DailyTaskLoader passes only statuses 1 and 2, so through the loader this branch
            // handles status 2.
            holder.showDefaultState();
         }
      }
   }

   /**
    * Puts the panel in its final look. It sets the progress to full (1.0), uses the jge action
    * text and the qua label, and colours the label with the string from StringDecoder parsed by
    * Color.parseColor.
    */
   public final void showDefaultState() {
      CustomProgressView progressView = this.progressView;
      if (progressView != null) {
         progressView.setProgress(1.0F);
      }

      TextView actionText = this.actionText;
      if (actionText != null) {
         actionText.setText(AppResources.getString(R.string.jge));
      }

      TextView progressText = this.progressText;
      if (progressText != null) {
         progressText.setText(AppResources.getString(R.string.qua));
      }

      TextView progressText1 = this.progressText;
      if (progressText1 != null) {
         progressText1.setTextColor(Color.parseColor(StringDecoder.StringDecoder.decode("#ffea7b")));
      }
   }
}
