/*
 * Contract for mapping a resource to a new or the same resource, given options.
 */
package app.adapter;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation {
    public Resource transform(Resource resource, Options options);
}
