/*
 * Handles clicks for a MineFragment by an action code fixed at construction. Two codes report an
 * event when the fragment has a view model and open a web page carrying the app key; one shows a
 * full-screen custom dialog; two open plain activities; one records a daily check-in streak in
 * shared preferences or shows a toast if already done today; the rest open an analysis screen or
 * show an overlay once. All branches run inside one try block whose catch rethrows any Throwable
 * unchanged, so checked date-parsing errors escape onClick without a throws clause.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.velvivel.ctl.common.ui.CommonWebViewActivity;
import com.velvivel.ctl.common.viewmodel.MainViewModel;
import com.wangjie.qkjielv.main.fragment.MineFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import com.wangjie.qkjielv.activity.AboutIActivity;
import com.wangjie.qkjielv.activity.QkSettingActivity;
import com.wangjie.qkjielv.activity.health.CardActivity;
import com.wangjie.qkjielv.activity.health.HealthAnalyzeActivity;
import config.AppConfig;

import features.FeatureSwitch;

import signin.SignInStore;

import health.data.ItemClickAction;

import helper.EdgeToEdgeHelper;

import dialogs.DialogContent;

public final class MineClickListener implements View.OnClickListener {
   /**
    * Codes 0 to 5 each pick their own case; every other value takes the default branch.
    */
   public final int action;
   public final MineFragment fragment;

   public MineClickListener(MineFragment mineFragment, int id) {
      this.action = id;
      this.fragment = mineFragment;
   }

   @Override
   public final void onClick(View view) {
      try {
         switch (this.action) {
            case 0: {
               // A null view model only skips the event report; the web page still opens.
               MainViewModel viewModel = fragment.viewModel;
               if (viewModel != null) {
                  Context context = fragment.requireContext();
                  viewModel.reportEvent(context, "userAgreementClick");
               }
               Intent intent = new Intent(fragment.getContext(), CommonWebViewActivity.class);
               intent.putExtra("title", "\u7528\u6237\u534f\u8bae");
               StringBuilder builder = new StringBuilder("https://docs.example/web/pages/ys/polices?appKey=");
               // The page address is a fixed base with AppConfig.appKey appended as the appKey
               // query value.
               intent.putExtra("url", builder.append(AppConfig.appKey).toString());
               fragment.startActivity(intent);
               break;
            }
            case 1: {
               MainViewModel viewModel = fragment.viewModel;
               if (viewModel != null) {
                  Context context = fragment.requireContext();
                  viewModel.reportEvent(context, "privacyClick");
               }
               Intent intent = new Intent(fragment.getContext(), CommonWebViewActivity.class);
               intent.putExtra("title", "\u9690\u79c1\u653f\u7b56");
               // Same flow as case 0 with a different event name, title and page path.
               StringBuilder builder = new StringBuilder("https://docs.example/web/pages/ys/privacy?appKey=");
               intent.putExtra("url", builder.append(AppConfig.appKey).toString());
               fragment.startActivity(intent);
               break;
            }
            case 2: {
               DialogContent content = new DialogContent(fragment);
               CustomDialog dialog = new CustomDialog(content);
               // 2130771984 and 2130771985 in an aapt2 build, where anim is the first type; Debian's
               // aapt puts attr first, so these two anims are taken by name.
               dialog.setEnterAnimResId(com.kongzue.dialogx.R.anim.anim_dialogx_default_enter);
               dialog.setExitAnimResId(com.kongzue.dialogx.R.anim.anim_dialogx_default_exit);
               dialog.setAlign(CustomDialog.ALIGN.CENTER);
               dialog.setAutoUnsafePlacePadding(true);
               // The mask starts at color 0, fully transparent, and is only set to the dark colour
               // after show() returns.
               dialog.setMaskColor(0);
               dialog.setBkgInterceptTouch(true);
               // Both dimensions use -1, the value of Android's MATCH_PARENT layout constant.
               dialog.setWidth(-1);
               dialog.setHeight(-1);
               dialog.show();
               // #CC333333 has alpha 0xCC, which is 204 of 255, so the mask is a dark grey about
               // 80% opaque.
               dialog.setMaskColor(Color.parseColor("#CC333333"));
               break;
            }
            case 3:
               fragment.startActivity(new Intent(fragment.getActivity(), AboutIActivity.class));
               break;
            case 4:
               fragment.startActivity(new Intent(fragment.getActivity(), QkSettingActivity.class));
               break;
            case 5: {
               SignInStore store = fragment.signInStore;
               // Compares the stored check-in date string with today's; when they are equal the
               // user has already checked in today and only the toast is shown.
               if (!Objects.equals(store.prefs.getString(store.dateKey, null), SignInStore.today())) {
                  SignInStore currentStore = fragment.signInStore;
                  if (currentStore != null) {
                     String lastDate = currentStore.prefs.getString(currentStore.dateKey, null);
                     String today = SignInStore.today();
                     if (Objects.equals(lastDate, today)) {
                        currentStore.prefs.getInt(currentStore.countKey, 0);
                     } else {
                        // A missing stored date, or a gap of more than one day, starts the streak
                        // over at 1.
                        int streak = 1;
                        // Continue the streak only when the last check-in was the day before today
                        if (lastDate != null) {
                           Calendar calendar = Calendar.getInstance();
                           // An unparsable stored date throws ParseException here, which the outer
                           // catch rethrows out of onClick.
                           Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(lastDate);
                           calendar.setTime(date);
                           calendar.add(Calendar.DAY_OF_YEAR, 1);
                           // Adds one day to the stored date and formats it back; if that equals
                           // today the count grows, so a stored 4 becomes 5.
                           if (Objects.equals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime()), SignInStore.today())) {
                              streak = 1 + currentStore.prefs.getInt(currentStore.countKey, 0);
                           }
                        }
                        // apply() updates the in-memory values at once and writes to disk in the
                        // background, so the next click already sees today's date and takes the
                        // toast branch.
                        SharedPreferences.Editor editor = currentStore.prefs.edit();
                        editor.putString(currentStore.dateKey, today);
                        editor.putInt(currentStore.countKey, streak);
                        editor.apply();
                     }
                  }
                  fragment.startActivity(new Intent(fragment.requireContext(), CardActivity.class));
               } else {
                  // Duration 0 is the value of Toast.LENGTH_SHORT.
                  Toast.makeText(fragment.requireContext(), "\u4eca\u65e5\u5df2\u6253\u5361", 0).show();
               }
               break;
            }
            default:
               // With the feature switch off, the analysis activity opens on every click; with it
               // on, the overlay appears only while fragment.dirty is false.
               if (!FeatureSwitch.isEnabled()) {
                  fragment.startActivity(new Intent(fragment.requireContext(), HealthAnalyzeActivity.class));
               } else if (!fragment.dirty) {
                  // Setting dirty before showing stops repeat clicks from adding the overlay
                  // again; nothing in this class clears it.
                  fragment.dirty = true;
                  LinearLayout container = fragment.getBinding().layoutContain;
                  EdgeToEdgeHelper.show(container, new ItemClickAction(4, fragment));
               }
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns; writing throw in front tells the compiler this path ends
         // here.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions such as ParseException without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, and T is inferred as RuntimeException at the call,
      // so no throws clause is required.
      throw (T) thrown;
   }
}
