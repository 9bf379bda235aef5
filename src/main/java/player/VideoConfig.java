package player;

import model.MXSize;
import observable.ObservableValue;

/**
 * The part of a player's settings that decides how the picture is drawn: the video's size and the
 * scale type, rotation and mirroring applied to it. MXTextureView listens to these four.
 */
public class VideoConfig {
    /**
     * Starts at 0 x 0, before any video size is known.
     */
    public final ObservableValue<MXSize> size = new ObservableValue<>(new MXSize(0, 0));
    /**
     * Defaults to CENTER_CROP, so the picture keeps its aspect ratio.
     */
    public final ObservableValue<ScaleType> scaleType = new ObservableValue<>(ScaleType.CENTER_CROP);
    public final ObservableValue<Rotation> rotation = new ObservableValue<>(Rotation.DEGREE_0);
    public final ObservableValue<Boolean> mirror = new ObservableValue<>(false);
}
