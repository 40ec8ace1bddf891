// Stand-in for the Banner library's image loader (com.youth.banner.loader), written for this project:
// the app subclasses it to draw each banner page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Banner calls it for every page view it builds.
 */
public abstract class ImageLoader {

    /** Draws one item given to Banner.setImages into the page's ImageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
