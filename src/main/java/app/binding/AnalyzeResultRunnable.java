/*
 * Runs after the analysis wait dialog: it dismisses the dialog, classifies one of the activity's
 * reading lists and shows the result through HealthResultDialog.INSTANCE. Action 0 checks heart
 * rates, 1 checks blood pressures and any other value checks blood glucose. Each list is folded
 * into one status code that starts at -1, becomes 1 or 3 on the first reading, stays while later
 * readings agree and becomes 2 once they disagree. The first argument to show names the list: 2
 * for heart rate, 0 for blood pressure and 1 for glucose.
 */
package app.binding;

import androidx.fragment.app.FragmentManager;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.wangjie.qkjielv.activity.health.HealthAnalyzeActivity;
import com.wangjie.qkjielv.dialog.HealthResultDialog;
import com.wangjie.qkjielv.main.data.BgData;
import com.wangjie.qkjielv.main.data.BpData;
import com.wangjie.qkjielv.main.data.HrData;

import java.util.ArrayList;
import java.util.Iterator;

import app.common.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyzeResultRunnable implements Runnable {
   public final int action;
   public final HealthAnalyzeActivity activity;

   public AnalyzeResultRunnable(HealthAnalyzeActivity activity, int action) {
      this.activity = activity;
      this.action = action;
   }

   // Result status: 0 = no data, 1 = all in range, 3 = all out of range, 2 = mixed.
   public final void run() {
      byte nextStatus;
      switch (this.action) {
         case 0:
            // Throws if the runnable was built with a null activity; each branch repeats this
            // check.
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            WaitDialog.dismiss();
            ArrayList hrList = this.activity.hrDataList;
            byte status;
            // An empty list skips the loop and reports 0.
            if (!hrList.isEmpty()) {
               Iterator hrIterator = hrList.iterator();

               // After each reading, status takes nextStatus, and -1 means no reading has been
               // seen yet. Each branch either continues with the value it set or falls through to
               // 2.
               for(status = -1; hrIterator.hasNext(); status = nextStatus) {
                  String hr = ((HrData)hrIterator.next()).getHr();
                  Integer hrValue;
                  // A null reading makes checkNotNull throw and non-numeric text makes parseInt
                  // throw, so one bad entry aborts the analysis after the wait dialog is already
                  // gone.
                  if (hr != null) {
                     hrValue = Integer.parseInt(hr);
                  } else {
                     hrValue = null;
                  }

                  Intrinsics.checkNotNull(hrValue);
                  int heartRate = hrValue;
                  // In range means 60 to 100 inclusive. For readings 72 then 110, 72 sets 1; then
                  // 110 finds status 1 and falls through to 2.
                  if (60 <= heartRate && heartRate < 101) {
                     if (status == -1) {
                        nextStatus = 1;
                        continue;
                     }

                     nextStatus = status;
                     // An in-range reading after an all-out-of-range run (3) falls through to 2;
                     // after 1 or 2, the status is kept.
                     if (status != 3) {
                        continue;
                     }
                  } else {
                     if (status == -1) {
                        nextStatus = 3;
                        continue;
                     }

                     nextStatus = status;
                     // An out-of-range reading after an all-in-range run (1) falls through to 2;
                     // after 3 or 2, the status is kept.
                     if (status != 1) {
                        continue;
                     }
                  }

                  // Reached only when a reading contradicts the status so far.
                  nextStatus = 2;
               }
            } else {
               status = 0;
            }

            // show receives the list kind, the status and the activity's fragment manager.
            DeviceUtils hrDialogs = HealthResultDialog.INSTANCE;
            FragmentManager hrFragmentManager = this.activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(hrFragmentManager, "getSupportFragmentManager(...)");
            hrDialogs.show(2, status, hrFragmentManager);
            break;
         case 1:
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            WaitDialog.dismiss();
            ArrayList bpList = this.activity.bpDataList;
            // An empty list reports 0 through emptyStatus without entering the loop.
            boolean bpEmpty = bpList.isEmpty();
            byte emptyStatus = 0;
            if (bpEmpty) {
               status = emptyStatus;
            } else {
               Iterator bpIterator = bpList.iterator();

               for(status = -1; bpIterator.hasNext(); status = nextStatus) {
                  BpData bpData = (BpData)bpIterator.next();
                  String ssy = bpData.getSsy();
                  Integer systolic;
                  if (ssy != null) {
                     systolic = Integer.parseInt(ssy);
                  } else {
                     systolic = null;
                  }

                  // Systolic is parsed first, and diastolic is parsed only when systolic is below
                  // 120, so a null or non-numeric diastolic on a high-systolic reading never
                  // throws.
                  Intrinsics.checkNotNull(systolic);
                  // A reading is in range only when systolic is under 120 and diastolic under 80;
                  // 118/78 is in range, while 118/85 and 125/70 are both out.
                  if (systolic < 120) {
                     String szy = bpData.getSzy();
                     Integer diastolic;
                     if (szy != null) {
                        diastolic = Integer.parseInt(szy);
                     } else {
                        diastolic = null;
                     }

                     Intrinsics.checkNotNull(diastolic);
                     if (diastolic < 80) {
                        if (status == -1) {
                           nextStatus = 1;
                           continue;
                        } else if (status == 3) {
                           nextStatus = status;
                        } else {
                           nextStatus = status;
                           continue;
                        }
                     } else {
                        if (status == -1) {
                           nextStatus = 3;
                           continue;
                        }

                        nextStatus = status;
                        if (status != 1) {
                           continue;
                        }
                     }
                  } else {
                     // Systolic of 120 or more counts as out of range whatever the diastolic is.
                     if (status == -1) {
                        nextStatus = 3;
                        continue;
                     }

                     nextStatus = status;
                     if (status != 1) {
                        continue;
                     }
                  }

                  nextStatus = 2;
               }
            }

            DeviceUtils bpDialogs = HealthResultDialog.INSTANCE;
            FragmentManager bpFragmentManager = this.activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(bpFragmentManager, "getSupportFragmentManager(...)");
            bpDialogs.show(0, status, bpFragmentManager);
            break;
         default:
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            WaitDialog.dismiss();
            ArrayList bgList = this.activity.bgDataList;
            if (!bgList.isEmpty()) {
               Iterator bgIterator = bgList.iterator();

               // Glucose text is parsed as a float, so a value like 5.4 is accepted; a null or
               // non-numeric entry throws as in the other cases.
               for(status = -1; bgIterator.hasNext(); status = nextStatus) {
                  String bg = ((BgData)bgIterator.next()).getBg();
                  Float bgValue;
                  if (bg != null) {
                     bgValue = Float.parseFloat(bg);
                  } else {
                     bgValue = null;
                  }

                  Intrinsics.checkNotNull(bgValue);
                  double glucose = bgValue;
                  // In range lies between 3.9 and 6.1; readings 5.0 then 7.2 give 1 and then 2.
                  if (3.9 <= glucose && glucose <= 6.1) {
                     if (status == -1) {
                        nextStatus = 1;
                        continue;
                     }

                     nextStatus = status;
                     if (status != 3) {
                        continue;
                     }
                  } else {
                     if (status == -1) {
                        nextStatus = 3;
                        continue;
                     }

                     nextStatus = status;
                     if (status != 1) {
                        continue;
                     }
                  }

                  nextStatus = 2;
               }
            } else {
               status = 0;
            }

            DeviceUtils bgDialogs = HealthResultDialog.INSTANCE;
            FragmentManager bgFragmentManager = this.activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(bgFragmentManager, "getSupportFragmentManager(...)");
            bgDialogs.show(1, status, bgFragmentManager);
      }

   }
}
