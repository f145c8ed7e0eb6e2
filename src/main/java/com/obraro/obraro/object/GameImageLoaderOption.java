/*
 * Lazy singleton subclass of Universal Image Loader's ImageLoader, giving game images a loader
 * instance separate from ImageLoader.getInstance().
 */
package com.obraro.obraro.object;

import com.nostra13.universalimageloader.core.ImageLoader;

public class GameImageLoaderOption extends ImageLoader {

    private static volatile GameImageLoaderOption instance;

    /**
     * Double-checked locking on the volatile field ensures only one instance is created, with
     * ImageLoader.class as the lock.
     */
    public static GameImageLoaderOption getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new GameImageLoaderOption();
                }
            }
        }
        return instance;
    }
}
