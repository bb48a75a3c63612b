package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for a GPU image library's sketch filter (its GPU path can't run here): from the grey
 * levels, a Sobel operator gives each pixel's edge strength; edges become dark lines, as dark as
 * they are strong, and everything else pure white.
 */
public class ConversionFilter {
    /** Edge strengths at or below this stay pure white. */
    static final int THRESHOLD = 40;

    public Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] grey = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            grey[i] = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
        }
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int gx = at(grey, width, height, x + 1, y - 1) + 2 * at(grey, width, height, x + 1, y) + at(grey, width, height, x + 1, y + 1)
                        - at(grey, width, height, x - 1, y - 1) - 2 * at(grey, width, height, x - 1, y) - at(grey, width, height, x - 1, y + 1);
                int gy = at(grey, width, height, x - 1, y + 1) + 2 * at(grey, width, height, x, y + 1) + at(grey, width, height, x + 1, y + 1)
                        - at(grey, width, height, x - 1, y - 1) - 2 * at(grey, width, height, x, y - 1) - at(grey, width, height, x + 1, y - 1);
                int strength = Math.min(255, (int) Math.sqrt(gx * gx + gy * gy));
                int level = 255 - strength;
                // Strengths up to 40 become pure white, where the library's sketch filter shades
                // every pixel by its edge strength with no cut-off.
                out[y * width + x] = strength <= THRESHOLD ? Color.WHITE : Color.rgb(level, level, level);
            }
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }

    /** The grey level at (x, y), with the border repeated outside the image. */
    private static int at(int[] grey, int width, int height, int x, int y) {
        x = Math.max(0, Math.min(width - 1, x));
        y = Math.max(0, Math.min(height - 1, y));
        return grey[y * width + x];
    }
}
