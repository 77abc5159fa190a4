// Stand-in for ML Kit's BarcodeScanning (com.google.mlkit:barcode-scanning). ML Kit's native
// reader cannot load here, so the scanner it gives hands each image to ZXing (zxing core, in the
// build), on a background thread as ML Kit does; listeners run on the main thread.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BarcodeScanning {
    private static final Executor DECODER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "barcode-decoder");
        t.setDaemon(true);
        return t;
    });

    private BarcodeScanning() {}

    public static BarcodeScanner getClient() {
        return getClient(new BarcodeScannerOptions.Builder().build());
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScanner() {
            @Override
            public Task<List<Barcode>> process(InputImage image) {
                return Tasks.call(DECODER, () -> decode(image, options));
            }

            // close does nothing, so the scanner keeps decoding after it; ML Kit's close releases
            // the detector.
            @Override
            public void close() {}
        };
    }

    /**
     * The codes ZXing reads in the image: every QR code if only QR is asked for (its multi-code
     * detector also tries other finder-pattern triples, which some data modules mimic), else at
     * most one code of any format.
     */
    static List<Barcode> decode(InputImage image, BarcodeScannerOptions options) {
        LuminanceSource source = luminance(image);
        if (source == null) return Collections.emptyList();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // Only exactly FORMAT_QR_CODE narrows the search, so QR_CODE|EAN_13 tries ZXing's default
        // formats and gives at most one code, whereas ML Kit keeps to the named formats and
        // returns every code found.
        boolean qrOnly = options.getBarcodeFormats() == Barcode.FORMAT_QR_CODE;
        if (qrOnly) hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            Result[] results = qrOnly ? new QRCodeMultiReader().decodeMultiple(bitmap, hints)
                    : new Result[] {new MultiFormatReader().decode(bitmap, hints)};
            List<Barcode> out = new ArrayList<>();
            for (Result result : results) {
                // Any format other than QR comes back as FORMAT_UNKNOWN, where ML Kit reports the
                // code's own format.
                int format = result.getBarcodeFormat() == BarcodeFormat.QR_CODE ? Barcode.FORMAT_QR_CODE : Barcode.FORMAT_UNKNOWN;
                out.add(new Barcode(result.getText(), format));
            }
            return out;
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
    }

    /**
     * The rotation InputImage carries is never read here, while ML Kit orients the frame by it.
     */
    private static LuminanceSource luminance(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            return new RGBLuminanceSource(w, h, pixels);
        }
        Image media = image.getMediaImage();
        if (media == null) return null;
        int w = media.getWidth(), h = media.getHeight();
        Image.Plane plane = media.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer().duplicate();
        buffer.rewind();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        if (media.getFormat() == PixelFormat.RGBA_8888) {
            int[] pixels = new int[w * h];
            int stride = plane.getRowStride(), step = plane.getPixelStride();
            for (int y = 0; y < h; y++)
                for (int x = 0; x < w; x++) {
                    int i = y * stride + x * step;
                    pixels[y * w + x] = 0xff000000 | (bytes[i] & 0xff) << 16 | (bytes[i + 1] & 0xff) << 8 | (bytes[i + 2] & 0xff);
                }
            return new RGBLuminanceSource(w, h, pixels);
        }
        // YUV_420_888, NV21 and the like: the first plane is the luminance.
        if (media.getFormat() != ImageFormat.YUV_420_888 && media.getFormat() != ImageFormat.NV21) return null;
        return new PlanarYUVLuminanceSource(bytes, plane.getRowStride(), h, 0, 0, w, h, false);
    }
}
