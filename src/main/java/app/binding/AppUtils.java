/*
 * Small factories for the screen capture notification channel and its description, for date, day
 * and weekday formatters, and a helper that clips a rectangle out of a canvas.
 */
package app.binding;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

public abstract class AppUtils {
   /**
    * Creates the channel with id ScreenCaptureChannel at low importance; NotificationChannel needs
    * API 26 or higher.
    */
   public static NotificationChannel createScreenCaptureChannel() {
      return new NotificationChannel("ScreenCaptureChannel", "\u5c4f\u5e55\u6295\u5c4f\u670d\u52a1", NotificationManager.IMPORTANCE_LOW);
   }

   public static DateTimeFormatter createDateFormatter() {
      return DateTimeFormatter.ofPattern("yyyy-MM-dd");
   }

   /**
    * Pattern E gives the short weekday text in the given locale rather than the default one.
    */
   public static DateTimeFormatter createWeekdayFormatter(Locale locale) {
      return DateTimeFormatter.ofPattern("E", locale);
   }

   public static void describeChannel(NotificationChannel channel) {
      channel.setDescription("\u6b63\u5728\u5c06\u5c4f\u5e55\u5185\u5bb9\u6295\u5c04\u5230\u7f51\u9875");
   }

   public static void clipCanvasOutRect(Canvas canvas, Rect clipRect) {
      // Removes the rectangle from the canvas's drawable area so later drawing skips it;
      // clipOutRect exists from API 26.
      canvas.clipOutRect(clipRect);
   }

   public static DateTimeFormatter createDayFormatter() {
      return DateTimeFormatter.ofPattern("dd");
   }

   public static DateTimeFormatter createSlashDateFormatter() {
      return DateTimeFormatter.ofPattern("yyyy/MM/dd");
   }
}
