/*
 * Wraps one player view, fixed at construction and stored under the VideoView type.
 */
package app.video.player;

import com.mx.oblenex.MXVideoStd;

public final class PlayerHolder {
   public final VideoView player;

   public PlayerHolder(MXVideoStd player) {
      this.player = player;
   }
}
