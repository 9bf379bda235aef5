/*
 * Transformation that hands back the given resource unchanged and ignores options; IDENTITY is one
 * shared instance.
 */
package app.adapter;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation
implements Transformation {
    public static final IdentityTransformation IDENTITY = new IdentityTransformation();

    @Override
    public final Resource transform(Resource resource, Options options) {
        return resource;
    }
}
