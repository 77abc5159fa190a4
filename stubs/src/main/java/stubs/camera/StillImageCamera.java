// Stand-in for the device camera, which Robolectric does not have: a CameraX camera (back-facing,
// id "0") that feeds a still image to the ImageAnalysis use cases bound to it, as YUV frames, a few
// times a second while it is open. The image is the PNG or JPEG file named by the system property
// "stubs.camera.image" (read at every frame, so a run can change it; unset = no frames).
// CameraX takes it through ProcessCameraProvider.configureInstance(StillImageCamera.config()), or
// install(), which a run calls before the scanner opens; StillImageCamera.ConfigProvider serves
// the same config where CameraX looks up its default provider.
package stubs.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImageReaderProxyProvider;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.AttachedSurfaceInfo;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.TorchState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * While the camera is open (attaching the first use case opens it, detaching the last closes it),
 * a daemon clock calls tick every 200 ms after a first 200 ms delay. Each tick makes every
 * StillReader that is still registered decode the file again. If that reader has a listener and
 * room, it posts a fresh StillFrame to the listener's executor. Unlike a real camera, frames carry
 * only luminance: both chroma planes are fixed at 128, so colour is lost. Most controls complete
 * at once without changing anything, and zoom, torch and exposure report fixed values.
 */
public final class StillImageCamera {
    public static final String IMAGE_PROPERTY = "stubs.camera.image";
    static final String CAMERA_ID = "0";
    static final long FRAME_INTERVAL_MS = 200;

    private static final List<StillReader> READERS = new CopyOnWriteArrayList<>();
    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "still-image-camera");
        t.setDaemon(true);
        return t;
    });

    private StillImageCamera() {}

    /** The CameraX configuration whose only camera is this one. */
    public static CameraXConfig config() {
        return new CameraXConfig.Builder()
                .setCameraFactoryProvider((context, threadConfig, limiter, retryTimeout, cameraXConfig, calculator) -> new Factory())
                .setDeviceSurfaceManagerProvider((context, cameraManager, ids) -> new SurfaceManager())
                .setUseCaseConfigFactoryProvider(context -> new ConfigFactory())
                .build();
    }

    /** Makes CameraX use this camera; a second call, or one after CameraX started, does nothing. */
    public static void install() {
        try {
            ProcessCameraProvider.configureInstance(config());
        } catch (IllegalStateException alreadyConfigured) {
            // CameraX keeps the configuration it was first given.
        }
    }

    /** For CameraX's default-provider lookup (the app's manifest can name it). */
    public static final class ConfigProvider implements CameraXConfig.Provider {
        @Override
        public CameraXConfig getCameraXConfig() { return config(); }
    }

    // ---------------------------------------------------------------- the image

    /** The current still image as a YUV_420_888 frame, or null when none is set or readable. */
    static Frame readFrame() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || path.isEmpty()) return null;
        BufferedImage picture;
        try {
            picture = ImageIO.read(new File(path));
        } catch (IOException e) {
            return null;
        }
        if (picture == null) return null;
        // The size is the picture's, rounded down to even, and not the reader's requested width
        // and height as a real ImageReader would give. For example, a 641x481 picture yields
        // 640x480 frames even for a reader asked for 1280x720.
        int w = picture.getWidth() & ~1, h = picture.getHeight() & ~1;
        byte[] y = new byte[w * h];
        for (int row = 0; row < h; row++)
            for (int col = 0; col < w; col++) {
                int rgb = picture.getRGB(col, row);
                int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                // Integer BT.601 weights: pure red 255 gives 299*255/1000 = 76, pure white gives
                // 255.
                y[row * w + col] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
            }
        byte[] chroma = new byte[(w / 2) * (h / 2)];
        Arrays.fill(chroma, (byte) 128);
        return new Frame(w, h, y, chroma);
    }

    static final class Frame {
        final int width, height;
        final byte[] y, chroma;

        Frame(int width, int height, byte[] y, byte[] chroma) {
            this.width = width; this.height = height; this.y = y; this.chroma = chroma;
        }
    }

    private static void tick() {
        for (StillReader reader : READERS) reader.offer();
    }

    // ---------------------------------------------------------------- CameraX plumbing

    static final class Factory implements CameraFactory {
        private final Camera camera = new Camera();
        private final Coordinator coordinator = new Coordinator();

        @Override public CameraInternal getCamera(String cameraId) { return camera; }
        @Override public Set<String> getAvailableCameraIds() { return Collections.singleton(CAMERA_ID); }
        @Override public CameraCoordinator getCameraCoordinator() { return coordinator; }
        @Override public Object getCameraManager() { return null; }
        @Override public void onCameraIdsUpdated(List<String> ids) {}

        @Override
        public Observable<List<androidx.camera.core.CameraIdentifier>> getCameraPresenceSource() {
            LiveDataObservable<List<androidx.camera.core.CameraIdentifier>> source = new LiveDataObservable<>();
            source.postValue(Collections.singletonList(androidx.camera.core.CameraIdentifier.create(CAMERA_ID)));
            return source;
        }
    }

    static final class Coordinator implements CameraCoordinator {
        private int mode = CAMERA_OPERATING_MODE_UNSPECIFIED;
        private List<CameraInfo> active = Collections.emptyList();

        @Override public List<List<CameraSelector>> getConcurrentCameraSelectors() { return Collections.emptyList(); }
        @Override public List<CameraInfo> getActiveConcurrentCameraInfos() { return active; }
        @Override public void setActiveConcurrentCameraInfos(List<CameraInfo> infos) { active = infos; }
        @Override public String getPairedConcurrentCameraId(String cameraId) { return null; }
        @Override public int getCameraOperatingMode() { return mode; }
        @Override public void setCameraOperatingMode(int mode) { this.mode = mode; }
        @Override public void addListener(ConcurrentCameraModeListener listener) {}
        @Override public void removeListener(ConcurrentCameraModeListener listener) {}
        @Override public void shutdown() {}
        @Override public void onCamerasUpdated(List<String> ids) {}
    }

    static final class Camera implements CameraInternal {
        private final Info info = new Info();
        private final Control control = new Control();
        private final LiveDataObservable<State> state = new LiveDataObservable<>();
        private final Set<UseCase> attached = new LinkedHashSet<>();
        private java.util.concurrent.ScheduledFuture<?> ticking;

        Camera() { state.postValue(State.CLOSED); }

        @Override public synchronized void open() {
            state.postValue(State.OPEN);
            if (ticking == null)
                ticking = CLOCK.scheduleWithFixedDelay(StillImageCamera::tick, FRAME_INTERVAL_MS, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
        }

        @Override public synchronized void close() {
            state.postValue(State.CLOSED);
            if (ticking != null) { ticking.cancel(false); ticking = null; }
        }

        @Override public ListenableFuture<Void> release() { close(); return Futures.immediateFuture(null); }
        @Override public Observable<State> getCameraState() { return state; }

        @Override public void attachUseCases(Collection<UseCase> useCases) {
            for (UseCase useCase : useCases) {
                attached.add(useCase);
            }
            if (!attached.isEmpty()) open();
        }

        @Override public void detachUseCases(Collection<UseCase> useCases) {
            for (UseCase useCase : useCases) {
                attached.remove(useCase);
            }
            if (attached.isEmpty()) close();
        }

        @Override public CameraControlInternal getCameraControlInternal() { return control; }
        @Override public CameraInfoInternal getCameraInfoInternal() { return info; }
        @Override public void onUseCaseActive(UseCase useCase) {}
        @Override public void onUseCaseInactive(UseCase useCase) {}
        @Override public void onUseCaseUpdated(UseCase useCase) {}
        @Override public void onUseCaseReset(UseCase useCase) {}
    }

    static final class Info implements CameraInfoInternal {
        /**
         * This always reports OPEN, even while Camera.state is CLOSED, whereas a real CameraInfo
         * follows the camera's state.
         */
        private final MutableLiveData<CameraState> cameraState = new MutableLiveData<>(CameraState.create(CameraState.Type.OPEN));

        @Override public String getCameraId() { return CAMERA_ID; }
        @Override public int getLensFacing() { return CameraSelector.LENS_FACING_BACK; }
        /**
         * Null where a Camera2-backed camera returns its CameraCharacteristics, so code that reads
         * them gets nothing here.
         */
        @Override public Object getCameraCharacteristics() { return null; }
        @Override public Object getPhysicalCameraCharacteristics(String id) { return null; }
        @Override public void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) {}
        @Override public void removeSessionCaptureCallback(CameraCaptureCallback callback) {}
        @Override public Quirks getCameraQuirks() { return new Quirks(new ArrayList<>()); }
        @Override public EncoderProfilesProvider getEncoderProfilesProvider() { return EncoderProfilesProvider.EMPTY; }
        @Override public Timebase getTimebase() { return Timebase.UPTIME; }
        @Override public Set<Integer> getSupportedOutputFormats() {
            return new LinkedHashSet<>(Arrays.asList(ImageFormat.YUV_420_888, ImageFormat.PRIVATE, ImageFormat.JPEG));
        }
        @Override public List<Size> getSupportedResolutions(int format) {
            return Arrays.asList(new Size(1920, 1440), new Size(1280, 960), new Size(1280, 720), new Size(640, 480));
        }
        @Override public List<Size> getSupportedHighResolutions(int format) { return Collections.emptyList(); }
        @Override public Set<DynamicRange> getSupportedDynamicRanges() { return Collections.singleton(DynamicRange.SDR); }
        @Override public boolean isHighSpeedSupported() { return false; }
        @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() { return Collections.emptySet(); }
        @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) { return Collections.emptySet(); }
        @Override public List<Size> getSupportedHighSpeedResolutions() { return Collections.emptyList(); }
        @Override public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> range) { return Collections.emptyList(); }
        @Override public Rect getSensorRect() { return new Rect(0, 0, 1920, 1440); }
        @Override public boolean isPreviewStabilizationSupported() { return false; }
        @Override public boolean isVideoStabilizationSupported() { return false; }
        @Override public int getSensorRotationDegrees() { return 0; }
        @Override public int getSensorRotationDegrees(int relativeRotation) { return 0; }
        @Override public boolean hasFlashUnit() { return false; }
        /**
         * Each call makes a new LiveData holding OFF, unlike CameraX, which keeps one LiveData per
         * camera and updates it.
         */
        @Override public LiveData<Integer> getTorchState() { return new MutableLiveData<>(TorchState.OFF); }
        /**
         * This is also a new LiveData fixed at ratio 1 on every call; setZoomRatio and
         * setLinearZoom never change it.
         */
        @Override public LiveData<ZoomState> getZoomState() {
            return new MutableLiveData<>(new ZoomState() {
                @Override public float getZoomRatio() { return 1f; }
                @Override public float getMaxZoomRatio() { return 1f; }
                @Override public float getMinZoomRatio() { return 1f; }
                @Override public float getLinearZoom() { return 0f; }
            });
        }
        @Override public ExposureState getExposureState() {
            return new ExposureState() {
                @Override public int getExposureCompensationIndex() { return 0; }
                @Override public Range<Integer> getExposureCompensationRange() { return new Range<>(0, 0); }
                @Override public Rational getExposureCompensationStep() { return Rational.ZERO; }
                @Override public boolean isExposureCompensationSupported() { return false; }
            };
        }
        @Override public LiveData<CameraState> getCameraState() { return cameraState; }
        @Override public String getImplementationType() { return "still-image stand-in"; }
        @Override public CameraSelector getCameraSelector() { return CameraSelector.DEFAULT_BACK_CAMERA; }
    }

    static final class Control implements CameraControlInternal {
        private int flashMode;
        private boolean zslDisabled;

        @Override public int getFlashMode() { return flashMode; }
        @Override public void setFlashMode(int flashMode) { this.flashMode = flashMode; }
        @Override public void addZslConfig(SessionConfig.Builder builder) {}
        @Override public void clearZslConfig() {}
        @Override public void setZslDisabledByUserCaseConfig(boolean disabled) { zslDisabled = disabled; }
        @Override public boolean isZslDisabledByByUserCaseConfig() { return zslDisabled; }
        @Override public ListenableFuture<List<Void>> submitStillCaptureRequests(List<CaptureConfig> configs, int mode, int flashType) {
            return Futures.immediateFuture(Collections.emptyList());
        }
        @Override public SessionConfig getSessionConfig() { return SessionConfig.defaultEmptySessionConfig(); }
        @Override public void addInteropConfig(Config config) {}
        @Override public void clearInteropConfig() {}
        @Override public Config getInteropConfig() { return OptionsBundle.emptyBundle(); }
        @Override public ListenableFuture<Void> enableTorch(boolean torch) { return Futures.immediateFuture(null); }
        @Override public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
            return Futures.immediateFuture(FocusMeteringResult.emptyInstance());
        }
        @Override public ListenableFuture<Void> cancelFocusAndMetering() { return Futures.immediateFuture(null); }
        @Override public ListenableFuture<Void> setZoomRatio(float ratio) { return Futures.immediateFuture(null); }
        @Override public ListenableFuture<Void> setLinearZoom(float zoom) { return Futures.immediateFuture(null); }
        @Override public ListenableFuture<Integer> setExposureCompensationIndex(int index) { return Futures.immediateFuture(index); }
    }

    /** Every stream gets its first supported size (640x480 if none is listed). */
    static final class SurfaceManager implements CameraDeviceSurfaceManager {
        @Override
        public SurfaceConfig transformSurfaceConfig(int mode, String cameraId, int format, Size size, StreamUseCase useCase) {
            return SurfaceConfig.create(SurfaceConfig.getConfigType(format), SurfaceConfig.ConfigSize.PREVIEW);
        }

        @Override
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int mode, String cameraId, List<AttachedSurfaceInfo> existing,
                Map<UseCaseConfig<?>, List<Size>> newConfigs, boolean previewStabilization, boolean hasVideoCapture,
                boolean featureGroup, boolean strictFrameRate) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            for (Map.Entry<UseCaseConfig<?>, List<Size>> e : newConfigs.entrySet()) {
                Size size = e.getValue().isEmpty() ? new Size(640, 480) : e.getValue().get(0);
                specs.put(e.getKey(), StreamSpec.builder(size).build());
            }
            Map<AttachedSurfaceInfo, StreamSpec> attached = new HashMap<>();
            for (AttachedSurfaceInfo info : existing) attached.put(info, StreamSpec.builder(info.getSize()).build());
            return new SurfaceStreamSpecQueryResult(specs, attached, 30);
        }

        @Override public void onCamerasUpdated(List<String> ids) {}
    }

    /** Defaults of every use case; ImageAnalysis reads its frames from a StillReader. */
    static final class ConfigFactory implements UseCaseConfigFactory {
        @Override
        public Config getConfig(CaptureType captureType, int captureMode) {
            MutableOptionsBundle bundle = MutableOptionsBundle.create();
            bundle.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (size, config, builder) -> {});
            bundle.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> {});
            bundle.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig());
            bundle.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, new CaptureConfig.Builder().build());
            if (captureType == CaptureType.IMAGE_ANALYSIS) {
                ImageReaderProxyProvider readers = (width, height, format, queueDepth, usage) -> new StillReader(width, height, format, queueDepth);
                bundle.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, readers);
            }
            return OptionsBundle.from(bundle);
        }
    }

    // ---------------------------------------------------------------- frames

    /** The ImageAnalysis reader: each tick of an open camera offers the current still image. */
    static final class StillReader implements ImageReaderProxy {
        private final int width, height, format, maxImages;
        private OnImageAvailableListener listener;
        private Executor executor;
        private StillFrame latest;
        private int open;

        StillReader(int width, int height, int format, int maxImages) {
            this.width = width; this.height = height; this.format = format; this.maxImages = Math.max(1, maxImages);
            READERS.add(this);
        }

        void offer() {
            OnImageAvailableListener l;
            Executor e;
            synchronized (this) {
                // A real ImageReader keeps producing and throws IllegalStateException from acquire
                // once maxImages are held. This reader instead skips the tick. With no listener,
                // the frame is dropped rather than queued.
                if (listener == null || open >= maxImages) return;
                Frame frame = readFrame();
                if (frame == null) return;
                latest = new StillFrame(this, frame);
                l = listener; e = executor;
            }
            e.execute(() -> l.onImageAvailable(this));
        }

        synchronized void released() { open--; }

        @Override public synchronized ImageProxy acquireLatestImage() { return take(); }
        @Override public synchronized ImageProxy acquireNextImage() { return take(); }

        private ImageProxy take() {
            StillFrame frame = latest;
            latest = null;
            if (frame != null) open++;
            return frame;
        }

        @Override public synchronized void close() { READERS.remove(this); listener = null; latest = null; }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        @Override public int getImageFormat() { return format; }
        @Override public int getMaxImages() { return maxImages; }
        /**
         * Null where an ImageReader-backed proxy returns the reader's Surface, so nothing can
         * render into this reader.
         */
        @Override public android.view.Surface getSurface() { return null; }
        @Override public synchronized void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
            this.listener = listener; this.executor = executor;
        }
        @Override public synchronized void clearOnImageAvailableListener() { listener = null; }
    }

    static final class StillFrame implements ImageProxy {
        private final StillReader reader;
        private final StillImage image;
        private final long timestamp = System.nanoTime();
        private Rect crop;
        private boolean closed;

        StillFrame(StillReader reader, Frame frame) {
            this.reader = reader;
            this.image = new StillImage(frame, timestamp);
            this.crop = new Rect(0, 0, frame.width, frame.height);
        }

        @Override public synchronized void close() {
            if (closed) return;
            closed = true;
            reader.released();
        }
        @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { if (rect != null) crop = rect; }
        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getHeight() { return image.getHeight(); }
        @Override public int getWidth() { return image.getWidth(); }
        @Override public PlaneProxy[] getPlanes() {
            Image.Plane[] planes = image.getPlanes();
            PlaneProxy[] out = new PlaneProxy[planes.length];
            for (int i = 0; i < planes.length; i++) {
                Image.Plane p = planes[i];
                out[i] = new PlaneProxy() {
                    @Override public int getRowStride() { return p.getRowStride(); }
                    @Override public int getPixelStride() { return p.getPixelStride(); }
                    @Override public ByteBuffer getBuffer() { return p.getBuffer(); }
                };
            }
            return out;
        }
        @Override public ImageInfo getImageInfo() {
            return new ImageInfo() {
                @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
                @Override public long getTimestamp() { return timestamp; }
                // Always 0, whatever the device orientation.
                @Override public int getRotationDegrees() { return 0; }
                @Override public void populateExifData(ExifData.Builder builder) {}
            };
        }
        @Override public Image getImage() { return image; }
    }

    /** The frame as android.media.Image, for readers that take the media image (ML Kit does). */
    static final class StillImage extends Image {
        private final Frame frame;
        private final long timestamp;

        StillImage(Frame frame, long timestamp) { this.frame = frame; this.timestamp = timestamp; }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return frame.width; }
        @Override public int getHeight() { return frame.height; }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        /**
         * Does nothing, so planes stay readable after close, unlike android.media.Image, whose
         * methods throw IllegalStateException once closed.
         */
        @Override public void close() {}
        @Override public Plane[] getPlanes() {
            return new Plane[] {plane(frame.y, frame.width), plane(frame.chroma, frame.width / 2), plane(frame.chroma, frame.width / 2)};
        }

        private static Plane plane(byte[] bytes, int rowStride) {
            return new Plane() {
                @Override public int getRowStride() { return rowStride; }
                @Override public int getPixelStride() { return 1; }
                @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes).asReadOnlyBuffer(); }
            };
        }
    }
}
