package task;

import android.os.Message;

import com.wangjie.qkjielv.activity.health.HrCheckingActivity;

import java.util.TimerTask;

/**
 * Timed work of the heart-rate screen, chosen by kind. Kind 2 is one tick of the live pulse chart:
 * it asks the activity's handler (HrCheckingHandler, on the main thread) to add the next point and
 * redraw.
 */
public final class SamplingTask extends TimerTask {
  private final HrCheckingActivity activity;
  private final int kind;

  public SamplingTask(HrCheckingActivity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }

  /**
   * Runs on the Timer's thread; the handler moves the chart work to the main thread.
   */
  @Override
  public void run() {
    switch (kind) {
      case 2:
        // A new Message every tick, because a sent Message belongs to the queue and cannot be
        // reused.
        Message message = new Message();
        message.what = 1;
        activity.heartRateMonitor.sendMessage(message);
        break;
      default:
        break;
    }
  }
}
