// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common), whose reader cannot load
// here: it only carries the frame (a media Image or a Bitmap) and its rotation to the stand-in
// barcode scanner.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

public class InputImage {
    private final Image mediaImage;
    private final Bitmap bitmap;
    private final int width, height, rotationDegrees;

    private InputImage(Image mediaImage, Bitmap bitmap, int width, int height, int rotationDegrees) {
        this.mediaImage = mediaImage;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(image, null, image.getWidth(), image.getHeight(), rotationDegrees);
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(null, bitmap, bitmap.getWidth(), bitmap.getHeight(), rotationDegrees);
    }

    public Image getMediaImage() { return mediaImage; }
    public Bitmap getBitmapInternal() { return bitmap; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getRotationDegrees() { return rotationDegrees; }
}
