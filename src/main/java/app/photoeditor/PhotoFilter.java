/*
 * Every constant except NONE works pixel by pixel. apply copies the bitmap to a mutable ARGB_8888
 * bitmap and unpacks each pixel into alpha, red, green and blue. It then changes the colour
 * channels by the constant's rule and packs them back, leaving alpha untouched.
 */
package app.photoeditor;

import android.graphics.Bitmap;

/**
 * The filters of the filter list. Each works on the pixels of a copy of the image.
 */
public enum PhotoFilter {
    NONE, GRAYSCALE, SEPIA, NEGATIVE, BRIGHTNESS;

    /**
     * NONE gives the bitmap itself; the others a filtered copy.
     */
    public Bitmap apply(Bitmap bitmap) {
        if (this == NONE) {
            return bitmap;
        }
        // The copy leaves the input bitmap unchanged and is mutable, which setPixels needs.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // An unsigned shift keeps alpha in 0 to 255 despite the sign bit.
            int alpha = pixels[i] >>> 24;
            int red = (pixels[i] >> 16) & 0xFF;
            int green = (pixels[i] >> 8) & 0xFF;
            int blue = pixels[i] & 0xFF;
            switch (this) {
                case GRAYSCALE:
                    // The weights add up to 100, so the result never passes 255 and needs no
                    // clamp. For (200,100,50) it gives (6000+5900+550)/100 = 124.
                    red = green = blue = (red * 30 + green * 59 + blue * 11) / 100;
                    break;
                case SEPIA:
                    int sepiaRed = (red * 393 + green * 769 + blue * 189) / 1000;
                    int sepiaGreen = (red * 349 + green * 686 + blue * 168) / 1000;
                    // Sepia sums can pass 255: white gives red 255*1351/1000 = 344, hence the
                    // clamps. Blue is computed in place because the original red and green are
                    // still kept in their variables for it.
                    blue = Math.min(255, (red * 272 + green * 534 + blue * 131) / 1000);
                    red = Math.min(255, sepiaRed);
                    green = Math.min(255, sepiaGreen);
                    break;
                case NEGATIVE:
                    red = 255 - red;
                    green = 255 - green;
                    blue = 255 - blue;
                    break;
                case BRIGHTNESS:
                    // Adds 60 and clamps, so 200 becomes 255 rather than 260.
                    red = Math.min(255, red + 60);
                    green = Math.min(255, green + 60);
                    blue = Math.min(255, blue + 60);
                    break;
            }
            pixels[i] = (alpha << 24) | (red << 16) | (green << 8) | blue;
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
